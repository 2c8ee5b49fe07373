/*
 * Request body whose three fields Gson writes under the keys AlertId, Type and UserID.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationResolvedRequest(
    @SerializedName("AlertId")
    val AlertId: Int,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("UserID")
    val UserID: String
)
