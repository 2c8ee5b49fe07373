package app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsCategoryModel
import app.model.ObservationsSubCategoryModel
import kotlin.jvm.internal.Ref

/**
 * Holds the subcategory list and listener that the nested listeners below update through their
 * categoryAdapter reference. Being nested, they can read these private fields.
 */
class CategoryAdapter2(private val subCategories: ArrayList<ObservationsCategoryModel>,
                       private val context: Context,
                       private val listener: CategoryListener
) {
    /**
     * Keeps items to at most one request per subCategoryDefination_TransactionalID. A new choice
     * replaces the old entry, and going back to position 0 removes it. It also shows or hides the
     * details views and updates mandatoryIds from the chosen lookup id.
     */
    class MandatorySpinnerListener(private val items: ArrayList<ControlDetailsRequest>,
                                   private val control: ControlDetails,
                                   private val error: TextView,
                                   private val categoryAdapter: CategoryAdapter2,
                                   private val holder: CategoryViewHolder,
                                   private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
                                   private val divider: TextView,
                                   private val details: View,
                                   private val control1: Ref.ObjectRef<ControlDetails>,
                                   private val mandatoryIds: ArrayList<Int>
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var found = false
            var index = -1
            // Finds the existing request for this control. index stays -1 when nothing matches,
            // including when the list is empty.
            for ((i, item) in items.withIndex()) {
                if (items.isNotEmpty()) {
                    if (item.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                        found = true
                        index = i
                        break
                    }
                    else {
                        found = false
                    }
                }
            }
            // Position 0 counts as no choice, so only later positions record a value.
            if (position > 0){
                error.visibility = View.GONE
                control.errorVisible = false
                if (!found) {
                    // Each !! throws if that field is null, so nothing is added in that case.
                    items.add(ControlDetailsRequest(categoryAdapter.subCategories[holder.j()]
                            .subCategoryTransactionalID!!, categoryAdapter.subCategories[holder.j()]
                            .subCategoryName!!,lookUpValues[position].lookUpValue,
                            control.FK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
                }
                else {
                    items[index] = ControlDetailsRequest(categoryAdapter.subCategories[holder.j()]
                            .subCategoryTransactionalID!!, categoryAdapter.subCategories[holder.j()]
                            .subCategoryName!!, lookUpValues[position].lookUpValue,
                            control.FK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!, lookUpValues[position].id.toString())
                }
                // Rebuilt from items on every change so the subcategory's lookUpInputList matches
                // the shared list for its subCategoryTransactionalID. For example, items for
                // subcategories 5, 5 and 9 give subcategory 5 a list of two.
                categoryAdapter.subCategories[holder.j()].isSelected = true
                val controlList = ArrayList<ControlDetailsRequest>()
                for (item in items) {
                    if (item.subCategoryTransactionalID == categoryAdapter.subCategories[holder.j()].subCategoryTransactionalID) {
                        controlList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.j()].lookUpInputList = controlList
                categoryAdapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            }
            else {
                // Going back to position 0 clears the value and shows the error only when a value
                // had been recorded. A control that was never set stays silent.
                if (found) {
                    error.visibility = View.VISIBLE
                    control.errorVisible = true
                    if (items.isNotEmpty()) {
                        items.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in items) {
                        if (item.subCategoryTransactionalID == categoryAdapter.subCategories[holder.j()].subCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.j()].lookUpInputList = controlList
                }
            }
            // This check runs for position 0 as well, reading lookUpValues[0].
            if (lookUpValues[position].id == 2){
                divider.visibility = View.VISIBLE
                details.visibility = View.VISIBLE
                if (control1.element.isMandatory == true) {
                    // add does not check for an existing entry, so choosing this again adds a
                    // second copy.
                    mandatoryIds.add(control1.element.subCategoryDefination_TransactionalID!!)
                }
            }
            else{
                if (control1.element.isMandatory == true) {
                    // On a list of Int, remove takes the value, not an index, and drops only the
                    // first match.
                    mandatoryIds.remove(control1.element.subCategoryDefination_TransactionalID!!)
                    if (items.isNotEmpty()){
                        // Reached only for mandatory controls, after their id leaves mandatoryIds.
                        items.removeAll { it.subCategoryDefination_TransactionalID == 72 }
                    }
                }
                divider.visibility = View.GONE
                details.visibility = View.GONE
            }
        }

        /**
         * Left empty so the recorded state stays as it was.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Applies the spinner rules to a text control. Non-empty text records or replaces this
     * control's request, and emptying the text removes it and shows the error.
     */
    class SubCategoryTextWatcher(private val list: ArrayList<ControlDetailsRequest>,
                                 private val control: ControlDetails,
                                 private val selectTimeView: TextView,
                                 private val categoryAdapter: CategoryAdapter2,
                                 private val holder: CategoryViewHolder,
                                 private val errorView: TextView
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(editable: Editable) {
            var found = false
            var index = -1
            for ((i, item) in list.withIndex()) {
                // index stays -1 when nothing matches, so the add branch runs.
                if (item.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                    found = true
                    index = i
                    break
                }
                else {
                    found = false
                }
            }
            // Emptiness is judged from selectTimeView's current text, not the editable passed in.
            // That text is stored as both the value and the id.
            if (selectTimeView.text.isNotEmpty()){
                if (!found) {
                    list.add(
                        ControlDetailsRequest(
                            categoryAdapter.subCategories[holder.j()]
                                .subCategoryTransactionalID!!,
                            categoryAdapter.subCategories[holder.j()]
                                .familyAppSubCategoryName!!,
                            selectTimeView.text.toString(), control.FK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!,
                            selectTimeView.text.toString())
                    )
                } else {
                    list[index] = ControlDetailsRequest(
                        categoryAdapter.subCategories[holder.j()]
                            .subCategoryTransactionalID!!,
                        categoryAdapter.subCategories[holder.j()]
                            .familyAppSubCategoryName!!,
                        selectTimeView.text.toString(), control.FK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        selectTimeView.text.toString()
                    )
                }

                errorView.visibility = View.GONE
                control.errorVisible = false
            }
            else{
                // Clearing text that was never recorded leaves the error hidden.
                if (found){
                    errorView.visibility = View.VISIBLE
                    control.errorVisible = true
                    if (list.isNotEmpty()) {
                        list.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in list) {
                        if (item.subCategoryTransactionalID == categoryAdapter.subCategories[holder.j()].subCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.j()].lookUpInputList = controlList
                }
            }
        }
    }

    /**
     * Follows the same record, replace and remove rules as MandatorySpinnerListener, but reads the
     * control through its ObjectRef and does not touch the details views or mandatoryIds.
     */
    class LookUpSpinnerListener(private val items: ArrayList<ControlDetailsRequest>,
                                private val control: Ref.ObjectRef<ControlDetails>,
                                private val error: TextView,
                                private val categoryAdapter: CategoryAdapter2,
                                private val holder: CategoryViewHolder,
                                private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
                                private val errorText: TextView
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var found = false
            var index = -1
            for ((i, item) in items.withIndex()) {
                if (items.isNotEmpty()) {
                    if (item.subCategoryDefination_TransactionalID == control.element.subCategoryDefination_TransactionalID) {
                        found = true
                        index = i
                        break
                    }
                    else {
                        found = false
                    }
                }
            }
            // Position 0 counts as no choice, so only later positions record a value.
            if (position > 0){
                error.visibility = View.GONE
                control.element.errorVisible = false
                if (!found) {
                    items.add(ControlDetailsRequest(categoryAdapter.subCategories[holder.j()]
                        .subCategoryTransactionalID!!, categoryAdapter.subCategories[holder.j()]
                        .subCategoryName!!,lookUpValues[position].lookUpValue,
                        control.element.FK_LU_ControlType!!,
                        control.element.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
                }
                else {
                    items[index] = ControlDetailsRequest(categoryAdapter.subCategories[holder.j()]
                        .subCategoryTransactionalID!!, categoryAdapter.subCategories[holder.j()]
                        .subCategoryName!!, lookUpValues[position].lookUpValue,
                        control.element.FK_LU_ControlType!!,
                        control.element.subCategoryDefination_TransactionalID!!, lookUpValues[position].id.toString())
                }
                // Marks the subcategory and both checkboxes as checked whenever a real value is
                // chosen.
                categoryAdapter.subCategories[holder.j()].isSelected = true
                val controlList = ArrayList<ControlDetailsRequest>()
                for (item in items) {
                    if (item.subCategoryTransactionalID == categoryAdapter.subCategories[holder.j()].subCategoryTransactionalID) {
                        controlList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.j()].lookUpInputList = controlList
                categoryAdapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            }
            else {
                if (found) {
                    errorText.visibility = View.VISIBLE
                    control.element.errorVisible = true
                    if (items.isNotEmpty()) {
                        items.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in items) {
                        if (item.subCategoryTransactionalID == categoryAdapter.subCategories[holder.j()].subCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.j()].lookUpInputList = controlList
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}
