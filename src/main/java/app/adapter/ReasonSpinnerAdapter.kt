/*
 * Supplies ReasonFallList entries to a spinner-style AdapterView, showing each item's
 * reasonFallDesc in a spinner_item row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.ReasonFallList
import app.support.nullToEmpty
import com.valreto.kitchen.R

class ReasonSpinnerAdapter(
    private val context: Context,
    private val items: List<ReasonFallList>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inflates a new row on every call, ignoring convertView. BaseAdapter's default
     * getDropDownView also calls this, so the dropdown uses the same row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.tv_SpinnerItem)
        textView.text = nullToEmpty(items[position].reasonFallDesc)
        return view
    }
}
