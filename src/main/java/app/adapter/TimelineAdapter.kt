/*
 * Renders infection-control timeline entries as rows with notes, author, time and a TimelineView
 * marker whose line depends on the row's place in the list. Inactive entries get a communication
 * icon and additional-comment changes get a note icon. All other entries get the author's profile
 * picture, fetched on a new background thread and handed to the view via post. The view's tag
 * holds the URL the row currently wants, so a late image for a recycled row is dropped rather than
 * drawn over the newer entry.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.InfectionControlTimelineView
import app.support.AppConfig
import app.support.DrawableLoader
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import com.github.vipulasri.timelineview.TimelineView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *
 *  Adapter Class for Timeline Data Records
 *
 *
 */

class TimelineAdapter
(private val context: Context, private val mInfectionControlTimelineView: List<InfectionControlTimelineView>) :
    RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder?>() {
    /**
     * Load the marker image from the given URL on a background thread
     *
     * @param imageUrl String
     * @param holder   TimelineAdapter.TimelineViewHolder
     */
    private fun loadMarker(imageUrl: String, holder: TimelineViewHolder) {
        // The tag records which URL this holder wants now. The posted blocks below compare against
        // it, and onBindViewHolder clears it so icon rows ignore any load still pending.
        holder.timelineView.tag = imageUrl
        val runnable = Runnable {
            val markerDrawable: Drawable
            try {
                // submit(80, 80).get() blocks until an 80x80 circle-cropped drawable is ready,
                // which is why it runs on its own thread. setMarker is then posted back to the UI
                // thread.
                markerDrawable = Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.ic_profile)
                    .circleCrop()
                    .submit(80, 80)
                    .get()
                holder.timelineView.post {
                    if (holder.timelineView.tag == imageUrl) holder.timelineView.setMarker(markerDrawable)
                }
            } catch (e: Exception) {
                // If get() throws, the profile icon is used instead, again only when the tag still
                // matches this URL.
                holder.timelineView.post {
                    if (holder.timelineView.tag == imageUrl) holder.timelineView.setMarker(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_profile
                        )
                    )
                }
            }
        }
        // A new thread is started for each profile-marker bind, and none is cancelled, so only the
        // tag check decides which result is drawn.
        val thread = Thread(runnable)
        thread.start()
    }

    // Turns yyyy-MM-dd'T'HH:mm:ss text into day/month/year hours:minutes, dropping seconds. Empty
    // or unparseable input returns "", which leaves the time blank.
    private fun formatDate(date: String, initDateFormat: String?, endDateFormat: String): String {
        val parsedDate: Date
        var formattedDate = ""
        try {
            // Locale.ENGLISH keeps parsing and output independent of the device locale.
            val initDate = SimpleDateFormat(initDateFormat, Locale.ENGLISH)
            parsedDate = initDate.parse(date)
            val formatter = SimpleDateFormat(endDateFormat, Locale.ENGLISH)
            formattedDate = formatter.format(parsedDate)
        } catch (e: Exception) {
        }
        return formattedDate
    }

    inner class TimelineViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        val actionNotes: TextView
        val actionBy: TextView
        val actionTime: TextView

        /**
         * Timeline View Object
         */
        val timelineView: TimelineView

        init {
            actionNotes = itemView.findViewById(R.id.tv_tasks_action_notes)
            actionBy = itemView.findViewById(R.id.tv_completed_actionby)
            actionTime = itemView.findViewById(R.id.tv_completed_action_Time)
            timelineView = itemView.findViewById(R.id.tasks_timelineview)
            // viewType comes from TimelineView.getTimeLineViewType and sets up the line for this
            // row's place in the list. RecyclerView pools holders by view type, so a holder never
            // moves to a row with a different line shape.
            timelineView.initLine(viewType)
        }
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val data = mInfectionControlTimelineView[position]
        // Removes the two-character sequence backslash-n, not real line breaks. if_timelineText
        // must be non-null.
        holder.actionNotes.text = data.if_timelineText!!.replace("\\n", "")
        holder.actionBy.text = data.if_createdBy
        holder.actionTime.text =
            formatDate(data.if_createdOn?:"", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm")
        // Clearing the tag before choosing a marker stops an earlier pending profile load for this
        // holder from replacing the icon set below.
        holder.timelineView.tag = null
        // The order of checks matters. An inactive entry gets the communication icon even if it is
        // also a comment change.
        if (!data.if_isActive) {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_communication
                )
            )
        } else if (data.if_isAdditionaCommentsChange) {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_baseline_note_24
                )
            )
        } else {
            // The profile URL is AppConfig.profileImageBaseUrl with if_uploadPath appended
            // directly.
            loadMarker(AppConfig.profileImageBaseUrl + data.if_uploadPath, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val layoutId = R.layout.row_item_tasks_timeline
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return TimelineViewHolder(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // Passing itemCount lets the type tell the first and last positions apart from middle
        // ones.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun getItemCount(): Int {
        return mInfectionControlTimelineView.size
    }
}
