/*
 * Spinner adapter over subcategory details. Row 0 is a bold placeholder showing the select_Item
 * string, and later rows show subCategoryName. The entry at index 0 is counted and returned by
 * getItem, but its name is never shown.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.SubCategoryDetailsList as SubCategoryDetail
import app.support.nullToEmpty
import com.valreto.kitchen.R

class SpinnerAdapter2(
    private var context: Context,
    private var items: List<SubCategoryDetail>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The item ID is just the position, so IDs are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A new view is inflated on every call, and convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val tv: TextView = v!!.findViewById(R.id.tv_SpinnerItem)

        if (position == 0) {
            tv.text = context.getString(R.string.select_Item)
            tv.setTypeface(tv.typeface, Typeface.BOLD)
        } else {
            // The name is passed through nullToEmpty before it is shown.
            tv.text = nullToEmpty(items[position].subCategoryName)
        }
        return v
    }
}
