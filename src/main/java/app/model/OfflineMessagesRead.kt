/*
 * Plain record of a sender ID, message-kind flags and last message ID.
 */
package app.model

data class OfflineMessagesRead(
    val senderId: String?,
    val isGroupMessage: Boolean?,
    val isFamilyMessage: Boolean?,
    val lastMessageId: Int

)
