/*
 * Holds the fields of one JSON record as Gson maps them, each property taking the key named in its
 * SerializedName. Every parameter has a default, so keys absent from the JSON leave those defaults
 * in place.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class with var properties, equals and hashCode cover all nineteen constructor
 * properties, so changing one after the object is in a HashSet or used as a map key breaks
 * lookups. ControlValues defaults to a new empty list per instance, but copy shares that list with
 * its source.
 */
data class OfferedObservationModel(
    @SerializedName("unitOfMeasure") var unitOfMeasure: String? = null,
    @SerializedName("IsMultiControl") var IsMultiControl: Boolean? = null,
    @SerializedName("FK_LU_ControlType") var FKLUControlType: String? = null,
    @SerializedName("observationImageName") var observationImageName: String? = null,
    @SerializedName("resultValue") var resultValue: String? = null,
    @SerializedName("ControlValues") var ControlValues: ArrayList<ControlValue> = arrayListOf(),
    @SerializedName("RecordingID") var RecordingID: Int? = null,
    @SerializedName("FK_ResidentOrderID") var FKResidentOrderID: String? = null,
    @SerializedName("IsMultiLog") var IsMultiLog: Boolean? = null,
    @SerializedName("RecordingValue") var RecordingValue: String? = null,
    @SerializedName("FK_ParentRecordingID") var FKParentRecordingID: Int? = null,
    @SerializedName("SubCategoryName") var SubCategoryName: String? = null,
    @SerializedName("isDeleted") var isDeleted: Boolean? = null,
    @SerializedName("MasterSubCategoryID") var MasterSubCategoryID: Int? = null,
    @SerializedName("FK_SubCategoryID") var FKSubCategoryID: Int? = null,
    @SerializedName("FoodIDDSILevel") var FoodIDDSILevel: String? = null,
    @SerializedName("FluidIDDSILevel") var FluidIDDSILevel: String? = null,
    @SerializedName("lastObservationRecorded") var lastObservationRecorded: String? = null,
    @SerializedName("recordTime") var recordTime: String? = null
) {
    /**
     * Replaces the generated toString, so any property added to the class must be added here by
     * hand.
     */
    override fun toString(): String {
        // The text follows the generated form: the class name, then name=value pairs in
        // constructor order, with ControlValues printed through the list's own toString.
        return "OfferedObservationModel(unitOfMeasure=$unitOfMeasure, IsMultiControl=$IsMultiControl, FKLUControlType=$FKLUControlType, observationImageName=$observationImageName, resultValue=$resultValue, ControlValues=$ControlValues, RecordingID=$RecordingID, FKResidentOrderID=$FKResidentOrderID, IsMultiLog=$IsMultiLog, RecordingValue=$RecordingValue, FKParentRecordingID=$FKParentRecordingID, SubCategoryName=$SubCategoryName, isDeleted=$isDeleted, MasterSubCategoryID=$MasterSubCategoryID, FKSubCategoryID=$FKSubCategoryID, FoodIDDSILevel=$FoodIDDSILevel, FluidIDDSILevel=$FluidIDDSILevel, lastObservationRecorded=$lastObservationRecorded, recordTime=$recordTime)"
    }
}
