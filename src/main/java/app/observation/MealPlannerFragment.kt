package app.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DraftMealsAdapter
import app.adapter.MealItemClickListener
import app.adapter.MealTypeAdapter
import app.adapter.OnItemSelectedListener
import app.adapter.PublishedMealsAdapter
import app.adapter.SpinnerAdapter
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.model.GetMealPlannerResponse
import app.model.KitchenLookupdata
import app.model.Order as MealOrder
import app.viewmodel2.MealPlannerViewModel
import com.valreto.kitchen.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The meal planner: the draft and the published meals of one meal type on the selected day. The day
 * (today and the next three, as on the orders screen) and the meal type are picked above the lists,
 * and each pick loads both lists again. The add button opens the new-plan sheet; a tap on a draft or
 * a published meal loads its plan by id and opens the sheet on it for editing (and publishing); a long
 * press on a draft meal offers to remove it from its plan.
 */
class MealPlannerFragment : BaseFragment(), MealItemClickListener, OnItemSelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mealPlannerViewModel: MealPlannerViewModel
    private lateinit var draftMealsList: RecyclerView
    private lateinit var publishedMealsList: RecyclerView
    private lateinit var mealTypesList: RecyclerView
    private lateinit var daySpinner: AppCompatSpinner
    private var selectedMealType = ""
    private var mealTypes = listOf<MealOrder>()
    private var mealTypeAdapter: MealTypeAdapter? = null
    private val dayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val days = (0..3).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_meal_planner, container, false)
        draftMealsList = view.findViewById(R.id.rvDraftMeals)
        publishedMealsList = view.findViewById(R.id.rvPublishedMeals)
        draftMealsList.layoutManager = LinearLayoutManager(requireContext())
        publishedMealsList.layoutManager = LinearLayoutManager(requireContext())
        mealTypesList = view.findViewById(R.id.rvMealTypes)
        // Meal types are laid out three per row, as on the upcoming screen.
        mealTypesList.layoutManager = GridLayoutManager(requireContext(), 3)
        daySpinner = view.findViewById(R.id.spMealPlannerDate)

        // Scoped to the activity, so the meal plan sheet shares this view model.
        mealPlannerViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MealPlannerViewModel::class.java)

        // The screen opens on today. The spinner's first selection (today) loads nothing: the day is
        // loaded once the meal types are in.
        mealPlannerViewModel.selectedCalendar = days[0]
        daySpinner.adapter = SpinnerAdapter(requireContext(), days.map { dayFormat.format(it.time) })
        daySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                if (mealPlannerViewModel.selectedCalendar == days[position]) return
                mealPlannerViewModel.selectedCalendar = days[position]
                loadMeals()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        mealPlannerViewModel.mealPlannerDishes.observe(viewLifecycleOwner) { meals ->
            draftMealsList.adapter = DraftMealsAdapter(requireContext(), meals.orEmpty(), this)
        }
        mealPlannerViewModel.mealPlannerDishesByDay.observe(viewLifecycleOwner) { meals ->
            publishedMealsList.adapter = PublishedMealsAdapter(requireContext(), meals.orEmpty()).apply {
                mealClickListener = this@MealPlannerFragment
            }
        }
        mealPlannerViewModel.mealPlannerDetails.observe(viewLifecycleOwner) { data ->
            onMealTypesLoaded(data)
        }
        // The sheet reports a saved plan here, with its meal type (in selectedDate) and start day
        // (in selectedCalendar): the pickers move to them, the day only where the spinner offers it.
        mealPlannerViewModel.isEnabled.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                mealPlannerViewModel.isEnabled.value = false
                selectedMealType = mealPlannerViewModel.selectedDate ?: selectedMealType
                mealTypeAdapter?.setSelectedPosition(mealTypes.indexOfFirst { it.MealType == selectedMealType })
                val startDay = mealPlannerViewModel.selectedCalendar?.let { dayFormat.format(it.time) }
                val day = days.indexOfFirst { dayFormat.format(it.time) == startDay }
                mealPlannerViewModel.selectedCalendar = days[daySpinner.selectedItemPosition]
                if (day >= 0 && day != daySpinner.selectedItemPosition) daySpinner.setSelection(day) else loadMeals()
            }
        }
        // A plan loaded by id: the sheet opens on it in edit mode (pageIndex is its id, the plan's
        // meal type and dishes start selected). The sheet clears dishSummaries when it closes.
        mealPlannerViewModel.dishSummaries.observe(viewLifecycleOwner) { plans ->
            val plan = plans.orEmpty().firstOrNull() ?: return@observe
            if (requireActivity().supportFragmentManager.fragments.any { it is MealPlanFragment }) return@observe
            mealPlannerViewModel.pageIndex = plan.mealPlannerID.toInt()
            mealPlannerViewModel.mealType = plan.mealTypeID
            mealPlannerViewModel.selectedDates = plan.dishIDs.map { it.dishID }.toMutableList()
            MealPlanFragment.create().show(requireActivity().supportFragmentManager, "")
        }
        // A dish removed from a plan: the day is loaded again.
        mealPlannerViewModel.mealPlannerUpdate.observe(viewLifecycleOwner) { result ->
            if (result != null) loadMeals()
        }
        view.findViewById<View>(R.id.fabAdd).setOnClickListener {
            mealPlannerViewModel.pageIndex = 0
            MealPlanFragment.create().show(requireActivity().supportFragmentManager, "")
        }
        mealPlannerViewModel.loadMealTypes()
        return view
    }

    /**
     * The meal type names come from the kitchen look-up; the first one is shown until another is
     * picked.
     */
    private fun onMealTypesLoaded(data: KitchenLookupdata?) {
        mealTypes = data?.mealTypeList.orEmpty().map { MealOrder(it.mealTypeID ?: 0, it.mealType ?: "", null) }
        if (selectedMealType.isEmpty()) {
            selectedMealType = data?.mealTypeList?.firstOrNull()?.mealType ?: return
        }
        mealTypeAdapter = MealTypeAdapter(mealTypes, this)
        mealTypeAdapter?.setSelectedPosition(mealTypes.indexOfFirst { it.MealType == selectedMealType })
        mealTypesList.adapter = mealTypeAdapter
        loadMeals()
    }

    /** A meal type picked from the list above the meals. */
    override fun onItemSelected(position: Int) {
        selectedMealType = mealTypes[position].MealType
        loadMeals()
    }

    /**
     * Drafts are loaded with edit false, the published meals with edit true.
     */
    private fun loadMeals() {
        val calendar = mealPlannerViewModel.selectedCalendar ?: Calendar.getInstance()
        val date = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(calendar.time)
        mealPlannerViewModel.loadMealsForDate(date, selectedMealType, false, calendar)
        mealPlannerViewModel.loadMealsForDate(date, selectedMealType, true, calendar)
    }

    override fun onMealClicked(meal: GetMealPlannerResponse) = mealPlannerViewModel.loadMealPlanner(meal.mealPlannerID)

    override fun onMealLongClicked(meal: GetMealPlannerResponse) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.remove_dish_from_plan, meal.dishName))
            .setPositiveButton(android.R.string.ok) { _, _ -> mealPlannerViewModel.deleteDish(meal.mealPlannerDishID) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
