/*
 * Feeds a fixed list of strings to a spinner, showing each one in a spinner_item TextView and
 * using its position as the item id. getView inflates a new view on every call instead of reusing
 * the view passed in.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valreto.kitchen.R

class SpinnerAdapter(private val context: Context, private val items: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, group, false)
        val textView: TextView = view.findViewById(R.id.tv_SpinnerItem)
        textView.text = items[i]
        return view
    }
}
