/*
 * Shows three tabbed lists: upcoming events, upcoming observations and meal orders, all fed by
 * LiveData from a fragment-scoped UpcomingViewModel. Reminders and upcoming items are stored raw
 * in complist and items, and refreshLists turns them into the display lists observationList and
 * eventsList. It then reapplies whichever tab is current, which is not kept in a field but read
 * back from which RecyclerView is visible. Alerts fill mealOrderList and the meal-type grid, and
 * picking a meal type fills the orders list through onItemSelected. Swipe-to-refresh and a local
 * "New Observation" broadcast, received only while resumed, both ask the view model to reload.
 */
package app.observation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.MealTypeAdapter
import app.adapter.OnItemSelectedListener
import app.adapter.TimelineAdapter2
import app.adapter.UpcomingEventsAdapter
import app.adapter.UpcomingOrdersAdapter
import app.base.BaseFragment
import app.callback.FormCallback as NavigateFragment
import app.di.ViewModelFactory
import app.model.MealOrder
import app.model.UpcomingEventModel
import app.model.UpcomingEventsResponse
import app.model.UpcomingObservationModel
import app.model.UpcomingObservationsResponseData
import app.support.nullToEmpty
import app.support.unboxIntOrZero
import app.viewmodel2.MainViewModel
import app.viewmodel2.UpcomingViewModel
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.NewObservationActivity
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the click listener for the observation timeline (onItemClick) and the meal-type grid
 * (onItemSelected), and as the FormCallback type that the host activity is also cast to.
 */
class UpcomingFragment : BaseFragment(), TimelineAdapter2.ItemClickListener,NavigateFragment, OnItemSelectedListener {
    private lateinit var upcomingObservationRecycler: RecyclerView
    private lateinit var upcomingEventsRecycler: RecyclerView
    private lateinit var mealTypeRecycler: RecyclerView
    private lateinit var upcomingOrdersRecycler: RecyclerView
    private lateinit var staffTab : TextView
    private lateinit var familyTab : TextView
    private lateinit var upcomingOrdersTab : TextView
    private lateinit var progressBar : ProgressBar
    private lateinit var navigator: NavigateFragment
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var noEventsFound : TextView
    private lateinit var noObservationsFound : TextView
    private lateinit var noOrdersFound : TextView
    /**
     * Read in onCreateView to build both view models, so it must be set before the view is
     * created.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var upcomingViewModel : UpcomingViewModel
    private lateinit var mainViewModel: MainViewModel
    lateinit var manager : LocalBroadcastManager


    /**
     * Last non-null reminders list from the view model; refreshLists maps it into observationList.
     */
    private var complist: List<UpcomingObservationsResponseData> = arrayListOf()
    /**
     * Last non-null upcoming events result; refreshLists maps it into eventsList.
     */
    private var items: List<UpcomingEventsResponse> = arrayListOf()

    /**
     * The same list instance is cleared and refilled on each refresh rather than replaced, and
     * onItemClick indexes it by adapter position.
     */
    private var observationList: MutableList<UpcomingObservationModel> = ArrayList()
    private var eventsList = ArrayList<UpcomingEventModel>()

    /**
     * Replaced only by a non-empty alerts result, so an empty result leaves the previous orders
     * here; onItemSelected indexes into it.
     */
    private var mealOrderList: List<MealOrder> = ArrayList()
    /**
     * One receiver instance, so the register call in onResume and the unregister call in onPause
     * act on the same object.
     */
    private val observationReceiver = ObservationReceiver()


    /**
     * Parses s as a local timestamp and re-prints it with pattern s1; null or empty input gives an
     * empty string. For example, a value shaped like yyyy-MM-ddTHH:mm:ss with the refresh pattern
     * comes out as day/month/year, hour:minute. Both formats use the default time zone, so the
     * clock time is not shifted. Non-empty text that does not parse throws, and nothing here
     * catches it.
     */
    private fun setUpList(s: String?, s1: String): String {
        var onlyDate = ""
        if (!s.isNullOrEmpty()) {
            val k = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val t1 = k.parse(s)
            val kk1 = SimpleDateFormat(s1, Locale.ENGLISH)
            onlyDate = kk1.format(t1)
        }
        return onlyDate
    }

