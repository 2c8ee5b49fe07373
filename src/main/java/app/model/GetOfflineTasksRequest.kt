/*
 * Gson writes these four strings to JSON as the keys StartDate, EndDate, UserID and CareHomeID.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetOfflineTasksRequest(
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("UserID") val userId: String,
    @SerializedName("CareHomeID") val CareHomeID: String
)
