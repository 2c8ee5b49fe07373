/*
 * Reacts to a choice in one subcategory's lookup spinner on FormFragment's form. A real choice,
 * meaning any position after 0, writes or replaces a ControlDetailsRequest in the shared list and
 * clears the control's error. It then refreshes the subcategory's own copy of that list and ticks
 * both its checkbox and the parent checkbox. Going back to position 0 shows the error and drops
 * the stored request. The ObjectRef fields are read through element at each event, so they reflect
 * whatever ControlDetails they hold at that moment.
 */
package app.adapter

import kotlin.jvm.internal.Ref.ObjectRef
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCatagoryModel as ObservationsSubCategoryModel

/**
 * Keeps at most one request per definition of controlBean.element in the shared lookUpInputList, and for
 * definition 87 switches the dependent layouts and the ids held in selectedArrayList.
 */
class SubCategorySelectionListener internal constructor(
    private val lookUpInputList: ArrayList<ControlDetailsRequest>,
    private val controlBean: ObjectRef<ControlDetails>,
    private val errorMsg: TextView,
    private val formFragment: FormFragment,
    private val subCategoryViewHolder: FormFragment.SubCategoryViewHolder,
    private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
    private val mealLayout: LinearLayout?,
    private val mealStaffLayout: View,
    private val selectedArrayList: ArrayList<Int>,
    private val dietaryLayout: ObjectRef<ControlDetails>,
    private val foodPrepLayout: View,
    private val foodPrepStaffLayout: ObjectRef<ControlDetails>,
    private val hasTimeRadioGroup: RadioGroup,
    private val hasTimeYes: TextView,
    private val hasTimeNo: TextView,
    private val foodPrepStaffLayout1: ObjectRef<ControlDetails>,
    private val adverseEventLayout: View,
    private val adverseEventSpinner: Spinner,
    private val adverseEventEdtv: EditText
) : AdapterView.OnItemSelectedListener {

    /**
     * The subcategory is found from subCategoryViewHolder.adapterPosition when the event arrives,
     * so the holder must still be bound to a row of formFragment.subCategories.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        // Index of the request already stored for this control's definition, or -1. For example,
        // with stored definitions 12 and 87 and this control on 87, getKey is 1, and a new choice
        // replaces that entry instead of adding a second one.
        val getKey =
            lookUpInputList.indexOfFirst { it.subCategoryDefination_TransactionalID == controlBean.element.subCategoryDefination_TransactionalID }

        val isAlreadySelect = getKey >= 0

        // Position 0 counts as no choice and never creates a request.
        if (position > 0) {

            errorMsg.visibility = View.GONE

            controlBean.element.isErrorVisible = false

            val subCategoryDetailsList =
                formFragment.subCategories[subCategoryViewHolder.adapterPosition]

            // Position indexes lookUpValues directly, so this list must match the spinner's
            // entries in order, including the entry at 0.
            val lookUp = lookUpValues[position]

            // The !! calls throw NullPointerException if the subcategory's id or name, or the
            // control's type or definition id, is null. lookUp.id is stored as text.
            val lookUpRequest = ControlDetailsRequest(
                subCategoryDetailsList.SubCategoryTransactionalID!!, subCategoryDetailsList.subCategoryName!!,
                lookUp.lookUpValue, controlBean.element.fK_LU_ControlType!!,
                controlBean.element.subCategoryDefination_TransactionalID!!,
                lookUp.id.toString()
            )

            if (!isAlreadySelect) {
                lookUpInputList.add(lookUpRequest)
            } else {
                lookUpInputList[getKey] = lookUpRequest
            }

            /*----sub category 87: lookup ids 1, 2 and 3 switch the related layouts----*/

            if (this.controlBean.element.subCategoryDefination_TransactionalID!! == 87 && lookUp.id == 2) {
                // Lookup id 2 hides the meal, meal staff and food preparation sections and drops
                // foodPrepStaffLayout's id. It shows the has-time choice with no option checked,
                // requires foodPrepStaffLayout1's id and shows the adverse event section. When
                // mealLayout is null, mealStaffLayout and dietaryLayout's id stand in for the meal
                // section.
                if (mealLayout == null) {
                    mealStaffLayout.visibility = View.GONE /*----meal staff name layout*/

                    // remove takes the id as a value, not as an index, so an id that isn't present
                    // leaves the list unchanged.
                    selectedArrayList.remove(dietaryLayout.element.subCategoryDefination_TransactionalID!!)
                }

                mealLayout?.visibility = View.GONE /*----meal layout*/

                foodPrepLayout.visibility = View.GONE /*----food preparation layout*/

                selectedArrayList.remove(foodPrepStaffLayout.element.subCategoryDefination_TransactionalID!!)

                hasTimeRadioGroup.visibility = View.VISIBLE/*----has a time been allocated /schedule------*/

                hasTimeYes.visibility = View.VISIBLE

                hasTimeNo.visibility = View.VISIBLE

                hasTimeRadioGroup.clearCheck()

                // Adding only when the id is absent means this path adds each id at most once, so
                // a single later remove by value clears it.
                if (selectedArrayList.find { it == foodPrepStaffLayout1.element.subCategoryDefination_TransactionalID!! } == null) {
                    selectedArrayList.add(
                        foodPrepStaffLayout1.element.subCategoryDefination_TransactionalID!!
                    )
                }

                adverseEventLayout.visibility = View.VISIBLE

                // Resetting to the first entry clears any earlier adverse event choice. A failure
                // is logged, and the rest of the switch still applies.
                try {
                    adverseEventSpinner.setSelection(0)
                } catch (exception: Exception) {
                    Log.e("Against which offered", exception.toString())
                }

            }
            else if (this.controlBean.element.subCategoryDefination_TransactionalID!! == 87 && lookUp.id == 1) {
                // Lookup id 1 is the opposite case. The meal section shows, or meal staff together
                // with dietaryLayout's id when mealLayout is null. Food preparation, the has-time
                // choice and the adverse event section are hidden, and both food preparation ids
                // leave selectedArrayList.
                if (mealLayout == null) {
                    mealStaffLayout.visibility =
                        View.VISIBLE /*----meal staff name layout-----*/

                    if (selectedArrayList.find { it == dietaryLayout.element.subCategoryDefination_TransactionalID!! } == null) {
                        selectedArrayList.add(
                            dietaryLayout.element.subCategoryDefination_TransactionalID!!
                        )
                    }
                }

                mealLayout?.visibility = View.VISIBLE /*----meal layout--------*/

                foodPrepLayout.visibility =
                    View.GONE /*-----food preparation layout-------*/

                selectedArrayList.remove(foodPrepStaffLayout.element.subCategoryDefination_TransactionalID!!)

                hasTimeRadioGroup.visibility = View.GONE
                /*----- has a time been allocated /schedule------*/

                hasTimeYes.visibility = View.GONE

                hasTimeNo.visibility = View.GONE

                hasTimeRadioGroup.clearCheck()

                selectedArrayList.remove(foodPrepStaffLayout1.element.subCategoryDefination_TransactionalID!!)

                adverseEventLayout.visibility =
                    View.GONE /*------adverse event layout-----*/

                try {
                    adverseEventSpinner.setSelection(0)
                } catch (exception: Exception) {
                    Log.e("Against which offered", exception.toString())
                }
            }
            else if (controlBean.element.subCategoryDefination_TransactionalID!! == 87 && lookUp.id == 3) {
                // Lookup id 3 clears the view model's selectedItem and hides the meal side. Food
                // preparation shows, with both of its ids required, and the has-time choice shows
                // without its check being cleared. The adverse event spinner and text are reset
                // while that section is hidden.
                formFragment.viewModel.selectedItem = null
                if (mealLayout == null) {
                    mealStaffLayout.visibility =
                        View.GONE /*----meal staff name layout-----*/

                    selectedArrayList.remove(dietaryLayout.element.subCategoryDefination_TransactionalID!!)
                }
                mealLayout?.visibility = View.GONE /*----meal layout--------*/

                foodPrepLayout.visibility =
                    View.VISIBLE
                             /*----food preparation layout-------*/

                if (selectedArrayList.find { it == foodPrepStaffLayout.element.subCategoryDefination_TransactionalID!! } == null) {
                    selectedArrayList.add(
                        foodPrepStaffLayout.element.subCategoryDefination_TransactionalID!!
                    )
                }

                hasTimeRadioGroup.visibility =
                    View.VISIBLE /*----has a time been allocated /schedule------*/

                hasTimeYes.visibility = View.VISIBLE

                hasTimeNo.visibility = View.VISIBLE

                if (selectedArrayList.find { it == foodPrepStaffLayout1.element.subCategoryDefination_TransactionalID!! } == null) {
                    selectedArrayList.add(
                        foodPrepStaffLayout1.element.subCategoryDefination_TransactionalID!!
                    )
                }

                adverseEventLayout.visibility =
                    View.GONE /*------adverse event layout-----*/

                try {
                    adverseEventSpinner.setSelection(0)
                } catch (exception: Exception) {
                    Log.e("Against which offered", exception.toString())
                }
                adverseEventEdtv.setText("")
            }
            subCategoryViewHolder.adapterPosition
                .also { formFragment.subCategories[it].isSelected = true }
            // filter builds a new list, so the subcategory keeps a snapshot of only its own
            // requests. Later changes to lookUpInputList reach it only on the next selection.
            formFragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                lookUpInputList.filter { it.SubCategoryTransactionalID == formFragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
            // A real choice in any child control checks both the subcategory box and the parent
            // box; this listener never unchecks them.
            formFragment.listener.parentCheckBox().isChecked = true
            subCategoryViewHolder.checkBox.isChecked = true
        } else if (getKey != -1) {
            // Position 0 after a stored choice flags the control as in error and removes its
            // request. If nothing was stored, the event changes nothing and no error appears.
            errorMsg.visibility = View.VISIBLE
            controlBean.element.isErrorVisible = true
            if(lookUpInputList.isNotEmpty())
                lookUpInputList.removeAt(getKey)
            // The snapshot is rebuilt so the removed request no longer appears in it.
            formFragment.subCategories[subCategoryViewHolder.adapterPosition].lookUpInputList =
                lookUpInputList.filter { it.SubCategoryTransactionalID == formFragment.subCategories[subCategoryViewHolder.adapterPosition].SubCategoryTransactionalID } as ArrayList<ControlDetailsRequest>
        }
    }

    /**
     * Nothing is stored or cleared when the selection disappears entirely.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
