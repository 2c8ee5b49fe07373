/*
 * Request body for saving an incident log comment; Gson writes each field under its annotated key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveIncidentCommentRequest(
	@field:SerializedName("FK_RedientID")
	var residantID : String,
	@field:SerializedName("RecordingID")
	var recordingID : String,
	@field:SerializedName("IncidentLog_Comments")
	var comments :  String
)
