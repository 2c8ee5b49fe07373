package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Spinner
import app.model.ControlDetail2
import app.model.ControlDetails
import app.model.LookUpValue
import app.model.SubCategoryDetail
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Comparator

class FormFragment {

    /**
     * Orders LookUpValue items by the integer read from lookUpValue after h8.g_2.e0 with "%". Any
     * item that is not a LookUpValue throws ClassCastException.
     */
    class LookUpValueComparator2<T> : Comparator<Any?> {
        override fun compare(first: Any?, second: Any?): Int {
            // Text that does not parse as an Int becomes Int.MAX_VALUE, so such items sort after
            // every numeric one and tie with each other.
            val a =
                h8.g_2.e0((first as LookUpValue).lookUpValue, "%").toIntOrNull() ?: Int.MAX_VALUE
            val b =
                h8.g_2.e0((second as LookUpValue).lookUpValue, "%").toIntOrNull() ?: Int.MAX_VALUE
            return compareValues(a, b)
        }
    }

    /**
     * Keeps inputList in step with one text field. Each control definition ID has one
     * ControlDetail2, which is added, replaced or removed as the text changes.
     */
    class LookUpTextWatcher(
        private val spinner: Spinner,
        private val ifempty: Ref.ObjectRef<ControlDetails>,
        private val lookUpValues: ArrayList<LookUpValue>,
        private val inputList: ArrayList<ControlDetail2>,
        private val ifnotempty: Ref.ObjectRef<ControlDetails>,
        private val subCategory: SubCategoryDetail,
        private val fragment: FormFragment,
        private val viewHolder: SubCategoryViewHolder,
        private val edittext: EditText,
        private val holder: Ref.ObjectRef<ControlDetails>
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs after every edit. Both branches do the same work and differ only in which control,
         * ifnotempty or holder, keys and fills the entry.
         */
        override fun afterTextChanged(s: Editable?) {

            // The ifnotempty control is used only when the spinner has a selection, ifempty's
            // definition ID is 87 and the selected lookup's id is 3. The position check must come
            // first, since lookUpValues[-1] would throw.
            if (spinner.selectedItemPosition!=-1
                && ifempty.element.subCategoryDefination_TransactionalID!! == 87
                && lookUpValues[spinner.selectedItemPosition].id == 3
            ) {
                var insertnew = true
                var index = -1
                // first input already bound to this control, if any
                for ((indexvalue, next) in inputList.withIndex()) {
                    // Only the first match counts. A later entry with the same definition ID is
                    // neither replaced nor removed.
                    if (next.subCategoryDefination_TransactionalID == ifnotempty.element.subCategoryDefination_TransactionalID) {
                        insertnew = false
                        index = indexvalue
                        break
                    }
                }
                // s is taken as non-null here.
                if (s!!.isNotEmpty()) {
                    // The display text is "$s $unit". "12" with unit "kg" gives "12 (kg)". With no
                    // unit it gives "12 ", keeping the trailing space.
                    val unit =
                        if (subCategory.unitOfMeasure.isNullOrEmpty()) "" else "(" + subCategory.unitOfMeasure + ")"

                    if (insertnew) {
                        inputList.add(
                            ControlDetail2(
                                subCategory.subCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$s $unit",
                                ifnotempty.element.fK_LU_ControlType!!,
                                ifnotempty.element.subCategoryDefination_TransactionalID!!,
                                s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetail2(
                            subCategory.subCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$s $unit",
                            ifnotempty.element.fK_LU_ControlType!!,
                            ifnotempty.element.subCategoryDefination_TransactionalID!!,
                            s.toString()
                        )
                    }
                    fragment.getSubCategories()[viewHolder.adapterPosition()].selected = true
                    // Rebuilt as a new ArrayList of this subcategory's entries, so later inputList
                    // changes appear only after the next rebuild.
                    fragment.getSubCategories()[viewHolder.adapterPosition()].lookUpInputList =
                        inputList.filter {
                            it.subCategoryTransactionalID ==
                                    fragment.getSubCategories()[viewHolder.adapterPosition()].subCategoryTransactionalID
                        }.toCollection(ArrayList<ControlDetail2>())

                    // An entry with text checks both the listener's checkbox and the row's
                    // checkbox.
                    fragment.listener().checkBox.isChecked = true
                    viewHolder.checkBox.isChecked = true

                } else {
                    // Clearing a field that has no stored entry changes nothing.
                    if (index != -1) {
                        // The error flag follows whether edittext still holds text, not whether s
                        // does.
                        if (edittext.text.isNotEmpty()) {
                            ifnotempty.element.errorVisible = true
                        } else {
                            ifnotempty.element.errorVisible = false
                        }
                        if (inputList.isNotEmpty()) {
                            inputList.removeAt(index)
                        }

                        // Clearing leaves selected and both checkboxes as they were. Only the list
                        // is rebuilt.
                        fragment.getSubCategories()[viewHolder.adapterPosition()].lookUpInputList =
                            inputList.filter {
                                it.subCategoryTransactionalID ==
                                        fragment.getSubCategories()[viewHolder.adapterPosition()].subCategoryTransactionalID
                            }.toCollection(ArrayList<ControlDetail2>())
                    }

                }


            } else {
                // Same steps as the branch above, keyed by holder instead of ifnotempty.
                var insertnew = true
                var index = -1
                // first input already bound to this control, if any
                for ((indexvalue, next) in inputList.withIndex()) {
                    if (next.subCategoryDefination_TransactionalID == holder.element.subCategoryDefination_TransactionalID) {
                        insertnew = false
                        index = indexvalue
                        break
                    }
                }

                if (s!!.isNotEmpty()) {
                    val unit =
                        if (subCategory.unitOfMeasure.isNullOrEmpty()) "" else "(" + subCategory.unitOfMeasure + ")"

                    if (insertnew) {
                        inputList.add(
                            ControlDetail2(
                                subCategory.subCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$s $unit",
                                holder.element.fK_LU_ControlType!!,
                                holder.element.subCategoryDefination_TransactionalID!!,
                                s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetail2(
                            subCategory.subCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$s $unit",
                            holder.element.fK_LU_ControlType!!,
                            holder.element.subCategoryDefination_TransactionalID!!,
                            s.toString()
                        )
                    }
                    fragment.getSubCategories()[viewHolder.adapterPosition()].selected = true
                    fragment.getSubCategories()[viewHolder.adapterPosition()].lookUpInputList =
                        inputList.filter {
                            it.subCategoryTransactionalID ==
                                    fragment.getSubCategories()[viewHolder.adapterPosition()].subCategoryTransactionalID
                        }.toCollection(ArrayList<ControlDetail2>())
                    fragment.listener().checkBox.isChecked = true
                    viewHolder.checkBox.isChecked = true

                } else {
                    if (index != -1) {
                        if (edittext.text.isNotEmpty()) {
                            holder.element.errorVisible = true
                        } else {
                            holder.element.errorVisible = false
                        }
                        if (inputList.isNotEmpty()) {
                            inputList.removeAt(index)
                        }

                        fragment.getSubCategories()[viewHolder.adapterPosition()].lookUpInputList =
                            inputList.filter {
                                it.subCategoryTransactionalID ==
                                        fragment.getSubCategories()[viewHolder.adapterPosition()].subCategoryTransactionalID
                            }.toCollection(ArrayList<ControlDetail2>())
                    }
                }
            }
        }

    }
}
