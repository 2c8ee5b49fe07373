/*
 * Keeps a time field's value in the shared request list and flags the field when it is cleared.
 * afterTextChanged finds this control's request by subCategoryDefination_TransactionalID, then
 * reads etTime rather than the Editable passed in. With a time present, it appends or replaces the
 * request and hides the error. With no time but an existing request, it shows the error, removes
 * the request and rebuilds the subcategory's lookUpInputList. An empty field with no stored
 * request changes nothing, leaving the error label as it was.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest

class TimeEntryWatcher(
    private val inputList: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val etTime: TextView,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val etErrorView: TextView
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Search for existing control input in inputList
        var contains = false
        var k = -1
        for (index in inputList.indices) {
            if (inputList[index].subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                contains = true
                // k stays -1 without a match, which the empty-text branch uses to tell whether
                // there is anything to remove.
                k = index
                break
            }
        }

        // If a time is set, add or update inputList
        if (etTime.text.isEmpty() == false) {
            if (!contains) {
                inputList.add(
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        etTime.text.toString(),
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        etTime.text.toString()
                    )
                )
            } else {
                inputList[k] = ControlDetailsRequest(
                    adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                    etTime.text.toString(),
                    control.fK_LU_ControlType!!,
                    control.subCategoryDefination_TransactionalID!!,
                    etTime.text.toString()
                )
            }
            etErrorView.visibility = View.GONE
            control.isErrorVisible = false
        } else if (k != -1) {
            etErrorView.visibility = View.VISIBLE
            control.isErrorVisible = true

            // Remove the existing input if the text is empty
            if (inputList.isNotEmpty()) {
                inputList.removeAt(k)
            }
            // Keeps only requests whose SubCategoryTransactionalID matches this holder's
            // subcategory, so that list no longer contains the removed entry.
            adapter.subCategories[holder.adapterPosition].lookUpInputList =
                inputList.filter { input ->
                    adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID == input.SubCategoryTransactionalID
                }
        }
    }

}
