package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except residentName is tagged with a SerializedName key. Flag fields such as
 * IsEscalateToFamily and IsActive are nullable Int rather than Boolean.
 */
data class IncidentResidentInvolved(
    @SerializedName("ResidentInvolvedID")
    val residentInvolvedID: Int?,
    @SerializedName("FK_IncidentLogID")
    val fK_IncidentLogID: Int?,

    @SerializedName("Fk_ResidentID")
    var fk_ResidentID: Int?,
    @SerializedName("FK_CareHomeID")
    val fK_CareHomeID: Int?,

    @SerializedName("IsEscalateToFamily")
    var isEscalateToFamily: Int?,

    @SerializedName("FamilyMemberName")
    var familyMemberName: String?,
    @SerializedName("Reason") var reason: String?,
    @SerializedName("CreatedBy")
    val createdBy: Int?,
    @SerializedName("ModifiedBy")
    val modifiedBy: Int?,
    @SerializedName("IsActive")
    var isActive: Int?,


    @SerializedName("IsImageAvailable")
    var IsImageAvailabe: Int?,

    @SerializedName("recordingid")
    var recordingId: String?,

    var residentName: String?

)
