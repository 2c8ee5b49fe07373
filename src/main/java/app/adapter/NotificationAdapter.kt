/*
 * Binds each NotificationAlert to a card showing the sender, a reformatted date, the title, the
 * message and an optional escalation prompt. The alert's flags decide whether the resolve and
 * clear buttons appear. Button taps only pass the bound position to NotificationListener; the
 * adapter changes no data, so its owner updates the list and refreshes it. Dates arrive as text
 * and go through formatDate, which gives an empty string when they cannot be parsed.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.model.NotificationAlert
import app.support.nullToEmpty
import com.valreto.kitchen.R
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationAdapter(
    private val context: Context,
    private val notifications: List<NotificationAlert>,
    private val listener: NotificationListener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    interface NotificationListener {
        fun onResolve(position: Int)
        fun onClear(position: Int)
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userText: TextView = itemView.findViewById(R.id.tv_notificationItem_User)
        val dateText: TextView = itemView.findViewById(R.id.tv_notificationItem_Date)
        val nameText: TextView = itemView.findViewById(R.id.tv_notificationItem_Name)
        val messageText: TextView = itemView.findViewById(R.id.tv_notificationItem_msg)
        val timeToRespondText: TextView = itemView.findViewById(R.id.tv_notificationItem_timeToRespond)
        val resolvedCard: CardView = itemView.findViewById(R.id.card_notificationItem_resolved)
        val clearButton: ImageView = itemView.findViewById(R.id.img_clearNotification)
        val resolveButton: ImageView = itemView.findViewById(R.id.img_resolveNotification)
        val profilePic: CircleImageView = itemView.findViewById(R.id.img_profilepic)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notifications_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Only alerts whose AlertModule equals "ManualAlert" name a sender; other rows use
        // INVISIBLE rather than GONE, so the line still keeps its space.
        if (notifications[position].AlertModule == "ManualAlert") {
            holder.userText.visibility = View.VISIBLE
            holder.userText.text = "Sent by " + nullToEmpty(notifications[position].SentBy)
        } else {
            holder.userText.visibility = View.INVISIBLE
        }

        holder.dateText.text = nullToEmpty(formatDate(nullToEmpty(notifications[position].CreatedDate), "dd/MM/yyyy HH:mm")
            )
        holder.nameText.text = nullToEmpty(notifications[position].AlertTitle)

        val rawMessage = nullToEmpty(notifications[position].AlertText)
        // Turns each literal two-character backslash-n sequence in the stored text into a real
        // line break.
        val formattedMessage = rawMessage.replace("\\n", "\n")
        holder.messageText.text = formattedMessage

        val actionTimeLimit = notifications[position].ActionTimeLimit
        // A null or empty limit hides the prompt completely and leaves no gap.
        if (actionTimeLimit.isNullOrEmpty()) {
            holder.timeToRespondText.visibility = View.GONE
        } else {
            holder.timeToRespondText.visibility = View.VISIBLE
            val builder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append("Time till escalation :")
            // The bold span covers only the label; with SPAN_INCLUSIVE_EXCLUSIVE, text appended at
            // its end is not bolded, so the sentence and limit that follow stay regular weight.
            builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append(" Please respond to this alert in the next ")
            builder.append(nullToEmpty(actionTimeLimit))
            holder.timeToRespondText.text = builder
        }

        // IsCleared is a nullable Boolean, so null counts as not cleared.
        if (notifications[position].IsCleared == true) {
            holder.clearButton.visibility = View.GONE
        } else {
            holder.clearButton.visibility = View.VISIBLE
        }

        // This block sets the clear button again, so its final state depends on IsResolved alone:
        // a resolved alert shows the resolved card and the clear button, and an unresolved one
        // shows only the resolve button.
        if (notifications[position].IsResolved == true) {
            holder.resolvedCard.visibility = View.VISIBLE
            holder.resolveButton.visibility = View.GONE
            holder.clearButton.visibility = View.VISIBLE
        } else {
            holder.resolvedCard.visibility = View.GONE
            holder.resolveButton.visibility = View.VISIBLE
            holder.clearButton.visibility = View.GONE
        }

        // The profile picture is hidden on every row of this list.
        holder.profilePic.visibility = View.GONE
        holder.resolveButton.setOnClickListener { onResolveClick(position, it) }
        holder.clearButton.setOnClickListener { onClearClick(position, it) }
    }

    override fun getItemCount(): Int = notifications.size

    private fun onResolveClick(position: Int, view: View) {
        listener.onResolve(position)
    }

    private fun onClearClick(position: Int, view: View) {
        listener.onClear(position)
    }

    /**
     * Parses the leading text with the pattern yyyy-MM-dd'T'HH:mm in the English locale, so longer
     * values that begin with that shape also parse, then reformats the result with outputFormat.
     * Any failure returns an empty string instead of throwing.
     */
    private fun formatDate(date: String, outputFormat: String): String = try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
        SimpleDateFormat(outputFormat, Locale.ENGLISH).format(inputFormat.parse(date))
    } catch (e: Exception) {
        ""
    }
}
