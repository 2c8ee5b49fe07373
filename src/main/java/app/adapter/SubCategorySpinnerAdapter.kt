/*
 * Spinner adapter over lookup values, with a text label and an icon on each row. Row 0 shows the
 * bold select_Item placeholder instead of its value, while later rows show lookUpValue. The icon
 * is chosen by setStoolTypeIcon from lookUpValue for any row where that value is non-null,
 * including row 0.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.model.ObservationsSubCatagoryModel as LookUpValue
import app.support.nullToEmpty
import app.support.setStoolTypeIcon
import com.valreto.kitchen.R

class SubCategorySpinnerAdapter(
    private var context: Context,
    private var items: List<LookUpValue>
) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The item ID is just the position in items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on each call, so the icon starts with the layout's default when
        // no icon is set.
        val v = LayoutInflater.from(context).inflate(R.layout.spinner_subcategory, parent, false)
       val tv: TextView = v!!.findViewById(R.id.tv_SpinnerItem)
        val imageSubcategory: ImageView =v.findViewById(R.id.image_subcategory_item)
        if (position == 0) {
            tv.text = context.getString(R.string.select_Item)
            tv.setTypeface(tv.typeface, Typeface.BOLD)
        } else {
            tv.text = nullToEmpty(items[position].lookUpValue)
        }
        // This runs for every position, so row 0 can still show an icon next to the placeholder
        // text. With a null value the icon is left as inflated.
        items[position].lookUpValue?.let { setStoolTypeIcon(it, imageSubcategory) }
        return v
    }
}
