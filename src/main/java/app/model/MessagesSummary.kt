package app.model

import com.google.gson.annotations.SerializedName as c_2

data class MessagesSummary(
    @field:c_2("MessagesData")
    val MessagesData: List<MessagesSummaryData>,
    @field:c_2("TotalMessageCount")
    val TotalMessageCount: List<TotalMessageCount>
) {
    /**
     * Output is labelled MessagesSummaryModel, not MessagesSummary, so search logs by that name.
     */
    override fun toString(): String =
        "MessagesSummaryModel(MessagesData=$MessagesData, TotalMessageCount=$TotalMessageCount)"
}
