/*
 * Gson writes the list as one JSON array under the ObservationRecording key; being a var, the list
 * can be replaced after construction.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveMultiObservationRecordingRequest(

    @SerializedName("ObservationRecording")
    var observationRecording: List<SaveObservationRecordingRequest>
)
