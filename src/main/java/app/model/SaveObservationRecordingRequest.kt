package app.model

import com.google.gson.annotations.SerializedName

/**
 * The three Offline fields carry no SerializedName tag, unlike every other property. FK_SubCategoryControlID
 * may be null but has no default, so it must always be passed. The properties from recordingId
 * onward default to null and can be left out.
 */
data class SaveObservationRecordingRequest(
    var observationcategorynameOffline: String?,
    var subCategoryNameOffline: String?,
    var resultValueOffline: String?,
    @SerializedName("CreatedBy")var CreatedBy: String,
    @SerializedName("FK_CareHomeID") val FK_CareHomeID: String,
    @SerializedName("FK_ObservationID") val FK_ObservationID: String,
    @SerializedName("FK_ResidentID")  val FK_ResidentID: String,
    @SerializedName("IsMarkforHandover") val IsMarkforHandover: Boolean,
   @SerializedName("ModifiedBy") var ModifiedBy: String,
   @SerializedName("RecordingValue")var RecordingValue: String,
   @SerializedName("UnitofMeasureValue")var UnitofMeasureValue: String,
   @SerializedName("ResultValue")var ResultValue: String,
   @SerializedName("FK_SubCategoryID")var FK_SubCategoryID: Int,
    @SerializedName("FK_SubCategoryControlID")var FK_SubCategoryControlID: Int?,
    @SerializedName("IsMultiControl")var IsMultiControl: Boolean,
    @SerializedName("RecordingID") var recordingId: Int? = null,
    @SerializedName("FoodIDDSILevel") var FoodIDDSILevel: String? = null,
    @SerializedName("FluidIDDSILevel") var FluidIDDSILevel: String? = null,
    @SerializedName("AsPerIDDSILevel") var AsPerIDDSILevel:Boolean? = null,
    @SerializedName("OfferedObservationId") var OfferedObservationId:String? = null,
    @SerializedName("IssameOfferedandDrunkEaten") var IssameOfferedandDrunkEaten: Boolean? = null,
    @SerializedName("controlDetails") var ControlDetailsRequest:MutableList<ControlDetail2>,
)
