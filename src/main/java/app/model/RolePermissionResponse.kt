/*
 * Response carrying a list of permissions with a status flag and message, each under a lowercase
 * JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RolePermissionResponse (
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("permissions")
    val permissions: List<Permission>,

    @SerializedName("message")
    val message: String
)
