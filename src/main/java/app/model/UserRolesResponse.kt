/*
 * Reply carrying a status flag, a message and a list of care home roles under the key users.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserRolesResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("users")
    val users: List<CareHomeRole>,

    @SerializedName("message")
    val message: String
)
