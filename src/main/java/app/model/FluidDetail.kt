package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Model class for FluidDetails
 */
data class FluidDetail(
    @c_2("RecordingID")
    var RecordingID: Int? = null,

    @c_2("ResultValue")
    var ResultValue: String? = null,

    @c_2("ResultValue1")
    var ResultValue1: String? = null,

    @c_2("RecordingValue")
    var RecordingValue: String? = null,

    @c_2("AsPerIDDSILevel")
    var AsPerIDDSILevel: Boolean? = null,

    @c_2("FluidIDDSILevel")
    var FluidIDDSILevel: String? = null
)
