/*
 * Keeps one ControlDetailsRequest per control in the list handed in, in step with a lookup text
 * field. Each time the text changes, afterTextChanged looks the control up by
 * subCategoryDefination_TransactionalID and either appends a new request or replaces the existing
 * one. The list is changed in place, so the caller's reference sees every edit. The other two
 * callbacks do nothing.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest

class LookupTextWatcher(
    private val inputList: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val autoComplete: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Check if the control already exists in the list
        var contains = false
        var k = -1
        for (index in inputList.indices) {
            // k is bumped before the comparison, so after the break it equals the matched index.
            // It is read only in the replace branch, where a match is certain.
            k += 1
            if (inputList[index].subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                contains = true
                break
            }
        }

        // If not, add to list
        if (!contains) {
            // Empty text gets no special handling: clearing the field stores a request with empty
            // strings rather than removing it. Each !! throws NullPointerException if that id,
            // name or control type is null.
            inputList.add(
                ControlDetailsRequest(
                    adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                    autoComplete.text.toString(),
                    control.fK_LU_ControlType!!,
                    control.subCategoryDefination_TransactionalID!!,
                    autoComplete.text.toString()
                )
            )
        } else {
            inputList[k] = ControlDetailsRequest(
                adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                autoComplete.text.toString(),
                control.fK_LU_ControlType!!,
                control.subCategoryDefination_TransactionalID!!,
                autoComplete.text.toString()
            )
        }
    }

}
