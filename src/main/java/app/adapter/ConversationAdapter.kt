/*
 * Shows a conversation grouped by day. Each outer row has a day label and its own vertical list of
 * that day's messages, drawn by a nested MessageAdapter2. The click listener and the expanded flag
 * are passed down to every nested adapter. Day labels come from yyyy-MM-dd strings, turned into
 * "Today", "Yesterday" or a formatted date. More day groups can be appended to the end.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.MessagesResponse
import app.model.MultiImageResponse
import com.valreto.kitchen.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ConversationAdapter(val context: Context, val messageItems:MutableList<MessagesResponse>, val itemClick: ConversationClickListener, val expanded:Boolean):RecyclerView.Adapter<ConversationAdapter.DateViewHolder?>() {
    inner class DateViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val dateView:TextView = itemView.findViewById(R.id.tv_rowConversation_date)
        private val messagesView:RecyclerView = itemView.findViewById(R.id.recyclerView_Conversation)
        init{
            // The layout manager is set once per holder. Only the nested adapter is swapped on
            // each bind.
            messagesView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        fun bind(position: Int){
            dateView.text=messageItems[position].date.getRelativeDateLabel()
            // A new nested adapter is built on every bind, so a recycled row never shows the
            // previous day's messages.
            messagesView.adapter = MessageAdapter2(this@ConversationAdapter.messageItems[position].messagesResponse, itemClick, context, expanded)
        }
    }
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):DateViewHolder {
        return DateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.conversation_date_item, parent, false))
    }
    override fun onBindViewHolder(holder:DateViewHolder, position:Int) {
        holder.bind(position)
    }
    override fun getItemCount():Int {
        return messageItems.size
    }
    /**
     * Parses a yyyy-MM-dd string and reformats it with the given pattern. Any exception, including
     * unparseable text, gives an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    private fun String?.formatDate(format:String):String {
        return try {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val targetFormat = SimpleDateFormat(format, Locale.ENGLISH)
            @Suppress("NAME_SHADOWING") val date = originalFormat.parse(this)
            targetFormat.format(date)
        } catch (e:Exception) {
            ""
        }
    }
    /**
     * Compares calendar days as MM/dd/yyyy strings, so the time of day plays no part. If the
     * parsed date plus one day matches today, the label is "Yesterday". If the date itself matches
     * today, it is "Today". Otherwise the date is formatted as "MMM dd,yyyy". For example, if
     * today is the 15th, an input on the 14th advances to the 15th and gives "Yesterday". Any
     * exception gives "".
     */
    @SuppressLint("SimpleDateFormat")
    private fun String?.getRelativeDateLabel():String {
        return try {
            val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val now = Calendar.getInstance()
            // Today's string must be taken here, before the same Calendar is overwritten with the
            // parsed date below.
            val todayFormat = formatter.format(now.time)
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            @Suppress("NAME_SHADOWING") val date = originalFormat.parse(this)
            val dateFormat = formatter.format(date)
            now.time = date
            now.add(Calendar.DATE, 1)
            val dayBeforeFormat = formatter.format(now.time)

            // The two checks cannot both match, because a date and the day after it are never the
            // same day.
            when (dayBeforeFormat) {
                todayFormat -> "Yesterday"
                else -> when (dateFormat) {
                    todayFormat -> "Today"
                    else -> this.formatDate("MMM dd,yyyy")
                }
            }
        } catch (e:Exception) {
            ""
        }
    }
    /**
     * Appends to the end of the shared list and notifies only the new range. For example, with 5
     * groups and 3 added, the size becomes 8 and 3 rows are inserted from index 5.
     */
    fun addMessages(messagesList:MutableList<MessagesResponse>) {
        messageItems.addAll(messagesList)
        notifyItemRangeInserted(messageItems.size - messagesList.size, messagesList.size)
    }

    interface ConversationClickListener{
        fun onMessageClick(messages:List<MultiImageResponse>, date:String)
    }
}
