/*
 * Feeds plain strings into spinner rows using the same spinner_item layout as the model-based
 * spinners. Item ids are positions, and getItem returns the string itself.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.valreto.kitchen.R

class StringSpinnerAdapter(
    private val context: Context,
    private val items: List<String>
) : BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A fresh row is inflated on every call, ignoring convertView. The string is shown as given,
     * and BaseAdapter uses this for drop-down rows too.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val text = view.findViewById<TextView>(R.id.tv_SpinnerItem)
        text.text = items[position]
        return view
    }
}
