/*
 * Gson request that wraps several offline observation recordings under the key
 * ObservationRecording.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineSaveMultiObservationRecordingRequest(

    @SerializedName("ObservationRecording")
    var observationRecording: List<OfflineSaveObservationRecordingRequest>
)
