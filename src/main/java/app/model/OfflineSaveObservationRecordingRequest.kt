/*
 * Holds the request body for saving an observation recording captured offline, converted to and
 * from JSON by Gson. Each property's JSON key is fixed by its @SerializedName, so renaming a
 * Kotlin property leaves the wire format unchanged. Every field is nullable, and Gson by default
 * drops null fields when writing JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The four identifying fields are val, while the rest are var and can be filled or changed after
 * construction; the list of ControlDetailsRequest is sent under the key "controlDetails".
 */
data class OfflineSaveObservationRecordingRequest(
    @SerializedName("FK_CareHomeID") val FK_CareHomeID: String?,
    @SerializedName("FK_ObservationID") val FK_ObservationID: String?,
    @SerializedName("FK_ResidentID") val FK_ResidentID: String?,
    @SerializedName("IsMarkforHandover") val IsMarkforHandover: Boolean?,
    @SerializedName("RecordingValue") var RecordingValue: String?,
    @SerializedName("UnitofMeasureValue") var UnitofMeasureValue: String?,
    @SerializedName("ResultValue") var ResultValue: String?,
    @SerializedName("FK_SubCategoryID") var FK_SubCategoryID: Int?,
    @SerializedName("FK_SubCategoryControlID") var FK_SubCategoryControlID: Int?,
    @SerializedName("IsMultiControl") var IsMultiControl: Boolean?,
    @SerializedName("controlDetails") var  ControlDetailsRequest: List<ControlDetailsRequest>?,
    @SerializedName("CreatedBy") var CreatedBy: String?,
    @SerializedName("CreatedDate") var CreatedDate: String?,
    @SerializedName("ModifiedBy") var ModifiedBy: String?,
    @SerializedName("ModifiedDate") var ModifiedDate: String?,
    @SerializedName("IsOffline") var  IsOffline: Boolean?
    )
