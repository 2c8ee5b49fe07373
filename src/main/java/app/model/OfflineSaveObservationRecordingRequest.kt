package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The care home, observation, resident and handover fields are fixed at construction, while the
 * recording values, control details and audit fields stay mutable so they can be set afterwards.
 */
data class OfflineSaveObservationRecordingRequest(
    @c_2("FK_CareHomeID") val FK_CareHomeID: String?,
    @c_2("FK_ObservationID") val FK_ObservationID: String?,
    @c_2("FK_ResidentID") val FK_ResidentID: String?,
    @c_2("IsMarkforHandover") val IsMarkforHandover: Boolean?,
    @c_2("RecordingValue") var RecordingValue: String?,
    @c_2("UnitofMeasureValue") var UnitofMeasureValue: String?,
    @c_2("ResultValue") var ResultValue: String?,
    @c_2("FK_SubCategoryID") var FK_SubCategoryID: Int?,
    @c_2("FK_SubCategoryControlID") var FK_SubCategoryControlID: Int?,
    @c_2("IsMultiControl") var IsMultiControl: Boolean?,
    @c_2("controlDetails") var  ControlDetailsRequest: List<ControlDetailsRequest>?,
    @c_2("CreatedBy") var CreatedBy: String?,
    @c_2("CreatedDate") var CreatedDate: String?,
    @c_2("ModifiedBy") var ModifiedBy: String?,
    @c_2("ModifiedDate") var ModifiedDate: String?,
    @c_2("IsOffline") var  IsOffline: Boolean?
    )
