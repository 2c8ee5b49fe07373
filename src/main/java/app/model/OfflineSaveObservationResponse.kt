/*
 * Gson maps the reply to saving an observation into a status, a recording ID and a message;
 * recordingID is nullable, so callers must allow for no ID.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineSaveObservationResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("recordingId")
    val recordingID: Int?,
    @SerializedName("message")
    val message: String
)
