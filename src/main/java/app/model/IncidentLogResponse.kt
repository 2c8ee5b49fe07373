/*
 * Gson-mapped reply wrapper with a success flag, a message and a nullable IncidentObj payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IncidentLogResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("incidentObj")
    val incidentObj: IncidentObj?,
    @SerializedName("message")
    val message: String
)
