/*
 * Mirrors a unit field into the shared request list. Every edit is first checked against the
 * control's regularExp to show or hide the error view. A non-empty value is then inserted or
 * replaced as the entry keyed by this control's subCategoryDefination_TransactionalID, while an
 * empty value removes that entry. After an insert or replace, the row is marked selected and both
 * the row and parent checkboxes are ticked. After an insert, replace or removal, the subcategory's
 * lookUpInputList is rebuilt from the shared list.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.support.matchesPattern

class UnitTextWatcher(
    private val items: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val errorView: TextView,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val unitEditText: EditText
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // i ends up as the index of this control's existing entry, or -1
        var i = -1
        var isAvail = false
        for (data in items) {
            i++
            if (control.subCategoryDefination_TransactionalID != null && data.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                isAvail = true
                break
            }
        }
        if (!isAvail) i = -1
        // Validation runs before the empty check, so the error state set here for an empty string
        // can be overridden below when an entry is removed.
        if (!matchesPattern(control.regularExp, s.toString())) {
            errorView.visibility = View.VISIBLE
            control.isErrorVisible = true
        } else {
            errorView.visibility = View.GONE
            control.isErrorVisible = false
        }
        if (s!!.isNotEmpty()) {
            // For the display suffix, UnitOfMeasure "kg" with input "5" gives "5 (kg)", while a
            // null or empty unit gives "5 " with a trailing space. The raw s is kept separately as
            // the last argument.
            val measure = if (adapter.subCategories[holder.adapterPosition].UnitOfMeasure.isNullOrEmpty()) ""
            else "(${adapter.subCategories[holder.adapterPosition].UnitOfMeasure})"
            if (!isAvail) {
                items.add(
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        "$s $measure",
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        s.toString()
                    )
                )
            } else {
                items[i] =
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        "$s $measure",
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        s.toString()
                    )
            }
            adapter.subCategories[holder.adapterPosition].isSelected = true
            // Filtering by SubCategoryTransactionalID collects every entry of this row's
            // subcategory, including entries written by other controls, not just the one written
            // above.
            val subCategoryWise = arrayListOf<ControlDetailsRequest>()
            items.forEach {
                if (it.SubCategoryTransactionalID == adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                    subCategoryWise.add(it)
                }
            }
            adapter.subCategories[holder.adapterPosition].lookUpInputList = subCategoryWise
            // Once a value is entered, this ticks the parent checkbox obtained through the
            // adapter's listener as well as the row's own box.
            adapter.listener.parentCheckBox().isChecked = true
            holder.checkBox.isChecked = true
        } else {
            if (i != -1) {
                // Error visibility here follows unitEditText's text rather than s. Removing the
                // entry does not untick either checkbox.
                if (unitEditText.text.isNotEmpty()) {
                    errorView.visibility = View.VISIBLE
                    control.isErrorVisible = true
                } else {
                    errorView.visibility = View.GONE
                    control.isErrorVisible = false
                }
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
