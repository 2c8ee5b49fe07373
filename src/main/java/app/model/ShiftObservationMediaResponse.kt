package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Identifiers here are Strings, while ResidentList holds FK_CareHomeID as an Int, so convert
 * before comparing them.
 */
data class ShiftObservationMediaResponse(
    @field:c_2("RecordingMediaID") val recordingMediaID: String,
    @field:c_2("FK_RecordingID") val recordingID: String,
    @field:c_2("FK_ResidentID") val residentID: String,
    @field:c_2("FK_CareHomeID") val careHomeID: String,
    @field:c_2("FK_MediaType") val mediaType: String,
    @field:c_2("FileName") val fileName: String,
    @field:c_2("OriginalFileName") val originalFileName: String,
    @field:c_2("FilePath") val filePath: String
)
