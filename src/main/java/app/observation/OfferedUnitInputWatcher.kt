/*
 * Keeps the bottom sheet's shared selectedItems list in step with a text field. After every edit,
 * afterTextChanged either inserts or overwrites one ControlDetailsRequest for this subcategory, or
 * removes it when the text is cleared. The entry is keyed by a control definition ID, and the
 * spinner decides which control supplies it. unitControl is used only when something is selected,
 * the type control's definition ID is 88 and the chosen model's id is 3; every other case uses
 * control. The four branches repeat the same find, upsert or remove steps and differ only in that
 * key control.
 */
package app.observation

import kotlin.jvm.internal.Ref.ObjectRef
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Spinner
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCategoryModel
import app.model.SubCategoryDetailsList

/**
 * The three ObjectRef holders are read through element at each edit and cast to ControlDetails
 * only then, so replacing a holder's element after construction changes which control later edits
 * use. models is indexed by the spinner's selected position, so it must line up with the spinner's
 * items.
 */
class OfferedUnitInputWatcher(
    private val spinner: Spinner,
    private val typeControl: ObjectRef<*>,
    private val models: ArrayList<*>?,
    private val sheet: ObservationBottomSheet,
    private val unitControl: ObjectRef<*>,
    private val subCategory: SubCategoryDetailsList,
    private val offeredEdit: EditText,
    private val control: ObjectRef<*>

) : TextWatcher {
    /**
     * Nothing is done before or during a change; all work happens once the text has settled, in
     * afterTextChanged.
     */
    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The result is a side effect on sheet.selectedItems and on one control's isErrorVisible flag;
     * nothing is returned. The text must be non-null on every path, since each branch dereferences
     * it with !!.
     */
    override fun afterTextChanged(text: Editable?) {
        val position: Int = spinner.selectedItemPosition
        // A selected position of -1 is Android's INVALID_POSITION, meaning the spinner has no
        // selection. The type check is then skipped and the entry is keyed by control in the final
        // else.
        if (position != -1) {
            // Throws if typeControl.element is not ControlDetails or its ID is null.
            val subCatTypeID = (typeControl.element as ControlDetails).subCategoryDefination_TransactionalID!!
            if (subCatTypeID == 88) {
                // pos is the id field of the model at the selected position, not the position
                // itself. This throws if models is null, is shorter than the spinner, or holds
                // something other than ObservationsSubCategoryModel.
                val pos: Int = (models!![spinner.selectedItemPosition] as ObservationsSubCategoryModel).id
                // Type 88 with option 3 is stored against the unit control
                if (pos == 3) {
                    // Linear search for an existing entry with unitControl's definition ID. It
                    // stops at the first match, so if the list held two such entries only the
                    // first would be replaced or removed.
                    var isSelected = false
                    var index = -1
                    for ((indexx, element) in sheet.selectedItems.withIndex()) {
                        if (element.subCategoryDefination_TransactionalID == (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID) {
                            isSelected = true
                            index = indexx
                            break
                        }
                    }
                    if (text!!.isNotEmpty()) {
                        // Builds the suffix shown after the value: text 12 with UnitOfMeasure kg
                        // gives the display string "12 (kg)". A null or empty unit gives "12 "
                        // with a trailing space, while the raw value field keeps just "12".
                        val unit = subCategory.UnitOfMeasure?.let {
                            if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else ""
                        } ?: ""
                        // With no match the entry is appended, so entries sit in the order their
                        // fields were first filled. With a match it is overwritten at the same
                        // index below, which keeps that order.
                        if (!isSelected) {
                            sheet.selectedItems.add(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$text $unit",
                                    (unitControl.element as ControlDetails).fK_LU_ControlType!!,
                                    (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    text.toString()
                                )
                            )
                        } else {
                            sheet.selectedItems[index]=(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$text $unit",
                                    (unitControl.element as ControlDetails).fK_LU_ControlType!!,
                                    (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    text.toString()
                                )
                            )
                        }
                    } else {
                        // Cleared text only has an effect if an entry existed: the control's error
                        // flag is set and the entry is dropped. With no entry, neither the flag
                        // nor the list changes.
                        if (index!=-1) {
                            // The flag is true when offeredEdit still holds text and false when it
                            // is empty, so it follows offeredEdit's content at this moment rather
                            // than the text passed in.
                            if (offeredEdit.text.isNotEmpty()) {
                                (unitControl.element as ControlDetails).isErrorVisible = true
                            } else {
                                (unitControl.element as ControlDetails).isErrorVisible = false
                            }
                            // index is not -1 only after a match, so the list is non-empty here
                            // and removeAt targets the matched entry.
                            if (sheet.selectedItems.isNotEmpty()) {
                                sheet.selectedItems.removeAt(index)
                            }
                        }

                    }


                } else {
                    // Type 88 with any other option id: the same steps as above, but the entry is
                    // keyed by and built from control instead of unitControl.
                    var isSelected = false
                    var index = -1
                    for ((indexx, element) in sheet.selectedItems.withIndex()) {
                        if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                            isSelected = true
                            index = indexx
                            break
                        }
                    }
                    if (text!!.isNotEmpty()) {
                        val unit = subCategory.UnitOfMeasure?.let {
                            if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else ""
                        } ?: ""
                        if (!isSelected) {
                            sheet.selectedItems.add(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$text $unit",
                                    (control.element as ControlDetails).fK_LU_ControlType!!,
                                    (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    text.toString()
                                )
                            )
                        } else {
                            sheet.selectedItems[index]=(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$text $unit",
                                    (control.element as ControlDetails).fK_LU_ControlType!!,
                                    (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    text.toString()
                                )
                            )
                        }
                    } else {
                        if (index!=-1) {
                            if (offeredEdit.text.isNotEmpty()) {
                                (control.element as ControlDetails).isErrorVisible = true
                            } else {
                                (control.element as ControlDetails).isErrorVisible = false
                            }
                            if (sheet.selectedItems.isNotEmpty()) {
                                sheet.selectedItems.removeAt(index)
                            }
                        }

                    }
                }
            } else {
                // Type ID other than 88: the spinner choice is not read, and control supplies the
                // key, the control type and the definition ID.
                var isSelected = false
                var index = -1
                for ((indexx, element) in sheet.selectedItems.withIndex()) {
                    if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSelected = true
                        index = indexx
                        break
                    }
                }
                if (text!!.isNotEmpty()) {
                    val unit = subCategory.UnitOfMeasure?.let {
                        if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else ""
                    } ?: ""
                    if (!isSelected) {
                        sheet.selectedItems.add(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$text $unit",
                                (control.element as ControlDetails).fK_LU_ControlType!!,
                                (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                text.toString()
                            )
                        )
                    } else {
                        sheet.selectedItems[index]=(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$text $unit",
                                (control.element as ControlDetails).fK_LU_ControlType!!,
                                (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                text.toString()
                            )
                        )
                    }
                } else {
                    if (index!=-1) {
                        if (offeredEdit.text.isNotEmpty()) {
                            (control.element as ControlDetails).isErrorVisible = true
                        } else {
                            (control.element as ControlDetails).isErrorVisible = false
                        }
                        if (sheet.selectedItems.isNotEmpty()) {
                            sheet.selectedItems.removeAt(index)
                        }
                    }

                }
            }
        } else {
            // No spinner selection: models and typeControl are not touched, so neither needs to be
            // valid on this path; control is used as in the branch above.
            var isSelected = false
            var index = -1
            for ((indexx, element) in sheet.selectedItems.withIndex()) {
                if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                    isSelected = true
                    index = indexx
                    break
                }
            }
            if (text!!.isNotEmpty()) {
                val unit = subCategory.UnitOfMeasure?.let {
                    if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else ""
                } ?: ""
                if (!isSelected) {
                    sheet.selectedItems.add(
                        ControlDetailsRequest(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$text $unit",
                            (control.element as ControlDetails).fK_LU_ControlType!!,
                            (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                            text.toString()
                        )
                    )
                } else {
                    // Overwriting replaces the whole request with a fresh one, so both the display
                    // string and the raw value reflect the latest text.
                    sheet.selectedItems[index]=(
                        ControlDetailsRequest(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$text $unit",
                            (control.element as ControlDetails).fK_LU_ControlType!!,
                            (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                            text.toString()
                        )
                    )
                }
            } else {
                // Clearing the field removes this subcategory's entry; typing again later re-adds
                // it at the end of the list rather than at its old index.
                if (index!=-1) {
                    if (offeredEdit.text.isNotEmpty()) {
                        (control.element as ControlDetails).isErrorVisible = true
                    } else {
                        (control.element as ControlDetails).isErrorVisible = false
                    }
                    if (sheet.selectedItems.isNotEmpty()) {
                        sheet.selectedItems.removeAt(index)
                    }
                }

            }
        }
    }

}
