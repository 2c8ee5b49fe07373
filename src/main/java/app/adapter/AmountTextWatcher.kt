/*
 * Keeps a shared list of control-detail requests in step with an amount field as the user types.
 * On each edit, `afterTextChanged` first picks which control definition the text belongs to:
 * `amountHolder` when the spinner selection matches, otherwise `holder`. It then finds that
 * definition's entry in `inputList` and checks the text against the definition's pattern to show
 * or hide the error label. Non-empty text inserts or replaces the entry and marks the sub category
 * and both checkboxes as selected, while empty text removes an existing entry. Either way, the sub
 * category's `lookUpInputList` is rebuilt from `inputList`.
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
import app.model.ObservationsSubCatagoryModel as LookUpValue
import app.model.SubCategoryDetailsList as SubCategoryDetail
import app.support.matchesPattern
import kotlin.jvm.internal.Ref

/**
 * The three holders are `Ref.ObjectRef`, so `.element` is read again on every edit. If another
 * part of the form reassigns an element, later edits use the new control. `inputList` is shared
 * with the fragment and is changed in place here.
 */
class AmountTextWatcher(
    private val spinner: Spinner,
    private val typeHolder: Ref.ObjectRef<ControlDetails>,
    private val spinnerItems: ArrayList<LookUpValue>,
    private val inputList: ArrayList<ControlDetailsRequest>,
    private val amountHolder: Ref.ObjectRef<ControlDetails>,
    private val errorAmountEditText: TextView,
    private val subCategory: SubCategoryDetail,
    private val fragment: FormFragment,
    private val subCategoryViewHolder: FormFragment.SubCategoryViewHolder,
    private val unitOfMeasureEditText: EditText,
    private val holder: Ref.ObjectRef<ControlDetails>
) : TextWatcher {

        /**
         * Both this callback and `onTextChanged` do nothing, and all work happens after the text
         * has changed.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(amountText: Editable?) {
            // Stays empty when the sub category has no unit of measure, so the display text
            // becomes "12 " rather than "12 (kg)".
            var unitText = ""
            // Definition 87 with lookup id 3 selected tracks the amount control instead of the holder's own control
            if (spinner.selectedItemPosition != -1 && typeHolder.element.subCategoryDefination_TransactionalID!! == 87
                && spinnerItems[spinner.selectedItemPosition].id == 3
            ) {
                // Only the first entry with the same definition id is used. Because of this, the
                // watcher keeps at most one entry per definition, and `position` is only valid
                // when `isItemAdded` is true.
                var position = -1
                var isItemAdded = false
                for ((index, item) in inputList.withIndex()) {
                    if (item.subCategoryDefination_TransactionalID == amountHolder.element.subCategoryDefination_TransactionalID) {
                        isItemAdded = true
                        position = index
                        break
                    }
                }

                // Validation runs before the emptiness check, so empty text also sets the error
                // state. The empty branch below may then override it.
                if (matchesPattern(amountHolder.element.regularExp, amountText.toString())) {
                    errorAmountEditText.visibility = View.GONE
                    amountHolder.element.isErrorVisible = false
                } else {
                    errorAmountEditText.visibility = View.VISIBLE
                    amountHolder.element.isErrorVisible = true
                }

                // Non-empty text either adds a new entry or replaces the existing one.
                if (amountText!!.isNotEmpty()) {
                    if (!subCategory.UnitOfMeasure.isNullOrEmpty())
                        // For example, with `UnitOfMeasure` set to "kg" and the text "12", the
                        // display value is "12 (kg)" and the last argument keeps the raw "12".
                        unitText = "(${subCategory.UnitOfMeasure})"
                    if (!isItemAdded) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!, "$amountText $unitText",
                                amountHolder.element.fK_LU_ControlType!!,
                                amountHolder.element.subCategoryDefination_TransactionalID!!,
                                amountText.toString()
                            )
                        )
                    } else {
                        // Replacing at the same index keeps the entry's place in the list, instead
                        // of moving it to the end.
                        inputList[position] =
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!, "$amountText $unitText",
                                amountHolder.element.fK_LU_ControlType!!,
                                amountHolder.element.subCategoryDefination_TransactionalID!!,
                                amountText.toString()
                            )
                    }
                    // The row is found through `adapterPosition`. `lookUpInputList` is then
                    // rebuilt by filtering the whole list on the sub category id, so it holds this
                    // sub category's entries from every definition, not just this one.
                    fragment.subCategories[subCategoryViewHolder.adapterPosition].isSelected = true
                    fragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                        inputList.filter { it.SubCategoryTransactionalID == fragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
                    // Entering an amount also ticks the parent checkbox and this row's checkbox.
                    fragment.listener.parentCheckBox().isChecked = true
                    subCategoryViewHolder.checkBox.isChecked = true
                } else {
                    // With no existing entry, empty text changes nothing beyond the pattern check
                    // above. When an entry exists, the error shows if the unit of measure field
                    // still has text and hides otherwise, replacing the pattern result.
                    if (isItemAdded) {
                        if (unitOfMeasureEditText.text.isNotEmpty()) {
                            errorAmountEditText.visibility = View.VISIBLE
                            amountHolder.element.isErrorVisible = true
                        } else {
                            errorAmountEditText.visibility = View.GONE
                            amountHolder.element.isErrorVisible = false
                        }
                        if (inputList.isNotEmpty())
                            // Removes the entry found earlier, which is safe to index because
                            // `isItemAdded` guarantees `position` was set.
                            inputList.removeAt(position)

                        // The list is rebuilt after removal, but `isSelected` and the checkboxes
                        // are left as they were.
                        fragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                            inputList.filter { it.SubCategoryTransactionalID == fragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
                    }
                }
            } else {
                // Taken when nothing is selected, when the definition id differs, or when the
                // selected lookup id differs. It repeats the steps above, using `holder` in place
                // of `amountHolder`.
                var position = -1
                var isItemAdded = false
                for ((index, item) in inputList.withIndex()) {
                    if (item.subCategoryDefination_TransactionalID == holder.element.subCategoryDefination_TransactionalID) {
                        isItemAdded = true
                        position = index
                        break
                    }
                }
                // As above, the error flag is written to `holder`'s control, so each definition
                // keeps its own error state.
                if (matchesPattern(holder.element.regularExp, amountText.toString())) {
                    errorAmountEditText.visibility = View.GONE
                    holder.element.isErrorVisible = false
                } else {
                    errorAmountEditText.visibility = View.VISIBLE
                    holder.element.isErrorVisible = true
                }
                if (amountText!!.isNotEmpty()) {

                    if (!subCategory.UnitOfMeasure.isNullOrEmpty())
                        unitText = "(${subCategory.UnitOfMeasure})"
                    // Insert or replace, keyed on `holder`'s definition id.
                    if (!isItemAdded) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!, "$amountText $unitText",
                                holder.element.fK_LU_ControlType!!,
                                holder.element.subCategoryDefination_TransactionalID!!,
                                amountText.toString()
                            )
                        )
                    } else {
                        inputList[position] =
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!, "$amountText $unitText",
                                holder.element.fK_LU_ControlType!!,
                                holder.element.subCategoryDefination_TransactionalID!!,
                                amountText.toString()
                            )
                    }
                    // Marks the row's sub category as selected before its entry list is rebuilt.
                    fragment.subCategories[subCategoryViewHolder.adapterPosition].isSelected =
                        true
                    fragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                        inputList.filter { it.SubCategoryTransactionalID == fragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
                    fragment.listener.parentCheckBox().isChecked = true
                    subCategoryViewHolder.checkBox.isChecked = true

                } else {
                    if (isItemAdded) {
                        // Empty text with a filled unit of measure field shows the error.
                        if (unitOfMeasureEditText.text.isNotEmpty()) {
                            errorAmountEditText.visibility = View.VISIBLE
                            holder.element.isErrorVisible = true
                        } else {
                            errorAmountEditText.visibility = View.GONE
                            holder.element.isErrorVisible = false
                        }
                        if (inputList.isNotEmpty())
                            // Removes only `holder`'s own entry, leaving entries from other
                            // definitions in place.
                            inputList.removeAt(position)
                        // Rebuilds the sub category's entry list from what remains after the
                        // removal.
                        fragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                            inputList.filter { it.SubCategoryTransactionalID == fragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
                    }

                }
            }


        }

    }
