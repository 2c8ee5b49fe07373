/*
 * Wraps a JSON object whose EnquiryDetails array Gson maps into residentList.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EnquiryDetailsListModel(
    @SerializedName("EnquiryDetails") val residentList: List<ResidentDetail>
)
