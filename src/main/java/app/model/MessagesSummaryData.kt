package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * UserId is the only field that is mutable and non-null. All others are read-only and nullable, so
 * callers must handle null.
 */
data class MessagesSummaryData(
    @c_2("TotalCount")val TotalCount: Int?,
    @c_2("FK_MessageLinkID")val FK_MessageLinkID: Int?,
    @c_2("UnreadMessageCount")val UnreadMessageCount: Int?,
    @c_2("MessageText")val MessageText: String?,
    @c_2("MessageDateTime")val MessageDateTime:String?,
    @c_2("Username")val Username:String?,
    @c_2("UserId")var UserId:String,
    @c_2("FK_RoleID")val FK_RoleID:Int?,
    @c_2("MessageClass")val MessageClass:String?,
    @c_2("UploadPath")val UploadPath:String?,
    @c_2("ActualFilename")val ActualFilename:String?,
    @c_2("IsGroupMessage") val IsGroupMessage: Boolean?,
    @c_2("IsSysemMessage") val isSysemMessage: Boolean?,
)
