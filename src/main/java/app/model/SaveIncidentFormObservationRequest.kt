package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four identifiers are non-null strings, including ones that look numeric.
 */
data class SaveIncidentFormObservationRequest(
    @c_2("CarehomeID") var CarehomeID: String,
    @c_2("LoginUserID") var LoginUserID: String,
    @c_2("ResidentID") var ResidentID: String,
    @c_2("RecordingID") var RecordingID: String
)
