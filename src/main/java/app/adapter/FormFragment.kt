package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import app.model.ControlDetailsRequest as ControlDetail2
import app.model.ControlDetails
import app.model.ObservationsSubCatagoryModel as LookUpValue
import app.model.SubCategoryDetailsList as SubCategoryDetail
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.ObservationViewModel
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Comparator

/**
 * Holds one subcategory form: its subcategories, the listener giving the category's checkbox and
 * the view model, which the comparator, watchers and listeners below and beside it work on.
 */
class FormFragment(
    val subCategories: ArrayList<SubCategoryDetail>,
    val listener: CategoryListener,
    val viewModel: ObservationViewModel
) {

    /** One subcategory row of the form and its checkbox. */
    class SubCategoryViewHolder(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView)

    /**
     * Orders LookUpValue items by the integer read from lookUpValue before the first "%". Any
     * item that is not a LookUpValue throws ClassCastException.
     */
    class LookUpValueComparator2<T> : Comparator<Any?> {
        /**
         * A value with no "%" is parsed whole, so "25" gives 25 and "5%" gives 5. Text that is not
         * an integer, such as "n/a%" or "", maps to Int.MAX_VALUE, so such items sort after every
         * numeric one.
         */
        override fun compare(first: Any?, second: Any?): Int {
            val a =
                (first as LookUpValue).lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE
            val b =
                (second as LookUpValue).lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE
            // compareValues returns the sign of the comparison without subtracting, so
            // Int.MAX_VALUE against a negative value cannot overflow.
            return compareValues(a, b)
        }
    }

    /**
     * Keeps inputList in step with one EditText. A non-empty edit adds or replaces that control's
     * entry, and emptying the field removes it. After either change, the row's lookUpInputList is
     * rebuilt from inputList. The control details come from ifnotempty when the spinner has a
     * selection, ifempty's ID is 87 and the selected look-up value has id 3; otherwise they come
     * from holder.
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
        /**
         * Only the final text is used, so this callback and onTextChanged do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs after every edit of the watched field, including programmatic setText calls.
         */
        override fun afterTextChanged(s: Editable?) {

            // The && chain stops at the first false test, so lookUpValues is indexed only after
            // selectedItemPosition is known not to be -1. The !! on ifempty's ID throws when that
            // ID is null.
            if (spinner.selectedItemPosition!=-1
                && ifempty.element.subCategoryDefination_TransactionalID!! == 87
                && lookUpValues[spinner.selectedItemPosition].id == 3
            ) {
                // Looks for the first entry with the same subCategoryDefination_TransactionalID as
                // ifnotempty. If none matches, insertnew stays true and index stays -1.
                var insertnew = true
                var index = -1
                // first input already bound to this control, if any
                for ((indexvalue, next) in inputList.withIndex()) {
                    if (next.subCategoryDefination_TransactionalID == ifnotempty.element.subCategoryDefination_TransactionalID) {
                        insertnew = false
                        index = indexvalue
                        break
                    }
                }
                // The !! throws if the platform passes a null Editable.
                if (s!!.isNotEmpty()) {
                    // With UnitOfMeasure "kg" and text "12", the stored display text is "12 (kg)".
                    // With no unit it is "12 " with a trailing space.
                    val unit =
                        if (subCategory.UnitOfMeasure.isNullOrEmpty()) "" else "(" + subCategory.UnitOfMeasure + ")"

                    // Replacing at index instead of adding again keeps a single entry per control
                    // ID for repeated edits of the same field.
                    if (insertnew) {
                        inputList.add(
                            ControlDetail2(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$s $unit",
                                ifnotempty.element.fK_LU_ControlType!!,
                                ifnotempty.element.subCategoryDefination_TransactionalID!!,
                                s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetail2(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$s $unit",
                            ifnotempty.element.fK_LU_ControlType!!,
                            ifnotempty.element.subCategoryDefination_TransactionalID!!,
                            s.toString()
                        )
                    }
                    // adapterPosition is read at edit time, so the row the holder is bound to at
                    // that moment is the one updated.
                    fragment.subCategories[viewHolder.adapterPosition].isSelected = true
                    // The filter builds a new ArrayList holding only the inputs whose
                    // SubCategoryTransactionalID matches this row, so inputs from other
                    // subcategories never appear in it.
                    fragment.subCategories[viewHolder.adapterPosition].lookUpInputList =
                        inputList.filter {
                            it.SubCategoryTransactionalID ==
                                    fragment.subCategories[viewHolder.adapterPosition].SubCategoryTransactionalID
                        }.toCollection(ArrayList<ControlDetail2>())

                    // Any non-empty input ticks both the category's checkbox, obtained through the
                    // listener, and this row's checkbox.
                    fragment.listener.parentCheckBox().isChecked = true
                    viewHolder.checkBox.isChecked = true

                } else {
                    // Nothing happens when the field empties but no entry was found.
                    if (index != -1) {
                        // isErrorVisible follows whether edittext currently holds text, not the s
                        // passed in.
                        if (edittext.text.isNotEmpty()) {
                            ifnotempty.element.isErrorVisible = true
                        } else {
                            ifnotempty.element.isErrorVisible = false
                        }
                        if (inputList.isNotEmpty()) {
                            // index is set only when a match was found, so inputList is already
                            // non-empty here and removeAt gets a valid position.
                            inputList.removeAt(index)
                        }

                        // Only the filtered list is rebuilt on removal. isSelected and both
                        // checkboxes keep their current state.
                        fragment.subCategories[viewHolder.adapterPosition].lookUpInputList =
                            inputList.filter {
                                it.SubCategoryTransactionalID ==
                                        fragment.subCategories[viewHolder.adapterPosition].SubCategoryTransactionalID
                            }.toCollection(ArrayList<ControlDetail2>())
                    }

                }


            } else {
                // These steps repeat the branch above, but holder supplies the control type and
                // transactional ID.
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

                // An empty s goes to the removal branch below.
                if (s!!.isNotEmpty()) {
                    val unit =
                        if (subCategory.UnitOfMeasure.isNullOrEmpty()) "" else "(" + subCategory.UnitOfMeasure + ")"

                    if (insertnew) {
                        inputList.add(
                            ControlDetail2(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$s $unit",
                                holder.element.fK_LU_ControlType!!,
                                holder.element.subCategoryDefination_TransactionalID!!,
                                s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetail2(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$s $unit",
                            holder.element.fK_LU_ControlType!!,
                            holder.element.subCategoryDefination_TransactionalID!!,
                            s.toString()
                        )
                    }
                    // Marks the row selected and copies its matching inputs, as in the first
                    // branch.
                    fragment.subCategories[viewHolder.adapterPosition].isSelected = true
                    fragment.subCategories[viewHolder.adapterPosition].lookUpInputList =
                        inputList.filter {
                            it.SubCategoryTransactionalID ==
                                    fragment.subCategories[viewHolder.adapterPosition].SubCategoryTransactionalID
                        }.toCollection(ArrayList<ControlDetail2>())
                    // The category and row checkboxes are set checked here too.
                    fragment.listener.parentCheckBox().isChecked = true
                    viewHolder.checkBox.isChecked = true

                } else {
                    // Removal happens only when holder's control already had an entry.
                    if (index != -1) {
                        if (edittext.text.isNotEmpty()) {
                            holder.element.isErrorVisible = true
                        } else {
                            holder.element.isErrorVisible = false
                        }
                        if (inputList.isNotEmpty()) {
                            // Removes holder's entry so the rebuilt lookUpInputList no longer
                            // includes it.
                            inputList.removeAt(index)
                        }

                        fragment.subCategories[viewHolder.adapterPosition].lookUpInputList =
                            inputList.filter {
                                it.SubCategoryTransactionalID ==
                                        fragment.subCategories[viewHolder.adapterPosition].SubCategoryTransactionalID
                            }.toCollection(ArrayList<ControlDetail2>())
                    }
                }
            }
        }

    }
}
