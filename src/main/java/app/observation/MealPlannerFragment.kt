package app.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DraftMealsAdapter
import app.adapter.MealItemClickListener
import app.adapter.PublishedMealsAdapter
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.model.GetMealPlannerResponse
import app.model.KitchenLookupdata
import app.viewmodel2.MealPlannerViewModel
import com.valreto.kitchen.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The meal planner: the draft and the published meals of one meal type on the selected day. The add
 * button opens the new-plan sheet; a tap on a draft meal offers to remove it from its plan; a tap on a
 * published meal loads its plan by id and opens the sheet on it for editing.
 */
class MealPlannerFragment : BaseFragment(), MealItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mealPlannerViewModel: MealPlannerViewModel
    private lateinit var draftMealsList: RecyclerView
    private lateinit var publishedMealsList: RecyclerView
    private var selectedMealType = ""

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

        // Scoped to the activity, so the meal plan sheet shares this view model.
        mealPlannerViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MealPlannerViewModel::class.java)

        mealPlannerViewModel.mealPlannerDishes.observe(viewLifecycleOwner) { meals ->
            draftMealsList.adapter = DraftMealsAdapter(requireContext(), meals.orEmpty(), this)
        }
        mealPlannerViewModel.mealPlannerDishesByDay.observe(viewLifecycleOwner) { meals ->
            publishedMealsList.adapter = PublishedMealsAdapter(requireContext(), meals.orEmpty()).apply {
                mealClickListener = object : MealItemClickListener {
                    override fun onMealClicked(meal: GetMealPlannerResponse) = mealPlannerViewModel.loadMealPlanner(meal.mealPlannerID)
                }
            }
        }
        mealPlannerViewModel.mealPlannerDetails.observe(viewLifecycleOwner) { data ->
            onMealTypesLoaded(data)
        }
        // The sheet reports a saved plan here, with its meal type (in selectedDate) and start day.
        mealPlannerViewModel.isEnabled.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                mealPlannerViewModel.isEnabled.value = false
                selectedMealType = mealPlannerViewModel.selectedDate ?: selectedMealType
                loadMeals()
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
     * The meal type names come from the kitchen look-up; the first one is shown.
     */
    private fun onMealTypesLoaded(data: KitchenLookupdata?) {
        if (selectedMealType.isEmpty()) {
            selectedMealType = data?.mealTypeList?.firstOrNull()?.mealType ?: return
        }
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

    override fun onMealClicked(meal: GetMealPlannerResponse) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.remove_dish_from_plan, meal.dishName))
            .setPositiveButton(android.R.string.ok) { _, _ -> mealPlannerViewModel.deleteDish(meal.mealPlannerDishID) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
