package app.model

import com.google.gson.annotations.SerializedName

/**
 * Staff member identity: user id and display name.
 */
data class StaffList(
    @SerializedName("UserID")
    val userID: String,

    @SerializedName("UserName")
    val userName: String
)
