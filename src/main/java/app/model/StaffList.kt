package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Staff member identity: user id and display name.
 */
data class StaffList(
    @c_2("UserID")
    val userID: String,

    @c_2("UserName")
    val userName: String
)
