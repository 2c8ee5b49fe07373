/*
 * Pairs an incident type's name with its integer ID, both mapped by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TypeOfIncidentList(
    @SerializedName("IncidentType") val incidentType:String,
    @SerializedName("IncidentTypeID") val incidentTypeID:Int
)
