/*
 * Shows residents in a two-column grid and lets the user narrow them by dietary category through a
 * spinner. The observers set up in onCreateView store each list from ResidentsViewModel and then
 * call applyFilters. applyFilters reads selectedIndex, sets the spinner caption, filters the
 * residents and rebuilds the adapter. Choosing a spinner item updates selectedIndex and reapplies
 * the filter. Swipe-to-refresh reloads through the view model and tells the host activity through
 * RefreshingData.
 */
package app.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.HeadingSpinnerAdapter
import app.adapter.HeadingSpinnerModel
import app.adapter.ResidentAdapter
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.model.HomeEnquiryList
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.ResidentsViewModel

import com.valreto.kitchen.R

class HomeFragment : BaseFragment(), ResidentAdapter.OnResidentSelectedListener {
    /**
     * Must be assigned before onCreateView runs, because the ViewModelProvider call reads it and
     * an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var homeViewModel: ResidentsViewModel
    private lateinit var progressDialog: ProgressDialogManager
    /**
     * Filled from residentStatus and checked by the spinner listener before it filters; the filter
     * itself reads residents, not this list.
     */
    var residentList: List<Any>? = ArrayList()
        private set
    private var residentsCopy: List<Any> = ArrayList()

    /**
     * residents is the unfiltered source that applyFilters reads, and filteredResidents holds its
     * latest output.
     */
    private var residents: List<HomeEnquiryList?>? = ArrayList()
    private var filteredResidents: List<HomeEnquiryList?>? = ArrayList()

    /**
     * Holds the host activity, cast in onCreateView; that cast throws ClassCastException if the
     * activity does not implement RefreshingData.
     */
    private var refreshListener: RefreshingData? = null

    companion object {
        fun create() = HomeFragment()
    }

    lateinit var recyclerView: RecyclerView

    lateinit var sortingSpinner: AppCompatSpinner

    lateinit var spinnerSelectedText: TextView

    lateinit var noResidentsText: TextView
    lateinit var refreshLayout: SwipeRefreshLayout

    private fun bindViews(view: View) {
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh_Residents)
        noResidentsText = view.findViewById<TextView>(R.id.tvnnoresidentsfound)
        // Find views
        sortingSpinner = view.findViewById<AppCompatSpinner>(R.id.spinner_sorting)
        spinnerSelectedText = view.findViewById<TextView>(R.id.tvSpinnerSelected)
        // Tapping the caption text opens the spinner's dropdown.
        spinnerSelectedText.setOnClickListener {
            sortingSpinner.performClick()
        }

