package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Both IDs are carried as strings, as is the comment text.
 */
data class SaveIncidentCommentRequest(
	@field:ColumnName("FK_RedientID")
	var residantID : String,
	@field:ColumnName("RecordingID")
	var recordingID : String,
	@field:ColumnName("IncidentLog_Comments")
	var comments :  String
)
