/*
 * Gson response with status and message; recordingID is typed Any, so Gson keeps whatever JSON
 * type arrives.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveObservationResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("recordingID") val recordingID: Any,
    @SerializedName("message") val message: String
)
