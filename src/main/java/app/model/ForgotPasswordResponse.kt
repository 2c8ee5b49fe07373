/*
 * Gson-decoded reply holding a boolean status and a message text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String
)
