/*
 * Binds a list of overdue observation records to RecyclerView rows and passes taps on a row to the
 * caller's OverdueItemClickListener. OverdueViewHolder looks up the row's views once, and
 * onBindViewHolder fills them from the record at the bound position, using formatDate to turn the
 * stored timestamp into display text. The list is only read here, so getItemCount follows its
 * current size.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.OverDueResponse
import app.support.getCategoryIconRes
import app.support.nullToEmpty
import com.valreto.kitchen.R
import java.text.SimpleDateFormat
import java.util.Locale

class ObservationOverdueAdapter(
    private val context: Context,
    private val observerItems: List<OverDueResponse>,
    private val listner: OverdueItemClickListener
) : RecyclerView.Adapter<ObservationOverdueAdapter.OverdueViewHolder>() {

    inner class OverdueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val recordedAt:TextView = itemView.findViewById(R.id.tv_observationOverDueItem_recordedAt)
        val recordedAtTimes:TextView = itemView.findViewById(R.id.tv_observationOverDueItem_recordedAt_Times)
        val title:TextView = itemView.findViewById(R.id.tv_observationOverDueItem_Title)
        val image:ImageView = itemView.findViewById(R.id.img_observationOverDueItem_image)
        val logLayout : RelativeLayout = itemView.findViewById(R.id.lay_ObservationsOverDueItem_Log)
    }
    interface OverdueItemClickListener{
        fun onObservationClick(observationData: OverDueResponse)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverdueViewHolder {
        return OverdueViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.observations_overdue_item,
                parent,
                false
            )
        )
    }

    /**
     * Reads a timestamp in the fixed form yyyy-MM-dd'T'HH:mm:ss and writes it again with the given
     * pattern. A null or malformed input, or a bad pattern, raises an exception that is caught,
     * and the result is an empty string. Locale.ENGLISH makes both formats independent of the
     * device locale.
     */
    private fun formatDate(dateString: String?, pattern : String): String {
        return try {
            val orgFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val observationDate = orgFormat.parse(dateString)
            val newFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            newFormat.format(observationDate)
        } catch (exception: Exception) {
            ""
        }
    }

    override fun onBindViewHolder(holder: OverdueViewHolder, position: Int) {
        holder.title.text = nullToEmpty(observerItems[position].ObservationCategoryName)
        // Only a null madeby selects the fallback sentence. If the timestamp can't be formatted,
        // formatDate gives an empty string, so the sentence ends with " on ".
        holder.recordedAt.text = if(observerItems[position].madeby != null)
            "Last observation by ${nullToEmpty(observerItems[position].madeby)} (${nullToEmpty(observerItems[position].RoleName)})" +
                    " on ${nullToEmpty(formatDate(observerItems[position].LastObservationRecorded,"dd/MM/yyyy, HH:mm"))}"
        else "No observation is recorded"
        // Cleared on every bind so a recycled row never keeps text from another item.
        holder.recordedAtTimes.text = ""
        holder.image.setImageDrawable(context.getDrawable(getCategoryIconRes(observerItems[position].ObservationCategoryName)))
        // The log area and the whole row report the same record: the one at the position captured
        // when this row was bound.
        holder.logLayout.setOnClickListener {
            listner.onObservationClick(observerItems[position])
        }
        holder.itemView.setOnClickListener {
            listner.onObservationClick(observerItems[position])
        }
    }

    override fun getItemCount(): Int {
        return observerItems.size
    }
}
