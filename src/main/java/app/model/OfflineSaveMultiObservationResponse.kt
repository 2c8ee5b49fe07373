/*
 * Reply to saving several observations offline. Its data list is nullable, so callers must handle
 * its absence.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineSaveMultiObservationResponse(
    @SerializedName("status")
    val status : Boolean,
    @SerializedName("data")
    val data : List<OfflineRecordingId>?,
    @SerializedName("message")
    val message: String
)
