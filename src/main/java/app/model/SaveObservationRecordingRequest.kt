package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The three Offline fields carry no c_2 tag, unlike every other property. FK_SubCategoryControlID
 * may be null but has no default, so it must always be passed. The properties from recordingId
 * onward default to null and can be left out.
 */
data class SaveObservationRecordingRequest(
    var observationcategorynameOffline: String?,
    var subCategoryNameOffline: String?,
    var resultValueOffline: String?,
    @c_2("CreatedBy")var CreatedBy: String,
    @c_2("FK_CareHomeID") val FK_CareHomeID: String,
    @c_2("FK_ObservationID") val FK_ObservationID: String,
    @c_2("FK_ResidentID")  val FK_ResidentID: String,
    @c_2("IsMarkforHandover") val IsMarkforHandover: Boolean,
   @c_2("ModifiedBy") var ModifiedBy: String,
   @c_2("RecordingValue")var RecordingValue: String,
   @c_2("UnitofMeasureValue")var UnitofMeasureValue: String,
   @c_2("ResultValue")var ResultValue: String,
   @c_2("FK_SubCategoryID")var FK_SubCategoryID: Int,
    @c_2("FK_SubCategoryControlID")var FK_SubCategoryControlID: Int?,
    @c_2("IsMultiControl")var IsMultiControl: Boolean,
    @c_2("RecordingID") var recordingId: Int? = null,
    @c_2("FoodIDDSILevel") var FoodIDDSILevel: String? = null,
    @c_2("FluidIDDSILevel") var FluidIDDSILevel: String? = null,
    @c_2("AsPerIDDSILevel") var AsPerIDDSILevel:Boolean? = null,
    @c_2("OfferedObservationId") var OfferedObservationId:String? = null,
    @c_2("IssameOfferedandDrunkEaten") var IssameOfferedandDrunkEaten: Boolean? = null,
    @c_2("controlDetails") var ControlDetailsRequest:MutableList<ControlDetail2>,
)
