package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * The list is a var, so it can be replaced after construction.
 */
data class SaveMultiObservationRecordingRequest(

    @ColumnName("ObservationRecording")
    var observationRecording: List<SaveObservationRecordingRequest>
)
