package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property except residentName is tagged with a c_2 key. Flag fields such as
 * IsEscalateToFamily and IsActive are nullable Int rather than Boolean.
 */
data class IncidentResidentInvolved(
    @c_2("ResidentInvolvedID")
    val residentInvolvedID: Int?,
    @c_2("FK_IncidentLogID")
    val fK_IncidentLogID: Int?,

    @c_2("Fk_ResidentID")
    var fk_ResidentID: Int?,
    @c_2("FK_CareHomeID")
    val fK_CareHomeID: Int?,

    @c_2("IsEscalateToFamily")
    var isEscalateToFamily: Int?,

    @c_2("FamilyMemberName")
    var familyMemberName: String?,
    @c_2("Reason") var reason: String?,
    @c_2("CreatedBy")
    val createdBy: Int?,
    @c_2("ModifiedBy")
    val modifiedBy: Int?,
    @c_2("IsActive")
    var isActive: Int?,


    @c_2("IsImageAvailable")
    var IsImageAvailabe: Int?,

    @c_2("recordingid")
    var recordingId: String?,

    var residentName: String?

)
