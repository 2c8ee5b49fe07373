/*
 * Maps an offline residents reply from JSON keys named in SerializedName: status flag, message,
 * optional enquiry list.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * enquiryList is nullable, so callers must handle a reply without it.
 */
data class OfflineResidentsResponse (
    @field:SerializedName("status")
    val status : Boolean,

    @field:SerializedName("enquiryList")
    val enquiryList : List<OffEnquiryList>?,

    @field:SerializedName("message")
    val message : String
)
