/*
 * Request body with a care home ID, a date string and draft and active flags; only date can be
 * reassigned after construction.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineOrdersRequest(
    @SerializedName("FK_CareHomeID") val careHomeId: String,
    @SerializedName("Date") var date: String,
    @SerializedName("IsDraft") val isDraft: Boolean,
    @SerializedName("IsActive") val isActive: Boolean,
)
