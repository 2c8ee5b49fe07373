/*
 * Response holding a status flag, the incident lookup data and a server message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IncidentLookupsResponse(
	@SerializedName("status")
	val status: Boolean,

	@SerializedName("incidentLookups")
	val incidentLookups: IncidentLookups,

	@SerializedName("message")
	val message: String
)
