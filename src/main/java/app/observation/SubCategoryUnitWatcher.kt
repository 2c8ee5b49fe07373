/*
 * Validates a unit text field and mirrors its value into the bottom sheet's selectedItems. Each
 * edit checks the text against the chosen control's regularExp, shows or hides unitError, and sets
 * that control's isErrorVisible. It then adds, replaces or removes the single entry keyed by the
 * control's definition id. The control is unitHolder's when typeHolder's definition is 87 and the
 * selected look-up value has id 3, otherwise defaultHolder's. The holders are Ref.ObjectRef cells
 * that are read anew on every edit and must hold ControlDetail objects.
 */
package app.observation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetail
import app.model.ControlDetail2
import app.model.LookUpValue
import app.model.SubCategoryDetailsList
import app.support.matchesPattern
import kotlin.jvm.internal.Ref

/**
 * lookUpValues must line up with the spinner's items, because the selected position indexes it
 * directly.
 */
class SubCategoryUnitWatcher(
    private val spinner: Spinner,
    private val typeHolder: Ref.ObjectRef<*>,
    private val lookUpValues: ArrayList<LookUpValue>,
    private val bottomSheet: ObservationBottomSheet,
    private val unitHolder: Ref.ObjectRef<*>,
    private val unitError: TextView,
    private val subCategory: SubCategoryDetailsList,
    private val etUnit: EditText,
    private val defaultHolder: Ref.ObjectRef<*>
) : TextWatcher {
    /**
     * Only afterTextChanged acts, so each edit is handled once with the finished text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With no selection (-1), the look-up check is skipped and the default control is used.
        if (spinner.selectedItemPosition != -1) {
            // The !! throws on a null definition id here, before either branch runs.
            val subCategoryDefinationId = (typeHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!

            // Definition 87 with look-up id 3 keeps its entry under the unit control
            when (subCategoryDefinationId) {
                87 -> {
                    if (lookUpValues[spinner.selectedItemPosition].id == 3) {
                        // found is true exactly when the loop below sets foundIndex; only the
                        // first matching entry is ever replaced or removed.
                        val found = bottomSheet.selectedItems.filterIndexed { _, item ->
                            item.subCategoryDefination_TransactionalID == (unitHolder.element as ControlDetail).subCategoryDefination_TransactionalID
                        }.isNotEmpty()
                        var foundIndex = -1
                        for ((index1, item) in bottomSheet.selectedItems.withIndex()) {
                            if (item.subCategoryDefination_TransactionalID == (unitHolder.element as ControlDetail).subCategoryDefination_TransactionalID) {
                                foundIndex = index1
                                break
                            }
                        }

                        // Validation runs before the list update and also on empty text. Whether
                        // empty text passes depends on matchesPattern and on this control's
                        // regularExp.
                        if (!matchesPattern(
                                (unitHolder.element as ControlDetail).regularExp,
                                s.toString()
                            )
                        ) {
                            // The visible error and the control's flag are set together, so the
                            // view and the control agree.
                            unitError.visibility = View.VISIBLE
                            (unitHolder.element as ControlDetail).isErrorVisible = true
                        } else {
                            unitError.visibility = View.GONE
                            (unitHolder.element as ControlDetail).isErrorVisible = false
                        }

                        // The entry is written whether or not the pattern matched; a mismatch is
                        // recorded only in the error state.
                        if (s!!.isNotEmpty()) {
                            var unit = ""
                            // Example: text "12" with UnitOfMeasure "ml" stores "12 (ml)". With no
                            // unit it stores "12 " with a trailing space. The raw text is passed
                            // separately as the last argument.
                            if (!subCategory.UnitOfMeasure.isNullOrEmpty()) {
                                unit = "(${subCategory.UnitOfMeasure})"
                            }
                            // Adding when absent and otherwise overwriting in place keeps the
                            // entry at its position, and this watcher never duplicates it.
                            if (!found) {
                                bottomSheet.selectedItems.add(
                                    ControlDetail2(
                                        subCategory.SubCategoryTransactionalID!!,
                                        subCategory.subCategoryName!!,
                                        "${s.toString()} $unit",
                                        (unitHolder.element as ControlDetail).fK_LU_ControlType!!,
                                        (unitHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!,
                                        s.toString()
                                    )
                                )
                            } else {
                                bottomSheet.selectedItems[foundIndex] =
                                    ControlDetail2(
                                        subCategory.SubCategoryTransactionalID!!,
                                        subCategory.subCategoryName!!,
                                        "${s.toString()} $unit",
                                        (unitHolder.element as ControlDetail).fK_LU_ControlType!!,
                                        (unitHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!,
                                        s.toString()
                                    )
                            }
                        } else {
                            // Clearing the field removes the entry. If there is none, the error
                            // state from the pattern check above is left as it is.
                            if (foundIndex != -1) {
                                // This replaces the pattern result with a check on etUnit's own
                                // current text, made before the entry is dropped.
                                if (etUnit.text.length > 0) {
                                    unitError.visibility = View.VISIBLE
                                    (unitHolder.element as ControlDetail).isErrorVisible = true
                                } else {
                                    unitError.visibility = View.GONE
                                    (unitHolder.element as ControlDetail).isErrorVisible = false
                                }

                                if (bottomSheet.selectedItems.isNotEmpty())
                                    bottomSheet.selectedItems.removeAt(foundIndex)
                            }
                        }
                        // Returning keeps the default path below from writing a second entry under
                        // defaultHolder's id.
                        return
                    }
                }
            }
        }

        // This is the default path. It runs when nothing is selected, the definition is not 87, or
        // the look-up id is not 3. It does the same validate, then add, replace or remove steps
        // against defaultHolder's control.
        val found = bottomSheet.selectedItems.filterIndexed { _, item ->
            item.subCategoryDefination_TransactionalID == (defaultHolder.element as ControlDetail).subCategoryDefination_TransactionalID
        }.isNotEmpty()
        var foundIndex = -1
        for (index1 in bottomSheet.selectedItems.withIndex()) {
            if (index1.value.subCategoryDefination_TransactionalID == (defaultHolder.element as ControlDetail).subCategoryDefination_TransactionalID) {
                foundIndex = index1.index
                break
            }
        }

        // The check uses defaultHolder's regularExp, which need not be the same as the unit
        // control's.
        if (!matchesPattern(
                (defaultHolder.element as ControlDetail).regularExp,
                s.toString()
            )
        ) {
            unitError.visibility = View.VISIBLE
            (defaultHolder.element as ControlDetail).isErrorVisible = true
        } else {
            unitError.visibility = View.GONE
            (defaultHolder.element as ControlDetail).isErrorVisible = false
        }

        if (s!!.isNotEmpty()) {
            var unit = ""
            if (!subCategory.UnitOfMeasure.isNullOrEmpty()) {
                unit = "(${subCategory.UnitOfMeasure})"
            }
            if (!found) {
                bottomSheet.selectedItems.add(
                    ControlDetail2(
                        subCategory.SubCategoryTransactionalID!!,
                        subCategory.subCategoryName!!,
                        "${s.toString()} $unit",
                        (defaultHolder.element as ControlDetail).fK_LU_ControlType!!,
                        (defaultHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!,
                        s.toString()
                    )
                )
            } else {
                // Overwriting at foundIndex keeps the entry's place in selectedItems.
                bottomSheet.selectedItems[foundIndex] = ControlDetail2(
                    subCategory.SubCategoryTransactionalID!!,
                    subCategory.subCategoryName!!,
                    "${s.toString()} $unit",
                    (defaultHolder.element as ControlDetail).fK_LU_ControlType!!,
                    (defaultHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!,
                    s.toString()
                )
            }
        } else {
            // With no stored entry, an emptied field leaves only the error state set by the
            // pattern check.
            if (foundIndex != -1) {
                if (etUnit.text.length > 0) {
                    unitError.visibility = View.VISIBLE
                    (defaultHolder.element as ControlDetail).isErrorVisible = true
                } else {
                    unitError.visibility = View.GONE
                    (defaultHolder.element as ControlDetail).isErrorVisible = false
                }

                if (bottomSheet.selectedItems.isNotEmpty())
                    bottomSheet.selectedItems.removeAt(foundIndex)
            }
        }
    }
}
