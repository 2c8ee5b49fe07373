/*
 * Holds one resident record that Gson fills from JSON, using the key named in each SerializedName
 * annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each annotation on the backing field, which is where Gson reads it.
 */
data class ResidentList(
    @field:SerializedName("EnquiryID") val enquiryID: Int,
    @field:SerializedName("FK_CareHomeID") val fK_CareHomeID: Int,
    @field:SerializedName("Title") val title: String,
    @field:SerializedName("FirstName") val firstName: String,
    @field:SerializedName("LastName") val lastName: String,
    @field:SerializedName("PreferredName") val preferredName: String
)
