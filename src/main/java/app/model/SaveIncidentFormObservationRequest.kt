/*
 * Carries the four ids sent when saving an incident form observation, all serialized as strings
 * under capitalized JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveIncidentFormObservationRequest(
    @SerializedName("CarehomeID") var CarehomeID: String,
    @SerializedName("LoginUserID") var LoginUserID: String,
    @SerializedName("ResidentID") var ResidentID: String,
    @SerializedName("RecordingID") var RecordingID: String
)
