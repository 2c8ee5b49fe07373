/*
 * Immutable Gson request body carrying a new password and a user ID, both as strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("NewPassword")
    val newPassword: String,

    @SerializedName("UserID")
    val userID: String
)
