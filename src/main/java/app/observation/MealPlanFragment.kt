/*
 * Shows a bottom sheet for creating or editing a meal plan, holding a start date, an end date, one
 * meal type picked from chips and one or more dishes picked in a list dialog, and passes them to
 * MealPlannerViewModel to save. The view model is scoped to the host activity, so the pageIndex,
 * mealType, selectedDates and dishSummaries set before the sheet opens decide whether it starts
 * blank or prefilled. Data arrives through four LiveData observers: mealPlannerDetails builds the
 * chips and starts loadDishList, dishListItems fills the dish list, careHome drives the progress
 * dialog, and isMealPlannerEnabled closes the sheet after a save. Choices stay in fragment fields
 * until submitMeal checks them.
 */
package app.observation

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.adapter.DishSpinnerAdapter
import app.di.ViewModelFactory
import app.model.ChipModel
import app.model.DishItem
import app.model.DishItem3
import app.model.KitchenLookupdata
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.nullToEmpty
import app.viewmodel2.MealPlannerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valreto.kitchen.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class MealPlanFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var mealPlannerViewModel: MealPlannerViewModel
    private lateinit var progressDialog: ProgressDialogManager

    private lateinit var closeIcon: ImageView
    private lateinit var publishButton: Button
    private lateinit var draftButton: Button
    private lateinit var startDateText: TextView
    private lateinit var endDateText: TextView
    private lateinit var dishSpinnerText: TextView
    private lateinit var chipGroup: ChipGroup
    private var dishDialog: AlertDialog? = null
    private lateinit var startDateCard: RelativeLayout
    private lateinit var endDateCard: RelativeLayout
    private lateinit var titleText: TextView

    /**
     * Both calendars start at the current moment. The date pickers and loadExistingPlan overwrite
     * them, and submitMeal reads them directly.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()
    /**
     * Each ChipModel backs one chip at the same index. After a chip click, onChipClicked and
     * updateChipSelection leave exactly one entry selected.
     */
    private var mealTypes = mutableListOf<ChipModel>()
    /**
     * Index 0 always holds a blank placeholder, so dialog list positions match indices here. The
     * dialog adapter is given this same list, so toggling a row changes these items directly.
     */
    private var dishes = mutableListOf<DishItem>()
    /**
     * An empty value means no meal type is chosen, and submitMeal then refuses to save. It is
     * filled only from a selected chip in refreshChips or onChipClicked.
     */
    private var selectedMealType = ""

    companion object Factory {
        fun create(): MealPlanFragment = MealPlanFragment()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set by the time
        // onCreateView builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_new_meal, container, false)
        bindViews(root)

        // Scoping to the activity rather than the fragment shares one view model with the screen
        // that opened the sheet. That is how edit state reaches this fragment and how save results
        // get back.
        mealPlannerViewModel = ViewModelProvider(activity!!, viewModelFactory)
            .get(MealPlannerViewModel::class.java)

        // A pageIndex of 0 means a new plan. Any other value is treated as editing, and the saved
        // dates are prefilled.
        if (mealPlannerViewModel.pageIndex == 0) {
            titleText.setText(getString(R.string.newMealPlan))
        } else {
            titleText.setText(getString(R.string.editMealPlan))
            loadExistingPlan()
        }

        progressDialog = ProgressDialogManager()

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked up again on a later onCreateView.
        mealPlannerViewModel.dishListItems.observe(viewLifecycleOwner) { items ->
            onDishesChanged(items)
        }

        mealPlannerViewModel.careHome.observe(viewLifecycleOwner) { state ->
            onProgressChanged(state)
        }

        mealPlannerViewModel.mealPlannerDetails.observe(viewLifecycleOwner) { data ->
            onMealPlanLoaded(data)
        }

        mealPlannerViewModel.isMealPlannerEnabled.observe(viewLifecycleOwner) { stateEnabled ->
            onSaveResult(stateEnabled)
        }

        closeIcon.setOnClickListener { onCloseClicked(it) }
        startDateCard.setOnClickListener { onStartDateClicked(it) }
        endDateCard.setOnClickListener { onEndDateClicked(it) }
        draftButton.setOnClickListener { onDraftClicked(it) }
        publishButton.setOnClickListener { onPublishClicked(it) }

        return root
    }

    private fun bindViews(view: View) {
        closeIcon = view.findViewById(R.id.ivClose)
        publishButton = view.findViewById(R.id.btnPublish)
        draftButton = view.findViewById(R.id.btnDraft)
        startDateText = view.findViewById(R.id.tvStartDate)
        endDateText = view.findViewById(R.id.tvEndDate)
        dishSpinnerText = view.findViewById(R.id.tv_spinnerSelectDish)
        draftButton = view.findViewById(R.id.btnDraft)
        publishButton = view.findViewById(R.id.btnPublish)
        startDateCard = view.findViewById(R.id.cvStartDate)
        endDateCard = view.findViewById(R.id.cvEndDate)
        titleText = view.findViewById(R.id.tvTitleNewMeal)
        chipGroup = view.findViewById(R.id.chipGroup)

        dishSpinnerText.setOnClickListener {
            onDishSpinnerClicked(it)
        }

        // Starts with the mandatory prompt, and updateDishLabel puts it back whenever no dish is
        // selected.
        dishSpinnerText.setText(getString(R.string.select_Item_Mandatory))
    }

    private fun onDishSpinnerClicked(view: View) {
        showDishDialog()
    }

    private fun loadExistingPlan() {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Only the first summary supplies the dates. If the list is null or empty, the date fields
        // keep whatever the layout shows.
        val summaries = mealPlannerViewModel.dishSummaries.value
        if (!summaries.isNullOrEmpty()) {
            // The parsed time of day is kept in the calendars, but the fields show only day, month
            // and year.
            val start = formatter.parse(summaries[0].startDate)
            val end = formatter.parse(summaries[0].endTime)
            if (start != null) {
                startCalendar.setTime(start)
                startDateText.setText(
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(start)
                )
            }
            if (end != null) {
                endCalendar.setTime(end)
                endDateText.setText(
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(end)
                )
            }
        }
    }

    private fun onProgressChanged(state: Visibility?) {
        // Only VISIBLE and GONE act; null and any other state leave the dialog as it is.
        if (state == Visibility.VISIBLE) {
            progressDialog.show(context!!)
        } else if (state == Visibility.GONE) {
            progressDialog.dismiss()
        }
    }

    private fun onSaveResult(saved: Boolean?) {
        // A null or false value does nothing, so only a confirmed save closes the sheet.
        if (saved != null && saved) {
            mealPlannerViewModel.selectedCalendar = startCalendar
            mealPlannerViewModel.selectedDate = selectedMealType
            // Resetting the value to null stops a cached true from dismissing a later instance of
            // this sheet as soon as it observes the activity-scoped LiveData.
            mealPlannerViewModel.isMealPlannerEnabled.value = null
            mealPlannerViewModel.isEnabled.value = true
            dismiss()
        }
    }

    private fun onMealPlanLoaded(data: KitchenLookupdata?) {
        if (data == null) return
        // Dish loading starts only after the lookup data arrives, so dishListItems is filled after
        // the chips exist.
        mealPlannerViewModel.loadDishList()

        if (mealPlannerViewModel.pageIndex == 0) {
            // Entries are appended and mealTypes is not cleared first, so each non-null delivery
            // adds its types after any already held.
            data.mealTypeList?.let { types ->
                for (type in types) {
                    val chipName = type.mealType
                    mealTypes.add(ChipModel(chipName ?: "", false))
                }
            }
        } else {
            val types = data.mealTypeList
            if (types != null) {
                for (type in types) {
                    // In edit mode only the type whose id matches mealType starts selected;
                    // refreshChips then copies its title into selectedMealType.
                    if (mealPlannerViewModel.mealType.length > 0) {
                        if (type.mealTypeID.toString() == mealPlannerViewModel.mealType.toString()) {
                            mealTypes.add(ChipModel(type.mealType ?: "", true))
                        } else {
                            mealTypes.add(ChipModel(type.mealType ?: "", false))
                        }
                    } else {
                        mealTypes.add(ChipModel(type.mealType ?: "", false))
                    }
                }
            }
        }

        // Chips are built only here and in onChipClicked, so the chip group always reflects
        // mealTypes.
        refreshChips()
    }

    private fun refreshChips() {
        // All chips are rebuilt from mealTypes instead of being restyled in place. Only the
        // selected chip gets the primary background and white text. Unselected chips keep the
        // layout's default style.
        chipGroup.removeAllViews()
        for (i in mealTypes.indices) {
            val typeItem = mealTypes[i]
            val chip = layoutInflater.inflate(
                R.layout.single_chip_item,
                chipGroup,
                false
            ) as Chip
            chip.setText(typeItem.title)
            chip.tag = typeItem.title
            chipGroup.addView(chip)
            if (mealTypes[i].isSelected) {
                // If more than one entry is marked selected, the last one in the list ends up in
                // selectedMealType.
                selectedMealType = mealTypes[i].title
                chip.setChipBackgroundColorResource(R.color.colorPrimary)
                chip.setTextColor(resources.getColor(R.color.white))
            }
            // The loop index is captured so the click maps back to the matching mealTypes entry.
            chip.setOnClickListener { onChipClicked(i, it) }
        }
    }

    private fun onChipClicked(index: Int, view: View) {
        selectedMealType = mealTypes[index].title
        // Marks the clicked type, then clears every other entry, so clicking an already selected
        // chip keeps it selected.
        mealTypes[index].isSelected = true
        updateChipSelection(index)
        refreshChips()
    }

    private fun updateChipSelection(index: Int) {
        for (i in mealTypes.indices) {
            if (i != index) {
                mealTypes[i].isSelected = false
            }
        }
    }

    private fun onDishesChanged(list: List<DishItem3>?) {
        // The list is rebuilt on every delivery, so earlier toggles are lost unless selectedDates
        // marks the dish again.
        dishes.clear()
        dishes.add(DishItem("", 0, false, ""))

        if (list != null && list.size > 0) {
            if (mealPlannerViewModel.pageIndex == 0) {
                for (d in list) {
                    // d.dishID!! throws if any dish arrives without an id.
                    dishes.add(DishItem(d.dishName.toString(), d.dishID!!, false, nullToEmpty(d.allergies)))
                }
            } else {
                // In edit mode selectedDates is matched against dish ids as strings. For example,
                // if it contains "7", the dish with id 7 starts selected.
                val selectedDates = mealPlannerViewModel.selectedDates
                if (selectedDates != null && selectedDates.isNotEmpty()) {
                    for (d in list) {
                        if (selectedDates.contains(d.dishID!!.toString())) {
                            dishes.add(DishItem(d.dishName.toString(), d.dishID!!, true, nullToEmpty(d.allergies)))
                        } else {
                            dishes.add(DishItem(d.dishName.toString(), d.dishID!!, false, nullToEmpty(d.allergies)))
                        }
                    }
                } else {
                    for (d in list) {
                        dishes.add(DishItem(d.dishName.toString(), d.dishID!!, false, nullToEmpty(d.allergies)))
                    }
                }
                // The label is refreshed only in edit mode. In a new plan nothing is preselected,
                // so the prompt stays.
                updateDishLabel()
            }
        }
    }

    private fun showDishDialog() {
        // Any dialog already on screen is closed first, so at most one dish dialog exists at a
        // time.
        if (dishDialog != null && dishDialog!!.isShowing) {
            dishDialog!!.dismiss()
        }

        val builder = AlertDialog.Builder(context!!)
        // With cancel turned off, back and outside taps do nothing, so only the close image or the
        // confirm button ends the dialog.
        builder.setCancelable(false)

        val dialogView = LayoutInflater.from(context!!)
            .inflate(R.layout.select_dish_dialog, null, false)

        builder.setView(dialogView)
        dishDialog = builder.create()
        // A color value of 0 gives a fully transparent window background, so only the shape drawn
        // by the inflated layout is visible.
        dishDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dishDialog!!.show()

        val closeImg: ImageView = dialogView.findViewById(R.id.img_CancelChangesDialog_close)
        val confirmBtn: AppCompatButton = dialogView.findViewById(R.id.btnYes)
        val listView: ListView = dialogView.findViewById(R.id.lv_SelectDishListView)

        closeImg.setOnClickListener { onDishDialogClosed(it) }
        confirmBtn.setOnClickListener { onDishDialogConfirmed(it) }

        // The adapter shares the dishes list, so selections survive closing and reopening the
        // dialog.
        val adapter = DishSpinnerAdapter(context!!, dishes)
        listView.setAdapter(adapter)
        listView.setOnItemClickListener { parent, view, position, id ->
            onDishItemClicked(adapter, parent, view, position, id)
        }
    }

    private fun onDishDialogClosed(view: View) {
        // Closing and confirming do the same thing here. Toggles made in the dialog are kept
        // either way; only the label is refreshed.
        updateDishLabel()
        dishDialog!!.dismiss()
    }

    private fun onDishDialogConfirmed(view: View) {
        updateDishLabel()
        dishDialog!!.dismiss()
    }

    private fun onDishItemClicked(
        adapter: DishSpinnerAdapter,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Position 0 is the blank placeholder row and cannot be selected.
        if (position == 0) return
        dishes[position].isSelected = !dishes[position].isSelected
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a comma-separated list of selected dish names in list order. For example, selected
     * "Soup" and "Rice" give "Soup, Rice".
     */
    private fun updateDishLabel() {
        var label = ""
        for (d in dishes) {
            if (d.isSelected) {
                label = if (label.isEmpty()) {
                    label + d.dishName
                } else {
                    "$label, ${d.dishName}"
                }
            }
        }

        if (label.isEmpty()) {
            dishSpinnerText.setText(getString(R.string.select_Item_Mandatory))
        } else {
            dishSpinnerText.setText(label)
        }
    }

    private fun onCloseClicked(view: View) {
        if (dishDialog != null && dishDialog!!.isShowing) {
            dishDialog!!.dismiss()
        }
        dismiss()
    }

    private fun onStartDateClicked(view: View) {
        val listener = DatePickerDialog.OnDateSetListener { picker, y, m, d ->
            onStartDateSet(picker, y, m, d)
        }
        val dialog = DatePickerDialog(
            context!!,
            listener,
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Start dates earlier than the current moment cannot be picked.
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        dialog.show()
    }

    private fun onStartDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // Only year, month and day change. The time of day already in the calendar stays, and the
        // picker's zero-based month matches Calendar's.
        startCalendar.set(year, month, day)
        val fmt = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        startDateText.setText(fmt.format(startCalendar.getTime()))
    }

    private fun onEndDateClicked(view: View) {
        val listener = DatePickerDialog.OnDateSetListener { picker, y, m, d ->
            onEndDateSet(picker, y, m, d)
        }
        val dialog = DatePickerDialog(
            context!!,
            listener,
            endCalendar.get(Calendar.YEAR),
            endCalendar.get(Calendar.MONTH),
            endCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // The end picker cannot go below the start calendar's current value. An end date picked
        // before the start is moved later is still caught in submitMeal.
        dialog.datePicker.minDate = startCalendar.timeInMillis
        dialog.show()
    }

    private fun onEndDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        endCalendar.set(year, month, day)
        val fmt = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        endDateText.setText(fmt.format(endCalendar.getTime()))
    }

    private fun onDraftClicked(view: View) {
        submitMeal(true)
    }

    private fun onPublishClicked(view: View) {
        submitMeal(false)
    }

    /**
     * Passes the draft flag both as the draft argument and, inverted, as the final argument, so a
     * publish sends false then true.
     */
    private fun submitMeal(draft: Boolean) {
        var dishIds = ""
        for (d in dishes) {
            if (d.isSelected) {
                // Joins selected dish ids with commas and no spaces. For example, ids 3 and 7 give
                // "3,7".
                dishIds = if (dishIds.isNotEmpty()) {
                    dishIds + "," + d.dishId
                } else {
                    dishIds + d.dishId
                }
            }
        }

        // Checks run in this order: start, end, end not before start, dish, meal type. The first
        // failure shows a toast and nothing is saved.
        if (startDateText.getText().toString().trim().length == 0) {
            Toast.makeText(context, "Please select start date", Toast.LENGTH_SHORT).show()
        } else if (endDateText.getText().toString().trim().length == 0) {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show()
        } else if (SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(endCalendar.getTime()) <
            SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(startCalendar.getTime())) {
            Toast.makeText(context, "End date cannot be before start date", Toast.LENGTH_SHORT).show()
        } else if (dishIds.isEmpty()) {
            Toast.makeText(context, "Please select dish", Toast.LENGTH_SHORT).show()
        } else if (selectedMealType.isEmpty()) {
            Toast.makeText(context, "Please select type of meal", Toast.LENGTH_SHORT).show()
        } else {
            // The plan id sent is the pageIndex itself as a string, so a new plan sends "0".
            val planId = mealPlannerViewModel.pageIndex.toString()
            // The dates sent use month-first order, which differs from the day-first order shown
            // in the text fields.
            val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val start = fmt.format(startCalendar.getTime())
            val end = fmt.format(endCalendar.getTime())
            mealPlannerViewModel.saveMealPlanner(
                planId,
                start,
                end,
                selectedMealType,
                dishIds,
                draft,
                mealPlannerViewModel.preferences.getUserId(),
                mealPlannerViewModel.preferences.getUserId(),
                draft.not()
            )
        }
    }

    override fun onDestroy() {
        progressDialog.dismiss()
        dishDialog?.dismiss()
        super.onDestroy()
        // Clearing the shared summaries after teardown means the next sheet opened in edit mode
        // does not prefill dates from this plan unless new summaries are posted.
        mealPlannerViewModel.dishSummaries.value = null
    }
}
