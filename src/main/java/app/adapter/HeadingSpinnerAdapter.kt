package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.valreto.kitchen.R

/**
 * Spinner adapter over headings and their items. A heading shows in bold, an item is indented
 * under it. Headings stay selectable. The item id is the position.
 */
class HeadingSpinnerAdapter(
    private val context: Context,
    private val items: List<HeadingSpinnerModel>
) : BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each call inflates its own row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val text = view.findViewById<TextView>(R.id.tv_SpinnerItem)
        val item = items[position]
        text.text = item.title
        if (item.isHeader) {
            text.setTypeface(text.typeface, Typeface.BOLD)
        } else {
            text.setPadding(text.paddingLeft * 2 + text.textSize.toInt(), text.paddingTop,
                text.paddingRight, text.paddingBottom)
        }
        return view
    }
}
