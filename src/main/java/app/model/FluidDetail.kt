package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for FluidDetails
 */
data class FluidDetail(
    @SerializedName("RecordingID")
    var RecordingID: Int? = null,

    @SerializedName("ResultValue")
    var ResultValue: String? = null,

    @SerializedName("ResultValue1")
    var ResultValue1: String? = null,

    @SerializedName("RecordingValue")
    var RecordingValue: String? = null,

    @SerializedName("AsPerIDDSILevel")
    var AsPerIDDSILevel: Boolean? = null,

    @SerializedName("FluidIDDSILevel")
    var FluidIDDSILevel: String? = null
)
