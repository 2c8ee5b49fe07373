/*
 * Binds a fixed list of feedback entries into RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates row_item_feedback_details, and FeedbackViewHolder looks up its six
 * views once per row. onBindViewHolder then fills those views from the entry at the given position
 * and loads the profile picture with Glide. getItemCount reads the list size; the list is only
 * read here, never changed.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.FeedbackAdapterListener
import app.model.FeedbackDetailModel
import app.support.nullToEmpty
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class FeedbackAdapter(
    private val context: Context,
    private val roleId: String,
    private val feedBackDetailList: List<FeedbackDetailModel>,
    private val feedbackAdapterInterface: FeedbackAdapterListener
) : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {
    /**
     * Holds the row's views, found once when the row is created, so binding a reused row only sets
     * text and images.
     */
    class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImage: ImageView = itemView.findViewById(R.id.ivPerson)
        val nameView: TextView = itemView.findViewById(R.id.tvPersonName)
        val roomNumberView: TextView = itemView.findViewById(R.id.tvPersonRoomNum)
        val feedbackView: TextView = itemView.findViewById(R.id.tvPersonFeedback)
        val ratingView: TextView = itemView.findViewById(R.id.tvRating)
        val feedbackTimeView: TextView = itemView.findViewById(R.id.tvFeedbackTime)
    }

    /**
     * Built on each call from NetworkModule.baseUrl(); the entry's profilePic file name is
     * appended to it when binding.
     */
    private fun getBaseImageUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/ResidentProfile/"
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        // The profile icon shows while the image loads and again if the load fails; circleCrop
        // clips the picture to a circle.
        Glide.with(context)
            .load(getBaseImageUrl() + feedBackDetailList[position].profilePic)
            .placeholder(R.drawable.ic_profile)
            .circleCrop()
            .error(R.drawable.ic_profile)
            .into(holder.profileImage)
        holder.nameView.text = feedBackDetailList[position].residentName ?: ""
        // A null room number leaves just "Room "; "12" gives "Room 12".
        holder.roomNumberView.text = "Room " + (feedBackDetailList[position].roomNumber?: "")
        holder.ratingView.text = feedBackDetailList[position].orderRating ?: ""
        holder.feedbackView.text = feedBackDetailList[position].feedbackDetails ?: ""
        // Joins feedBackBy, feedbackDate and feedbackTime with single spaces, each null part shown
        // as empty: parts X, D and T give "X D T", and all three null give two spaces.
        holder.feedbackTimeView.text = nullToEmpty(feedBackDetailList[position].feedBackBy) +" " + (feedBackDetailList[position].feedbackDate ?: "") + " " + (feedBackDetailList[position].feedbackTime ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_feedback_details, parent, false)
        return FeedbackViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return feedBackDetailList.size
    }
}
