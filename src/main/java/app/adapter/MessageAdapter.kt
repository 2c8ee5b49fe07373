/*
 * Binds message-thread summaries to rows showing the sender's name, the last message text, a time
 * or date, a Glide-loaded profile picture and an unread badge. formatMessageDate chooses between a
 * time and a date and uses formatDateTime to build the string. Both return an empty string when
 * the timestamp is null or cannot be parsed. Row taps reach the MessageClickListener given at
 * construction as an adapter position.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.MessagesSummaryData
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MessageAdapter(
    private val context: Context,
    private val messages: List<MessagesSummaryData>,
    private val listener: MessageClickListener
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    /**
     * Parses the yyyy-MM-dd'T'HH:mm form and reformats it with pattern. parse reads only from the
     * start of the string, so text after the minutes is ignored, while a null or mismatched value
     * lands in the catch and yields "".
     */
    private fun formatDateTime(dateTime: String?, pattern: String): String = try {
        val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).parse(dateTime)
        SimpleDateFormat(pattern, Locale.ENGLISH).format(parsedDate)
    } catch (e: Exception) {
        ""
    }

    /**
     * Compares the message's day with today's, both rendered as MM/dd/yyyy in the device's default
     * time zone. A same-day message at 14:30 shows as 14:30; a message from any other day shows as
     * dd/MM/yyyy.
     */
    private fun formatMessageDate(dateTime: String?): String = try {
        val todayDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        val messageDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).parse(dateTime).let {
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(it)
        }
        if (messageDate.compareTo(todayDate) == 0) {
            formatDateTime(dateTime, "HH:mm")
        } else {
            formatDateTime(dateTime, "dd/MM/yyyy")
        }
    } catch (e: Exception) {
        ""
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.nameText.text = messages[position].Username
        // Only a MessageClass of exactly "Send" gets the You: prefix.
        holder.messageText2.text = if (messages[position].MessageClass == "Send") {
            "You: ${messages[position].MessageText}"
        } else {
            messages[position].MessageText
        }

        // All four typefaces are created from the assets on every bind.
        val boldTypeface = Typeface.createFromAsset(context.assets, "montserrat_bold.ttf")
        val semiBoldTypeface = Typeface.createFromAsset(context.assets, "montserrat_semibold.ttf")
        val regularTypeface = Typeface.createFromAsset(context.assets, "montserrat_regular.ttf")
        val mediumTypeface = Typeface.createFromAsset(context.assets, "montserrat_medium.ttf")

        // A positive count shows the badge and heavier fonts. Null, zero or a negative count hides
        // the badge and resets the fonts, which recycled holders need.
        if (messages[position].UnreadMessageCount != null && messages[position].UnreadMessageCount!! > 0) {
            holder.unreadCountText.visibility = View.VISIBLE
            holder.unreadCountText.text = messages[position].UnreadMessageCount.toString()
            holder.nameText.typeface = boldTypeface
            holder.messageText2.typeface = semiBoldTypeface
            holder.dateText.typeface = semiBoldTypeface
        } else {
            holder.unreadCountText.visibility = View.GONE
            holder.unreadCountText.text = ""
            holder.nameText.typeface = mediumTypeface
            holder.messageText2.typeface = regularTypeface
            holder.dateText.typeface = regularTypeface
        }

        holder.dateText.text = formatMessageDate(messages[position].MessageDateTime)

        // Spaces in UploadPath are percent-encoded; a null path leaves just the fileimages/ folder
        // URL. ic_profile shows until Glide finishes loading.
        val profileImageUrl = "${NetworkModule.baseUrl()}fileimages/${messages[position].UploadPath?.replace(" ", "%20") ?: ""}"
        Glide.with(context)
            .load(profileImageUrl)
            .placeholder(R.drawable.ic_profile)
            .into(holder.profileImage)

        // Reports the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.all_messages_item, parent, false)
        return MessageViewHolder(view)
    }

    override fun getItemCount(): Int = messages.size

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText2: TextView = itemView.findViewById(R.id.tv_message_messageItem)
        val nameText: TextView = itemView.findViewById(R.id.tv_name_messageItem)
        val dateText: TextView = itemView.findViewById(R.id.tv_date_messageItem)
        val profileImage: CircleImageView = itemView.findViewById(R.id.img_profile_messageItem)
        val unreadCountText: TextView = itemView.findViewById(R.id.tv_count_unread)
    }

    interface MessageClickListener {
        fun onItemClick(position: Int)
    }
}
