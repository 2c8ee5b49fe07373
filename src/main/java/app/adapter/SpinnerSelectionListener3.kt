/*
 * Reacts to a choice in one lookup spinner inside a category row by writing the chosen lookup into
 * the shared selectedControls list, keyed by the control's definition id, and then rebuilding the
 * row's lookUpInputList from that list. The lists, holders and views all come in through the
 * constructor, so every change made here is seen by any other code holding the same objects. When
 * the control's definition id is 88, the chosen lookup id also decides which dependent views show
 * and which control ids are added to or removed from selectedControlIds. Choosing position 0
 * instead removes this control's entry and shows the error text.
 */
package app.adapter

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetailsRequest as ControlDetailRequest
import app.model.ControlDetails
import app.model.ObservationsSubCatagoryModel as ObservationsSubCategoryModel
import app.util.ControlHolder
import app.util.IntHolder

/**
 * Built for one bound row with that row's views and holders. holder.adapterPosition is read only
 * when a selection happens, to find the row's subcategory in adapter.subCategories.
 */
class SpinnerSelectionListener3(
    private val selectedControls: ArrayList<ControlDetailRequest>,
    private val controlHolder: ControlHolder<ControlDetails>,
    private val error: TextView,
    private val adapter: CategoryAdapter2,
    private val holder: CategoryAdapter2.CategoryViewHolder,
    private val lookUpList: ArrayList<ObservationsSubCategoryModel>,
    private val radioGroup: RadioGroup,
    private val radioLayout: View,
    private val selectedControlIds: ArrayList<Int>,
    private val radioControlHolder: ControlHolder<ControlDetails>,
    private val multilineEditText: View,
    private val multilineEditTextHolder: ControlHolder<ControlDetails>,
    private val sideBySideText: TextView,
    private val sideBySideText2: TextView,
    private val lastCheckedState: IntHolder,
    private val singleOptionHolder: ControlHolder<ControlDetails>,
    private val sideBySideLayout: View,
    private val spinner: Spinner,
    private val theResults: EditText,
):AdapterView.OnItemSelectedListener{
    /**
     * i is the spinner position and is used directly as an index into lookUpList, so lookUpList
     * needs one entry per spinner position, with position 0 taken by the prompt. l is unused.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // i 0 is please select

        // here we add to selected controls and update radio button

        var value = false

        // Linear search for an existing entry with this control's definition id. If none matches,
        // index ends at the list size and is then reset to -1. Example: with stored ids [12, 88]
        // and control 88, index is 1.
        var index = 0
        for (it in selectedControls) {
            if (it.subCategoryDefination_TransactionalID == controlHolder.value.subCategoryDefination_TransactionalID) {
                value = true
                break
            }
            index++
        }
        if (value == false) {
            index = -1
        }

        // Any real option clears the error and then adds or replaces this control's entry, so each
        // definition id appears at most once in selectedControls.
        if (i > 0) {
            error.visibility = View.GONE
            controlHolder.value.isErrorVisible = false
            selectedControls.let { it ->

                if (value == false) {


                    // Both branches build the same request: the subcategory id and name come from
                    // the adapter row, the display text goes in ResultValueOffline, and the lookup
                    // id goes in ResultValue as a string.
                    selectedControls.add(

                        ControlDetailRequest(
                            SubCategoryTransactionalID = adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                            SubCategoryName = adapter.subCategories[holder.adapterPosition].subCategoryName!!,
                            ResultValueOffline = lookUpList[i].lookUpValue,
                            fK_LU_ControlType = controlHolder.value.fK_LU_ControlType!!,
                            subCategoryDefination_TransactionalID = controlHolder.value.subCategoryDefination_TransactionalID!!,
                            ResultValue = lookUpList[i].id.toString()
                        )
                    )


                } else {
                    //change the value in the selected controls

                    selectedControls.set(
                        index,

                        ControlDetailRequest(
                            SubCategoryTransactionalID = adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                            SubCategoryName = adapter.subCategories[holder.adapterPosition].subCategoryName!!,
                            ResultValueOffline = lookUpList[i].lookUpValue,
                            fK_LU_ControlType = controlHolder.value.fK_LU_ControlType!!,
                            subCategoryDefination_TransactionalID = controlHolder.value.subCategoryDefination_TransactionalID!!,
                            ResultValue = lookUpList[i].id.toString()
                        )

                    )

                }


                // The three branches below run only for definition id 88 and depend on the chosen
                // lookup id. Other controls go straight to marking the row selected. Lookup id 2
                // hides the multiline text, shows the radio group and its two labels, registers
                // the single-option id and resets lastCheckedState to -1.
                if (controlHolder.value.subCategoryDefination_TransactionalID!! == 88 && lookUpList[i].id == 2){

                    // The radio layout and its id are kept only while the group's checked id is 5.
                    // Any other checked id hides the layout and drops its id.
                    if (radioGroup.checkedRadioButtonId !=5){
                        radioLayout.visibility = View.GONE
                        // remove takes the id as an element, not an index, and does nothing when
                        // the id is absent.
                        selectedControlIds.remove(radioControlHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    multilineEditText.visibility = View.GONE
                    selectedControlIds.remove(multilineEditTextHolder.value.subCategoryDefination_TransactionalID!!)

                    radioGroup.visibility = View.VISIBLE
                    sideBySideText.visibility = View.VISIBLE
                    sideBySideText2.visibility = View.VISIBLE
                    lastCheckedState.value = -1

                    // remember to add the radio button hoilder if its not already here

                    val radioValue = selectedControlIds.firstOrNull { it== singleOptionHolder.value.subCategoryDefination_TransactionalID!! }
                    // The id is added only when missing, so choosing the same option again does
                    // not add it twice.
                    if (radioValue == null){
                        selectedControlIds.add(singleOptionHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    // single switches

                    sideBySideLayout.visibility = View.VISIBLE

                    //deselect what may have selected before
                    try{
                        // Resets the companion spinner to its prompt position. Any exception is
                        // only logged, so the rest of the branch still runs.
                        spinner.setSelection(0)
                    }catch (e:Exception){
                        Log.e("Against which offered",e.toString())
                    }

                    // Drops stored entries with definition ids 16 and 91, removing only the first
                    // match of each, so earlier answers for those controls do not outlast a change
                    // of this option.
                    var removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 16
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }

                    removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 91
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }




                } else if (controlHolder.value.subCategoryDefination_TransactionalID!! == 88 && (lookUpList[i].id == 1 || lookUpList[i].id == 4)){
                    // Lookup id 1 or 4 shows the radio layout and registers its id. It hides the
                    // multiline text, the radio group, its labels and sideBySideLayout, and drops
                    // the multiline and single-option ids.
                    radioLayout.visibility = View.VISIBLE
                    // add radio button id if its not added before

                    val radioValue = selectedControlIds.firstOrNull { it== radioControlHolder.value.subCategoryDefination_TransactionalID!! }
                    if (radioValue == null){
                        selectedControlIds.add(radioControlHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    multilineEditText.visibility = View.GONE
                    selectedControlIds.remove(multilineEditTextHolder.value.subCategoryDefination_TransactionalID!!)

                    radioGroup.visibility = View.GONE
                    sideBySideText.visibility = View.GONE
                    sideBySideText2.visibility = View.GONE
                    // Only this branch clears the group's checked button. The other two branches
                    // keep any checked button and reset only lastCheckedState.
                    radioGroup.clearCheck()
                    lastCheckedState.value = -1
                    // remember to remove the side by side option from control selection
                    selectedControlIds.remove(singleOptionHolder.value.subCategoryDefination_TransactionalID!!)

                    // single switches

                    sideBySideLayout.visibility = View.GONE

                    //deselect what may have selected before
                    try{
                        // Same prompt reset and logging as in the lookup id 2 branch.
                        spinner.setSelection(0)
                    }catch (e:Exception){
                        Log.e("Against which offered",e.toString())
                    }

                    // Same removal of the first entries with ids 16 and 91 as in the other
                    // branches.
                    var removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 16
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }

                    removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 91
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }



                }else if(controlHolder.value.subCategoryDefination_TransactionalID!! == 88 && lookUpList[i].id == 3){

                    // Lookup id 3 also clears the view model's remembered radio button id and
                    // holder. The other branches leave these as they are.
                    adapter.viewModel.rememberedRadioButtonId = null
                    adapter.viewModel.holder = null

                    // Same rule as the lookup id 2 branch: a checked id of 5 keeps the radio
                    // layout.
                    if (radioGroup.checkedRadioButtonId !=5){
                        radioLayout.visibility = View.GONE
                        selectedControlIds.remove(radioControlHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    // Shows the multiline text and registers its id without duplicates. The radio
                    // group and labels are shown with the single-option id, but sideBySideLayout
                    // is hidden.
                    multilineEditText.visibility = View.VISIBLE
                    val multilineEditTextValue = selectedControlIds.firstOrNull { it== multilineEditTextHolder.value.subCategoryDefination_TransactionalID!! }
                    if (multilineEditTextValue == null){
                        selectedControlIds.add(multilineEditTextHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    radioGroup.visibility = View.VISIBLE
                    sideBySideText.visibility = View.VISIBLE
                    sideBySideText2.visibility = View.VISIBLE
                    lastCheckedState.value = -1

                    val radioValue = selectedControlIds.firstOrNull { it== singleOptionHolder.value.subCategoryDefination_TransactionalID!! }
                    if (radioValue == null){
                        selectedControlIds.add(singleOptionHolder.value.subCategoryDefination_TransactionalID!!)
                    }

                    sideBySideLayout.visibility = View.GONE

                    //deselect what may have selected before
                    try{
                        // Same prompt reset with logging as in the other branches.
                        spinner.setSelection(0)
                    }catch (e:Exception){
                        Log.e("Against which offered",e.toString())
                    }
                    var removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 16
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }

                    removeIndex = selectedControls.indexOfFirst {
                        it.subCategoryDefination_TransactionalID == 91
                    }
                    if (removeIndex != -1){
                        selectedControls.removeAt(removeIndex)
                    }
                    // Only this branch empties theResults, after the stored answers for ids 16 and
                    // 91 have been removed.
                    theResults.setText("")
                }




                // Runs for every non-prompt choice, whatever the definition id.
                adapter.subCategories[holder.adapterPosition].isSelected = true

                //update the list to display

                adapter.subCategories[holder.adapterPosition].lookUpInputList = selectedControls.filter {
                    // Rebuilds the row's list from every stored entry with this subcategory id, so
                    // it also carries the answers of other controls in the same row.
                    it.SubCategoryTransactionalID == adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID
                }.toCollection(
                    ArrayList()
                )


                // Ticks both the parent checkbox supplied through the adapter's listener and this
                // row's own checkbox.
                adapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            }

        } else if (index != -1) {

            //   here user has been ticked before and selection removed
            // user selects "please select an option"

            error.visibility = View.VISIBLE
            // Reached only when the prompt is chosen and an entry already exists; choosing the
            // prompt with no entry changes nothing. The error is marked both on the view and in
            // the control's isErrorVisible flag.
            controlHolder.value.isErrorVisible = true

            // index was found at the start of this call and points at this control's entry.
            if (selectedControls.size !=0) {
                selectedControls.removeAt(index)
            }
            // Refreshes the row's list after the removal. isSelected and both checkboxes are left
            // as they were.
            adapter.subCategories[holder.adapterPosition].lookUpInputList = selectedControls.filter {
                it.SubCategoryTransactionalID == adapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID
            }.toCollection(
                ArrayList()
            )

        }
    }
    /**
     * Empty: losing the selection changes neither the lists nor the views.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
}
