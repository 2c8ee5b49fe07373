/*
 * Maps one resident entry tied to an incident log from JSON, with keys fixed by @SerializedName
 * and every field nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The flags isEscalateToFamily and IsImageAvailabe are read as Int rather than Boolean, and
 * recordingId is read from the lowercase key "recordingid".
 */
data class Residents (
    @SerializedName("ResidentInvolvedID")  val residentInvolvedID: Int?,
    @SerializedName ("FK_IncidentLogID")   val fK_IncidentLogID:Int?,
    @SerializedName ("Fk_ResidentID")   val fk_ResidentID:Int?,
    @SerializedName ("FK_CareHomeID") val fK_CareHomeID:Int?,
    @SerializedName ("IsEscalateToFamily") val isEscalateToFamily:Int?,
    @SerializedName ("FamilyMemberName") val familyMemberName:String?,
    @SerializedName ("Reason")  val reason:String?,
    @SerializedName ("ResidentName") var ResidentName: String?,
    @SerializedName ("IsImageAvailable") var IsImageAvailabe: Int?,
    @SerializedName ("recordingid") var recordingId: String?,
) {
}
