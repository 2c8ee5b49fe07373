/*
 * Renders TaskTimelineEntry rows on a vertical timeline showing notes, author and a reformatted
 * timestamp, plus a marker chosen per entry. Inactive entries and additional-comment changes get
 * fixed icons. All others get a profile image fetched with Glide on a background thread and posted
 * back to the row. The row's tag records the URL last requested, so a recycled row ignores late
 * results meant for an earlier entry. View types come from TimelineView, so the line shape is
 * fixed per holder when it is created.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.TaskTimelineEntry
import app.support.AppConfig
import app.support.DrawableLoader
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import com.github.vipulasri.timelineview.TimelineView
import java.text.SimpleDateFormat
import java.util.Locale

class TaskTimelineAdapter(
    private val context: Context,
    private val timelineItems: List<TaskTimelineEntry>
) : RecyclerView.Adapter<TaskTimelineAdapter.TaskTimelineViewHolder>() {

    /**
     * viewType is used only here, once, to shape the line. Because getItemViewType returns the
     * timeline type, holders are recycled only among rows of the same shape.
     */
    inner class TaskTimelineViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        val notesText: TextView = itemView.findViewById(R.id.tv_tasks_action_notes)
        val actorText: TextView = itemView.findViewById(R.id.tv_completed_actionby)
        val timeText: TextView = itemView.findViewById(R.id.tv_completed_action_Time)
        val timelineView: TimelineView = itemView.findViewById(R.id.tasks_timelineview)

        init {
            timelineView.initLine(viewType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTimelineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_tasks_timeline, parent, false)
        return TaskTimelineViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: TaskTimelineViewHolder, position: Int) {
        val item = timelineItems[position]

        // Clearing the tag on every bind invalidates any pending profile load, so a fixed icon set
        // below is not overwritten by a late bitmap.
        holder.itemView.tag = null
        // The pattern is a literal backslash followed by 'n', which is removed rather than turned
        // into a line break, so "a\nb" becomes "ab".
        holder.notesText.text = item.timelineText!!.replace("\\n", "")
        holder.actorText.text = item.createdBy
        // Converts "yyyy-MM-dd'T'HH:mm:ss" into day/month/year with 24-hour time. Unparseable
        // input shows as empty text.
        holder.timeText.text = reformatDate(item.createdOn, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm")

        // Order matters: an inactive entry gets the communication icon even when it is also a
        // comment change.
        when {
            !item.isActive -> holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context, R.drawable.ic_communication))
            item.isAdditionaCommentsChange -> holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context, R.drawable.ic_baseline_note_24))
            else -> loadMarkerAsync(AppConfig.profileImageBaseUrl + item.uploadPath, holder)
        }
    }

    override fun getItemCount(): Int = timelineItems.size

    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    /**
     * Any exception, including a parse failure, yields "" instead of propagating.
     */
    private fun reformatDate(date: String, inputFormat: String, outputFormat: String): String {
        return try {
            val parsed = SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date)
            SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed)
        } catch (e: Exception) {
            ""
        }
    }

    // The blocking Glide request below must not run on the main thread
    private fun loadMarkerAsync(imageUrl: String, holder: TaskTimelineViewHolder) {
        // The tag is set before the thread starts, so the check in loadMarker compares against
        // this exact URL.
        holder.itemView.tag = imageUrl
        Thread {
            loadMarker(imageUrl, holder)
        }.start()
    }

    /**
     * Runs off the main thread because submit(80, 80).get() blocks until the 80×80 circle-cropped
     * image is ready. Results are posted back because views may only be changed on the UI thread.
     */
    private fun loadMarker(imageUrl: String, holder: TaskTimelineViewHolder) {
        try {
            val bitmap = Glide.with(context)
                .load(imageUrl)
                .error(R.drawable.ic_profile)
                .circleCrop()
                .submit(80, 80)
                .get()
            holder.itemView.post {
                // Equality on the tag skips the update if the row was rebound or cleared while
                // loading.
                if (holder.itemView.tag == imageUrl) holder.timelineView.setMarker(bitmap)
            }
        } catch (e: Exception) {
            // On failure, ic_profile is set, under the same tag check, so a recycled row keeps its
            // current marker.
            holder.itemView.post {
                if (holder.itemView.tag == imageUrl) holder.timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_profile))
            }
        }
    }
}
