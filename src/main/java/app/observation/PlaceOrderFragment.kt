/*
 * Shows a bottom sheet for creating a meal order, where the user picks a meal type, one or more
 * residents and one or more dishes. Data arrives through LiveData observers on a
 * MealOrderViewModel that is shared with the host activity, and these observers are registered in
 * onCreateView. Meal types become chips. Picking a chip asks the view model for the planner list,
 * and each planner list that arrives rebuilds the dish adapter. Saving checks the meal type,
 * residents and dishes, then calls submitMealOrder once per matched resident. A true orderSaved
 * signal hands the meal type back to the view model and closes the sheet.
 */
package app.observation

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.PlaceOrderMealsAdapter
import app.adapter.ResidentSelectAdapter
import app.di.ViewModelFactory
import app.model.ChipModel
import app.model.GetMealPlannerResponse
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.MealOrderViewModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valreto.kitchen.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so that Dagger can inject fragments nested under this one through
 * the injected dispatcher.
 */
class PlaceOrderFragment : BottomSheetDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var ivClose: ImageView
    private lateinit var tvNewOrder: TextView
    private lateinit var cbResidentsChoice: CheckBox
    private lateinit var etInstructions: EditText
    private lateinit var btnSaveOrder: Button
    private lateinit var rvMeals: RecyclerView
    private lateinit var chipGroup: ChipGroup
    /**
     * Chip models behind the chip group; their isSelected flags decide which chip is drawn
     * highlighted.
     */
    private var mealTypes: MutableList<ChipModel> = mutableListOf()
    /**
     * Unfiltered copy of the latest planner list, used to restore the adapter after a search is
     * cleared.
     */
    private var dishes: MutableList<GetMealPlannerResponse> = mutableListOf()
    /**
     * An empty value means no meal type has been chosen yet, which the save handler rejects.
     */
    private var selectedMealType: String = ""
    private lateinit var ordersViewModel: MealOrderViewModel
    private lateinit var adapter: PlaceOrderMealsAdapter
    private lateinit var customProgressDialog: ProgressDialogManager
    /**
     * Kept in step with residentAllergies, so index i in both lists refers to the same resident.
     */
    private val residentNames: ArrayList<String> = ArrayList()
    private val residentAllergies: ArrayList<String> = ArrayList()
    private lateinit var selectResident: MaterialCardView
    private lateinit var tvResidents: TextView
    /**
     * One flag per resident name, shared with ResidentSelectAdapter. It is recreated whenever
     * residentList emits, which drops any earlier ticks.
     */
    private lateinit var selectedResidentNames: BooleanArray
    /**
     * Holds the same list object as residentNames rather than a copy, so its size always matches.
     */
    private var displayedResidentNames: List<String> = emptyList()
    private lateinit var searchView: SearchView
    /**
     * Chosen names joined with ", ". The save handler splits this string again to find the
     * matching residents by FullName.
     */
    private var selectedResidentsText: String = ""

    companion object {
        fun create(): PlaceOrderFragment {
            return PlaceOrderFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreateView
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_place_order, container, false)
        bindViews(view)
        customProgressDialog = ProgressDialogManager()
        // Scoping to the activity means the values written here, such as mealTypeName and
        // dataAvailable, reach other screens of the same activity.
        ordersViewModel = ViewModelProvider(activity!!, viewModelFactory).get(MealOrderViewModel::class.java)

        ivClose.setOnClickListener { v ->
            dismiss()
        }

        ordersViewModel.residentList.observe(viewLifecycleOwner) {
                response->
            residentNames.clear()
            residentAllergies.clear()

            // Filter the list
            val filteredList = response.filter { it.ResidentStatusID == 1 }

            filteredList.forEach {
            residentNames.add(it.FullName ?: "")
            }
            filteredList.forEach {
            residentAllergies.add(it.FoodAllergies ?: "NA")
            }
            displayedResidentNames = residentNames
            // Resizing here keeps the flag array the same length as the name list the picker
            // adapter indexes.
            selectedResidentNames = BooleanArray(displayedResidentNames.size)
        }
        selectResident.setOnClickListener { v ->
            // Handle resident selection here
            if (residentNames.isNullOrEmpty())
               // Stops the picker from opening before residentList has emitted, because
               // selectedResidentNames is only created in that observer.
               return@setOnClickListener
            showResidentPicker()
        }

        ordersViewModel.resultOrder.observe(viewLifecycleOwner) {
            if (it == Visibility.VISIBLE) {
                // resultOrder carries a Visibility value that shows or hides the progress dialog.
                customProgressDialog.show(context!!)
            } else if (it == Visibility.GONE) {
                customProgressDialog.dismiss()
            }
        }

        ordersViewModel.errorMessage.observe(viewLifecycleOwner){
            if (it != null) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        ordersViewModel.mealPlannerList.observe(viewLifecycleOwner) {
                dishes.clear()
                if(it.isNullOrEmpty()) {
                    // An empty adapter is still set so that adapter is initialized for the search
                    // and save handlers.
                    adapter = PlaceOrderMealsAdapter(context!!, ArrayList())
                    rvMeals.setAdapter(adapter)
                } else {
                    dishes.addAll(it)

                    adapter = PlaceOrderMealsAdapter(context!!, it)
                    rvMeals.setAdapter(adapter)
                }
        }

        ordersViewModel.orderSaved.observe(viewLifecycleOwner){ status ->
            if (status) {
                ordersViewModel.mealTypeName = selectedMealType
                ordersViewModel.dataAvailable.value = true
                // Resetting to false matters because LiveData hands its last value to new
                // observers, and a lingering true would close the next sheet at once.
                ordersViewModel.orderSaved.value = false
                dismiss()
            }
        }

        ordersViewModel.mealTypes.observe(viewLifecycleOwner){
            if (it != null) {
                // Resident syncing is started only once meal types have arrived.
                ordersViewModel.syncResidents()
                // Populate the chips based on meal types available
                it.mealTypeList?.forEach {
                    mealTypes.add(ChipModel(it.mealType ?: "", false))
                }
                // If no chip is selected yet, populateMealChips selects the first one, which also
                // loads its planner list.
                populateMealChips()
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                val list = mutableListOf<GetMealPlannerResponse>()
                dishes.forEach {
                    // A null query counts as empty, and contains("") is true, so it matches every
                    // dish. Clearing the search is handled in onQueryTextChange.
                    if (it.dishName.contains(s ?: "", ignoreCase = true)) {
                        list.add(it)
                    }
                }
                // Shows only the matching dishes; dishes itself stays whole for later restores.
                adapter.updateMeals(list)
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                // The isInitialized check covers text changes that come before the first planner
                // list creates the adapter.
                if (s.isNullOrEmpty() && ::adapter.isInitialized) {
                    adapter.updateMeals(dishes.toMutableList())
                }
                return true
            }

        })

        // The pattern gives an unpadded day, a short month name and a four-digit year, using the
        // default locale.
        val date =
            "New Order - " + SimpleDateFormat("d MMM yyyy").format(ordersViewModel.date.getTime())
        tvNewOrder.setText(date)

        btnSaveOrder.setOnClickListener {
            if (selectedMealType.length == 0) {
                Toast.makeText(context, "Please select type of meal", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (selectedResidentsText.length == 0) {
                Toast.makeText(context, "Please enter resident name", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val selectedDishes: MutableList<GetMealPlannerResponse> = mutableListOf()
            var dishIds = ""

            // Selection flags are read from the adapter's list, which may be the filtered search
            // result rather than all dishes.
            val isDishSelected: Boolean = adapter.mealsList.any { it.isSelected }

            if (!isDishSelected) {
                Toast.makeText(context, "Please Select Dish", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val residents = ordersViewModel.residentList.value?.filter {
                // Splitting "A, B" gives [A, B]. Every resident in the full list whose FullName is
                // in that set matches, so two residents with the same name both get an order.
                selectedResidentsText.split(", ").contains(it.FullName)
            }

            adapter.mealsList.forEach {
                if (it.isSelected) {
                    selectedDishes.add(it)
                    // Builds a comma-separated ID list with no leading comma, so dishes 3 and 7
                    // give "3,7".
                    dishIds = dishIds + if (dishIds.isEmpty()) "${it.dishID}" else ",${it.dishID}"
                }
            }

            // One submission per resident with the same meal type, dishes and instructions. A null
            // residentList value submits nothing.
            residents?.forEach { resident ->
                ordersViewModel.submitMealOrder(
                    selectedMealType,
                    selected = false,
                    repeat = cbResidentsChoice.isChecked,
                    resident,
                    etInstructions.text.toString().trim(),
                    dishIds,
                    selectedDishes,
                )
            }
        }
        return view
    }


    override fun onDestroyView() {
        // Closes the progress dialog with the view so it cannot outlive the fragment's UI.
        customProgressDialog.dismiss()
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        ivClose = view.findViewById(R.id.ivClose)
        tvNewOrder = view.findViewById(R.id.tvNewOrder)
        selectResident = view.findViewById(R.id.select_resident)
        tvResidents = view.findViewById(R.id.select_resident_name)
        chipGroup = view.findViewById(R.id.chipGroup)
        searchView = view.findViewById(R.id.searchView)
        cbResidentsChoice = view.findViewById(R.id.cbResidentsChoice)
        etInstructions = view.findViewById(R.id.etInstructions)
        btnSaveOrder = view.findViewById(R.id.btnSaveOrder)
        rvMeals = view.findViewById(R.id.rvMeals)

        // Dishes scroll horizontally.
        rvMeals.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
    }


    private fun populateMealChips() {
        // Clear previous chips
        chipGroup.removeAllViews()

        // Every pass rebuilds all chips from mealTypes, so a chip's colour always follows its
        // model's isSelected flag.
        for (m in mealTypes.indices) {
            // Add ViewGroup as the parent and set attachToRoot to false
            val chip = layoutInflater
                .inflate(R.layout.single_chip_item, chipGroup, false) as Chip
            chip.text = mealTypes[m].title
            chip.tag = mealTypes[m].title
            chipGroup.addView(chip)
            if (mealTypes[m].isSelected) {
                chip.setChipBackgroundColorResource(R.color.colorPrimary)
                chip.setTextColor(resources.getColor(R.color.white))
            }
            chip.setOnClickListener {
                // A click updates the selection and asks for that meal type's planner list, then
                // redraws all chips.
                selectMealType(m)
                populateMealChips()
            }
        }

        // Select the first meal type when none is selected
        if (mealTypes.isNotEmpty() && mealTypes.none { it.isSelected }) {
            // Selecting index 0 and rebuilding ends after one extra pass, because that pass finds
            // a selected chip.
            selectMealType(0)
            populateMealChips()
        }
    }

    /**
     * For a valid position, exactly one model ends up selected and selectedMealType takes its
     * title. updateMealPlanner then drives the mealPlannerList observer.
     */
    private fun selectMealType(position: Int) {
        for (i in mealTypes.indices) {
            if (i != position) {
                mealTypes[i].isSelected = false
            } else {
                mealTypes[i].isSelected = true
                selectedMealType = mealTypes[i].title
            }
        }
        ordersViewModel.updateMealPlanner(selectedMealType)
    }

    private fun showResidentPicker() {
        // The adapter writes ticks into selectedResidentNames, so choices stay when the picker is
        // reopened.
        val residentSelectAdapter=ResidentSelectAdapter(context!!,residentNames,residentAllergies,selectedResidentNames)

        val builder = AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.select_residents))
            .setNeutralButton("CLEAR ALL") { _, _ ->
                // Clear all selected
                selectedResidentNames.fill(false)
                // Clearing the text as well makes the save handler reject the order until
                // residents are picked again.
                selectedResidentsText = ""
                tvResidents.setText(R.string.select_residents)
            }
            .setPositiveButton("DONE") { dialog, _ ->
               val list = residentSelectAdapter.getSelectedItems()
               val isValid=list.isNotEmpty()
                if (isValid) {
                    selectedResidentsText = list.joinToString(", ")

                    tvResidents.text =
                        if (list.size == 1)
                            // One pick shows that name, and three picks starting with A show "A
                            // +2".
                            residentNames.first{it == list.first()}
                        else "${list.first()} +${list.size - 1}"
                }
                else tvResidents.setText(R.string.select_residents)
                dialog.dismiss()
            }
            .setAdapter(residentSelectAdapter, null)

        builder.create().show()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Returns the injected dispatcher that Dagger uses for child injection.
        return androidInjector
    }
}
