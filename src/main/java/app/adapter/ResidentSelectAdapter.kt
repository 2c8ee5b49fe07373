/*
 * Shows residents as checkboxes in a multi-select list, each labelled with their allergies. The
 * selection state lives in the caller's BooleanArray, and each checkbox writes its changes back
 * into it. getSelectedItems reads the names whose flags are set.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import com.valreto.kitchen.R

/**
 * itemsAllergies and selectedItems are read by the same index as items, so both must be at least
 * as long as items.
 */
class ResidentSelectAdapter(private val context: Context, private val items: MutableList<String>,
                            private val itemsAllergies: MutableList<String>, private val selectedItems: BooleanArray
) : BaseAdapter() {
    fun getSelectedItems(): List<String> {
        // For example, items [A, B, C] with flags [true, false, true] gives [A, C].
        return items.filterIndexed { index, _ -> selectedItems[index] }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(p0: Int): Any {
        return items[p0]
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }

    override fun getView(p0: Int, p1: View?, parent: ViewGroup): View {

        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.residents_spinner_item, parent, false)

            val checkBox = view.findViewById<CheckBox>(R.id.multi_select_resident_checkbox)
            checkBox.text = items[p0] + " (Allergies: " + itemsAllergies[p0] + ")"
            // The state is set before the listener is attached, so filling the view does not write
            // to the array.
            checkBox.isChecked = selectedItems[p0]
            checkBox.setOnCheckedChangeListener { _, isChecked -> selectedItems[p0] = isChecked }
            return view
    }
}
