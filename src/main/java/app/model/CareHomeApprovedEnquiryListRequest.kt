/*
 * Gson request body for a care home's approved-enquiry list; under Gson's default settings a null
 * SearchKeyWord is left out.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CareHomeApprovedEnquiryListRequest(
	@SerializedName("FK_CareHomeID") val FK_CareHomeID: Int,
	@SerializedName("SearchKeyWord") val SearchKeyWord: String?,
	@SerializedName("ResidentStageID") val ResidentStageID: Int,
	@SerializedName("LoginUserId") val LoginUserId: Int,
	@SerializedName("FloorID") val FloorId: Int,
)
