package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, and IsParentRecording is held as an Int, not a Boolean.
 */
data class OfflineRecordingId(
    @c_2("RecordingID")
    val RecordingID:Int?,
    @c_2("IsParentRecording")
    val IsParentRecording:Int?
)
