/*
 * Gson response for an upload, carrying a success flag, the stored path, the master upload ID and
 * a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ProfilePicUploadResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("path") val path: String,
    @SerializedName("masterUploadID") val masterUploadID: String,
    @SerializedName("message") val message: String
)
