/*
 * Supplies spinner rows for a list of DishTypeList entries, inflating a fresh spinner_item view on
 * every call without reusing convertView. Position 0 acts as a prompt, shown as a bold
 * mandatory-selection string in place of its entry's value. The list's first element therefore
 * serves only as a placeholder. Item ids are simply the positions.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.DishTypeList
import app.support.nullToEmpty
import com.valreto.kitchen.R

class DishTypeSpinnerAdapter(
    private val context: Context, private val dishTypes: List<DishTypeList>
) : BaseAdapter() {

    override fun getCount(): Int = dishTypes.size
    override fun getItem(position: Int): Any = dishTypes[position]
    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * BaseAdapter's default getDropDownView delegates here, so the dropdown list shows the same
     * bold prompt at position 0.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.tv_SpinnerItem)

        // The first entry's own lookupValue is never displayed. Every later row shows lookupValue
        // passed through nullToEmpty.
        if (position == 0) {
            textView.text = context.getString(R.string.select_Item_Mandatory)
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            val dishType = dishTypes[position]
            textView.text = nullToEmpty(dishType.lookupValue)
        }

        return view
    }

}
