/*
 * Validates a unit text field against a control's regular expression and keeps the bottom sheet's
 * shared selectedItems list in step with it. After each edit, afterTextChanged picks a key
 * control: unitControl when the spinner has a selection, the type control's definition ID is 88
 * and the selected model's id is 3, and control otherwise. It then finds any existing entry with
 * that control's definition ID. Next it runs matchesPattern to set both errorView's visibility and
 * the control's isErrorVisible flag. Finally it upserts the entry for non-empty text or removes it
 * for cleared text.
 */
package app.observation

import kotlin.jvm.internal.Ref.ObjectRef
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCategoryModel
import app.model.SubCategoryDetailsList
import app.support.matchesPattern

/**
 * Holders are read through element on every edit and cast to ControlDetails then. errorView is the
 * one view shown or hidden on every path, whichever control's pattern is checked. models must line
 * up with the spinner's items because it is indexed by the selected position.
 */
class UnitInputWatcher(
    private val spinner: Spinner,
    private val typeControl: ObjectRef<*>,
    private val models: ArrayList<*>?,
    private val sheet: ObservationBottomSheet,
    private val unitControl: ObjectRef<*>,
    private val errorView: TextView,
    private val subCategory: SubCategoryDetailsList,
    private val unitEdit: EditText,
    private val control: ObjectRef<*>

) : TextWatcher {
    /**
     * No work happens before or during a change; everything runs in afterTextChanged once the text
     * has settled.
     */
    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Validation runs before the empty check, so the error view is updated on every edit. For
     * cleared text with an existing entry, that result is then overwritten by the unitEdit check
     * further down.
     */
    override fun afterTextChanged(p0: Editable?) {
        val position: Int = spinner.selectedItemPosition
        // -1 means the spinner has no selection, so the final else runs and keys the entry by
        // control without reading models or typeControl.
        if (position != -1) {
            // Throws if typeControl.element is not ControlDetails or its ID is null, even though the
            // else path then uses control.
            val subCatTypeID = (typeControl.element as ControlDetails).subCategoryDefination_TransactionalID!!
            if (subCatTypeID == 88) {
                // pos is the id of the model at the selected position, not the index. It throws if
                // models is null, too short, or holds another type.
                val pos: Int = (models!![spinner.selectedItemPosition] as ObservationsSubCategoryModel).id
                // Type 88 with option 3 is validated and stored against the unit control
                if (pos == 3) {
                    var isSelected = false
                    var index = -1
                    // Finds the first entry whose definition ID equals unitControl's. Only that
                    // first match is later replaced or removed.
                    for ((indexx, element) in sheet.selectedItems.withIndex()) {
                        if (element.subCategoryDefination_TransactionalID == (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID) {
                            isSelected = true
                            index = indexx
                            break
                        }
                    }
                    // matchesPattern judges the whole text against unitControl's regularExp. A
                    // mismatch shows errorView and flags the control, and a match hides and clears
                    // both. The entry is still added or updated below when the text fails, so
                    // validity is carried only by the flag.
                    if (!matchesPattern((unitControl.element as ControlDetails).regularExp, p0.toString())) {
                        errorView.visibility = View.VISIBLE
                        (unitControl.element as ControlDetails).isErrorVisible = true
                    } else {
                        errorView.visibility = View.GONE
                        (unitControl.element as ControlDetails).isErrorVisible = false
                    }
                    if (p0!!.isNotEmpty()) {
                        // Example: text 5 with UnitOfMeasure m gives "5 (m)". A null or empty unit
                        // leaves "5 " with a trailing space, and the raw value stays "5".
                        val unit =
                            subCategory.UnitOfMeasure?.let { if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else "" }
                                ?: ""
                        // A new entry is appended at the end; an existing one is overwritten at
                        // its index, so its position in the list does not move.
                        if (!isSelected) {
                            sheet.selectedItems.add(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$p0 $unit",
                                    (unitControl.element as ControlDetails).fK_LU_ControlType!!,
                                    (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    p0.toString()
                                )
                            )
                        } else {
                            sheet.selectedItems[index]=(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$p0 $unit",
                                    (unitControl.element as ControlDetails).fK_LU_ControlType!!,
                                    (unitControl.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    p0.toString()
                                )
                            )
                        }
                    } else {
                        // Cleared text with an existing entry replaces the pattern result with a
                        // check on unitEdit: the error shows if unitEdit still holds text and
                        // hides if it is empty, and then the entry is removed. With no existing
                        // entry the matchesPattern result stands and the list is unchanged.
                        if (index!=-1) {
                            if (unitEdit.text.isNotEmpty()) {
                                errorView.visibility = View.VISIBLE
                                (unitControl.element as ControlDetails).isErrorVisible = true
                            } else {
                                errorView.visibility = View.GONE
                                (unitControl.element as ControlDetails).isErrorVisible = false
                            }
                            // index is set only after a match, so the list is non-empty here and
                            // the matched entry is the one removed.
                            if (sheet.selectedItems.isNotEmpty()) {
                                sheet.selectedItems.removeAt(index)
                            }
                        }

                    }


                } else {
                    // Type 88 with an option id other than 3: the same steps, with control in
                    // place of unitControl for the search, the pattern and the request.
                    var isSelected = false
                    var index = -1
                    for ((indexx, element) in sheet.selectedItems.withIndex()) {
                        if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                            isSelected = true
                            index = indexx
                            break
                        }
                    }
                    // control's regularExp is checked here, but the result still drives the same
                    // shared errorView.
                    if (!matchesPattern((control.element as ControlDetails).regularExp, p0.toString())) {
                        errorView.visibility = View.VISIBLE;(control.element as ControlDetails).isErrorVisible = true
                    } else {
                        errorView.visibility = View.GONE;(control.element as ControlDetails).isErrorVisible = false
                    }
                    if (p0!!.isNotEmpty()) {
                        val unit =
                            subCategory.UnitOfMeasure?.let { if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else "" }
                                ?: ""
                        if (!isSelected) {
                            sheet.selectedItems.add(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$p0 $unit",
                                    (control.element as ControlDetails).fK_LU_ControlType!!,
                                    (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    p0.toString()
                                )
                            )
                        } else {
                            sheet.selectedItems[index]=(
                                ControlDetailsRequest(
                                    subCategory.SubCategoryTransactionalID!!,
                                    subCategory.subCategoryName!!,
                                    "$p0 $unit",
                                    (control.element as ControlDetails).fK_LU_ControlType!!,
                                    (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                    p0.toString()
                                )
                            )
                        }
                    } else {
                        // Same cleared-text rule: unitEdit's content, not the pattern, decides the
                        // final error state before the entry is dropped.
                        if (index!=-1) {
                            if (unitEdit.text.isNotEmpty()) {
                                errorView.visibility = View.VISIBLE
                                (control.element as ControlDetails).isErrorVisible = true
                            } else {
                                errorView.visibility = View.GONE
                                (control.element as ControlDetails).isErrorVisible = false
                            }
                            if (sheet.selectedItems.isNotEmpty()) {
                                sheet.selectedItems.removeAt(index)
                            }
                        }

                    }
                }
            } else {
                // Type ID other than 88: the spinner's model is not read, and control supplies the
                // key and the pattern.
                var isSelected = false
                var index = -1
                for ((indexx, element) in sheet.selectedItems.withIndex()) {
                    if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSelected = true
                        index = indexx
                        break
                    }
                }

                // Runs even for empty text, so an empty value shows or hides the error according
                // to whether regularExp accepts it.
                if (!matchesPattern((control.element as ControlDetails).regularExp, p0.toString())) {
                    errorView.visibility = View.VISIBLE;(control.element as ControlDetails).isErrorVisible = true
                } else {
                    errorView.visibility = View.GONE;(control.element as ControlDetails).isErrorVisible = false
                }
                if (p0!!.isNotEmpty()) {
                    val unit =
                        subCategory.UnitOfMeasure?.let { if (it.isNotEmpty()) "(${subCategory.UnitOfMeasure})" else "" }
                            ?: ""
                    if (!isSelected) {
                        sheet.selectedItems.add(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$p0 $unit",
                                (control.element as ControlDetails).fK_LU_ControlType!!,
                                (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                p0.toString()
                            )
                        )
                    } else {
                        sheet.selectedItems[index]=(
                            ControlDetailsRequest(
                                subCategory.SubCategoryTransactionalID!!,
                                subCategory.subCategoryName!!,
                                "$p0 $unit",
                                (control.element as ControlDetails).fK_LU_ControlType!!,
                                (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                                p0.toString()
                            )
                        )
                    }
                } else {
                    if (index!=-1) {
                        if (unitEdit.text.isNotEmpty()) {
                            errorView.visibility = View.VISIBLE;(control.element as ControlDetails).isErrorVisible = true
                        } else {
                            errorView.visibility = View.GONE;(control.element as ControlDetails).isErrorVisible = false
                        }
                        if (sheet.selectedItems.isNotEmpty()) {
                            sheet.selectedItems.removeAt(index)
                        }
                    }

                }
            }
        } else {
            // No spinner selection: only control is used, so models and typeControl need not be
            // valid on this path.
            var isSelected = false
            var index = -1
            for ((indexx, element) in sheet.selectedItems.withIndex()) {
                if (element.subCategoryDefination_TransactionalID == (control.element as ControlDetails).subCategoryDefination_TransactionalID) {
                    isSelected = true
                    index = indexx
                    break
                }
            }
            // Validation against control's regularExp; errorView and the flag are set together so
            // they stay in agreement.
            if (!matchesPattern((control.element as ControlDetails).regularExp, p0.toString())) {
                errorView.visibility = View.VISIBLE;(control.element as ControlDetails).isErrorVisible = true
            } else {
                errorView.visibility = View.GONE;(control.element as ControlDetails).isErrorVisible = false
            }
            // The unit suffix is built the same way here: text 40 with UnitOfMeasure cm is shown
            // as "40 (cm)".
            if (p0!!.isNotEmpty()) {
                val unit = subCategory.UnitOfMeasure?.let {
                    if (it.isNotEmpty()) {
                        "(${subCategory.UnitOfMeasure})"
                    } else {
                        ""
                    }
                } ?: ""
                if (!isSelected) {
                    sheet.selectedItems.add(
                        ControlDetailsRequest(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$p0 $unit",
                            (control.element as ControlDetails).fK_LU_ControlType!!,
                            (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                            p0.toString()
                        )
                    )
                } else {
                    // The request is rebuilt from the current text, so both its display string and
                    // raw value track the latest edit.
                    sheet.selectedItems[index]=(
                        ControlDetailsRequest(
                            subCategory.SubCategoryTransactionalID!!,
                            subCategory.subCategoryName!!,
                            "$p0 $unit",
                            (control.element as ControlDetails).fK_LU_ControlType!!,
                            (control.element as ControlDetails).subCategoryDefination_TransactionalID!!,
                            p0.toString()
                        )
                    )
                }
            } else {
                // After clearing, typing again re-adds the entry at the end of selectedItems
                // instead of at its former index.
                if (index!=-1) {
                    if (unitEdit.text.isNotEmpty()) {
                        errorView.visibility = View.VISIBLE;(control.element as ControlDetails).isErrorVisible = true
                    } else {
                        errorView.visibility = View.GONE;(control.element as ControlDetails).isErrorVisible = false
                    }
                    if (sheet.selectedItems.isNotEmpty()) {
                        sheet.selectedItems.removeAt(index)
                    }
                }


            }
        }
    }
}
