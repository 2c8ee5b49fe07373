/*
 * Gson reads a login reply's access_token and nested user object into this type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("user") val user: LoginResponse
)
