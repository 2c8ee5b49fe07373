package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable. IsEscalateToFamily and IsImageAvailable are Int, not Boolean, so values
 * other than zero and one are kept as given.
 */
data class Residents (
    @c_2("ResidentInvolvedID")  val residentInvolvedID: Int?,
    @c_2 ("FK_IncidentLogID")   val fK_IncidentLogID:Int?,
    @c_2 ("Fk_ResidentID")   val fk_ResidentID:Int?,
    @c_2 ("FK_CareHomeID") val fK_CareHomeID:Int?,
    @c_2 ("IsEscalateToFamily") val isEscalateToFamily:Int?,
    @c_2 ("FamilyMemberName") val familyMemberName:String?,
    @c_2 ("Reason")  val reason:String?,
    @c_2 ("ResidentName") var ResidentName: String?,
    @c_2 ("IsImageAvailable") var IsImageAvailabe: Int?,
    @c_2 ("recordingid") var recordingId: String?,
) {
}
