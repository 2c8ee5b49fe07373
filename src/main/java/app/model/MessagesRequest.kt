/*
 * Request body that Gson serializes under the exact key names shown: receiver, sender and care
 * home IDs, a group-message flag, and paging through PageSize and PageNumber.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessagesRequest(
    @SerializedName("FK_ReceiverID") val FK_ReceiverID: String,
    @SerializedName("FK_SenderID") val FK_SenderID: String,
    @SerializedName("careHomeID") val careHomeID: String,
    @SerializedName("IsGroupMessage") val isGroupMessage: Boolean,
    @SerializedName("PageSize") val PageSize: Int,
    @SerializedName("PageNumber") val PageNumber: Int

)
