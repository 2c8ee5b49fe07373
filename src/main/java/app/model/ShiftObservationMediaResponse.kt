/*
 * Holds one media file record, with its recording, resident and care home IDs, as Gson reads it
 * from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names drop the FK_ prefix, so the JSON key FK_ResidentID fills residentID; every
 * value, IDs included, is a String.
 */
data class ShiftObservationMediaResponse(
    @field:SerializedName("RecordingMediaID") val recordingMediaID: String,
    @field:SerializedName("FK_RecordingID") val recordingID: String,
    @field:SerializedName("FK_ResidentID") val residentID: String,
    @field:SerializedName("FK_CareHomeID") val careHomeID: String,
    @field:SerializedName("FK_MediaType") val mediaType: String,
    @field:SerializedName("FileName") val fileName: String,
    @field:SerializedName("OriginalFileName") val originalFileName: String,
    @field:SerializedName("FilePath") val filePath: String
)
