/*
 * Builds a RecyclerView list of subcategory rows in code. Each row is a checkbox plus a form with
 * a text field or dropdown for each of the subcategory's controls, and every value entered goes
 * into one ControlDetailsRequest list, inputList, that all rows share. The init block fills
 * inputList from each subcategory's lookUpInputList, and onBindViewHolder gives each input a text
 * watcher or item-selected listener that keeps references to that list, the adapter and the row
 * holder. Each of these listeners adds, replaces or removes the entry whose
 * subCategoryDefination_TransactionalID matches its control, sets the control's isErrorVisible
 * flag, and may rebuild the row subcategory's lookUpInputList. When a value is recorded, the three
 * listeners that onBindViewHolder attaches also check the row checkbox and the parent checkbox.
 * Call setSpinnerData before rows show dropdown choices, because each bound row copies spinnerData
 * when it is bound.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidCallback
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.SubCategoryDetailsList as ObservationsCategoryModel
import app.model.ObservationsSubCatagoryModel as ObservationsSubCategoryModel
import app.viewmodel2.ObservationViewModel
import com.valreto.kitchen.R
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import app.model.SubCategoryDetailsList
import java.util.Comparator

/**
 * Lists a category's subcategories, each with a checkbox and a form built from its controls.
 * Holds the subcategory list and listener that the listeners and watchers of this package update
 * through their categoryAdapter reference.
 */
