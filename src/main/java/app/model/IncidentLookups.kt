/*
 * Groups eight lists that Gson fills from the JSON keys named in each SerializedName annotation,
 * so every key must match the server's spelling exactly.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only reasonFallList is mutable and has a default, so a direct constructor call may leave it out
 * and the list can be replaced later.
 */
data class IncidentLookups(
    @SerializedName("LocationOfIncidentList") val locationOfIncidentList: List<LocationOfIncident>,
    @SerializedName("NatureOfIncidentTypeList") val natureOfIncidentTypeList: List<NatureOfIncidentType>,
    @SerializedName("TypeOfIncidentList") val typeOfIncidentList: List<TypeOfIncident>,
    @SerializedName("TreatmentLocationList") val treatmentLocationList: List<TreatmentLocation>,
    @SerializedName("StaffList") val staffList: List<StaffList>,
    @SerializedName("ResidentList") val residentList: List<Resident>,
    @SerializedName("ManagerList") val managerList: List<Manager>,
    @SerializedName("ReasonFallList") var reasonFallList: ArrayList<ReasonFall> = ArrayList()
)
