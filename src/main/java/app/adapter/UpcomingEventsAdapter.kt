/*
 * Shows UpcomingEventModel entries on a timeline, each with an activity label, time, name and a
 * duration phrase. Only the activity "Birthday" gets the birthday marker. Every other activity,
 * named or not, gets the emotional-wellbeing icon, and every branch shows the activity text
 * unchanged. View types come from TimelineView so first, middle and last rows draw their line ends
 * differently.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.UpcomingEventModel
import com.valreto.kitchen.R.id as ResourceIds
import app.support.DrawableLoader
import app.support.nullToEmpty
import com.valreto.kitchen.R
import com.github.vipulasri.timelineview.TimelineView

class UpcomingEventsAdapter(
    private val timelineData: List<UpcomingEventModel>
) : RecyclerView.Adapter<UpcomingEventsAdapter.UpcomingEventViewHolder>() {
    /**
     * The viewType passed at creation fixes the line shape for the holder's lifetime, matching
     * getItemViewType below.
     */
    inner class UpcomingEventViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        val activityText: TextView = itemView.findViewById(ResourceIds.ACTIVITY)
        val timeText: TextView = itemView.findViewById(ResourceIds.TIME)
        val nameText : TextView = itemView.findViewById(ResourceIds.NAME)
        val durationText : TextView = itemView.findViewById(ResourceIds.DURATION)
        /**
         * The view type comes from TimelineView.getTimeLineViewType and is consumed by the same
         * class's initLine.
         */
        val timelineView: TimelineView = itemView.findViewById(ResourceIds.TIMELINE)
        init {
            timelineView.initLine(viewType)
        }
    }
    override fun getItemCount(): Int = timelineData.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingEventViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_upcoming_events, parent, false)
        return UpcomingEventViewHolder(view, viewType)
    }

    /**
     * Each position maps to a timeline type from its place in the list, so holders are reused only
     * for rows with the same line ends.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun onBindViewHolder(holder: UpcomingEventViewHolder, position: Int) {
         val entry = timelineData[position]
        // Matching is exact and case-sensitive, so "birthday" falls to the default icon.
        if (entry.acitivty=="Birthday")
        {
            holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context,R.drawable.ic_birthday))
            holder.activityText.text =entry.acitivty
        }
        else if (entry.acitivty== "Internal Appointment"){
            holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context,R.drawable.ic_emotional_wellbeing))
            holder.activityText.text =entry.acitivty
        }
        else if (entry.acitivty== "External Appointment") {
            holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context,  R.drawable.ic_emotional_wellbeing))
            holder.activityText.text =  entry.acitivty
        }
        else
        {
            holder.timelineView.setMarker(DrawableLoader.loadDrawable(holder.itemView.context, R.drawable.ic_emotional_wellbeing))
            holder.activityText.text =  entry.acitivty
        }
        // An empty time shows "--", while an empty name shows blank text.
        if (entry.time.isNotEmpty()){
            holder.timeText.text  =  nullToEmpty(entry.time)
        }else{
            holder.timeText.text="--"
        }
        if (entry.name.isNotEmpty()){
            holder.nameText.text  =  nullToEmpty(entry.name)
        }else{
            holder.nameText.text=""
        }
        // Maps durationString: null or empty gives "--", "--" stays "--", "0" gives "Today " and
        // any other value n gives "Next n days", for example "3" gives "Next 3 days".
        if (entry.durationString.isNullOrEmpty()){
            holder.durationText.text="--"
        }else{
             // The initial "--" is always replaced, since the when covers every case with its else
             // branch.
             var value = "--"
            when (entry.durationString)
            {
                "--" -> value="--"
                "0" -> value="Today "
                else -> value="Next ${nullToEmpty(entry.durationString)} days"
            }
            holder.durationText.text = value
        }
    }

}
