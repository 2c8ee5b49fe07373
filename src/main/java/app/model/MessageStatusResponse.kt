package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * A plain class, not a data class, so it gets no generated equals, copy or toString.
 */
class MessageStatusResponse (
    @ColumnName("status")          val status: Boolean,
    @ColumnName("messageID")       val messageID: String,
    @ColumnName("message")         val message: String
)
