/*
 * Gson maps one scheduled observation for a resident: category, next due and last recorded times,
 * time left, and care-home and recorder details, all kept as raw strings or ids.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * isNotRequired has no SerializedName, so Gson matches the key isNotRequired; since not every
 * parameter has a default, Gson skips the constructor and an absent key leaves null, not false.
 */
data class UpcomingObservationsResponseData(
    var isNotRequired: Boolean? = false,
    @SerializedName("ObservationCategoryID") val observationCategoryID: Int?,
    @SerializedName("ObservationCategoryName") val observationCategoryName: String?,
    @SerializedName("NextObservationAt") val nextObservationAt: String?,
    @SerializedName("LastObservationRecorded") val lastObservationRecorded: String?,
    @SerializedName("TimeLeft") var timeLeft: String?,
    @SerializedName("ObservationID") val observationID: Int,
    @SerializedName("ResidentName") val residentName: String?,
    @SerializedName("Logo") val logo: String?,
    @SerializedName("FK_CarehomeId") val fKCarehomeId: Int?,
    @SerializedName("FK_ResidentID") val fKResidentID: String?,
    @SerializedName("carehomename") val carehomename: String?,
    @SerializedName("ProfilePic") val profilePic: String?,
    @SerializedName("madeby") val madeby: String?,
    @SerializedName("ActualTime") val actualTime: String?,
    @SerializedName("Notes") val notes: String?,
    @SerializedName("RoleName") val RoleName: String?,
) {
}
