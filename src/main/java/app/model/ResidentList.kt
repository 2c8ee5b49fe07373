package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is non-nullable, unlike the all-nullable fields in UserMessagesData.
 */
data class ResidentList(
    @field:c_2("EnquiryID") val enquiryID: Int,
    @field:c_2("FK_CareHomeID") val fK_CareHomeID: Int,
    @field:c_2("Title") val title: String,
    @field:c_2("FirstName") val firstName: String,
    @field:c_2("LastName") val lastName: String,
    @field:c_2("PreferredName") val preferredName: String
)
