package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is non-null and has no default, so pass an empty one when there are none.
 */
data class ProfileDetailsResponse (
    @c_2("UploadDetails")
    val uploadDetails: MutableList<UploadDetails>
)
