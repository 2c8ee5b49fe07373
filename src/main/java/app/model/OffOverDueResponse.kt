/*
 * Pairs an enquiry ID and a first and last name with a list of overdue entries; overDueList stays
 * null when OverDueList is missing or null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffOverDueResponse(
    @SerializedName("EnquiryID")
    val enquiryID: Int,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("OverDueList")
    val overDueList: List<OverDueResponse>?
)
