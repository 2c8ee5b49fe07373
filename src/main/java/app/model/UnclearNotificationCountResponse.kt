/*
 * Holds a parsed notification-count reply, where the nested AlertCountResponse sits under the key
 * messages, separate from the string key message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UnclearNotificationCountResponse constructor(
    @SerializedName("status")
    var status: Boolean,

    @SerializedName("messages")
    var messages: AlertCountResponse,

    @SerializedName("message")
    var message: String
) {
    override fun toString(): String {
        return "UnclearNotificationCountResponse(status=$status, messages=$messages, message=$message)"
    }
}
