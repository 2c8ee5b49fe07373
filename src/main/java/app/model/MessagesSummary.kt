/*
 * Gson model that pairs a list of message rows with a list of total-count entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessagesSummary(
    @field:SerializedName("MessagesData")
    val MessagesData: List<MessagesSummaryData>,
    @field:SerializedName("TotalMessageCount")
    val TotalMessageCount: List<TotalMessageCount>
) {
    /**
     * The printed prefix is MessagesSummaryModel, not the class name.
     */
    override fun toString(): String =
        "MessagesSummaryModel(MessagesData=$MessagesData, TotalMessageCount=$TotalMessageCount)"
}
