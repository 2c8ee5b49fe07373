/*
 * Gson maps the incident reply into a status and a message; incidents arrives as a single String,
 * not a list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IncidentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("incidents")
    val incidents: String,
    @SerializedName("message")
    val message: String
)
