/*
 * Holds one message summary row decoded by Gson, with each property bound to its JSON key through
 * SerializedName rather than its Kotlin name.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except UserId is nullable, so absent keys decode to null; UserId is the only var,
 * so callers can reassign it after decoding.
 */
data class MessagesSummaryData(
    @SerializedName("TotalCount")val TotalCount: Int?,
    @SerializedName("FK_MessageLinkID")val FK_MessageLinkID: Int?,
    @SerializedName("UnreadMessageCount")val UnreadMessageCount: Int?,
    @SerializedName("MessageText")val MessageText: String?,
    @SerializedName("MessageDateTime")val MessageDateTime:String?,
    @SerializedName("Username")val Username:String?,
    @SerializedName("UserId")var UserId:String,
    @SerializedName("FK_RoleID")val FK_RoleID:Int?,
    @SerializedName("MessageClass")val MessageClass:String?,
    @SerializedName("UploadPath")val UploadPath:String?,
    @SerializedName("ActualFilename")val ActualFilename:String?,
    @SerializedName("IsGroupMessage") val IsGroupMessage: Boolean?,
    @SerializedName("IsSysemMessage") val isSysemMessage: Boolean?,
)
