/*
 * Gson maps the reply to marking a care plan read into a success flag and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CarePlanMarkReadResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)
