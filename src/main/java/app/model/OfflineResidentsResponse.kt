package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * enquiryList is the only nullable field here, so null and empty are separate cases.
 */
data class OfflineResidentsResponse (
    @field:c_2("status")
    val status : Boolean,

    @field:c_2("enquiryList")
    val enquiryList : List<OffEnquiryList>?,

    @field:c_2("message")
    val message : String
)