class CategoryAdapter2(val subCategories: ArrayList<ObservationsCategoryModel>,
                       private val context: Context,
                       val listener: CategoryListener
) : RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder>() {

    /** The layout of the control that the urine listener hides and shows again. */
    var controlLayout: View? = null

    /** The request the urine listener set aside while controlLayout was hidden. */
    var selectedDetails: ControlDetailsRequest? = null

    /** Values recorded on every subcategory of this list, one entry per control. */
    private val inputList = ArrayList<ControlDetailsRequest>()

    /** Lookup values for the dropdown controls; position 0 is the "no choice" entry. */
    private val spinnerData = ArrayList<ObservationsSubCategoryModel>()

    /**
     * Only the secondary constructor assigns this. After construction through the primary
     * constructor, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ObservationViewModel

    /** Opens the resident's repositioning history (set by CategoryAdapter's rows). */
    private var positionListener: PositionListener? = null
    /**
     * Passed to onPositionChanged by the history link. It stays 0 when the adapter is built
     * through the primary constructor.
     */
    private var residentID = 0

    /**
     * Built by CategoryAdapter for one category row: the row's checkbox becomes the parent
     * checkbox that a recorded value checks.
     */
    constructor(activity: Activity, subCategories: List<ObservationsCategoryModel>,
                fragmentNavigation: VoidCallback, parent: CategoryAdapter.CategoryViewHolder,
                onViewClick: PositionListener, residentID: Int, residentName: String,
                observationsViewModel: ObservationViewModel
    ) : this(ArrayList(subCategories), activity, object : CategoryListener {
        // The checkbox is fetched from the parent holder on each call rather than stored. The
        // listeners reach it through listener.parentCheckBox().
        override fun parentCheckBox(): CheckBox = parent.getCheckBox()
    }) {
        viewModel = observationsViewModel
        // onBindViewHolder adds the history link only when this is non-null. The primary
        // constructor leaves it null, so rows built that way never show the link.
        positionListener = onViewClick
        this.residentID = residentID
    }

    /**
     * Fills inputList with the values already recorded on the subcategories, so a reopened form
     * shows them; onBindViewHolder looks each control up here by its definition id. Example:
     * lookUpInputList sizes of 2, null and 1 give 3 entries, since a null list adds none.
     */
    init {
        for (subCategory in subCategories) {
            inputList.addAll(subCategory.lookUpInputList ?: emptyList())
        }
    }

    /**
     * Replaces the lookup values for every dropdown and rebinds all rows, because each row took
     * its own copy at its last bind. The order is kept as given, and position 0 must be the
     * no-choice entry that the listeners treat as cleared.
     */
    fun setSpinnerData(spinnerData: ArrayList<ObservationsSubCategoryModel>) {
        this.spinnerData.clear()
        this.spinnerData.addAll(spinnerData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subCategories.size

    /**
     * The row is built in code rather than inflated: a vertical LinearLayout with full width and
     * content height, which the holder fills with its checkbox and its controls container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CategoryViewHolder(row)
    }

    /**
     * Shows the subcategory's checkbox and one input per control: a text field for control type
     * 2, a dropdown over the lookup values otherwise. A control that the last validation marked
     * shows its error line.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The item is read by holder.adapterPosition. The listeners read adapterPosition again
        // when they fire, so they act on whichever item the holder shows at that moment.
        val subCategory = subCategories[holder.adapterPosition]
        // The old listener is removed before isChecked is restored. Otherwise setting the recycled
        // checkbox's state would fire the previous row's listener, writing into the wrong
        // subcategory or checking the parent.
        holder.checkBox.setOnCheckedChangeListener(null)
        // Uses familyAppSubCategoryName when it is set and falls back to subCategoryName when it
        // is null.
        holder.checkBox.text = subCategory.familyAppSubCategoryName ?: subCategory.subCategoryName
        // isSelected is nullable, and null shows as unchecked.
        holder.checkBox.isChecked = subCategory.isSelected == true
        // Checking the box marks the subcategory and checks the parent. Unchecking only clears
        // isSelected and leaves the parent checkbox as it is.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            subCategories[holder.adapterPosition].isSelected = isChecked
            if (isChecked) listener.parentCheckBox().isChecked = true
        }
        // A recycled holder still has the previous row's inputs, so they are removed before this
        // row's inputs are built.
        holder.controls.removeAllViews()
        for (control in subCategory.controlDetails ?: emptyList()) {
            // The control is wrapped in a Ref so the listeners read it through element.
            // onBindViewHolder passes this same ref for all three of SubCategoryTextWatcher3's ref
            // parameters, so both of that watcher's branches act on this control.
            val controlRef = Ref.ObjectRef<ControlDetails>()
            controlRef.element = control
            if (control.isCaptionVisible == true) {
                val caption = TextView(context)
                caption.text = control.Caption
                holder.controls.addView(caption)
            }
            // Every control gets a "Required" label. Its starting visibility comes from
            // isErrorVisible, which the listeners set, so a rebind keeps the last validation
            // result on screen.
            val error = TextView(context)
            error.text = "Required"
            error.setTextColor(Color.RED)
            error.visibility = if (control.isErrorVisible == true) View.VISIBLE else View.GONE
            // The first entry recorded for this control wins; null means nothing has been recorded
            // yet.
            val recorded = inputList.firstOrNull {
                it.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID
            }
            // Control type 2 becomes a free-text field. Every other type, including null, becomes
            // a dropdown.
            if (control.fK_LU_ControlType == 2) {
                val input = EditText(context)
                // Restores the stored ResultValue, or shows empty text when nothing is recorded.
                input.setText(recorded?.ResultValue ?: "")
                // The watcher is added after setText, so restoring the text does not fire it. It
                // receives a new Spinner that is never added to the layout, plus a copy of
                // spinnerData, so its first branch depends on the selection of that detached
                // spinner.
                input.addTextChangedListener(SubCategoryTextWatcher3(Spinner(context), controlRef, ArrayList(spinnerData), inputList, controlRef, subCategory, this, holder, input, controlRef))
                holder.controls.addView(input)
            } else {
                // This is a snapshot of spinnerData taken at bind time. A later setSpinnerData
                // reaches this row only through the rebind it triggers.
                val lookUpValues = ArrayList(spinnerData)
                val spinner = Spinner(context)
                spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    lookUpValues.map { it.lookUpValue })
                // Maps the recorded ResultValue, which the spinner listener stores as the lookup
                // id in string form, back to a position. Example: ids [0, 4, 7] with ResultValue
                // "7" give 2, and a value with no match gives -1.
                val selected = lookUpValues.indexOfFirst { it.id.toString() == recorded?.ResultValue }
                // Only positions above 0 are restored: -1 means no match, and 0 is the no-choice
                // entry the spinner already shows. Passing false skips the selection animation.
                if (selected > 0) spinner.setSelection(selected, false)
                spinner.onItemSelectedListener =
                    LookUpSpinnerListener(inputList, controlRef, error, this, holder, lookUpValues, error)
                holder.controls.addView(spinner)
            }
            // The error label is added after the input it belongs to, so it appears below it.
            holder.controls.addView(error)
        }
        // The history link is added only when a PositionListener was supplied and the subcategory
        // name contains "position" in any letter case.
        if (positionListener != null && subCategory.subCategoryName?.contains("position", true) == true) {
            val history = TextView(context)
            history.id = R.id.obs_history
            history.setText(R.string.obs_history)
            // The !! holds because the link is added only when positionListener is non-null, and
            // the field is only assigned during construction.
            history.setOnClickListener { positionListener!!.onPositionChanged(residentID) }
            holder.controls.addView(history)
        }
    }

    /** One subcategory row: its checkbox and the layout that holds its controls. */
    class CategoryViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views use the row's context and are added in init with the checkbox first, so the
         * checkbox sits above the controls.
         */
        val checkBox: CheckBox = CheckBox(itemView.context)
        val controls: LinearLayout = LinearLayout(itemView.context)

        init {
            controls.orientation = LinearLayout.VERTICAL
            itemView.addView(checkBox)
            itemView.addView(controls)
        }
    }

    /**
     * Records a dropdown choice the same way LookUpSpinnerListener does. In addition, it shows or
     * hides divider and details, and keeps mandatoryIds in step with whether the chosen lookup
     * value has id 2.
     */
    class MandatorySpinnerListener(private val items: ArrayList<ControlDetailsRequest>,
                                   private val control: ControlDetails,
                                   private val error: TextView,
                                   private val categoryAdapter: CategoryAdapter2,
                                   private val holder: CategoryViewHolder,
                                   private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
                                   private val divider: TextView,
                                   private val details: View,
                                   private val control1: Ref.ObjectRef<ControlDetails>,
                                   private val mandatoryIds: ArrayList<Int>
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The loop finds the first entry with this control's definition id. found and index
            // stay false and -1 when items is empty or holds no match.
            var found = false
            var index = -1
            for ((i, item) in items.withIndex()) {
                if (items.isNotEmpty()) {
                    if (item.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                        found = true
                        index = i
                        break
                    }
                    else {
                        found = false
                    }
                }
            }
            // Position 0 is the no-choice entry; any higher position is a real choice.
            if (position > 0){
                error.visibility = View.GONE
                control.isErrorVisible = false
                if (!found) {
                    // The new entry holds the subcategory id and name, the chosen lookUpValue as
                    // display text, the control type, the definition id, and the lookup id as a
                    // string, which onBindViewHolder later matches to restore the selection. Each
                    // !! throws NullPointerException if that model field is null.
                    items.add(ControlDetailsRequest(categoryAdapter.subCategories[holder.adapterPosition]
                            .SubCategoryTransactionalID!!, categoryAdapter.subCategories[holder.adapterPosition]
                            .subCategoryName!!,lookUpValues[position].lookUpValue,
                            control.fK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
                }
                else {
                    // Replacing the entry in place keeps one entry per control.
                    items[index] = ControlDetailsRequest(categoryAdapter.subCategories[holder.adapterPosition]
                            .SubCategoryTransactionalID!!, categoryAdapter.subCategories[holder.adapterPosition]
                            .subCategoryName!!, lookUpValues[position].lookUpValue,
                            control.fK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!, lookUpValues[position].id.toString())
                }
                categoryAdapter.subCategories[holder.adapterPosition].isSelected = true
                // lookUpInputList is rebuilt from scratch with every items entry that has this
                // row's SubCategoryTransactionalID. Example: entries for subcategories 5, 9 and 5
                // give row 5 a list of two.
                val controlList = ArrayList<ControlDetailsRequest>()
                for (item in items) {
                    if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                        controlList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = controlList
                categoryAdapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            }
            else {
                // Going back to position 0 changes state only if an entry existed: the error label
                // shows and that entry is removed. With nothing recorded, position 0 leaves the
                // label hidden.
                if (found) {
                    error.visibility = View.VISIBLE
                    control.isErrorVisible = true
                    if (items.isNotEmpty()) {
                        items.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in items) {
                        if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = controlList
                }
            }
            // This check runs for every position, including 0, and reads
            // lookUpValues[position].id. Id 2 shows divider and details and, for a mandatory
            // control, appends its definition id to mandatoryIds, once more on each such
            // selection.
            if (lookUpValues[position].id == 2){
                divider.visibility = View.VISIBLE
                details.visibility = View.VISIBLE
                if (control1.element.isMandatory == true) {
                    mandatoryIds.add(control1.element.subCategoryDefination_TransactionalID!!)
                }
            }
            else{
                // Any other choice on a mandatory control removes one occurrence of its definition
                // id and drops every entry whose definition id is 72. Divider and details are
                // hidden for every control.
                if (control1.element.isMandatory == true) {
                    // On a list of Int, Kotlin's remove takes the element value, not an index.
                    mandatoryIds.remove(control1.element.subCategoryDefination_TransactionalID!!)
                    if (items.isNotEmpty()){
                        items.removeAll { it.subCategoryDefination_TransactionalID == 72 }
                    }
                }
                divider.visibility = View.GONE
                details.visibility = View.GONE
            }
        }

        /**
         * Nothing is done here, so recorded values stay as they are.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Records the text of selectTimeView as this control's value each time the watched field
     * changes.
     */
    class SubCategoryTextWatcher(private val list: ArrayList<ControlDetailsRequest>,
                                 private val control: ControlDetails,
                                 private val selectTimeView: TextView,
                                 private val categoryAdapter: CategoryAdapter2,
                                 private val holder: CategoryViewHolder,
                                 private val errorView: TextView
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(editable: Editable) {
            // This is the same lookup the spinner listeners use: the first entry with this
            // control's definition id.
            var found = false
            var index = -1
            for ((i, item) in list.withIndex()) {
                if (item.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID) {
                    found = true
                    index = i
                    break
                }
                else {
                    found = false
                }
            }
            // The value is read from the current text of selectTimeView, not from the Editable
            // passed in.
            if (selectTimeView.text.isNotEmpty()){
                if (!found) {
                    // Stores familyAppSubCategoryName where the spinner listeners store
                    // subCategoryName, and !! throws if it is null. The text serves as both the
                    // display text and the result value.
                    list.add(
                        ControlDetailsRequest(
                            categoryAdapter.subCategories[holder.adapterPosition]
                                .SubCategoryTransactionalID!!,
                            categoryAdapter.subCategories[holder.adapterPosition]
                                .familyAppSubCategoryName!!,
                            selectTimeView.text.toString(), control.fK_LU_ControlType!!,
                            control.subCategoryDefination_TransactionalID!!,
                            selectTimeView.text.toString())
                    )
                } else {
                    list[index] = ControlDetailsRequest(
                        categoryAdapter.subCategories[holder.adapterPosition]
                            .SubCategoryTransactionalID!!,
                        categoryAdapter.subCategories[holder.adapterPosition]
                            .familyAppSubCategoryName!!,
                        selectTimeView.text.toString(), control.fK_LU_ControlType!!,
                        control.subCategoryDefination_TransactionalID!!,
                        selectTimeView.text.toString()
                    )
                }

                // A non-empty value only hides the error. This branch leaves isSelected,
                // lookUpInputList and the checkboxes unchanged.
                errorView.visibility = View.GONE
                control.isErrorVisible = false
            }
            else{
                // Empty text with a recorded entry shows the error, removes the entry and rebuilds
                // lookUpInputList. Empty text with nothing recorded changes nothing.
                if (found){
                    errorView.visibility = View.VISIBLE
                    control.isErrorVisible = true
                    if (list.isNotEmpty()) {
                        list.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in list) {
                        if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = controlList
                }
            }
        }
    }

    /**
     * Records a dropdown choice for the control held in the Ref, and also marks the subcategory
     * selected and checks the row and parent checkboxes. Going back to position 0 removes the
     * recorded entry.
     */
    class LookUpSpinnerListener(private val items: ArrayList<ControlDetailsRequest>,
                                private val control: Ref.ObjectRef<ControlDetails>,
                                private val error: TextView,
                                private val categoryAdapter: CategoryAdapter2,
                                private val holder: CategoryViewHolder,
                                private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
                                private val errorText: TextView
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // found and index stay false and -1 when no entry has this control's definition id.
            var found = false
            var index = -1
            for ((i, item) in items.withIndex()) {
                if (items.isNotEmpty()) {
                    if (item.subCategoryDefination_TransactionalID == control.element.subCategoryDefination_TransactionalID) {
                        found = true
                        index = i
                        break
                    }
                    else {
                        found = false
                    }
                }
            }
            // Any position above 0 stores lookUpValue as the display text and the lookup id as
            // ResultValue, which onBindViewHolder matches to restore the selection. The !! fields
            // throw if the subcategory or control lacks them.
            if (position > 0){
                error.visibility = View.GONE
                control.element.isErrorVisible = false
                if (!found) {
                    items.add(ControlDetailsRequest(categoryAdapter.subCategories[holder.adapterPosition]
                        .SubCategoryTransactionalID!!, categoryAdapter.subCategories[holder.adapterPosition]
                        .subCategoryName!!,lookUpValues[position].lookUpValue,
                        control.element.fK_LU_ControlType!!,
                        control.element.subCategoryDefination_TransactionalID!!,lookUpValues[position].id.toString()))
                }
                else {
                    // Replacing the entry in place keeps one entry per control.
                    items[index] = ControlDetailsRequest(categoryAdapter.subCategories[holder.adapterPosition]
                        .SubCategoryTransactionalID!!, categoryAdapter.subCategories[holder.adapterPosition]
                        .subCategoryName!!, lookUpValues[position].lookUpValue,
                        control.element.fK_LU_ControlType!!,
                        control.element.subCategoryDefination_TransactionalID!!, lookUpValues[position].id.toString())
                }
                // The subcategory's lookUpInputList is rebuilt with every entry that has its
                // SubCategoryTransactionalID, so it mirrors items for that subcategory.
                categoryAdapter.subCategories[holder.adapterPosition].isSelected = true
                val controlList = ArrayList<ControlDetailsRequest>()
                for (item in items) {
                    if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                        controlList.add(item)
                    }
                }
                categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = controlList
                categoryAdapter.listener.parentCheckBox().isChecked = true
                holder.checkBox.isChecked = true
            }
            else {
                if (found) {
                    // The label is hidden through error but shown through errorText;
                    // onBindViewHolder passes the same view for both.
                    errorText.visibility = View.VISIBLE
                    control.element.isErrorVisible = true
                    if (items.isNotEmpty()) {
                        items.removeAt(index)
                    }
                    val controlList = ArrayList<ControlDetailsRequest>()
                    for (item in items) {
                        if (item.SubCategoryTransactionalID == categoryAdapter.subCategories[holder.adapterPosition].SubCategoryTransactionalID) {
                            controlList.add(item)
                        }
                    }
                    categoryAdapter.subCategories[holder.adapterPosition].lookUpInputList = controlList
                }
            }
        }

        /**
         * Nothing is done here, so the recorded value is kept.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

     /**
      * Records free text, with an optional unit, as a control's value. The first branch runs when
      * spinner has a selection, holder's control has definition id 88 and the selected lookup
      * value has id 3, and it keys the entry on holder1. Otherwise the same steps key on holder2.
      * Each ref must hold a ControlDetails, or the casts throw ClassCastException.
      */
     class SubCategoryTextWatcher3(
        private val spinner: Spinner,
        private val holder: ObjectRef<*>,
        private val lookUpValues: ArrayList<ObservationsSubCategoryModel>,
        private val  inputList: ArrayList<ControlDetailsRequest>,
        private val holder1: ObjectRef<*>,
        private val subCategoryDetail: SubCategoryDetailsList,
        private val adapter: CategoryAdapter2,
        private val viewHolder: CategoryViewHolder,
        private val offeredUnitEditText: EditText,
        private val holder2: ObjectRef<*>
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // A selectedItemPosition of -1 means no selection and stops the check before
            // lookUpValues is indexed.
            if (spinner.selectedItemPosition != -1 && (holder.element as ControlDetails).subCategoryDefination_TransactionalID!! == 88 &&
                lookUpValues[spinner.selectedItemPosition].id == 3
            ) {

                var isSubCategoryExist = false
                // index counts the entries before the match, so on a match it is that entry's
                // position.
                var index = 0
                for (inputs in inputList) {
                    if (inputs.subCategoryDefination_TransactionalID == (holder1.element as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSubCategoryExist = true
                        break
                    }
                    index++
                }
                // -1 marks that no entry for this control is in the list yet
                if (!isSubCategoryExist)
                    index = -1
                // s!! throws if the Editable is null.
                if (s!!.isNotEmpty()) {

                    // The unit goes only into the display text. Example: s "5" with UnitOfMeasure
                    // "ml" gives display "5 (ml)" and result "5"; with no unit the display is "5 "
                    // with a trailing space.
                    var units = ""
                    if (!subCategoryDetail.UnitOfMeasure.isNullOrEmpty())
                        units = "(" + subCategoryDetail.UnitOfMeasure + ")"

                    if (!isSubCategoryExist) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategoryDetail.SubCategoryTransactionalID!!,
                                subCategoryDetail.subCategoryName!!,
                                s.toString() + " " + units,
                                (holder1.element as ControlDetails).fK_LU_ControlType!!,
                                (holder1.element as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetailsRequest(
                            subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!,
                            s.toString() + " " + units,
                            (holder1.element as ControlDetails).fK_LU_ControlType!!,
                            (holder1.element as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                        )
                    }
                    // Finds the row's subcategory through viewHolder.position, not
                    // adapterPosition, then marks it selected and rebuilds its lookUpInputList the
                    // way the other listeners do.
                    adapter.subCategories[viewHolder.position].isSelected = true

                    var newInputList = ArrayList<ControlDetailsRequest>()

                    for (inputs in inputList) {
                        if (inputs.SubCategoryTransactionalID == adapter.subCategories[viewHolder.position].SubCategoryTransactionalID)
                            newInputList.add(inputs)
                    }
                    adapter.subCategories[viewHolder.position].lookUpInputList = newInputList

                    adapter.listener.parentCheckBox().isChecked = true
                    viewHolder.checkBox.isChecked = true
                } else {
                    // Clearing the text acts only when an entry was recorded. isErrorVisible
                    // follows whether offeredUnitEditText has text; when onBindViewHolder built
                    // this watcher, that is the watched field itself, so the flag ends up false.
                    // The error label is not touched.
                    if (index != -1) {
                        if (offeredUnitEditText.text.isNotEmpty())
                            (holder1.element as ControlDetails).isErrorVisible = true
                        else
                            (holder1.element as ControlDetails).isErrorVisible = false
                        // The entry is removed, then the subcategory's lookUpInputList is rebuilt
                        // without it.
                        if (inputList.isNotEmpty())
                            inputList.removeAt(index)

                        var newInputList = ArrayList<ControlDetailsRequest>()

                        for (inputs in inputList) {
                            if (inputs.SubCategoryTransactionalID == adapter.subCategories[viewHolder.position].SubCategoryTransactionalID)
                                newInputList.add(inputs)
                        }
                        adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    }
                }
            } else {
                // The same steps as the first branch, keyed on holder2's control.
                var isSubCategoryExist = false
                var index = 0
                for (inputs in inputList) {
                    if (inputs.subCategoryDefination_TransactionalID == (holder2.element as ControlDetails).subCategoryDefination_TransactionalID) {
                        isSubCategoryExist = true
                        break
                    }
                    index++
                }
                // -1 marks that no entry for this control is in the list yet
                if (!isSubCategoryExist)
                    index = -1

                // A non-empty value is added or replaced with the unit appended to its display
                // text, and the row and parent checkboxes are checked.
                if (s!!.isNotEmpty()) {
                    var units = ""
                    if (!subCategoryDetail.UnitOfMeasure.isNullOrEmpty())
                        units = "(" + subCategoryDetail.UnitOfMeasure + ")"
                    if (!isSubCategoryExist) {
                        inputList.add(
                            ControlDetailsRequest(
                                subCategoryDetail.SubCategoryTransactionalID!!,
                                subCategoryDetail.subCategoryName!!,
                                s.toString() + " " + units,
                                (holder2.element as ControlDetails).fK_LU_ControlType!!,
                                (holder2.element as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                            )
                        )
                    } else {
                        inputList[index] = ControlDetailsRequest(
                            subCategoryDetail.SubCategoryTransactionalID!!,
                            subCategoryDetail.subCategoryName!!,
                            s.toString() + " " + units,
                            (holder2.element as ControlDetails).fK_LU_ControlType!!,
                            (holder2.element as ControlDetails).subCategoryDefination_TransactionalID!!, s.toString()
                        )
                    }
                    adapter.subCategories[viewHolder.position].isSelected = true

                    var newInputList = ArrayList<ControlDetailsRequest>()

                    for (inputs in inputList) {
                        if (inputs.SubCategoryTransactionalID == adapter.subCategories[viewHolder.position].SubCategoryTransactionalID)
                            newInputList.add(inputs)
                    }
                    adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    adapter.listener.parentCheckBox().isChecked = true
                    viewHolder.checkBox.isChecked = true
                } else {
                    // As in the first branch, isErrorVisible follows offeredUnitEditText, and the
                    // entry is removed only if one was found.
                    if (index != -1) {
                        if (offeredUnitEditText.text.isNotEmpty())
                            (holder2.element as ControlDetails).isErrorVisible = true
                        else
                            (holder2.element as ControlDetails).isErrorVisible = false
                        if (inputList.isNotEmpty())
                            inputList.removeAt(index)

                        var newInputList = ArrayList<ControlDetailsRequest>()

                        for (inputs in inputList) {
                            if (inputs.SubCategoryTransactionalID == adapter.subCategories[viewHolder.position].SubCategoryTransactionalID)
                                newInputList.add(inputs)
                        }
                        adapter.subCategories[viewHolder.position].lookUpInputList = newInputList
                    }
                }
            }

        }

    }

    /**
     * Both arguments must be ObservationsSubCategoryModel, or the cast throws ClassCastException.
     * Ordering is by the number read from lookUpValue before the first "%".
     */
    class LookUpValueComparator<T> : Comparator<Any> {
        /**
         * Example: "5%" and "10%" read as 5 and 10. "Nil" has no "%", so substringBefore returns
         * the whole string, which does not parse.
         */
        override fun compare(o1: Any, o2: Any): Int {
            // values that cannot be parsed as a number sort last
            val val1 = (o1 as ObservationsSubCategoryModel).lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE
            val val2 = (o2 as ObservationsSubCategoryModel).lookUpValue.substringBefore("%").toIntOrNull() ?: Int.MAX_VALUE

            // Returns negative, zero or positive; two values that do not parse compare as equal.
            return compareValues(val1, val2)
        }
    }
}
