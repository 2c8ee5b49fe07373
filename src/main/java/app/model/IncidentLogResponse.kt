package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only incidentObj is nullable, so callers must handle a response without an incident.
 */
data class IncidentLogResponse(
    @c_2("status")
    val status: Boolean,
    @c_2("incidentObj")
    val incidentObj: IncidentObj?,
    @c_2("message")
    val message: String
)
