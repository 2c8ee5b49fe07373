package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id and isNeedToSync lack c_2; isNeedToSync can change after construction.
 */
data class NotificationResolved(
    val id: String,
    var isNeedToSync: Boolean,
    @c_2("AlertId")
    val AlertId: Int,
    @c_2("Type")
    val  Type: String,
    @c_2("UserID")
    val UserID: String
)
