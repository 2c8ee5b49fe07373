/*
 * Maps a contact tied to an incident log entry to and from JSON, using Gson and the annotated
 * keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only the name, address and number are var, so they can be edited after creation.
 */
data class IncidentContact(
    @SerializedName("OtherContactID") val otherContactID: Int,
    @SerializedName("FK_IncidentLogID") val fK_IncidentLogID: Int,
    @SerializedName("FullName") var fullName: String,
    @SerializedName("Address") var address: String,
    @SerializedName("ContactNumber") var contactNumber: String,
    @SerializedName("IsOtherContact") val isOtherContact: Int,
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("ModifiedBy") val modifiedBy: Int
)
