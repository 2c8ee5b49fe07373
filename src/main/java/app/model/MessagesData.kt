/*
 * Holds one chat message read from JSON with Gson, along with local state flags for syncing,
 * group, system and read-only messages, and any attached photos.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties take the lower-camel JSON key given in the annotation, not their own
 * capitalized names; the six unannotated properties at the top match keys by their property names.
 */
data class MessagesData(
    var fK_MessageLinkID: Int?,
    var isNeedToSync: Boolean,
    var receiverId: String?,
    var isGroupMessage: Boolean?,
    var isSystemMessage: Boolean,
    var isReadOnly: Boolean,
    @SerializedName("messageID")
    val MessageID: Int,
    @SerializedName("messageText")
    val MessageText: String?,
    @SerializedName("fK_LU_MessageType")
    val FK_LU_MessageType: Int?,
    @SerializedName("messageDate")
    val MessageDate: String?,
    @SerializedName("messageTime")
    val MessageTime: String?,
    @SerializedName("messageClass")
    val MessageClass: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("fK_SenderID")
    val fK_SenderID: String?,
    @SerializedName("isActive")
    val IsActive: Boolean?,
    @SerializedName("isManintainceJob")
    val isManintainceJob: Boolean?,
    @SerializedName("imageCount")
    val ImageCount: Int?,
    @SerializedName("photos")
    val photos: List<MultiImageResponse>?
)
