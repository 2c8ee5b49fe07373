/*
 * Gson reads a dated batch of MessagesData; missing isSystemMessage or isReadOnly keys stay null,
 * not false.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("objFamilyMessage") val messagesResponse: MutableList<MessagesData>,
    @SerializedName("date") val date: String,
    @SerializedName("isSystemMessage") val isSystemMessage: Boolean?,
    @SerializedName("isReadOnly") val isReadOnly: Boolean?
)
