/*
 * Gson reads the NotificationAlert JSON array into notificationAlert, the only field.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("NotificationAlert")
    val notificationAlert: List<NotificationAlert>
)
