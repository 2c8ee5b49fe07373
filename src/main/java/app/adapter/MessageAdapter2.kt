/*
 * Binds each MessagesData of a conversation to one conversation_item row, as a right-hand bubble
 * when MessageClass is "Send" and as a left-hand bubble otherwise. For messages of
 * FK_LU_MessageType 2 it loads the first photo with Glide and shows a "+n" badge for further
 * images. That photo comes either straight from its own path when the path contains "/data/", or
 * from the server media folder built on NetworkModule.baseUrl(). Taps on either image pass the
 * message's photos and sender id to the ConversationClickListener. Rows are recycled, so each bind
 * sets visibilities explicitly instead of relying on layout defaults.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.MessagesData
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @desc Message adapter to show messages
 * @param messages : All messages in conversation
 * @param itemClick : Interface to handle clicks on message images
 * @param context : Context
 * **/
class MessageAdapter2(private val messages: List<MessagesData>, private var itemClick: ConversationAdapter.ConversationClickListener, private val context: Context, private var showFirstName: Boolean) : RecyclerView.Adapter<MessageAdapter2.MessageViewHolder>() {

    /**
     * Holds a left and a right version of each bubble view in one row; onBindViewHolder shows one
     * side and hides the other.
     */
    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_conversationDisplayLeft)
        val rightImage: ImageView = view.findViewById(R.id.img_conversationDisplayRight)
        val maintenanceJobTextLayoutForRightText: LinearLayout = view.findViewById(R.id.lay__isMaintennanceJobRight)
        val maintenanceJobTextLayoutForLeftText: LinearLayout = view.findViewById(R.id.lay__isMaintennanceJobLeft)
        val textLeft: TextView = view.findViewById(R.id.tv_conversationLeft)
        val textRight: TextView = view.findViewById(R.id.tv_conversationRight)
        val layoutRight: LinearLayout = view.findViewById(R.id.lay_conversationRight)
        val layoutLeft: LinearLayout = view.findViewById(R.id.lay_conversationLeft)
        val timeLeft: TextView = view.findViewById(R.id.tv_TimeconversationLeft)
        val timeRight: TextView = view.findViewById(R.id.tv_TimeconversationRight)
        val frameLeft: FrameLayout = view.findViewById(R.id.layout_Left)
        val frameRight: FrameLayout = view.findViewById(R.id.layout_Right)
        val countRight: TextView = view.findViewById(R.id.text_Count_Right)
        val countLeft: TextView = view.findViewById(R.id.text_Count_Left)
        val senderName: TextView = view.findViewById(R.id.tv_senderName)
    }

    /**
     * Parses the time as "HH:mm" and reprints it in the given pattern. parse reads only the
     * leading match, so "09:05:30" becomes "09:05", and "9:05" also prints "09:05". A null time
     * (through !!) or text that cannot be parsed is caught and yields an empty string.
     */
    private fun formatTime(time: String?, format: String): String {
        return try {
            val sdfo = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val date: Date = sdfo.parse(time!!) as Date
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item: View
        item = inflater.inflate(R.layout.conversation_item, parent, false)
        return MessageViewHolder(item)
    }

    /**
     * The folder text is appended directly to the base URL with no separator added.
     */
    fun getMediaBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/MessageMedia/"
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        // Holds the part of the first photo's path after "MessageMedia/". For example,
        // "/uploads/MessageMedia/a.jpg" splits into ["/uploads/", "a.jpg"] and gives "a.jpg". If
        // the marker is absent, split returns one element and fileName2 stays empty. If the marker
        // appears twice, only the middle segment is kept.
        var fileName2: String = ""
        if (!message.photos.isNullOrEmpty()) {
            val fileName = message.photos.get(0).filePath ?: ""
            val names = fileName.split("MessageMedia/")
            if (names.size > 1) {
                fileName2 = names.get(1)
            }
        }
        // Only the exact value "Send" goes to the right side; any other value, including null, is
        // drawn on the left.
        if (message.MessageClass == "Send") {
            holder.layoutLeft.visibility = View.GONE
            holder.layoutRight.visibility = View.VISIBLE
            holder.textRight.text = message.MessageText
            holder.timeRight.text = formatTime(message.MessageTime, "HH:mm")
            // The badge is hidden first and only shown again below when the message has more than
            // one image.
            holder.countRight.visibility = View.GONE
            if (message.FK_LU_MessageType != null && message.FK_LU_MessageType == 2) {
                // From here on, photos is read with !!, so a type-2 message needs a non-null
                // photos list. An empty list falls to the else branch, which loads the media
                // folder URL joined with the empty fileName2.
                holder.frameRight.visibility = View.VISIBLE
                holder.rightImage.visibility = View.VISIBLE
                // Paths under /data/ are loaded as they are, others from the media base URL
                if (messages.get(position).photos!!.isNotEmpty() && (messages.get(position).photos!!.get(0).filePath ?: "").contains("/data/")) {
                    // If the load fails, Glide shows ic_profile_large in place of the photo.
                    Glide.with(context).load(messages.get(position).photos!!.get(0).filePath ?: "").error(R.drawable.ic_profile_large).into(holder.rightImage)
                } else {
                    Glide.with(context).load(getMediaBaseUrl() + fileName2).error(R.drawable.ic_profile_large).into(holder.rightImage)
                }
                // The first image is the one displayed, so the badge counts the rest. For example,
                // an ImageCount of 3 shows "+2", while 0, 1 or null leave the badge hidden.
                message.ImageCount?.let {
                    if (it > 1) {
                        holder.countRight.visibility = View.VISIBLE
                        holder.countRight.text = "+" + ((message.ImageCount ?: 0) - 1)
                    }
                }
            } else {
                holder.frameRight.visibility = View.GONE
                holder.rightImage.visibility = View.GONE
            }
            // Comparing with true makes a null flag count as not a maintenance job.
            if (message.isManintainceJob == true) {
                holder.maintenanceJobTextLayoutForRightText.visibility = View.VISIBLE
            } else {
                holder.maintenanceJobTextLayoutForRightText.visibility = View.GONE
            }
        } else {
            // Mirrors the send branch on the left-side views, and adds the sender's name.
            holder.layoutLeft.visibility = View.VISIBLE
            holder.layoutRight.visibility = View.GONE
            holder.textLeft.text = message.MessageText
            holder.timeLeft.text = formatTime(message.MessageTime, "HH:mm")
            holder.countLeft.visibility = View.GONE
            if (message.FK_LU_MessageType != null && message.FK_LU_MessageType == 2) {
                holder.frameLeft.visibility = View.VISIBLE
                holder.image.visibility = View.VISIBLE
                if (messages.get(position).photos!!.isNotEmpty() && (messages.get(position).photos!!.get(0).filePath ?: "").contains("/data/")) {
                    Glide.with(context).load(messages.get(position).photos!!.get(0).filePath ?: "").error(R.drawable.ic_profile_large).into(holder.image)
                } else {
                    Glide.with(context).load(getMediaBaseUrl() + fileName2).error(R.drawable.ic_profile_large).into(holder.image)
                }

                message.ImageCount?.let {
                    if (it > 1) {
                        holder.countLeft.visibility = View.VISIBLE
                        holder.countLeft.text = "+" + ((message.ImageCount ?: 0) - 1)
                    }
                }
            } else {
                holder.frameLeft.visibility = View.GONE
                holder.image.visibility = View.GONE
            }
            if (message.isManintainceJob == true) {
                holder.maintenanceJobTextLayoutForLeftText.visibility = View.VISIBLE
            } else {
                holder.maintenanceJobTextLayoutForLeftText.visibility = View.GONE
            }
            // The first name is only set in this received branch; the send branch leaves
            // senderName as it is.
            if (showFirstName) {
                holder.senderName.text = messages.get(position).firstname
                holder.senderName.visibility = View.VISIBLE
            } else {
                holder.senderName.visibility = View.GONE
            }
        }

        // Both listeners are set on every bind, whichever side is visible. Each closure captures
        // this bind's message, and the next bind replaces it. Null photos are passed as an empty
        // list, and a missing sender id is passed as "-1".
        holder.image.setOnClickListener {
            val photos = message.photos ?: emptyList()
            val messageSenderId = message.fK_SenderID ?: "-1"
            itemClick.onMessageClick(photos, messageSenderId)
        }

        holder.rightImage.setOnClickListener {
            val photos = message.photos ?: emptyList()
            val messageSenderId = message.fK_SenderID ?: "-1"
            itemClick.onMessageClick(photos, messageSenderId)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

}
