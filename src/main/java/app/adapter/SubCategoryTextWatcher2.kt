/*
 * Keeps a shared list of control-detail requests in step with what the user types into a
 * sub-category input field, and shows or hides an error label as the user types. On each edit,
 * afterTextChanged picks the control the text belongs to: the related control when the spinner and
 * controlHolder meet the condition noted below, otherwise the default control. It checks the text
 * against that control's regular expression, then adds, replaces or removes that control's entry
 * in details. It then rebuilds the sub-category's lookUpInputList from details. The caller's
 * details list and the adapter's sub-category objects are changed in place.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCatagoryModel as ObservationsSubCategoryModel
import app.model.SubCategoryDetailsList
import app.support.matchesPattern
import kotlin.jvm.internal.Ref

/**
 * The three Ref.ObjectRef holders are read on every edit and cast to ControlDetails, so the
 * watcher always works on whatever element each holder contains at that moment.
 */
class SubCategoryTextWatcher2(private val spinner: Spinner, private val controlHolder: Ref.ObjectRef<*>,
                private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
                private val details: ArrayList<ControlDetailsRequest>,
                private val relatedHolder: Ref.ObjectRef<*>,
                private val errorView: TextView,
                private val subCategoryDetail: SubCategoryDetailsList,
                private val adapter: CategoryAdapter2,
                private val holder: CategoryAdapter2.CategoryViewHolder,
                private val unitEditText: EditText, private val defaultHolder: Ref.ObjectRef<*>)
    : TextWatcher {


    /**
     * Both branches run the same steps and differ only in which holder supplies the control's
     * definition ID, control type, regular expression and error flag.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Control 88 with lookup value 3 selected is validated against the related control
        if (spinner.selectedItemPosition != -1 && (controlHolder.element as ControlDetails).subCategoryDefination_TransactionalID!!
                        == 88 && lookUpValues[spinner.selectedItemPosition].id == 3) {
            var dataAlreadyExist = false
            var pos = 0
            // Entries are matched by definition ID, and pos keeps the first match. For example,
            // with entry IDs [5, 9] and a related ID of 9, dataAlreadyExist becomes true and pos
            // becomes 1.
            if (details.any { it.subCategoryDefination_TransactionalID == (relatedHolder.element as ControlDetails).subCategoryDefination_TransactionalID }) {
                dataAlreadyExist = true
                pos = details.indexOfFirst { it.subCategoryDefination_TransactionalID == (relatedHolder.element as ControlDetails).subCategoryDefination_TransactionalID }
            }
            // Validation runs on every edit, including empty text. The empty-text path below may
            // override this result.
            if (!matchesPattern((relatedHolder.element as ControlDetails).regularExp, editable.toString())) {
                errorView.visibility = View.VISIBLE
                (relatedHolder.element as ControlDetails).isErrorVisible = true
            } else {
                errorView.visibility = View.GONE
                (relatedHolder.element as ControlDetails).isErrorVisible = false
            }
            if (editable!!.isNotEmpty()) {
                var unitOfMeasure = ""
                // The unit is wrapped in brackets for the display text. For example, "12" with
                // unit "kg" gives "12 (kg)". With no unit it gives "12 " with a trailing space.
                unitOfMeasure = if (subCategoryDetail.UnitOfMeasure.isNullOrEmpty()) {
                    ""
                } else {
                    "(" + subCategoryDetail.UnitOfMeasure + ")"
                }
                if (!dataAlreadyExist) {
                    // The arguments are, in order: sub-category ID, sub-category name, display
                    // text with unit, control type, definition ID and the raw typed text.
                    details.add(ControlDetailsRequest(subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!, "${editable} $unitOfMeasure", (relatedHolder.element as ControlDetails).fK_LU_ControlType!!,
                            (relatedHolder.element as ControlDetails).subCategoryDefination_TransactionalID!!, editable.toString()))
                } else {
                    // Replacing at pos keeps the entry in the same place, so each definition ID
                    // has at most one entry from this watcher.
                    details[pos] = (ControlDetailsRequest(subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!, "${editable} $unitOfMeasure", (relatedHolder.element as ControlDetails).fK_LU_ControlType!!,
                            (relatedHolder.element as ControlDetails).subCategoryDefination_TransactionalID!!, editable.toString()))
                }
                // The sub-category is looked up by the row's current adapter position, so it must
                // be a SubCategoryDetailsList.
                val selectedSubCategory = adapter.subCategories[holder.adapterPosition] as SubCategoryDetailsList
                selectedSubCategory.isSelected = true
                // The list is rebuilt from all of details, so it holds every entry for this
                // sub-category, not only this control's entry.
                val list = ArrayList<ControlDetailsRequest>()
                details.forEach {
                    if (it.SubCategoryTransactionalID == selectedSubCategory.SubCategoryTransactionalID)
                        list.add(it)
                }
                selectedSubCategory.lookUpInputList = list
                // Typing a value marks both the parent checkbox and the row checkbox as checked.
                adapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            } else {
                // Clearing the field has an effect only if this control already has an entry.
                // Otherwise only the validation result above remains.
                if (dataAlreadyExist) {
                    // Here the error depends on the unit field instead of the regex. It is shown
                    // when unitEditText still has text and hidden when it is empty.
                    if (unitEditText.text.isNotEmpty()) {
                        errorView.visibility = View.VISIBLE
                        (relatedHolder.element as ControlDetails).isErrorVisible = true
                    } else {
                        errorView.visibility = View.GONE
                        (relatedHolder.element as ControlDetails).isErrorVisible = false
                    }
                    // This removes the entry found earlier at pos. The guard skips the removal
                    // when details is empty.
                    if (details.isNotEmpty())
                        details.removeAt(pos)
                    // The list is rebuilt without the removed entry. The isSelected flag and both
                    // checkboxes are left unchanged.
                    val selectedSubCategory = adapter.subCategories[holder.adapterPosition] as SubCategoryDetailsList
                    val list = ArrayList<ControlDetailsRequest>()
                    details.forEach {
                        if (it.SubCategoryTransactionalID == selectedSubCategory.SubCategoryTransactionalID)
                            list.add(it)
                    }
                    selectedSubCategory.lookUpInputList = list
                }
            }
        } else {
            // This branch is used when nothing is selected in the spinner or the condition for the
            // related control does not hold. The steps match the branch above, applied to the
            // default holder's control.
            var dataAlreadyExist = false
            var pos = 0
            if (details.any { it.subCategoryDefination_TransactionalID == (defaultHolder.element as ControlDetails).subCategoryDefination_TransactionalID }) {
                dataAlreadyExist = true
                pos = details.indexOfFirst { it.subCategoryDefination_TransactionalID == (defaultHolder.element as ControlDetails).subCategoryDefination_TransactionalID }
            }
            if (!matchesPattern((defaultHolder.element as ControlDetails).regularExp, editable.toString())) {
                errorView.visibility = View.VISIBLE
                (defaultHolder.element as ControlDetails).isErrorVisible = true
            } else {
                errorView.visibility = View.GONE
                (defaultHolder.element as ControlDetails).isErrorVisible = false
            }
            if (editable!!.isNotEmpty()) {
                var unitOfMeasure = ""
                unitOfMeasure = if (subCategoryDetail.UnitOfMeasure.isNullOrEmpty()) {
                    ""
                } else {
                    "(" + subCategoryDetail.UnitOfMeasure + ")"
                }
                if (!dataAlreadyExist) {
                    // This works like the add above, but the control type and definition ID come
                    // from the default control.
                    details.add(ControlDetailsRequest(subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!, "${editable} $unitOfMeasure", (defaultHolder.element as ControlDetails).fK_LU_ControlType!!,
                            (defaultHolder.element as ControlDetails).subCategoryDefination_TransactionalID!!, editable.toString()))
                } else {
                    details[pos] = (ControlDetailsRequest(subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!, "${editable} $unitOfMeasure", (defaultHolder.element as ControlDetails).fK_LU_ControlType!!,
                            (defaultHolder.element as ControlDetails).subCategoryDefination_TransactionalID!!, editable.toString()))
                }
                val selectedSubCategory = adapter.subCategories[holder.adapterPosition] as SubCategoryDetailsList
                selectedSubCategory.isSelected = true
                val list = ArrayList<ControlDetailsRequest>()
                details.forEach {
                    if (it.SubCategoryTransactionalID == selectedSubCategory.SubCategoryTransactionalID)
                        list.add(it)
                }
                selectedSubCategory.lookUpInputList = list
                adapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            } else {
                // As above, clearing the field acts only when the default control already has an
                // entry.
                if (dataAlreadyExist) {
                    if (unitEditText.text.isNotEmpty()) {
                        errorView.visibility = View.VISIBLE
                        (defaultHolder.element as ControlDetails).isErrorVisible = true
                    } else {
                        errorView.visibility = View.GONE
                        (defaultHolder.element as ControlDetails).isErrorVisible = false
                    }
                    if (details.isNotEmpty())
                        // The removal shrinks details, so any index taken before this point may no
                        // longer be valid.
                        details.removeAt(pos)
                    val selectedSubCategory = adapter.subCategories[holder.adapterPosition] as SubCategoryDetailsList
                    val list = ArrayList<ControlDetailsRequest>()
                    details.forEach {
                        if (it.SubCategoryTransactionalID == selectedSubCategory.SubCategoryTransactionalID)
                            list.add(it)
                    }
                    selectedSubCategory.lookUpInputList = list
                }
            }
        }
    }

    /**
     * This callback does nothing, because all handling happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * This callback does nothing, because all work is done once the text has changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
