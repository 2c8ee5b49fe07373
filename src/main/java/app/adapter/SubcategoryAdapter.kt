/*
 * Feeds a spinner with the OfferedObservation texts. Row 0 is always a bold prompt taken from
 * resources, so the text of items[0] is never shown. A new row view is inflated on every call.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.OfferedFoodObs
import app.support.nullToEmpty
import com.valreto.kitchen.R

class SubcategoryAdapter(
    private val context: Context,
    private val items: List<OfferedFoodObs>
) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Ids are simply positions, so they do not stay the same when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_subcategory, parent, false)

        val textView = view!!.findViewById<TextView>(R.id.tv_SpinnerItem)

        if (position == 0) {
            textView.text = context.getString(R.string.select_Item)
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD)
        } else {
            textView.text = nullToEmpty(items[position].OfferedObservation)
        }

        return view
    }
}
