package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each entry pairs an incidentType string with its incidentTypeID integer.
 */
data class TypeOfIncidentList(
    @c_2("IncidentType") val incidentType:String,
    @c_2("IncidentTypeID") val incidentTypeID:Int
)
