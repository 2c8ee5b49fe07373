/*
 * Shows upcoming observations as a vertical timeline in a RecyclerView, one row per item.
 * getItemViewType derives each row's line type from its position and the item count, and the
 * holder applies that type once through initLine when the row is created. onBindViewHolder picks a
 * marker icon by matching the category name in careHomeName, then fills the last-observation,
 * name, next-due and notes views. The notes icon opens a dialog with the item's notes, and the
 * notes button reports the row position to ItemClickListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.model.UpcomingObservationModel
import com.valreto.kitchen.R.id as ResourceIds
import app.support.DrawableLoader
import app.support.nullToEmpty
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.R
import com.github.vipulasri.timelineview.TimelineView

/**
 * ctx is used to build the notes dialog, and the AppCompat AlertDialog needs a context with an
 * AppCompat theme.
 */
class TimelineAdapter2(
    private val mTimelineData: List<UpcomingObservationModel>,
    private val itemClick: ItemClickListener,
    private val ctx: Context
) : RecyclerView.Adapter<TimelineAdapter2.TimelineViewHolder>() {

    /**
     * Receives the adapter position of the row whose notes button was tapped.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * viewType comes from getItemViewType. RecyclerView reuses a holder only for rows of the same
     * view type, so the line set up by initLine stays right when the holder is rebound.
     */
    inner class TimelineViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val timelineView: TimelineView = itemView.findViewById(ResourceIds.timelineId)
        val titleText: TextView = itemView.findViewById(ResourceIds.titleId)
        val lastObservationText: TextView = itemView.findViewById(ResourceIds.lastObservationId)
        val nextDueText: TextView = itemView.findViewById(ResourceIds.nextDueId)
        val nameText: TextView = itemView.findViewById(ResourceIds.nameId)
        val notesButton: FloatingActionButton = itemView.findViewById(ResourceIds.notesButtonId)
        val notesIcon: ImageView = itemView.findViewById(ResourceIds.notesIconId)

        init {
            timelineView.initLine(viewType)
        }

        override fun onClick(view: View) {
        }
    }

    /**
     * Builds a new dialog on each tap from dialog_upcoming_notes, inflated with a null parent and
     * handed to the builder. The window background is made transparent so only the layout's own
     * drawing shows. The title joins name, "Note details for" and careHomeName: name A and
     * category Sleep give "A: Note details for Sleep".
     */
    private fun showNotesDialog(item: UpcomingObservationModel, view: View) {
        val builder = AlertDialog.Builder(ctx)
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_upcoming_notes, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnSave: AppCompatButton = dialogView.findViewById(R.id.btn_save_comment)
        val notes: TextView = dialogView.findViewById(R.id.notes_text)
        val notesTitle: TextView = dialogView.findViewById(R.id.notes_title)

        notes.text = item.notes
        notesTitle.text = "${item.name}: Note details for ${item.careHomeName}"

        // The save button stores nothing; it only closes the dialog.
        btnSave.setOnClickListener { view ->
            dismissDialog(dialog, view)
        }
        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun notifyItemClicked(position: Int, view: View) {
        itemClick.onItemClick(position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        // Every branch below sets both the marker and the title, so a reused row never keeps the
        // icon of its previous item.
        val item = mTimelineData[position]

        // The timeline marker icon depends on the observation category
        if (item.careHomeName == "Skin Care") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_skin_stroke_icon
                )
            )
            // Every branch sets the same title, careHomeName with null shown as empty; only the
            // marker drawable differs.
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Bladder and Bowels") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_group_233
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Eating and Drinking / Malnutrition") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_food_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Consent / Capacity") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_mask_group_134
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Behaviour / Mental Health") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_mask_group_135
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Medication") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_medicine_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Pain") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_pain_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Personal Hygiene / Oral Health") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_personal_hygiene_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Sleep") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_sleep_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Mobility / Falls") {
            // Matching is exact and case-sensitive, so "Mobility / Falls" and the plain "Mobility"
            // branch further down need separate branches even though they share the warning icon.
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_warning_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Breathing") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_breathe
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Welfare Check\r") {
            // This branch matches only a name that ends in a carriage return, as written. A plain
            // "Welfare Check" falls through to the default marker. It reuses the Behaviour /
            // Mental Health icon.
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_mask_group_135
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Personal Care") {
            // Personal Care reuses the Personal Hygiene / Oral Health icon.
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_personal_hygiene_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Hydration & Nutrition") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_fluid
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Emotional Wellbeing") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_emotional_wellbeing
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Vitals") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_doctor
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Communication\r" || item.careHomeName == "Communication") {
            // Accepts the name with or without a trailing carriage return and reuses the Consent /
            // Capacity icon.
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_mask_group_134
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Elimination") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_bladder
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Mobility") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_warning_stroke_icon
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Other - Historical") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_other_historic
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else if (item.careHomeName == "Activities") {
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.ic_activities
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        } else {
            // Any other name gets the generic maker1 marker, including null or a differently cased
            // one such as "sleep".
            holder.timelineView.setMarker(
                DrawableLoader.loadDrawable(
                    holder.itemView.context,
                    R.drawable.maker1
                )
            )
            holder.titleText.text = nullToEmpty(item.careHomeName)
        }
        // Needs both a non-null madeby and a non-empty time; madeby A with time T reads "Last
        // observation by A on T", and otherwise the text is cleared.
        if (item.madeby != null && item.time.isNotEmpty()) {
            holder.lastObservationText.text =
                "Last observation by " + nullToEmpty(item.madeby) + " on " + nullToEmpty(item.time)
        } else {
            holder.lastObservationText.text = ""
        }

        // When name is empty the text is cleared, so a reused row does not keep whatever it showed
        // before.
        if (item.name.isNotEmpty()) holder.nameText.text = nullToEmpty(item.name) else holder.nameText.text = ""

        // Same for an empty durationString: nextDueText is cleared. When actualTime is
        // present it is appended in brackets. For example, "in 2 hours" with "14:00" gives "Next
        // in 2 hours (14:00)".
        if (item.durationString.isNotEmpty()) {
            if (item.actualTime != null) {
                holder.nextDueText.text =
                    "Next ${nullToEmpty(item.durationString)} (${nullToEmpty(item.actualTime)})"
            } else {
                holder.nextDueText.text = "Next ${nullToEmpty(item.durationString)}"
            }
        } else {
            holder.nextDueText.text = ""
        }
        // The icon is shown and given a click handler only when notes has text. Otherwise it is
        // hidden, so an earlier handler on a reused row cannot be tapped.
        if(item.notes != null && !item.notes.isNullOrEmpty()){
            holder.notesIcon.visibility = View.VISIBLE
            holder.notesIcon.setOnClickListener{  view -> showNotesDialog(item, view)
            }
        }
        else {
            holder.notesIcon.visibility = View.GONE
        }
        // Set on every bind, so the listener reports this row's bound position rather than one
        // captured for an earlier item.
        holder.notesButton.setOnClickListener{ view -> notifyItemClicked(position, view) }
    }

    /**
     * Passes viewType on so the holder can set up its timeline line at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.upcoming_observation_itemlist_view, parent, false)
        return TimelineViewHolder(itemView, viewType)
    }

    override fun getItemCount(): Int {
        return mTimelineData.size
    }

    /**
     * Depends on both position and itemCount, so the first, last and middle rows can get different
     * line types.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }
}
