package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable, so readers must handle null for each one, including the two
 * conversation lists, which can be null rather than empty. Counts and flags have no default.
 */
data class UserMessagesData(
    @field:c_2("IsSysemMessage") val isSysemMessage: Boolean?,
    @field:c_2("MessageID") val messageID: Int?,
    @field:c_2("TotalCount") val totalCount: Int?,
    @field:c_2("FK_MessageLinkID") val fK_MessageLinkID: Int?,
    @field:c_2("UnreadMessageCount") val unreadMessageCount: Int?,
    @field:c_2("MessageText") val messageText: String?,
    @field:c_2("MessageDateTime") val messageDateTime: String?,
    @field:c_2("Username") val username: String?,
    @field:c_2("UserId") val userId: String?,
    @field:c_2("FK_RoleID") val fK_RoleID: Int?,
    @field:c_2("UploadPath") val uploadPath: String?,
    @field:c_2("ActualFilename") val actualFilename: String?,
    @field:c_2("MessageClass") val messageClass: String?,
    @field:c_2("IsGroupMessage") val isGroupMessage: Boolean?,
    @field:c_2("DetailsConversation") val detailsConversation: List<MessagesData>?,
    @field:c_2("FamilyDetailsConversation") val familyDetailsConversation: List<MessagesData>?,
)
