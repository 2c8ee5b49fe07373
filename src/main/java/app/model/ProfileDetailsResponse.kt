/*
 * Gson maps the UploadDetails JSON array into uploadDetails, the only property here.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ProfileDetailsResponse (
    @SerializedName("UploadDetails")
    val uploadDetails: MutableList<UploadDetails>
)
