/*
 * Carries the five strings of a password change request, each serialized by Gson under the
 * capitalized JSON key shown.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("ConfirmPassword")
    val ConfirmPassword: String,
    @SerializedName("CurrentPassword")
    val CurrentPassword: String,
    @SerializedName("ModifiedBy")
    val ModifiedBy: String,
    @SerializedName("NewPassword")
    val NewPassword: String,
    @SerializedName("UserID")
    val UserID: String
)
