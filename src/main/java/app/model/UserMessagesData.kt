/*
 * Holds one message entry as Gson reads it from JSON, with text, timestamp, sender, attachment
 * path and counts, plus two optional nested conversation lists of MessagesData.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so any key missing from the JSON leaves that
 * property null and callers must check before use.
 */
data class UserMessagesData(
    @field:SerializedName("IsSysemMessage") val isSysemMessage: Boolean?,
    @field:SerializedName("MessageID") val messageID: Int?,
    @field:SerializedName("TotalCount") val totalCount: Int?,
    @field:SerializedName("FK_MessageLinkID") val fK_MessageLinkID: Int?,
    @field:SerializedName("UnreadMessageCount") val unreadMessageCount: Int?,
    @field:SerializedName("MessageText") val messageText: String?,
    @field:SerializedName("MessageDateTime") val messageDateTime: String?,
    @field:SerializedName("Username") val username: String?,
    @field:SerializedName("UserId") val userId: String?,
    @field:SerializedName("FK_RoleID") val fK_RoleID: Int?,
    @field:SerializedName("UploadPath") val uploadPath: String?,
    @field:SerializedName("ActualFilename") val actualFilename: String?,
    @field:SerializedName("MessageClass") val messageClass: String?,
    @field:SerializedName("IsGroupMessage") val isGroupMessage: Boolean?,
    @field:SerializedName("DetailsConversation") val detailsConversation: List<MessagesData>?,
    @field:SerializedName("FamilyDetailsConversation") val familyDetailsConversation: List<MessagesData>?,
)
