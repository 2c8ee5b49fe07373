/*
 * Login request body holding username, password and device token, each under a lowercase JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username") val username: String,

    @SerializedName("password") val password: String,

    @SerializedName("deviceToken") val deviceToken: String
)
