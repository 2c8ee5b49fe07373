/*
 * Adapts a list of care plan entries for a ListView, inflating a new row on every getView call.
 * Each row shows the segment name, a reformatted next review date and an HTML-rendered narrative.
 * When NarrativeText and AdditionalComments are both present, a button opens a detail activity
 * through the fragment's startActivityForResult with request code 100. A "Mark as Read" button is
 * built in code and added to the row only for entries whose read flag is true, read permission is
 * granted and AdditionalComments is non-null but empty. Pressing it reports the entry to the
 * fragment and clears the flag, while clearReadButton clears the same flag by position and redraws
 * the list.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.preferences.Preferences
import app.model.NarrativeBindingItem
import app.observation.CarePlanFragment
import app.support.createMatchWrapParams
import app.support.nullToEmpty
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml
import java.text.SimpleDateFormat
import java.util.Locale

class CarePlanAdapter(
    private var context: Context,
    private var carePlanItems: List<NarrativeBindingItem>,
    private val carePlanFragment: CarePlanFragment,
    private val preferences: Preferences
) : BaseAdapter() {

    /**
     * Parses text of the pattern yyyy-MM-dd'T'HH:mm:ss into day/month/year. parse reads only from
     * the start of the string, so extra trailing text is ignored. Input whose start does not match
     * the pattern throws, and the catch turns that into an empty string.
     */
    private fun formatDate(dateString: String): String {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val outputFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = parser.parse(dateString)
            outputFormatter.format(date!!)
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * The fragment is told about the entry only when both ids are non-null, but the button is
     * hidden and the flag is cleared either way, so a later redraw will not show the button again.
     */
    private fun markAsRead(record: NarrativeBindingItem, btnMarkAsRead: TextView) {
        Toast.makeText(context, record.SegmentName + " CarePlan Marked as Read", Toast.LENGTH_LONG).show()
        if(record.EventID != null && record.ReadID != null){
            carePlanFragment.updateCarePlan(record.EventID,record.ReadID )
        }
        btnMarkAsRead.visibility = View.GONE
        record.IsReadButtonVisible = false
    }
    /**
     * The position must lie inside the list or indexing throws. notifyDataSetChanged makes every
     * row rebuild, and getView then leaves this entry's read button out.
     */
    fun clearReadButton(position: Int){
        carePlanItems[position].IsReadButtonVisible = false
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return carePlanItems.size
    }

    override fun getItem(position: Int): Any {
        return carePlanItems[position]
    }

    /**
     * Row ids are just positions, so they change when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is never reused, so visibility changes made for one entry cannot leak into
     * another row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.careplan_items, parent, false)

        val narrativeTextCategory: TextView = view.findViewById(R.id.tvcategory)
        val nextReviewDate: TextView = view.findViewById(R.id.tv_nextReviewDate)
        val narrativeTextStory: TextView = view.findViewById(R.id.tvstory)
        val layoutClick: AppCompatButton = view.findViewById(R.id.layoutClick)
        val narrativeTextStoryNoDataFound: TextView= view.findViewById(R.id.tvstoryNoDataFound)
        val btnSendComments: AppCompatButton = view.findViewById(R.id.btn_carePlanItem_sendComments)
        val btnAprrove: AppCompatButton = view.findViewById(R.id.btn_carePlanItem_approve)

        val item: NarrativeBindingItem = carePlanItems.get(position)

        narrativeTextCategory.text = nullToEmpty(item.SegmentName)

        // The date line is hidden when NextReviewedAt is null or empty.
        if(item.NextReviewedAt.isNullOrEmpty() == false){
            nextReviewDate.text =  "Next Review Date: "+ formatDate(nullToEmpty(item.NextReviewedAt))
        }  else {
            nextReviewDate.visibility = View.GONE
        }
        var concatenatedData = StringBuffer()
        val concatenatedDataNull = StringBuffer()
        // Appending an empty string leaves both buffers empty, so only the later appends decide
        // their length.
        concatenatedData.append("")
        concatenatedDataNull.append("")

        // Literal backslash-n sequences become real newlines. This plain text is what the detail
        // screen receives, and its emptiness decides the layout below.
        concatenatedData.append(if(item.NarrativeText.isNullOrEmpty().not())
            nullToEmpty(item.NarrativeText).replace("\\n", "\n")
        else
            ""
        )

        // The visible story comes from SimpleNarrativeText, whose literal backslash-n sequences
        // become <br/> so that Html.fromHtml renders them as line breaks.
        narrativeTextStory.text = Html.fromHtml(concatenatedDataNull.append(if(item.SimpleNarrativeText.isNullOrEmpty().not())
            (nullToEmpty(item.SimpleNarrativeText)).replace("\\n", "<br/>")
        else
            ""
        ).toString())


        val readButton = TextView(context)

        // An empty NarrativeText shows the no-data message and hides the story, action buttons and
        // detail button, even when SimpleNarrativeText has content.
        if (concatenatedData.isNotEmpty()) {
            narrativeTextStoryNoDataFound.visibility = View.GONE
            if(item.AdditionalComments.isNullOrEmpty().not()) {
                layoutClick.visibility = View.VISIBLE

                layoutClick.setOnClickListener {
                    // The extras carry the text, title, ids, read flag and position. Request code
                    // 100 sends the result to the fragment that started the activity.
                    var intent = Intent(context, WbViewAcitivityHtml::class.java)
                    intent.putExtra("carePlan", concatenatedData.toString())
                    intent.putExtra("carePlanName", narrativeTextCategory.text)
                    intent.putExtra("careEventID", item.EventID)
                    intent.putExtra("careReadID", item.ReadID)
                    intent.putExtra("careReadBtn", item.IsReadButtonVisible)
                    intent.putExtra("position", position)

                    carePlanFragment.startActivityForResult(intent, 100)
                }
            } else {
                layoutClick.visibility = View.GONE
            }
        }
        else {
            narrativeTextStoryNoDataFound.visibility = View.VISIBLE
            narrativeTextStory.visibility = View.GONE
            btnAprrove.visibility = View.GONE
            btnSendComments.visibility = View.GONE
            layoutClick.visibility = View.GONE
        }

        val rowLayout: LinearLayout = view.findViewById(R.id.ll_rowCarePlanLayout)

        // The inflated container is emptied before the single button row is added.
        rowLayout.removeAllViews()
        val columnLayout = LinearLayout(context)
        columnLayout.removeAllViews()
        columnLayout.layoutParams = createMatchWrapParams()
        columnLayout.orientation = LinearLayout.HORIZONTAL
        columnLayout.gravity = Gravity.END
        // Both conditions must hold: the entry's flag must be exactly true, since null counts as
        // false, and read permission must be granted for module 33.
        if(item.IsReadButtonVisible == true && preferences.getModulePermission(33).CanRead) {
            val layoutParamsRead = LinearLayout.LayoutParams (
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins and padding are raw pixel values, not dp.
            layoutParamsRead.setMargins(0, 0, 22, 0);
            readButton.layoutParams = layoutParamsRead
            readButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            readButton.backgroundTintList = ColorStateList.valueOf( ContextCompat.getColor(context, R.color.colorPrimary));
            readButton.background = ContextCompat.getDrawable(context, R.drawable.rounded_button_read);
            readButton.text = "Mark as Read"
            readButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            readButton.textSize = 11F
            readButton.gravity = Gravity.CENTER
            readButton.setPadding(20, 5, 20, 5)

            // The item id is narrowed to Int to serve as the view id.
            readButton.id = item.id.toInt()
            readButton.setOnClickListener() {
                markAsRead(item, readButton)
            }

            // Only shown when the comments are present but empty
            if(item.AdditionalComments?.isEmpty() == true) {
                columnLayout.addView(readButton)
            }
        }
        if(item.NarrativeText.isNullOrEmpty().not()){
            if(item.documentcount!! <= 0){
                // The parsed count is not used
                item.assessmentcount!!.toInt()
            }
        }

        // The button row is added even when it holds no button.
        rowLayout.addView(columnLayout)
        return view
    }
}
