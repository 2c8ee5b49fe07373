/*
 * Gson wrapper that puts a list of incident logs under the key IncidentLog.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IncidentObj(
    @SerializedName("IncidentLog")
    var IncidentLog: List<IncidentLog>
)
