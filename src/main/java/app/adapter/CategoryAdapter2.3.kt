package app.adapter

import kotlin.jvm.internal.Ref.ObjectRef as k_2
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Spinner
import h8.g_2
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCategoryModel
import app.model.SubCategoryDetailsList
import r7.a_2
import java.util.Comparator

class CategoryAdapter2 {

     class SubCategoryTextWatcher3(
        private val spinner: Spinner,
        private val holder: k_2<*>,
        private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
        private val  inputList: ArrayList<ControlDetailsRequest>,
        private val holder1: k_2<*>,
        private val subCategoryDetail: SubCategoryDetailsList,
        private val adapter: CategoryAdapter2,
        private val viewHolder: CategoryViewHolder,
        private val offeredUnitEditText: EditText,
        private val holder2: k_2<*>
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Checking the spinner position first stops lookUpValues from being indexed with -1
            // when nothing is selected. This branch keys the entry on holder1, and the else branch
            // keys it on holder2.
            if (spinner.selectedItemPosition != -1 && (holder.e as ControlDetails).subCategoryDefination_TransactionalID!! == 88 &&
                lookUpValues[spinner.selectedItemPosition].id == 3
            ) {

                var isSubCategoryExist = false
                var index = 0
                // Finds the first entry for this control by subCategoryDefination_TransactionalID.
                // On a match, index is that entry's position.
                for (inputs in inputList) {
                    if (inputs.subCategoryDefination_TransactionalID == (holder1.e as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSubCategoryExist = true
                        break
                    }
                    index++
                }
                // -1 marks that no entry for this control is in the list yet
                if (!isSubCategoryExist)
                    index = -1
                // Non-empty text adds or updates this control's entry. Empty text removes it. A
                // null Editable throws here.
                if (s!!.isNotEmpty()) {

                    // The display value is the text plus the unit in brackets. For example, "12"
                    // with unitOfMeasure "kg" gives "12 (kg)". With no unit it gives "12 " with a
                    // trailing space.
                    var units = ""
                    if (!subCategoryDetail.unitOfMeasure.isNullOrEmpty())
                        units = "(" + subCategoryDetail.unitOfMeasure + ")"

                    if (!isSubCategoryExist) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategoryDetail.subCategoryTransactionalID!!,
                                subCategoryDetail.subCategoryName!!,
                                s.toString() + " " + units,
                                (holder1.e as ControlDetails).FK_LU_ControlType!!,
                                (holder1.e as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                            )
                        )
                    } else {
                        // Replacing the entry in place keeps at most one entry per control in
                        // inputList.
                        inputList[index] = ControlDetailsRequest(
                            subCategoryDetail.subCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!,
                            s.toString() + " " + units,
                            (holder1.e as ControlDetails).FK_LU_ControlType!!,
                            (holder1.e as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                        )
                    }
                    adapter.subCategories[viewHolder.position].isSelected = true

                    // lookUpInputList is rebuilt from inputList after every change, keeping only
                    // entries whose subCategoryTransactionalID matches this row. That way it
                    // reflects the add or replace above.
                    var newInputList = ArrayList<ControlDetailsRequest>()

                    for (inputs in inputList) {
                        if (inputs.subCategoryTransactionalID == adapter.subCategories[viewHolder.position].subCategoryTransactionalID)
                            newInputList.add(inputs)
                    }
                    adapter.subCategories[viewHolder.position].lookUpInputList = newInputList

                    // Any non-empty input marks the row as selected and checks both the listener's
                    // radio button and the row checkbox.
                    adapter.listener.getRadioButton().isChecked = true
                    viewHolder.checkBox.isChecked = true
                } else {
                    // An entry is only removed if one exists. errorVisible then follows whether
                    // offeredUnitEditText still holds text.
                    if (index != -1) {
                        if (offeredUnitEditText.text.isNotEmpty())
                            (holder1.e as ControlDetails).errorVisible = true
                        else
                            (holder1.e as ControlDetails).errorVisible = false
                        if (inputList.isNotEmpty())
                            inputList.removeAt(index)

                        // This rebuild runs after the removal, so the row's list no longer holds
                        // the removed entry.
                        var newInputList = ArrayList<ControlDetailsRequest>()

                        for (inputs in inputList) {
                            if (inputs.subCategoryTransactionalID == adapter.subCategories[viewHolder.position].subCategoryTransactionalID)
                                newInputList.add(inputs)
                        }
                        adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    }
                }
            } else {
                // This has the same steps as the branch above, but the entry is keyed and built
                // from holder2's ControlDetails instead of holder1's.
                var isSubCategoryExist = false
                var index = 0
                for (inputs in inputList) {
                    if (inputs.subCategoryDefination_TransactionalID == (holder2.e as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSubCategoryExist = true
                        break
                    }
                    index++
                }
                // -1 marks that no entry for this control is in the list yet
                if (!isSubCategoryExist)
                    index = -1

                // Non-empty text adds or updates the holder2 entry, and empty text removes it.
                if (s!!.isNotEmpty()) {
                    var units = ""
                    if (!subCategoryDetail.unitOfMeasure.isNullOrEmpty())
                        units = "(" + subCategoryDetail.unitOfMeasure + ")"
                    if (!isSubCategoryExist) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategoryDetail.subCategoryTransactionalID!!,
                                subCategoryDetail.subCategoryName!!,
                                s.toString() + " " + units,
                                (holder2.e as ControlDetails).FK_LU_ControlType!!,
                                (holder2.e as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetailsRequest(
                            subCategoryDetail.subCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!,
                            s.toString() + " " + units,
                            (holder2.e as ControlDetails).FK_LU_ControlType!!,
                            (holder2.e as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                        )
                    }
                    // The row is marked selected before its input list is rebuilt. The radio
                    // button and checkbox are checked afterwards.
                    adapter.subCategories[viewHolder.position].isSelected = true

                    var newInputList = ArrayList<ControlDetailsRequest>()

                    for (inputs in inputList) {
                        if (inputs.subCategoryTransactionalID == adapter.subCategories[viewHolder.position].subCategoryTransactionalID)
                            newInputList.add(inputs)
                    }
                    adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    adapter.listener.getRadioButton().isChecked = true
                    viewHolder.checkBox.isChecked = true
                } else {
                    // Nothing is removed when this control has no entry. errorVisible follows
                    // offeredUnitEditText only when an entry existed.
                    if (index != -1) {
                        if (offeredUnitEditText.text.isNotEmpty())
                            (holder2.e as ControlDetails).errorVisible = true
                        else
                            (holder2.e as ControlDetails).errorVisible = false
                        if (inputList.isNotEmpty())
                            inputList.removeAt(index)

                        var newInputList = ArrayList<ControlDetailsRequest>()

                        for (inputs in inputList) {
                            if (inputs.subCategoryTransactionalID == adapter.subCategories[viewHolder.position].subCategoryTransactionalID)
                                newInputList.add(inputs)
                        }
                        adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    }
                }
            }

        }

    }

    /**
     * Both arguments must be ObservationsSubCategoryModel, or the cast throws ClassCastException.
     * Ordering is by the number read from lookUpValue after "%" is passed to g_2.e0.
     */
    class LookUpValueComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            // values that cannot be parsed as a number sort last
            val val1 = g_2.g(g_2.e0((o1 as ObservationsSubCategoryModel).lookUpValue, "%")) ?: Int.MAX_VALUE
            val val2 = g_2.g(g_2.e0((o2 as ObservationsSubCategoryModel).lookUpValue, "%")) ?: Int.MAX_VALUE

            return a_2.a(val1, val2)
        }
    }

}
