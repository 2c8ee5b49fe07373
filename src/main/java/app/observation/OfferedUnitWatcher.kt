/*
 * Keeps the bottom sheet's selectedItems in step with an offered-unit text field. After each edit
 * it adds, replaces or removes the one entry keyed by a control's definition id. The control is
 * chosen on each edit: unitHolder's when typeHolder's definition is 87 and the selected look-up
 * value has id 3, otherwise defaultHolder's. The holders are Ref.ObjectRef cells that are read
 * anew on every edit, so their content at that moment is used, and each must hold a ControlDetail
 * or the casts throw.
 */
package app.observation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Spinner
import app.model.ControlDetail
import app.model.ControlDetail2
import app.model.LookUpValue
import app.model.SubCategoryDetailsList
import kotlin.jvm.internal.Ref

class OfferedUnitWatcher(
    private val spinner: Spinner,
    private val typeHolder: Ref.ObjectRef<*>,
    private val lookUpValues: ArrayList<LookUpValue>,
    private val bottomSheet: ObservationBottomSheet,
    private val unitHolder: Ref.ObjectRef<*>,
    private val subCategory: SubCategoryDetailsList,
    private val etOfferedUnit: EditText,
    private val defaultHolder: Ref.ObjectRef<*>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only this after-edit hook acts, since the two earlier hooks are empty, so each edit is
     * handled once with the finished text.
     */
    override fun afterTextChanged(s: Editable?) {
        // Position -1 means nothing is selected; the look-up list is then not indexed and the
        // default control is used.
        if (spinner.selectedItemPosition != -1) {
            // The !! throws if typeHolder's control has no definition id, even when the special
            // branch below would not be taken.
            val subCategoryDefinationId =
                (typeHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!

            // Definition 87 with look-up id 3 keeps its entry under the unit control
            when (subCategoryDefinationId) {
                87 -> {
                    // lookUpValues is indexed by the spinner position, so it must line up with the
                    // spinner's items and be at least as long.
                    if (lookUpValues[spinner.selectedItemPosition].id == 3) {
                        // found and foundIndex come from the same match: found is true exactly
                        // when the loop sets foundIndex. Only the first matching entry is ever
                        // replaced or removed.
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

                        if (s!!.isNotEmpty()) {
                            var unit = ""
                            // Example: typing "5" with UnitOfMeasure "mg" stores "5 (mg)". A null
                            // or empty unit stores "5 " with a trailing space. The raw text goes
                            // separately into the last argument.
                            if (!subCategory.UnitOfMeasure.isNullOrEmpty()) {
                                unit = "(${subCategory.UnitOfMeasure})"
                            }
                            // Adding only when absent and otherwise overwriting in place means
                            // this watcher never duplicates the entry and keeps it at its original
                            // position.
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
                            // An emptied field removes the stored entry; when there is no entry,
                            // nothing changes.
                            if (foundIndex != -1) {
                                // The error flag follows etOfferedUnit's current text and is set
                                // before the entry is removed.
                                if (etOfferedUnit.text.length > 0) {
                                    (unitHolder.element as ControlDetail).isErrorVisible = true
                                } else {
                                    (unitHolder.element as ControlDetail).isErrorVisible = false
                                }

                                if (bottomSheet.selectedItems.isNotEmpty())
                                    bottomSheet.selectedItems.removeAt(foundIndex)
                            }
                        }
                        // Returning here stops the default path below from also writing an entry
                        // under defaultHolder's id.
                        return
                    }
                }
            }
        }

        // This is the default path. It runs when nothing is selected, when the definition is not
        // 87, or when the look-up id is not 3, and uses the same add, replace or remove steps
        // keyed by defaultHolder's control.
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
                bottomSheet.selectedItems[foundIndex] = (ControlDetail2(
                    subCategory.SubCategoryTransactionalID!!,
                    subCategory.subCategoryName!!,
                    "${s.toString()} $unit",
                    (defaultHolder.element as ControlDetail).fK_LU_ControlType!!,
                    (defaultHolder.element as ControlDetail).subCategoryDefination_TransactionalID!!,
                    s.toString()
                ))
            }
        } else {
            if (foundIndex != -1) {
                if (etOfferedUnit.text.length > 0) {
                    (defaultHolder.element as ControlDetail).isErrorVisible = true
                } else {
                    (defaultHolder.element as ControlDetail).isErrorVisible = false
                }

                if (bottomSheet.selectedItems.isNotEmpty())
                    bottomSheet.selectedItems.removeAt(foundIndex)
            }
        }
    }
}
