/*
 * Keeps a shared list of ControlDetailsRequest entries in step with a time field. After each edit
 * it looks up the entry keyed by this control's subCategoryDefination_TransactionalID. If the
 * field has text, it inserts or replaces that entry with the field's current text and hides the
 * error view. If the field is empty and an entry exists, it removes the entry and shows the error
 * view. The request data comes from the subcategory at the holder's current adapter position plus
 * the control, so that position must index into adapter.subCategories when an edit fires. On
 * removal, the subcategory's lookUpInputList is rebuilt from the entries left for it.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest

class TimeTextWatcher(
    private val items: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val timeView: TextView,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val errorView: TextView
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // i ends up as the index of this control's existing entry, or -1
        var i = -1
        var isAvail = false
        // With three entries and a match at the second, the loop breaks at i = 1. With no match it
        // finishes at i = 2, which is why the flag check below resets it. A null control ID never
        // matches.
        for (data in items) {
            i++
            if (control.subCategoryDefination_TransactionalID != null && data.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                isAvail = true
                break
            }
        }
        if (!isAvail) i = -1
        // This reads the view's text rather than s. Both the display field and the raw value field
        // of the request receive the same time string.
        if (timeView.text.isNotEmpty()) {
            if (!isAvail) {
                items.add(
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        timeView.text.toString(),
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        timeView.text.toString()
                    )
                )
            } else {
                items[i] =
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        timeView.text.toString(),
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        timeView.text.toString()
                    )
            }
            errorView.visibility = View.GONE
            control.isErrorVisible = false
        } else {
            if (i != -1) {
                errorView.visibility = View.VISIBLE
                control.isErrorVisible = true
                if (items.isNotEmpty()) {
                    items.removeAt(i)
                }
                val subCategoryWise = arrayListOf<ControlDetailsRequest>()
                items.forEach {
                    if (it.SubCategoryTransactionalID == adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                        subCategoryWise.add(it)
                    }
                }
                adapter.subCategories[holder.adapterPosition].lookUpInputList = subCategoryWise
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