    /**
     * Reorders a date-only value from year-month-day to day-month-year with dashes; null or empty
     * gives an empty string. Parsing reads only the leading part, so trailing text after the date
     * is ignored.
     */
    private fun setupUpList1(dt: String?): String {
        var onlyDate = ""
        if (!dt.isNullOrEmpty()) {
            val k = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val t1 = k.parse(dt)
            val k1 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            onlyDate = k1.format(t1)
        }
        return onlyDate
    }

    /**
     * Must run before refreshLists or showTab, which read these lateinit views. The listeners set
     * here use upcomingViewModel, which is assigned later in onCreateView; that is fine because
     * they only run on user action.
     */
    private fun bindViews(view: View) {
        upcomingObservationRecycler = view.findViewById(R.id.rv_UpcomingObservation)
        upcomingEventsRecycler = view.findViewById(R.id.rv_UpcomingEvents)
        mealTypeRecycler = view.findViewById(R.id.rv_meal_type)
        upcomingOrdersRecycler = view.findViewById(R.id.rv_upcoming_orders)


        familyTab = view.findViewById(R.id.tv_Family)
        staffTab = view.findViewById(R.id.tv_Staff)
        upcomingOrdersTab = view.findViewById(R.id.tv_upcoming_orders)

        progressBar = view.findViewById(R.id.UpcomingObservationsProgressDialogue)
        noObservationsFound = view.findViewById(R.id.tvnoobservationfound)
        noEventsFound = view.findViewById(R.id.tvnoeventsfound)
        noOrdersFound = view.findViewById(R.id.tv_no_orders_found)




        swipeToRefresh = view.findViewById(R.id.swipeToRefresh_Upcoming)
        noObservationsFound.visibility = View.GONE
        noEventsFound.visibility = View.GONE

        swipeToRefresh.setOnRefreshListener {
            // The spinner is dismissed at once; new data arrives later through the LiveData
            // observers, not from this callback.
            swipeToRefresh.isRefreshing = false

           upcomingViewModel.loadUpcoming()
           // This path passes false, while the broadcast receiver passes true.
           upcomingViewModel.loadReminders(false)
           upcomingViewModel.loadAlerts()

        }

        // Leaves upcomingOrdersRecycler and noOrdersFound as they are. After this click both other
        // recyclers are INVISIBLE, so a non-empty alerts result will auto-select the first meal
        // type.
        upcomingOrdersTab.setOnClickListener {
            upcomingOrdersTab.setBackgroundResource(R.drawable.button_background_pink)
            upcomingOrdersTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            staffTab.setBackgroundResource(0)
            staffTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.textcolor))
            familyTab.setBackgroundResource(0)
            familyTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.textcolor))
            upcomingEventsRecycler.visibility = View.INVISIBLE
            upcomingObservationRecycler.visibility = View.INVISIBLE
            mealTypeRecycler.visibility = View.VISIBLE
            noEventsFound.visibility = View.GONE
            noObservationsFound.visibility = View.GONE


           upcomingViewModel.loadAlerts()

        }





    }

    /**
     * Rebuilds both display lists, then picks the tab to show. Events win if their recycler is
     * visible, then observations; otherwise the meal-orders tab is shown. On the first call the
     * choice comes from the layout's initial visibilities. It also re-sets the staff and family
     * click listeners each time, and each set replaces the earlier one.
     */
    private fun refreshLists() {

        observationList.clear()
        eventsList.clear()

        for (modelValues in complist) {
            // A null resident id becomes "-1". A null madeby leaves the author field null instead
            // of text; otherwise it becomes the name followed by the role in parentheses.
            observationList.add(
                UpcomingObservationModel(
                    nullToEmpty(modelValues.residentName),
                    setUpList(modelValues.lastObservationRecorded, "dd/MM/yyyy, HH:mm"),
                    nullToEmpty(modelValues.observationCategoryName),
                    nullToEmpty(modelValues.timeLeft),
                    modelValues.fKResidentID ?: "-1",
                    unboxIntOrZero(modelValues.observationID),
                    nullToEmpty(modelValues.profilePic),
                    if (modelValues.madeby != null) nullToEmpty(modelValues.madeby)+" (${nullToEmpty(modelValues.RoleName)})" else null,
                    nullToEmpty(modelValues.actualTime),
                    modelValues.notes
                )
            )
        }

        // Debug-logs each non-empty note under the "upcoming" tag.
        observationList.forEach { upcomingObservationModel ->
            if (upcomingObservationModel.notes != null && !upcomingObservationModel.notes.isNullOrEmpty()) {
                Log.d("upcoming", upcomingObservationModel.notes!!)
            }
        }


        // Event dates use the date-only reformatter, unlike observations, which use the timestamp
        // one.
        for (modelValues in items) {
            eventsList.add(
                UpcomingEventModel(
                    nullToEmpty(modelValues.ResidentName),
                    setupUpList1(modelValues.EventDate),
                    nullToEmpty(modelValues.EventName),
                    nullToEmpty(modelValues.Timeleft)
                )
            )

        }




        when {
            // isVisible is true only for VISIBLE, so a recycler showTab set to GONE or INVISIBLE
            // never selects its branch here.
            upcomingEventsRecycler.isVisible -> {
                showTab(0)
                upcomingEventsRecycler.visibility = View.VISIBLE
                upcomingObservationRecycler.visibility = View.INVISIBLE
                mealTypeRecycler.visibility = View.INVISIBLE
                upcomingOrdersRecycler.visibility = View.INVISIBLE
            }
            upcomingObservationRecycler.isVisible -> {
                showTab(1)
                staffTab.setBackgroundResource(R.drawable.button_background_pink)
                staffTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                familyTab.setBackgroundResource(0)
                familyTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
                upcomingOrdersTab.setBackgroundResource(0)
                upcomingOrdersTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.textcolor))
                upcomingEventsRecycler.visibility = View.INVISIBLE
                upcomingObservationRecycler.visibility = View.VISIBLE
                mealTypeRecycler.visibility = View.INVISIBLE
                upcomingOrdersRecycler.visibility = View.INVISIBLE
            }
            else -> {
                // showTab(2) does not touch the orders recycler, so it stays as it was unless no
                // meal orders are loaded, in which case it is hidden.
                showTab(2)
                staffTab.setBackgroundResource(0)
                staffTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
                familyTab.setBackgroundResource(0)
                familyTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
                upcomingOrdersTab.setBackgroundResource(R.drawable.button_background_pink)
                upcomingOrdersTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                upcomingEventsRecycler.visibility = View.INVISIBLE
                upcomingObservationRecycler.visibility = View.INVISIBLE
                mealTypeRecycler.visibility = View.VISIBLE
                upcomingOrdersRecycler.visibility = if (mealOrderList.isEmpty()) View.INVISIBLE else upcomingOrdersRecycler.visibility
            }
        }

        // The staff tab leads to the observations list (showTab(1)).
        staffTab.setOnClickListener {
            staffTab.setBackgroundResource(R.drawable.button_background_pink)
            staffTab.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            familyTab.setBackgroundResource(0)
            familyTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
            upcomingOrdersTab.setBackgroundResource(0)
            upcomingOrdersTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.textcolor))

            if (observationList.size > 0) {
                noObservationsFound.visibility = View.GONE
            } else {
                noObservationsFound.visibility = View.VISIBLE
            }
            showTab(1)
        }

        // The family tab leads to the events list (showTab(0)).
        familyTab.setOnClickListener {
            familyTab.setBackgroundResource(R.drawable.button_background_pink)
            familyTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            staffTab.setBackgroundResource(0)
            staffTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
            upcomingOrdersTab.setBackgroundResource(0)
            upcomingOrdersTab.setTextColor(ContextCompat.getColor(requireContext(),R.color.textcolor))
            showTab(0)
        }

    }



    /**
     * A new adapter is built on every call over the shared eventsList.
     */
    private fun setupEventsList() {
        val adapter = UpcomingEventsAdapter(eventsList)
        upcomingEventsRecycler.adapter = adapter
        // context!! throws if the fragment is not attached when this runs.
        upcomingEventsRecycler.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
    }

    private fun setupObservationList() {
        val adapter = TimelineAdapter2(observationList, this, requireContext())
        upcomingObservationRecycler.adapter = adapter
        upcomingObservationRecycler.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
    }

    /**
     * Three-column grid; passing this routes taps on a meal type to onItemSelected.
     */
    private fun setupOrdersList(list: List<MealOrder>) {
        mealTypeRecycler.layoutManager = GridLayoutManager(context!!, 3, RecyclerView.VERTICAL, false)
        val adapter = MealTypeAdapter(list,this)
        mealTypeRecycler.adapter = adapter
    }

    // 0 = events, 1 = observations, anything else = meal orders
    private fun showTab(tabIndex: Int) {
        // Tabs 0 and 1 hide the orders list with GONE and the other lists with INVISIBLE. The
        // alerts observer relies on the INVISIBLE state to tell whether the orders tab is current.
        if (tabIndex == 0) {
            upcomingObservationRecycler.visibility = View.INVISIBLE
            upcomingEventsRecycler.visibility = View.VISIBLE
            mealTypeRecycler.visibility = View.INVISIBLE
            upcomingOrdersRecycler.visibility = View.GONE
            noEventsFound.visibility = View.GONE
            noObservationsFound.visibility = View.GONE
            noOrdersFound.visibility = View.GONE
            // The empty message reflects the list size at the time of the call; it is not updated
            // when the list later changes.
            if (eventsList.size > 0) {
                noEventsFound.visibility = View.GONE
            } else {
                noEventsFound.visibility = View.VISIBLE
            }
            setupEventsList()
        } else if (tabIndex == 1) {
            upcomingObservationRecycler.visibility = View.VISIBLE
            upcomingEventsRecycler.visibility = View.INVISIBLE
            mealTypeRecycler.visibility = View.INVISIBLE
            upcomingOrdersRecycler.visibility = View.GONE
            noEventsFound.visibility = View.GONE
            noOrdersFound.visibility = View.GONE
            if (observationList.size > 0) {
                noObservationsFound.visibility = View.GONE
            } else {
                noObservationsFound.visibility = View.VISIBLE
            }
            setupObservationList()
        } else {
            // No adapter is built here; the meal-type grid gets its adapter from the alerts
            // observer.
            upcomingObservationRecycler.visibility = View.INVISIBLE
            upcomingEventsRecycler.visibility = View.INVISIBLE
            mealTypeRecycler.visibility = View.VISIBLE
            noEventsFound.visibility = View.GONE
            noObservationsFound.visibility = View.GONE
            noOrdersFound.visibility = View.GONE
            if (mealOrderList.size > 0) {
                noOrdersFound.visibility = View.GONE
            } else {
                noOrdersFound.visibility = View.VISIBLE
            }
        }
    }






    /**
     * Order matters: views are bound first, then the view models are created, then the initial
     * refresh runs. Observers are added last and tied to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val  view = inflater.inflate(R.layout.fragment_upcoming, container, false)
        bindViews(view)


        // Throws ClassCastException if the host activity does not implement FormCallback.
        navigator = activity as NavigateFragment
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view and
        // replay their last values to the new observers.
        upcomingViewModel = ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel::class.java)
        mainViewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)


        manager = LocalBroadcastManager.getInstance(requireContext())
        // On first creation complist and items are still empty, so this only sets up the starting
        // tab and its empty-state messages.
        refreshLists()

        // A null reminders list keeps the previous complist, but the lists are still
        // rebuilt.
        upcomingViewModel.reminders.observe(viewLifecycleOwner, Observer { reminders->
            if (reminders != null) {
                this.complist = reminders as MutableList<UpcomingObservationsResponseData>
            }
            refreshLists()
        })

        // A null result is ignored entirely: the old items stay and no rebuild happens.
        upcomingViewModel.upcomingItems.observe(viewLifecycleOwner, Observer {upcomingitems->
            if (upcomingitems != null) {
                this.items = upcomingitems
                refreshLists()
            }
        })

        // An empty result hides the grid and shows the no-orders message only when the orders tab
        // is current, meaning both other recyclers are INVISIBLE. A non-empty result stores the
        // list, selects position 0 if the orders tab is current, and rebuilds the grid adapter.
        upcomingViewModel.alerts.observe(viewLifecycleOwner, Observer { alerts->
            if (alerts.isEmpty()) {
                mealTypeRecycler.visibility = View.GONE
                if (upcomingObservationRecycler.visibility == View.INVISIBLE && upcomingEventsRecycler.visibility == View.INVISIBLE)
                    noOrdersFound.visibility = View.VISIBLE
            } else {
                noOrdersFound.visibility = View.GONE
                this.mealOrderList = alerts as MutableList<MealOrder>
                if (upcomingObservationRecycler.visibility == View.INVISIBLE && upcomingEventsRecycler.visibility == View.INVISIBLE)
                    // Index 0 exists because this branch is reached only with a non-empty list.
                    this.onItemSelected(0)
                setupOrdersList(mealOrderList)
            }
        })




        return view
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    /**
     * Paired with onResume, so broadcasts sent while the fragment is paused are not received.
     */
    override fun onPause() {
        super.onPause()
        manager.unregisterReceiver(observationReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The filter matches only the "New Observation" action.
        manager.registerReceiver(
            observationReceiver,
            IntentFilter("New Observation")
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): UpcomingFragment {
            return UpcomingFragment()
        }
    }

    override fun onSubmit(
        data: String,
        data1: String,
        residentName: String,
        residentAge: String,
        profilePic: String
    ) {

    }

    /**
     * Inner class, so it can reach upcomingViewModel. Reloaded reminders reach the screen through
     * the reminders observer, which rebuilds the lists.
     */
    inner class ObservationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "New Observation" -> {
                    upcomingViewModel.loadReminders(true)
                }
                else -> {
                    Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Called from the meal-type grid and from the alerts observer with position 0. It shows the
     * selected meal's order details, or the no-orders message when they are null or empty. A new
     * adapter is built on each selection.
     */
    override fun onItemSelected(position: Int) {

        if (mealOrderList[position].OrderDetails.isNullOrEmpty()) {
            noOrdersFound.visibility = View.VISIBLE
            upcomingOrdersRecycler.visibility = View.GONE
        } else {
            noOrdersFound.visibility = View.GONE
            upcomingOrdersRecycler.visibility = View.VISIBLE

            upcomingOrdersRecycler.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
            val adapter = UpcomingOrdersAdapter( mealOrderList[position].OrderDetails!!, context!!)
            upcomingOrdersRecycler.adapter = adapter

        }
    }



    /**
     * childPosition indexes observationList. The extras carry the resident id, the category id as
     * text, the name and the picture. Any exception, such as a position out of range, is caught,
     * and the click then does nothing.
     */
    override fun onItemClick(childPosition: Int) {
        try {
            val observationIntent = Intent(activity, NewObservationActivity::class.java)
                .putExtra("residentId", observationList[childPosition].residantid)
                .putExtra("categoryId", observationList[childPosition].categoryid.toString())
                .putExtra("residentName", nullToEmpty(observationList[childPosition].name))
                .putExtra("residentAge", nullToEmpty(observationList[childPosition].name))
                .putExtra("profilePic", observationList[childPosition].profilePic)
            startActivityForResult(observationIntent, 100)
        } catch (se: Exception) {

        }
    }




}
