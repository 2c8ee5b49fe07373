/*
 * Gson-mapped response envelope: a status flag, a message, and a nullable list of
 * OfflineResidentObservation entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineResidentObservationRecord(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<OfflineResidentObservation>?,
    @SerializedName("message")
    val message: String
)
