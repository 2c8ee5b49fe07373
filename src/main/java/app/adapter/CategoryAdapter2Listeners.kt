/*
 * Two spinner listeners keep a shared list of ControlDetailsRequest entries in step with the
 * choices made in a CategoryAdapter2 sub-category row. On each selection a listener finds any
 * existing request for its control by subCategoryDefination_TransactionalID, then adds, replaces
 * or removes it and shows or hides the row's error text. It then rebuilds that sub-category's
 * lookUpInputList from the shared list. The urine listener also shows or hides the adapter's
 * controlLayout, parking a removed request in categoryAdapter.selectedDetails so it can be put
 * back later. Both index categoryAdapter.subCategories with holder.adapterPosition, read when the
 * callback fires.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.ObservationsSubCatagoryModel
import kotlin.jvm.internal.Ref

/**
 * Handles a lookup spinner for one control; the control is read through the Ref holder's element
 * each time a selection arrives, so it follows whatever element the holder points to then.
 */
internal class SubCategoryItemSelectedListener (private val selectedDetails: ArrayList<ControlDetailsRequest>, private val controlHolder:Ref.ObjectRef<ControlDetails>,
                                            private val errorText:TextView, private val categoryAdapter:CategoryAdapter2, private val holder:CategoryAdapter2.CategoryViewHolder,
                                            private val lookUpValues:ArrayList<ObservationsSubCatagoryModel>,private val otherLookUpValues:ArrayList<ObservationsSubCatagoryModel>):AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {


        // Finds the index of this control's request. With requests for definition ids [10, 12] and
        // a control id of 12, counter ends at 1 and isEntered is true; with id 99 the loop ends at
        // 2 and counter is then reset below.
        var counter = 0
        var isEntered = false
        for(detail in selectedDetails){
            if(detail.subCategoryDefination_TransactionalID == controlHolder.element.subCategoryDefination_TransactionalID){
                isEntered = true
                break
            }
            counter++
        }
        // -1 when no request exists yet for this control
        if(!isEntered) {
            counter = -1
        }
        // Any position above 0 counts as a real choice; position 0 counts as no choice.
        if(position > 0){
            errorText.visibility =  View.GONE
            controlHolder.element.isErrorVisible = false
            if(!isEntered) {
                // The !! calls throw a NullPointerException if the sub-category or control ids,
                // name or control type are null.
                selectedDetails.add(ControlDetailsRequest(
                        categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                        categoryAdapter.subCategories[holder.adapterPosition].subCategoryName!!,
                        lookUpValues[position].lookUpValue,
                        controlHolder.element.fK_LU_ControlType!!,controlHolder.element.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
            }
            else
            {
                // Replacing in place keeps one request per control and keeps the list order
                // unchanged.
                selectedDetails[counter] = ControlDetailsRequest(
                    categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    categoryAdapter.subCategories[holder.adapterPosition].subCategoryName!!,
                    lookUpValues[position].lookUpValue,
                    controlHolder.element.fK_LU_ControlType!!,controlHolder.element.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString())
            }
        }
        else {
            // Going back to position 0 only shows the error and drops the request if one was
            // recorded earlier, so an initial position-0 callback leaves everything as it was.
            if(counter != -1) {
                errorText.visibility = View.VISIBLE
                controlHolder.element.isErrorVisible = true
                if(selectedDetails.isNotEmpty())
                {
                    selectedDetails.removeAt(counter)
                }
                // lookUpInputList is rebuilt as a new list holding only the shared requests whose
                // SubCategoryTransactionalID matches this row.
                val filterList = ArrayList<ControlDetailsRequest>()
                for(item in selectedDetails)
                {

                    if(item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID){
                        filterList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
            }
            // Returning here skips the selected flag and the checkbox updates that follow, so they
            // run only for a real choice.
            return
        }
        // A real choice marks the sub-category selected and ticks both the row checkbox and the
        // parent checkbox from the adapter listener; nothing in this listener unticks them.
        categoryAdapter.subCategories[holder.adapterPosition].isSelected = true
        val filterList = ArrayList<ControlDetailsRequest>()
        for(item in selectedDetails)
        {

            if(item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID){
                filterList.add(item)
            }
        }
        categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
        categoryAdapter.listener.parentCheckBox().isChecked = true
        holder.checkBox.isChecked = true
    }

    /**
     * Does nothing, so only onItemSelected changes the shared list or the error state.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}

/**
 * Same bookkeeping as the listener above, but it takes the ControlDetails directly and also reads
 * the spinner's selected item to drive the adapter's controlLayout.
 */
internal class UrineSpinnerItemSelectedListener (private val selectedDetails: ArrayList<ControlDetailsRequest>, private val controlDetails:ControlDetails,
                                                private val errorText:TextView, private val categoryAdapter:CategoryAdapter2, private val holder:CategoryAdapter2.CategoryViewHolder,
                                                 private val lookUpValues: ArrayList<ObservationsSubCatagoryModel>, private val spinner: Spinner):AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {


        var counter = 0
        var isEntered = false
        for(detail in selectedDetails){
            if(detail.subCategoryDefination_TransactionalID == controlDetails.subCategoryDefination_TransactionalID){
                isEntered = true
                break
            }
            counter++
        }
        // -1 when no request exists yet for this control
        if(!isEntered) {
            counter = -1
        }
        if(position > 0){
            errorText.visibility =  View.GONE
            controlDetails.isErrorVisible = false
            if(!isEntered) {
                selectedDetails.add(ControlDetailsRequest(
                    categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    categoryAdapter.subCategories[holder.adapterPosition].subCategoryName!!,
                    lookUpValues[position].lookUpValue,
                    controlDetails.fK_LU_ControlType!!,controlDetails.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
            }
            else
            {
                selectedDetails[counter] = ControlDetailsRequest(
                    categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID!!,
                    categoryAdapter.subCategories[holder.adapterPosition].subCategoryName!!,
                    lookUpValues[position].lookUpValue,
                    controlDetails.fK_LU_ControlType!!,controlDetails.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString())
            }
            // Here marking and the row filter run inside the real-choice branch, because the
            // method continues past the if/else into the layout logic.
            categoryAdapter.subCategories[holder.adapterPosition].isSelected = true
            val filterList = ArrayList<ControlDetailsRequest>()
            for(item in selectedDetails)
            {

                if(item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID){
                    filterList.add(item)
                }
            }
            categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
            categoryAdapter.listener.parentCheckBox().isChecked = true
            holder.checkBox.isChecked = true
        }
        else {
            // As in the first listener, the error and removal happen only when a request already
            // existed.
            if(counter != -1) {
                errorText.visibility = View.VISIBLE
                controlDetails.isErrorVisible = true
                if(selectedDetails.isNotEmpty())
                {
                    selectedDetails.removeAt(counter)
                }
                val filterList = ArrayList<ControlDetailsRequest>()
                for(item in selectedDetails)
                {

                    if(item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID){
                        filterList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
            }
        }
        // show or hide the dependent control layout depending on the urine selection
        var selectedString = spinner.selectedItem as ObservationsSubCatagoryModel
        // Any choice other than these two lookup values may reveal the dependent layout, but only
        // for control 74 in sub-category 47 and only when controlLayout exists.
        if(selectedString.lookUpValue != "Passed Urine not measured" && selectedString.lookUpValue != "Pad checked - dry")
        {
            if(controlDetails.subCategoryDefination_TransactionalID == 74) {
                if(categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID == 47) {
                    if(categoryAdapter.controlLayout != null) {
                        categoryAdapter.controlLayout!!.visibility = View.VISIBLE
                        if(categoryAdapter.selectedDetails != null) {
                            // Puts back the request parked when the layout was hidden; it is
                            // appended at the end, and clearing the field stops it from being
                            // added twice.
                            selectedDetails.add(categoryAdapter.selectedDetails!!)
                            categoryAdapter.selectedDetails = null
                            val filterList = ArrayList<ControlDetailsRequest>()
                            for (item in selectedDetails) {
                                if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                                    filterList.add(item)
                                }
                            }
                            categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
                        }
                    }

                }
            }
        }
        else{

            // Hiding the layout takes the first request with definition id 75 out of the shared
            // list. For example [X(def 74), Y(def 75, type 2)] leaves [X] and parks Y in
            // categoryAdapter.selectedDetails.
            if(categoryAdapter.controlLayout != null)
            {
                categoryAdapter.controlLayout!!.visibility = View.GONE
                var removedIndex = -1
                for((index, item) in selectedDetails.withIndex()){
                    if(item.subCategoryDefination_TransactionalID == 75)
                    {
                        removedIndex = index
                        break
                    }
                }
                // The removedIndex check ensures selectedDetails is indexed only when a matching
                // request was found.
                removedIndex.let {
                    if(removedIndex > -1) {
                        // A request is parked and removed only when its fK_LU_ControlType is 2;
                        // otherwise it stays in the list, though lookUpInputList is still rebuilt.
                        if(selectedDetails.isNotEmpty() && selectedDetails[removedIndex].fK_LU_ControlType == 2) {
                            categoryAdapter.selectedDetails = selectedDetails[removedIndex]
                            selectedDetails.removeAt(removedIndex)
                            // Clears the error flag on every control with definition id 75 in this
                            // sub-category, since its request has just been withdrawn.
                            for(control in categoryAdapter.subCategories[holder.adapterPosition].controlDetails?:emptyList()) {
                                if(control.subCategoryDefination_TransactionalID == 75) {
                                    control.isErrorVisible = false
                                }
                            }
                        }

                        val filterList = ArrayList<ControlDetailsRequest>()
                        for(item in selectedDetails)
                        {

                            if(item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID){
                                filterList.add(item)
                            }
                        }
                        categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = filterList
                    }
                }
            }
        }
    }

    /**
     * Empty like the first listener's, so losing the selection leaves the shared list unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
