/*
 * Gson fills a flag and two strings by key; as a plain class, not a data class, it has no
 * value-based equals.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MessageStatusResponse (
    @SerializedName("status")          val status: Boolean,
    @SerializedName("messageID")       val messageID: String,
    @SerializedName("message")         val message: String
)
