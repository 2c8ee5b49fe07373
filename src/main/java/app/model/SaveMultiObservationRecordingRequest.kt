package app.model

import serialization.ColumnName

/**
 * The list is a var, so it can be replaced after construction.
 */
data class SaveMultiObservationRecordingRequest(

    @ColumnName("ObservationRecording")
    var observationRecording: List<SaveObservationRecordingRequest>
)