        // Initialize RecyclerView
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_ResidanceRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
    }
    /**
     * Positions matter: 0 is All, 1 is the Food header, 2–6 are textures, 7 is the Drink header
     * and 8–12 are thickness levels. applyFilters hard-codes these ranges, so inserting an entry
     * shifts every filter.
     */
    private val sortOptions by lazy {
        arrayListOf(
            HeadingSpinnerModel(true, "All"),
            HeadingSpinnerModel(true, "Food"),
            HeadingSpinnerModel(false, "Regular/Easy to Chew"),
            HeadingSpinnerModel(false, "Soft & Bite Sized"),
            HeadingSpinnerModel(false, "Minced & Moist"),
            HeadingSpinnerModel(false, "Pureed"),
            HeadingSpinnerModel(false, "Liquidised"),
            HeadingSpinnerModel(true, "Drink"),
            HeadingSpinnerModel(false, "Extremely thick"),
            HeadingSpinnerModel(false, "Moderately thick"),
            HeadingSpinnerModel(false, "Mildly thick"),
            HeadingSpinnerModel(false, "Slightly thick"),
            HeadingSpinnerModel(false, "Thin")
        )
    }
    // Define food items list
    private val foodItems by lazy {
        // Same titles as sortOptions 2–6; the Food header (index 1) keeps a resident who matches
        // any of them.
        arrayListOf(
            "Regular/Easy to Chew",
            "Soft & Bite Sized",
            "Minced & Moist",
            "Pureed",
            "Liquidised"
        )
    }

    /**
     * Same titles as sortOptions 8–12, used for the Drink header (index 7).
     */
    private val liquidItems by lazy {
        arrayListOf(
            "Extremely thick",
            "Moderately thick",
            "Mildly thick",
            "Slightly thick",
            "Thin"
        )
    }

    /**
     * The current spinner position; it starts at 0, so the first load shows everyone.
     */
    private var selectedIndex = 0
    private fun applyFilters() {
        // Headers show only their own title, while sub-items are prefixed with their header, e.g.
        // index 4 gives "Food - Minced & Moist".
        if (sortOptions[selectedIndex].isHeader) {
            spinnerSelectedText.text = sortOptions[selectedIndex].title
        } else if (selectedIndex in 2..6) {
            spinnerSelectedText.text = "${sortOptions[1].title} - ${sortOptions[selectedIndex].title}"
        } else if (selectedIndex in 8..12) {
            spinnerSelectedText.text = "${sortOptions[7].title} - ${sortOptions[selectedIndex].title}"
        }

        // A resident that is null, or whose field is null, counts as no match through the elvis
        // false. Every branch except 0 and else uses residents!!, so a null list throws there.
        filteredResidents = when (selectedIndex) {
            0 -> {
                // Show all residents when "All" is selected
                residents
            }
            1 -> {
                // Show residents who have any of the food items in their dietary requirements
                residents!!.filter { resident ->
                    foodItems.any { foodItem ->
                        resident?.dietaryRequirements?.contains(foodItem)
                            ?: false
                    }
                }
            }
            in 2..6 -> {
                // Filter by specific food type
                residents!!.filter { resident ->
                    resident?.dietaryRequirements?.contains(sortOptions[selectedIndex].title) ?: false
                }
            }
            7 -> {
                // Show residents who have any of the liquid items in their thickenedFluidsType dietary requirements
                residents!!.filter { resident ->
                    liquidItems.any { liquidItem ->
                        resident?.thickenedFluidsType?.contains(liquidItem) ?: false
                    }
                }
            }
            in 8..12 -> {
                // Filter by specific liquid type in thickenedFluidsType
                residents!!.filter {
                    // e.g. index 10 keeps residents whose thickenedFluidsType contains "Mildly
                    // thick".
                    it?.thickenedFluidsType?.contains(sortOptions[selectedIndex].title) ?: false
                }
            }
            else -> {
                // Not reachable with the 13 sortOptions; it falls back to the unfiltered list.
                residents
            }
        }

        // An empty or null result only hides the grid and leaves the previous adapter attached
        // behind it.
        if (!filteredResidents.isNullOrEmpty()) {
            noResidentsText.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
            // A new adapter is built on every filter pass, and the list is cast to a non-null
            // element type.
            recyclerView.adapter = ResidentAdapter(requireContext(), filteredResidents as List<HomeEnquiryList>?, this)
        } else {
            noResidentsText.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        bindViews(view)

        progressDialog = ProgressDialogManager()

        // Scoped to this fragment, so the view model lives across view recreation within the same
        // fragment.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(ResidentsViewModel::class.java)
        refreshListener = activity as RefreshingData
        homeViewModel.loadCareplans(false)

        homeViewModel.residentStatus.observe(viewLifecycleOwner) {
            residentList = it?.residentList
            // Throws if residentStatus emits a null value or a null residentList.
            residentsCopy = residentList!!
            applyFilters()
        }

        // Only VISIBLE and GONE change the dialog; any other value leaves it as it is. context!!
        // throws if the fragment is detached.
        homeViewModel.resident.observe(viewLifecycleOwner) {
            if (it == Visibility.VISIBLE) {
                progressDialog.show(context!!)
            } else if (it == Visibility.GONE) {
                progressDialog.dismiss()
            }
        }

        // Resets the source and reapplies the current selection, so a reload keeps the chosen
        // filter.
        homeViewModel.residentList.observe(viewLifecycleOwner) { list ->
            residents = list
            filteredResidents = list
            applyFilters()
        }

        val adapter = HeadingSpinnerAdapter(context!!, sortOptions)
        sortingSpinner.adapter = adapter

// Listen for selections
        sortingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedIndex = position
                if (residentList != null) {
                    applyFilters()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        refreshLayout.setOnRefreshListener{
            // The swipe spinner is cleared at once; the progress dialog driven by the resident
            // observer gives load feedback instead.
            refreshLayout.isRefreshing = false
            homeViewModel.loadResidents()
            // Throws if refreshListener was never set.
            refreshListener!!.refreshData()
        }
        return  view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the frameLaayout container without adding to the back stack, so Back does not
     * return to this list.
     */
    override fun onResidentSelected(data: String, profilePic: String) {
        val fragment = ResidentDetailsFragment.newInstance(data, profilePic)
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frameLaayout, fragment)?.commit()
    }

    /**
     * Contract the host activity must implement to be told when the user pulls to refresh.
     */
    interface RefreshingData {
        fun refreshData()
    }
}
