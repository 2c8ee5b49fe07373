package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and isNeedToSync lack SerializedName; isNeedToSync can change after construction.
 */
data class NotificationResolved(
    val id: String,
    var isNeedToSync: Boolean,
    @SerializedName("AlertId")
    val AlertId: Int,
    @SerializedName("Type")
    val  Type: String,
    @SerializedName("UserID")
    val UserID: String
)
