/*
 * Fills a dropdown with each floor entry's FloorType, drawn in the primary color. The item id is
 * just the position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.ResidentsFloorList
import com.valreto.kitchen.R

class FloorTypeSpinnerAdapter(
    private var context: Context,
    private var items: MutableList<ResidentsFloorList>
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call and the recycled view is ignored.
        val view2 = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val spinnerOptions = view2.findViewById<TextView>(R.id.tv_SpinnerItem)

        spinnerOptions.setText(items.get(position).FloorType)
        spinnerOptions.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        return view2
    }
}
