/*
 * Carries a recording ID and a parent-recording flag, both nullable Int, from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineRecordingId(
    @SerializedName("RecordingID")
    val RecordingID:Int?,
    @SerializedName("IsParentRecording")
    val IsParentRecording:Int?
)
