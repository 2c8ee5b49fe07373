/*
 * Keeps one entry in the shared request list for a value field. After each edit it finds the entry
 * keyed by this control's subCategoryDefination_TransactionalID and replaces it, or appends one if
 * none exists, using the subcategory at the holder's adapter position. Unlike the time and unit
 * watchers, it never removes the entry or touches an error view, so an emptied field is stored as
 * an empty string. The subcategory's lookUpInputList is not rebuilt here.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest

class ValueTextWatcher(
    private val items: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val valueView: TextView
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        var i = -1
        var isAvail = false
        // No reset to -1 is needed after this loop, because i is only used when a match has broken
        // it.
        for (data in items) {
            i++
            if (control.subCategoryDefination_TransactionalID != null && data.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                isAvail = true
                break
            }
        }
        if (!isAvail) {
            items.add(
                ControlDetailsRequest(
                    adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                    valueView.text.toString(),
                    control.fK_LU_ControlType!!,
                    control.subCategoryDefination_TransactionalID!!,
                    valueView.text.toString()
                )
            )
        } else {
            items[i] = ControlDetailsRequest(
                adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                valueView.text.toString(),
                control.fK_LU_ControlType!!,
                control.subCategoryDefination_TransactionalID!!,
                valueView.text.toString()
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
