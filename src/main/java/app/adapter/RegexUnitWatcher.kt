/*
 * Checks a field against the control's regular expression and mirrors its text into the shared
 * request list. afterTextChanged first locates any existing request for this control. It then sets
 * the error label and control.isErrorVisible from matchesPattern. Finally it either upserts a
 * request and marks the subcategory and both checkboxes as chosen, or, when the text is cleared,
 * drops the request. After each upsert or removal, the subcategory's lookUpInputList is rebuilt
 * from inputList so that it holds only that subcategory's requests.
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

class RegexUnitWatcher(
    private val inputList: ArrayList<ControlDetailsRequest>,
    private val control: ControlDetails,
    private val etErrorView: TextView,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val etUnit: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Find existing control details in inputList
        val matchingControlDetail = inputList.find {
            it.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID
        }

        val hasMatchingControlDetail = matchingControlDetail != null
        // indexOf finds the element that find returned, because find stops at the first match.
        // With no match it is given null and yields -1.
        val controlDetailIndex = inputList.indexOf(matchingControlDetail)

        // Validate input with regex pattern
        val isValid =
            matchesPattern(control.regularExp, s.toString())

        // This runs for empty input too, so an empty string is judged by whatever matchesPattern
        // returns for it. The empty-text branch below may overwrite this result.
        if (!isValid) {
            etErrorView.visibility = View.VISIBLE
            control.isErrorVisible = true
        } else {
            etErrorView.visibility = View.GONE
            control.isErrorVisible = false
        }

        // If input is non-empty, update or add new entry in inputList
        if (s.isNotEmpty() == true) {
            val unitOfMeasure =
                adapter.subCategories[holder.adapterPosition].UnitOfMeasure.takeIf {
                    it.isNullOrEmpty().not()
                }?.let { "($it)" } ?: ""

            if (!hasMatchingControlDetail) {
                inputList.add(
                    ControlDetailsRequest(
                        adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                        "$s $unitOfMeasure",
                        control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        s.toString()
                    )
                )
            } else {
                inputList[controlDetailIndex] = ControlDetailsRequest( // Use controlDetailIndex for correct update
                    adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    adapter.subCategories[holder.adapterPosition].familyAppSubCategoryName!!,
                    "$s $unitOfMeasure",
                    control.fK_LU_ControlType!!,
                    control.subCategoryDefination_TransactionalID!!,
                    s.toString()
                )
            }
            // Selection and checkbox state are set only here. Clearing the text below removes the
            // request but leaves isSelected and both checkboxes as they were.
            adapter.subCategories[holder.adapterPosition].isSelected = true
            adapter.subCategories[holder.adapterPosition].lookUpInputList =
                inputList.filter { adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID == it.SubCategoryTransactionalID }

            // Check the radio button and the category checkbox
            adapter.listener.parentCheckBox().isChecked = true
            holder.checkBox.isChecked = true
        } else if (controlDetailIndex != -1) {
            // With the text now empty, the error depends on whether etUnit holds text, not on the
            // regex result computed above.
            if (etUnit.text.isNotEmpty()) {
                etErrorView.visibility = View.VISIBLE
                control.isErrorVisible = true
            } else {
                etErrorView.visibility = View.GONE
                control.isErrorVisible = false
            }
            // If input is empty and entry exists, remove it
            if (inputList.isNotEmpty()) {
                inputList.removeAt(controlDetailIndex)
            }
            // The list is rebuilt after the removal so that the subcategory no longer lists the
            // dropped request.
            adapter.subCategories[holder.adapterPosition].lookUpInputList =
                inputList.filter { adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID == it.SubCategoryTransactionalID }
        }
    }
}
