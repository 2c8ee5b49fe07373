/*
 * Gson maps one care-home role, its numeric ID and its name, from PascalCase keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UsersData(
    @SerializedName("CareHomeRoleID") val CareHomeRoleID: Int, // Role id
    @SerializedName("RoleName") val RoleName: String // Role name
)
