/*
 * Fills a dropdown of dishes, each with a checkbox. Row 0 is a bold required-selection prompt with
 * its checkbox hidden. The other rows show the dish name and its allergens. Checkbox state is read
 * from each item's selection flag.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import app.model.DishItem
import app.support.nullToEmpty
import com.valreto.kitchen.R

class DishSpinnerAdapter(
    private var context: Context,
    private var dishListItems: MutableList<DishItem>
): BaseAdapter() {

    override fun getCount(): Int {
        return dishListItems.size
    }

    override fun getItem(p0: Int): Any {
        return dishListItems[p0]
    }

    override fun getItemId(postion: Int): Long {
        return postion.toLong()
    }

    /**
     * A new view is inflated on every call and the recycled view is ignored.
     */
    override fun getView(position: Int, p1: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item_checkbox, parent, false)
        val spinnerOptions = view.findViewById<TextView>(R.id.tv_SpinnerItem)
        val spinnerCheckBox = view.findViewById<CheckBox>(R.id.cb_SpinnerItem_checkbox)

        // Index 0 still refers to a real list entry, but its name is replaced by the prompt text.
        if( position == 0) {
            spinnerOptions.text = context.getString(R.string.select_Item_Mandatory)
            spinnerOptions.setTypeface(spinnerOptions.typeface, Typeface.BOLD)
            spinnerCheckBox.visibility = View.GONE
        }
        else {
            // Produces text of the form "name (Allergens: list)".
            spinnerOptions.text = nullToEmpty(dishListItems[position].dishName) + " (Allergens: " + nullToEmpty(dishListItems[position].dishAllergens) + ")"
            spinnerCheckBox.visibility = View.VISIBLE

        }
        // A null or false flag leaves the box unchecked. This also runs for row 0, where the box
        // is hidden.
        spinnerCheckBox.isChecked = dishListItems[position].isSelected == true
        return view
    }
}
