/*
 * Shows one resident's record in three tabs (about, care plan, observations), plus a header with
 * photo, status badge and quick-care icons. onCreateView binds the views, reads the resident id
 * and picture name from the arguments and asks the activity-scoped view models to load data. Each
 * LiveData result then goes to a handler that fills views, groups observations by day, or opens a
 * PDF, a dialog or an activity. Paging of observation detail is shared state in homeViewModel:
 * observationRecords, observationIndex and hasMore are read and written by the scroll listener,
 * the swipe refresh, the broadcast receiver and the result handlers. Several one-shot LiveData
 * values are set back to null once handled, and the broadcast receiver is registered in onResume
 * and removed in onPause.
 */
package app.observation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.model.EnquiryDetailsModel
import app.model.ObservationDatesResults
import app.model.ObservationMasterList
import app.model.ObservationResponseModel
import app.model.ObservationsDataModel
import app.model.OrderDeleteRequest
import app.model.OverDueResponse
import app.model.QuickIconsModel
import app.model.ResidentCareItems
import app.model.ResidentGP
import app.model.OrderEvent as ResidentOrderEvent
import app.model.ObservationDatesModel
import app.model.Result

import app.adapter.MealActionsListener
import app.adapter.ObservationAdapter
import app.adapter.ObservationOverdueAdapter
import app.adapter.QuickIconsAdapter
import app.base.BaseFragment
import app.callback.FormCallback
import app.di.ViewModelFactory
import app.carer.model.CarerOrderDetails
import app.carer.model.DishItem
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.getProfileImageBaseUrl as getImageBaseUrl
import app.support.nullToEmpty
import app.support.unboxIntOrZero as orZero
import app.viewmodel2.MainViewModel
import app.viewmodel2.MealOrderViewModel
import app.viewmodel2.ObservationViewModel
import app.viewmodel2.ResidentsViewModel

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.LogIncidentActivity
import com.valreto.kitchen.ui.activity.NewObservationActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Besides showing the screen, the fragment is the listener for overdue rows, meal order actions
 * and observation actions, and it is its own FormCallback through navigator.
 */
class ResidentDetailsFragment : BaseFragment(),
    FormCallback,
    ObservationOverdueAdapter.OverdueItemClickListener,
    MealActionsListener,
    ObservationAdapter.ObservationActionListener {

    /**
     * Set to this fragment in onCreateView, so calls made through it land in this class's own
     * onSubmit.
     */
    private lateinit var navigator: FormCallback

    companion object {
        /**
         * Both values go into the arguments bundle. onCreateView and showResolveDialog read them
         * back with an as String cast, so a fragment built another way without these keys makes
         * those casts throw. ProfilePic is a file name appended to the image base URL.
         */
        fun newInstance(data: String, ProfilePic: String): ResidentDetailsFragment {
            val fragment = ResidentDetailsFragment()
            val args = Bundle()
            args.putString("Key", data)
            args.putString("ProfilePic", ProfilePic)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before the fragment is used. preferences supplies the care home and user
     * ids for order calls, and viewModelFactory is read in onCreateView.
     */
    lateinit var preferences: Preferences
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Local broadcast manager, used only to register and unregister receiver in onResume and
     * onPause.
     */
    lateinit var sessionManager: LocalBroadcastManager
    private lateinit var homeViewModel: ResidentsViewModel
    private lateinit var ordersViewModel: MealOrderViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var customProgressDialog: ProgressDialogManager
    private lateinit var mainViewModel: MainViewModel
    private lateinit var observationsViewModel: ObservationViewModel

    private lateinit var adapter: ObservationAdapter

    /**
     * Set from the arguments in onCreateView and passed to every load call, to the care plan
     * fragment and to the new observation screen.
     */
    private lateinit var residentId: String
    /**
     * Picture file name, passed on to the new observation screen and to onSubmit.
     */
    private var profilePic = ""

    /**
     * Reacts to "New Observation" broadcasts by reloading observations; it is registered only
     * while the fragment is resumed.
     */
    private val receiver = NewObservationReceiver()

    /**
     * Only the first element is read. It feeds the about tab, the header, the dial actions and the
     * status badge.
     */
    private var residentList: List<EnquiryDetailsModel> = ArrayList()
    /**
     * The list handed to ObservationAdapter. Each full rebuild clears and refills this same
     * instance rather than replacing it.
     */
    private var observationsList: MutableList<ObservationsDataModel> = ArrayList()

    /**
     * The last overdue dialog built; onObservationClick dismisses it if it is still showing.
     */
    private var overdueDialog: AlertDialog? = null
    /**
     * Cleared and refilled by populateObservationIcons each time care items arrive.
     */
    private var observationIconsList: MutableList<QuickIconsModel> = ArrayList()
    /**
     * 0 is about, 1 is care plan, 2 is observations. After every resident reload,
     * handleResidentList clicks the matching tab again so the visible tab is redrawn with the new
     * data.
     */
    private var selectedTab = 0

    private lateinit var detailsProgressBar: ProgressBar
    private lateinit var tvnoobservationsfound: TextView
    private lateinit var aboutview: View
    private lateinit var careview: View
    private lateinit var observeview: View
    private lateinit var imgoverdue: TextView
    private lateinit var lay_badge: RelativeLayout
    private lateinit var img_residance: CircleImageView
    private lateinit var text_name: AppCompatTextView
    private lateinit var tvage: AppCompatTextView
    private lateinit var tvdementia: AppCompatTextView
    private lateinit var tvgpname: AppCompatTextView
    private lateinit var tvtelephone: AppCompatTextView
    private lateinit var tvkin: AppCompatTextView
    private lateinit var tvkinphone: AppCompatTextView
    private lateinit var tvabout: AppCompatTextView
    private lateinit var tvcareplan: AppCompatTextView
    private lateinit var tvobservation: AppCompatTextView
    private lateinit var llabout: LinearLayout
    private lateinit var careplanFrameLaayout: FrameLayout
    private lateinit var llobservation: LinearLayout
    private lateinit var fullname: AppCompatTextView
    private lateinit var preferedname: AppCompatTextView
    private lateinit var dob: AppCompatTextView
    private lateinit var gender: AppCompatTextView
    private lateinit var room: AppCompatTextView
    private lateinit var firstlanguage: AppCompatTextView
    private lateinit var nextofkin: AppCompatTextView
    private lateinit var kindate: AppCompatTextView
    private lateinit var contactno: AppCompatTextView
    private lateinit var legalpowerlabel: AppCompatTextView
    private lateinit var legalpower: AppCompatTextView
    private lateinit var tvnextofkinlable: AppCompatTextView
    private lateinit var legaldate: AppCompatTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvlogobserve: FloatingActionButton
    private lateinit var swipe_observations: SwipeRefreshLayout
    private lateinit var swipeResidentDetails: SwipeRefreshLayout
    private lateinit var observationIcons: RecyclerView
    private lateinit var img_residanceDetails_DNAR: AppCompatImageView

    /**
     * Holds views looked up by findCachedView, for ids not bound in bindViews. It is cleared in
     * onDestroyView so a recreated view never gets views from the old layout.
     */
    private var viewCache: MutableMap<Int, View?> = HashMap()


    /**
     * Returns the cached view; otherwise it looks the id up under the fragment's root view and
     * caches the view when found. A failed lookup caches nothing and returns null, which callers
     * turn into an exception with !!. The cast to T is unchecked, so asking for the wrong type
     * fails where the result is used, not here.
     */
    private fun <T : View> findCachedView(viewId: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return (viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }) as T?
    }
    private fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Order matters here. bindViews runs first because every later step touches the bound fields,
     * and the view models are fetched before the observers and click listeners that use them. All
     * observers use viewLifecycleOwner, so they stop with the view and are added again when the
     * view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_residancedetails, container, false)
        bindViews(view)

        // Both reads cast with as String, so a missing argument throws here rather than yielding
        // null.
        residentId = arguments?.getString("Key") as String
        profilePic = arguments?.getString("ProfilePic") as String

        sessionManager =  LocalBroadcastManager.getInstance(requireContext())


        // Glide loads the image base URL followed by the picture file name into the round header
        // image. The default profile drawable shows while loading and on failure.
        Glide.with(requireActivity())
            .load(getImageBaseUrl() + profilePic)
            .placeholder(R.drawable.ic_profile)
            .circleCrop()
            .error(R.drawable.ic_profile)
            .into(img_residance)

        customProgressDialog = ProgressDialogManager()

        navigator = this

        // The view models are scoped to the activity. This fragment shares them with other
        // fragments in that activity, and the paging state in homeViewModel outlives this
        // fragment's view.
        homeViewModel = ViewModelProvider(activity!!, viewModelFactory).get(ResidentsViewModel::class.java)
        ordersViewModel = ViewModelProvider(activity!!, viewModelFactory).get(MealOrderViewModel::class.java)
        mainViewModel = ViewModelProvider(activity!!, viewModelFactory).get(MainViewModel::class.java)
        observationsViewModel = ViewModelProvider(activity!!, viewModelFactory).get(ObservationViewModel::class.java)

      // Set before the three load calls that follow.
      homeViewModel.viewType = 1
      homeViewModel.loadResident(residentId)
      homeViewModel.loadMedication(residentId)

        // A non-null sub-category value opens the incident log, while a non-null category value is
        // only cleared. Both handlers reset the value to null so a later re-observe does not act
        // on it again.
        observationsViewModel.subCategoryLiveData.observe(/* owner = */ viewLifecycleOwner) {value  ->
            openIncidentLog(value)
        }
        observationsViewModel.categoryLiveData.observe(/* owner = */ viewLifecycleOwner) {recordingId ->
            clearObservationNavigation(recordingId) }

        // Writes the GP telephone into tvtelephone. populateResidentDetails also writes that view
        // from the resident record, so whichever arrives last is shown.
        homeViewModel.medication.observe(viewLifecycleOwner) { gpDetails -> updateTelephone(gpDetails) }

        // Resident details arrive here and drive the header, the about tab and the status badge.
        homeViewModel.quickNotesList.observe(/* owner = */ viewLifecycleOwner) { residents ->
            handleResidentList(residents)
        }
        // Care items become the header's quick-care icons, the dementia text and the DNAR marker.
        homeViewModel.diaries.observe(/* owner = */ viewLifecycleOwner) { icons ->
            populateObservationIcons(icons)
        }

        // A successful response reloads the observation list; a failed one changes nothing.
        observationsViewModel.responseLiveData.observe(/* owner = */ viewLifecycleOwner) { state ->
            refreshResidentState(state)
        }

       // The request is made before the observer below is attached. LiveData still hands its
       // newest value to an observer when it becomes active, so the result is not missed.
       homeViewModel.loadIncidentsFor(residentId)
        homeViewModel.quickNotes.observe(/* owner = */ viewLifecycleOwner) { observations ->
            handleResidentResult(observations)
        }
        // One page of observation detail, merged by handleObservationList according to the current
        // observationIndex.
        homeViewModel.charts.observe(viewLifecycleOwner) { observations ->
            handleObservationList(observations)
        }

        // A flat incident list, grouped into per-day rows by buildObservationTimeline, which
        // replaces whatever observationsList held.
        homeViewModel.incidents.observe(viewLifecycleOwner) { detailedObservations ->
            buildObservationTimeline(detailedObservations)
        }

        // A care plan PDF file name, opened in a viewer and then reset.
        homeViewModel.selectedRecordId.observe(viewLifecycleOwner) { pdfUrl ->
            openCarePlanPdf(pdfUrl)
        }

        // Media results for the resident; a non-empty list opens the media dialog.
        homeViewModel.observationsResult.observe(viewLifecycleOwner) { documents ->
            showImagesDialog(documents) }


        // Carries a Visibility value that shows or dismisses the blocking progress dialog.
        homeViewModel.resident.observe(viewLifecycleOwner) { progressState ->
            handleProgressState(progressState)
        }

        // Each tab label switches panels. handleResidentList also triggers these with
        // performClick.
        tvabout.setOnClickListener { showAboutTab() }
        tvcareplan.setOnClickListener { showCarePlanTab() }
        tvobservation.setOnClickListener { showObservationTab() }
        tvlogobserve.setOnClickListener { openNewObservation() }
        tvkinphone.setOnClickListener { callNextOfKin() }
        contactno.setOnClickListener { callResident() }

            // Loads the next page when the scroll state changes while the last row is visible. It
            // reads linearLayoutManager, which populateObservations creates once the list first
            // has rows.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // hasMore works here as an in-flight flag. It is set true just before
                    // refreshObservationDetail and reset to false in handleObservationList, so a
                    // second scroll-idle event cannot start another load while one is pending.
                    if (!homeViewModel.hasMore && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                        // The index is advanced before the bounds check. With three date records
                        // and index 1, the next load moves to index 2 and runs. After that, each
                        // such scroll raises the index to 3, 4 and so on, and nothing more loads.
                        homeViewModel.observationIndex = homeViewModel.observationIndex + 1
                        if (homeViewModel.observationIndex <= homeViewModel.observationRecords.size - 1) {
                            homeViewModel.hasMore = true
                            homeViewModel.refreshObservationDetail(residentId)
                        }
                    }
                }

                // Only forwards to the base class.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
            recyclerView.addOnScrollListener(scrollListener)

        // The root view must be focusable and hold focus for the key listener below to receive the
        // back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event -> handleBackKey(keyCode, event) }

        // The spinner is stopped at once rather than when the data returns. With more than one
        // date record the next record is loaded; otherwise the detail for the single record is
        // loaded. The receiver, refreshResidentState and handleResidentResult use the same rule.
        swipe_observations.setOnRefreshListener {
            swipe_observations.isRefreshing = false
        if (homeViewModel.observationRecords.size > 1) {
           homeViewModel.loadNextObservation(residentId)
        } else {
           homeViewModel.loadObservationDetail(residentId)
        }
    }

        // Reloads resident and GP data. The new resident list re-runs handleResidentList, which
        // redraws the current tab.
        swipeResidentDetails.setOnRefreshListener {
            swipeResidentDetails.isRefreshing=false
             homeViewModel.loadResident(residentId)
             homeViewModel.loadMedication(residentId)
        }
                return view
    }

    /**
     * Binds every lateinit view field from the inflated layout, so it must run before any other
     * method touches these fields. The no-observations text starts hidden.
     */
    private fun bindViews(view: View) {
        detailsProgressBar = view.findViewById(R.id.detailsProgressBar)
        tvnoobservationsfound = view.findViewById(R.id.tvnoobservationsfound)
        tvnoobservationsfound.visibility = View.GONE
        aboutview = view.findViewById(R.id.aboutview)
        careview = view.findViewById(R.id.careview)
        observeview = view.findViewById(R.id.observeview)
        imgoverdue = view.findViewById(R.id.imgoverdue)
        lay_badge = view.findViewById(R.id.lay_badge)
        img_residance = view.findViewById(R.id.img_residance)
        text_name = view.findViewById(R.id.text_name)
        tvage = view.findViewById(R.id.tvage)
        tvdementia = view.findViewById(R.id.tvdementia)
        tvgpname = view.findViewById(R.id.tvgpname)
        tvtelephone = view.findViewById(R.id.tvtelephone)
        tvkin = view.findViewById(R.id.tvkin)
        tvkinphone = view.findViewById(R.id.tvkinphone)
        tvabout = view.findViewById(R.id.tvabout)
        tvcareplan = view.findViewById(R.id.tvcareplan)
        tvobservation = view.findViewById(R.id.tvobservation)
        llabout = view.findViewById(R.id.llabout)
        careplanFrameLaayout = view.findViewById(R.id.careplanFrameLaayout)
        llobservation = view.findViewById(R.id.llobservation)
        fullname = view.findViewById(R.id.fullname)
        preferedname = view.findViewById(R.id.preferedname)
        dob = view.findViewById(R.id.dob)
        gender = view.findViewById(R.id.gender)
        room = view.findViewById(R.id.room)
        firstlanguage = view.findViewById(R.id.firstlanguage)
        nextofkin = view.findViewById(R.id.nextofkin)
        kindate = view.findViewById(R.id.kindate)
        contactno = view.findViewById(R.id.contactno)
        legalpowerlabel = view.findViewById(R.id.legalpowerlabel)
        legalpower = view.findViewById(R.id.legalpower)
        tvnextofkinlable = view.findViewById(R.id.tvnextofkinlable)
        legaldate = view.findViewById(R.id.legaldate)
        recyclerView = view.findViewById(R.id.recycler_view)
        tvlogobserve = view.findViewById(R.id.tvlogobserve)
        swipe_observations = view.findViewById(R.id.swipe_observations)
        swipeResidentDetails = view.findViewById(R.id.swipeResidentDetails)
        observationIcons = view.findViewById(R.id.rv_observationIcons)
        img_residanceDetails_DNAR = view.findViewById(R.id.img_residanceDetails_DNAR)
    }

    /**
     * Parses a timestamp of the form year-month-day, T, hour:minute:second and returns it as
     * day/month/year. parse reads from the start of the string, so extra text after the seconds is
     * ignored. Null, a bad format or any other exception gives an empty string.
     */
    private fun formatDateString(input: String?): String {
        var formattedDate = ""
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = inputFormat.parse(input)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            formattedDate = outputFormat.format(date)
        } catch (e: Exception) {
        }
        return formattedDate
    }

    /**
     * Same conversion as formatDateString, with an early empty result for null. The return inside
     * try leaves the function directly, and any parse exception also yields an empty string.
     */
    private fun formatDateSafe(input: String?): String {
        return try {
            if (input == null) return ""

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = inputFormat.parse(input)

            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            outputFormat.format(date)

        } catch (e: Exception) {
            ""
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is involved. Null or empty numbers do nothing. The URI is built as tel: followed
     * by a space and the number.
     */
    private fun dialNumber(number: String?) {
        if (!number.isNullOrEmpty()) {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel: $number")
            startActivity(dialIntent)
        }
    }

    /**
     * Fills the about tab from the first resident. The first name goes through checkNotNull, so a
     * null first name throws IllegalStateException; every other field falls back to empty text.
     * The date of birth and the modified date are reformatted, while createddate is shown as
     * received. The progress bar is hidden even when the list is empty.
     */
    private fun populateResidentDetails() {
        if (residentList.isNotEmpty()) {
            val resident = residentList[0]
            fullname.text = "${checkNotNull(resident.firstName)} ${nullToEmpty(resident.lastName)}"
            preferedname.text = nullToEmpty(resident.preferredName)
            dob.text = nullToEmpty(formatDateSafe(resident.dateofbirth))
            gender.text = nullToEmpty(resident.gendername)
            room.text = nullToEmpty(resident.RoomNumber)
            firstlanguage.text = nullToEmpty(resident.FirstLanguage)
            nextofkin.text = nullToEmpty(resident.LegalPowerOfAttorney1)
            kindate.text = nullToEmpty(formatDateString(resident.modifieddate))
            legaldate.text = nullToEmpty(resident.createddate)
            contactno.text = nullToEmpty(resident.mobilenumber)
            legalpowerlabel.text = nullToEmpty(resident.POALabelName)
            legalpower.text = nullToEmpty(resident.legalpowerofattorney)
            // Assigns the underline flag alone, replacing any other paint flags on the view. The
            // number is tappable through callResident.
            contactno.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            tvnextofkinlable.text = "${nullToEmpty(resident.POALabelName)}:"
            // Assigned without nullToEmpty; a TextView given null shows empty text.
            tvtelephone.text = resident.telephponenumber
        }
        detailsProgressBar.visibility = View.GONE
    }

    /**
     * Fills the header from the first resident, then hands the overdue count to
     * updateResidentStatus. The age label is prefixed with "Age ", and openNewObservation and
     * onObservationClick pass it on as it stands.
     */
    private fun populateResidentSummary() {
        if (residentList.isNotEmpty()) {
            val resident = residentList[0]
            text_name.text = "${nullToEmpty(resident.firstName)} ${nullToEmpty(resident.lastName)}"
            tvage.text = "Age ${nullToEmpty(resident.age1)}"
            tvgpname.text = nullToEmpty(resident.currentgp)
            tvkin.text = nullToEmpty(resident.LegalPowerOfAttorney1)
            tvkinphone.text = nullToEmpty(resident.nextofkintelephonenumber)
            tvkinphone.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            // A null overdue becomes "0". The string is converted with toInt, so "5" gives 5 and a
            // non-numeric value throws NumberFormatException.
            val overdueCount = resident.overdue ?: "0"
            updateResidentStatus(orZero(overdueCount.toInt()), resident)
        }
    }


    /**
     * When there are rows, each call builds a new ObservationAdapter over observationsList and a
     * new LinearLayoutManager, and the scroll listener reads that new manager. With no rows it
     * shows the empty message and leaves the previous adapter attached. The progress bar is hidden
     * either way.
     */
    private fun populateObservations() {
        if (observationsList.isNotEmpty()) {
            tvnoobservationsfound.visibility = View.GONE
            adapter = ObservationAdapter(requireContext(), observationsList,
                this,true,this)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            linearLayoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = linearLayoutManager
        } else {
            tvnoobservationsfound.visibility = View.VISIBLE
        }
        detailsProgressBar.visibility = View.GONE
    }

    /**
     * Rebuilds the quick-care icon row from the care items. The list is cleared first so repeated
     * deliveries do not stack icons, and each true flag adds one icon with optional caption text.
     * The dementia text and the DNAR marker are overwritten for each item, so with several items
     * the last one decides. An empty care need sets the dementia view to GONE, and this method
     * never sets it back to VISIBLE. Null input yields an empty icon row.
     */
    private fun populateObservationIcons(list: List<ResidentCareItems>?) {
        observationIconsList.clear()
        if (list != null) {
            for (item in list) {
                if (!item.CareNeed.isNullOrEmpty()) {
                    tvdementia.text = item.CareNeed
                } else {
                    tvdementia.visibility = View.GONE
                }
                if (item.dNAR == true) {
                    img_residanceDetails_DNAR.visibility = View.VISIBLE
                } else {
                    img_residanceDetails_DNAR.visibility = View.GONE
                }
                if (item.assistance == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wheelchair
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.CallBellAppropriatelyYes == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_hotel_bell
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.CallBellAppropriatelyNo == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_call_bell
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.diabetic == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_diabetic
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }

                if (item.foodRequirements == true) {
                    var icons = ""
                    // Splits the requirement types on commas and puts each one on its own line, so
                    // "A,B" becomes "A", newline, "B", newline. Spaces around the commas are kept.
                    if (item.FoodRequirementType != null && item.FoodRequirementType!!.isNotEmpty()) {
                        val sil = item.FoodRequirementType.toString().split(",")
                        for (listItem in sil) {
                            icons = "$icons$listItem\n"
                        }
                    }
                    android.util.Log.v("Testing", "Testing$icons")
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_special_diet
                    )
                    observationIconsList.add(QuickIconsModel(drawable, icons))
                }

                // A restricted intake shows the amount consumed over the restricted amount. For
                // example, consumed 200 and limit 1500 give "200 ml", a divider, "1500 ml" and
                // "Restricted". Without a restriction, a non-empty target gives the same layout
                // ending in "Target". With neither, no fluid icon is added.
                if (item.fulidIntake == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_fluid_50
                    )
                    val foodReuirmentType =
                        nullToEmpty(item.consumedInTake) + " ml" + "\n------------\n" + nullToEmpty(item.fulidIntakeValue) + " ml" + "\nRestricted"
                    observationIconsList.add(QuickIconsModel(drawable, foodReuirmentType))
                } else {
                    if (!item.tagetFluidml.isNullOrEmpty()) {
                        val drawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_fluid_50
                        )
                        val foodReuirmentType =
                            nullToEmpty(item.consumedInTake) + " ml" + "\n------------\n" + nullToEmpty(item.tagetFluidml) + " ml" + "\nTarget"
                        observationIconsList.add(QuickIconsModel(drawable, foodReuirmentType))
                    }
                }

                if (item.ThickenedFluids == true) {
                    var icons = ""
                    if (item.FK_ThickenedFluidsTypeId != null && item.FK_ThickenedFluidsTypeId!!.isNotEmpty()) {
                        // Splits on single whitespace characters, so "A B" becomes "A" and "B" on
                        // separate lines, and two spaces in a row produce an empty line.
                        val sil = item.FK_ThickenedFluidsTypeId.toString().split("\\s".toRegex())
                        for (listItem in sil) {
                            icons = "$icons$listItem\n"
                        }
                    }
                    android.util.Log.v("Testing", "Testing$icons")
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_special_diet
                    )
                    observationIconsList.add(QuickIconsModel(drawable, icons))
                }
                if (item.incontinenceType == true) {
                    var icons = ""
                    if (item.IncontinenceTypeData != null && item.IncontinenceTypeData!!.isNotEmpty()) {
                        // Same whitespace split as the thickened fluids caption.
                        val sil = item.IncontinenceTypeData.toString().split("\\s".toRegex())
                        for (listItem in sil) {
                            icons = "$icons$listItem\n"
                        }
                    }
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bladder
                    )
                    observationIconsList.add(QuickIconsModel(drawable, icons))
                }
                if (item.problemWithHearing == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_group_661
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.problemWithVision == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_group_660
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.Birthday == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_birthday
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.LikesActiivities == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_activities
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.IsRepositioning == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_reposition
                    )
                    // The interval id is shown as its string form; null leaves the caption empty.
                    var repositioning = ""
                    if (item.RepositioningIntervalId != null) {
                        repositioning = item.RepositioningIntervalId.toString()
                    }
                    observationIconsList.add(QuickIconsModel(drawable, repositioning))
                }
                if (item.AnxietyAndDepressionTypeId == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_mask_group_135
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
                if (item.WalkingAndFalling == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_warning_stroke_icon
                    )
                    // The walking aid description gets a trailing space; null leaves the caption
                    // empty.
                    var walking = ""
                    if (item.WalkingAidDesc != null) {
                        walking = item.WalkingAidDesc + " "
                    }
                    observationIconsList.add(QuickIconsModel(drawable, walking))
                }
                if (item.Isskintact == true) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_skin_stroke_icon
                    )
                    observationIconsList.add(QuickIconsModel(drawable, ""))
                }
            }
        }
        // A new adapter and a horizontal layout manager are set on every call, so the row always
        // reflects observationIconsList as just built.
        val obervationAdapter = QuickIconsAdapter(requireContext(), observationIconsList)
        observationIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        observationIcons.setHasFixedSize(true)
        observationIcons.adapter = obervationAdapter
    }

    /**
     * Reloads observations after a successful response from observationsViewModel. With more than
     * one date record it loads the next record; otherwise it loads the single record's detail.
     */
    private fun refreshResidentState(result: Result<String?>) {
        if (result.status) {
            if (homeViewModel.observationRecords.size > 1) {
                homeViewModel.loadNextObservation(residentId)
            } else {
                homeViewModel.loadObservationDetail(residentId)
            }
        }
    }

    /**
     * Stores the date records in the shared homeViewModel.observationRecords, which the paging
     * code uses, and then requests the first detail load. Null or empty data changes nothing.
     */
    private fun handleResidentResult(observations: ObservationDatesModel?) {

        if (!observations?.result?.data.isNullOrEmpty()) {
            homeViewModel.observationRecords = observations!!.result!!.data!!
            Log.d("Obs Date1", homeViewModel.observationRecords.toString())
            if (observations.result!!.data!!.size > 1) {
                homeViewModel.loadNextObservation(residentId)
            } else {
                homeViewModel.loadObservationDetail(residentId)
            }
            // Clearing the value means a view recreated later does not replay this load when its
            // observer attaches. The check above ignores the null that this delivers back to this
            // method.
            homeViewModel.quickNotes.value = null
        }
    }

    /**
     * Merges one page of observation detail. The first page is index 0, or index 1 when there are
     * several date records. A first page replaces observationsList, and a later page is appended
     * to the existing adapter. hasMore is cleared first so the scroll listener may request the
     * next page.
     */
    private fun handleObservationList(observations: List<ObservationsDataModel>?) {
        homeViewModel.hasMore = false
        if (observations == null) {
            // A null result clears the list only on the first page. With three records, index 1 or
            // index 0 clears the list and shows the empty message, while index 2 returns with the
            // list unchanged.
            if (!((homeViewModel.observationRecords
                    .size > 1) && homeViewModel.observationIndex == 1)
            ) {
                if (homeViewModel.observationIndex != 0) {
                    return
                }
            }
            observationsList.clear()
        } else {
            // For example, with three records and index 1 the rows replace the list; with index 2
            // they go to adapter.addObservations.
            if ((homeViewModel.observationRecords.size > 1 && homeViewModel.observationIndex == 1) || homeViewModel.observationIndex == 0) {
                observationsList.clear()
                for (item in observations) {
                    observationsList.add(item)
                }
            } else {
                // Without an adapter yet, it falls back to populateObservations over
                // observationsList as it stands.
                if (::adapter.isInitialized) {
                    adapter.addObservations(observations.toMutableList())
                    return
                }
                populateObservations()
                return
            }
        }
        populateObservations()
    }

    /**
     * Groups observations into one ObservationsDataModel per run of createddate days. Each
     * observation gets its own ObservationResponseModel carrying its category name. Only adjacent,
     * same-day observations merge. Days A, A, B give two groups; A, B, A give three.
     */
    private fun buildObservationTimeline(observations: List<ObservationMasterList>?) {
        // Groups are collected in tempList and copied into observationsList only at the end.
        val tempList: ArrayList<ObservationsDataModel> = ArrayList()
        var previousDate = ""
        // A null list throws here, and each createddate must be non-null because of the !! below.
        for (obs in observations!!) {
            val tempObservations: MutableList<ObservationMasterList> =
                ArrayList()
            tempObservations.add(obs)
            val modifiedObservations: ArrayList<ObservationResponseModel> = ArrayList()
            modifiedObservations.add(
                ObservationResponseModel(
                    null,
                    obs.observationcategoryname,
                    null,
                    null,
                    tempObservations
                )
            )
            // Parsing with yyyy-MM-dd reads only the leading date, so any time part is ignored and
            // both formatters work on the day alone.
            val convertFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = dateFormat.parse(obs.createddate!!)
            // Compares the day, so two timestamps of one day at different times share a group.
            if (!previousDate.isEmpty() && convertFormat.format(dateFormat.parse(previousDate)) == convertFormat.format(date!!)) {
                // Only the last group can match, since the check needs index == lastIndex and
                // previousDate's day. That group is replaced by a copy whose list has the new
                // entry appended.
                for ((index, filteredObsData) in tempList.withIndex()) {
                    if (index == tempList.lastIndex && filteredObsData.date == convertFormat.format(dateFormat.parse(previousDate))) {
                        val listObs: MutableList<ObservationResponseModel> =
                            ArrayList()
                        listObs.addAll(filteredObsData.observationResponseList!!)
                        listObs.addAll(modifiedObservations)
                        tempList[index] = ObservationsDataModel(
                            convertFormat.format(date!!), listObs
                        )
                    }
                }
            } else {
                tempList.add(
                    ObservationsDataModel(
                        convertFormat.format(date!!),
                        modifiedObservations
                    )
                )
                // previousDate changes only when a new group starts. Within a group it keeps the
                // first timestamp, which has the same day.
                previousDate = obs.createddate.toString()
            }
        }
        // observationsList is refilled in place so the adapter's list reference stays valid, and
        // then populateObservations redraws.
        observationsList.clear()
        for (item in tempList) {
            observationsList.add(item)
        }
        populateObservations()
    }


    /**
     * Builds the file's URL from the network base URL and the care plan PDF folder, then asks any
     * PDF viewer to open it. With no such app, startActivity throws ActivityNotFoundException.
     * Resetting selectedRecordId stops a recreated view from opening the file again.
     */
    private fun openCarePlanPdf(pdfUrl: String?) {
        if (pdfUrl != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                Uri.parse(app.di.NetworkModule.baseUrl() + "fileimages/CarePlanPdfFiles/" + pdfUrl),
                "application/pdf"
            )
            startActivity(intent)
            homeViewModel.selectedRecordId.value = null
        }
    }


    /**
     * A null result does nothing. A non-empty list shows the media dialog under the tag "dialog".
     * An empty list resets observationsResult and shows a toast; only this empty branch resets the
     * value.
     */
    private fun showImagesDialog(data: Result<out List<*>?>?) {
        if (data != null) {
            if (data.data != null && data.data!!.isNotEmpty()) {
                RecordingMediaDialog.newInstance("RESIDENTS")
                    .show(requireActivity().supportFragmentManager, "dialog")
            } else {
                homeViewModel.observationsResult.value = null
                Toast.makeText(context, "No images found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Compares by identity with the two Visibility values. Any other value, null included, leaves
     * the dialog as it is.
     */
    private fun handleProgressState(state: Visibility?) {
        when {
            state === Visibility.VISIBLE -> customProgressDialog.show(
                requireContext()
            )

            state === Visibility.GONE -> customProgressDialog.dismiss()
        }
    }

    /**
     * selectedTab and the swipe state are set even when no resident is loaded, but the panels and
     * colors change only once residentList has data. The progress bar is shown here and hidden
     * again by populateResidentDetails.
     */
    private fun showAboutTab() {
        swipeResidentDetails.isEnabled = true
        selectedTab = 0
        if (residentList.isNotEmpty()) {
            llabout.visibility = View.VISIBLE
            careplanFrameLaayout.visibility = View.GONE
            llobservation.visibility = View.GONE
            aboutview.visibility = View.VISIBLE
            careview.visibility = View.INVISIBLE
            observeview.visibility = View.INVISIBLE
            tvnoobservationsfound.visibility = View.GONE
            tvabout.setTextColor(resources.getColor(R.color.colorPrimary))
            tvcareplan.setTextColor(resources.getColor(R.color.textcolor))
            tvobservation.setTextColor(resources.getColor(R.color.textcolor))
            detailsProgressBar.visibility = View.VISIBLE
            populateResidentDetails()
        }
    }

    /**
     * A new CarePlanFragment for residentId is created on every visit, including the click made
     * again after each resident reload. It uses this fragment's child fragment manager.
     */
    private fun showCarePlanTab() {
        swipeResidentDetails.isEnabled = true
        selectedTab = 1
        llabout.visibility = View.GONE
        careplanFrameLaayout.visibility = View.VISIBLE
        llobservation.visibility = View.GONE
        aboutview.visibility = View.GONE
        careview.visibility = View.VISIBLE
        observeview.visibility = View.INVISIBLE
        tvnoobservationsfound.visibility = View.GONE
        tvabout.setTextColor(resources.getColor(R.color.textcolor))
        tvcareplan.setTextColor(resources.getColor(R.color.colorPrimary))
        tvobservation.setTextColor(resources.getColor(R.color.textcolor))
        detailsProgressBar.visibility = View.VISIBLE
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.careplanFrameLaayout,
            CarePlanFragment.newInstance(residentId)
        )
        fragmentTransaction.commit()
    }

    /**
     * Turns off the resident-details pull-to-refresh while this tab is shown; the other two tabs
     * turn it back on. populateObservations rebuilds the adapter and hides the progress bar.
     */
    private fun showObservationTab() {
        swipeResidentDetails.isEnabled = false
        selectedTab = 2
        llabout.visibility = View.GONE
        careplanFrameLaayout.visibility = View.GONE
        llobservation.visibility = View.VISIBLE
        aboutview.visibility = View.INVISIBLE
        careview.visibility = View.INVISIBLE
        observeview.visibility = View.VISIBLE
        tvabout.setTextColor(resources.getColor(R.color.textcolor))
        tvcareplan.setTextColor(resources.getColor(R.color.textcolor))
        tvobservation.setTextColor(resources.getColor(R.color.colorPrimary))
        detailsProgressBar.visibility = View.VISIBLE
        populateObservations()
    }

    /**
     * Passes the resident id, an empty category id, the picture name and the header texts, so
     * residentAge carries the "Age " prefix. The activity is started for a result under request
     * code 100.
     */
    private fun openNewObservation() {
        val intent = Intent(activity, NewObservationActivity::class.java)
        intent.putExtra("residentId", residentId)
        intent.putExtra("categoryId", "")
        intent.putExtra("residentName", nullToEmpty(text_name.text.toString()))
        intent.putExtra("residentAge", nullToEmpty(tvage.text.toString()))
        intent.putExtra("profilePic", profilePic)
        startActivityForResult(intent, 100)
    }

    /**
     * Dials the first resident's next-of-kin number; nothing happens before residents load.
     */
    private fun callNextOfKin() {
        if (residentList.isNotEmpty()) {
            dialNumber(residentList[0].nextofkintelephonenumber)
        }
    }

    /**
     * Dials the resident's mobile number, which is shown underlined in contactno.
     */
    private fun callResident() {
        if (residentList.isNotEmpty()) {
            dialNumber(residentList[0].mobilenumber)
        }
    }

    /**
     * Acts only on the key's ACTION_UP, so one press replaces the fragment once, and returns false
     * for ACTION_DOWN so that event continues. It puts a new HomeFragment into the activity's
     * frameLaayout container, adds the change to the back stack and returns true to consume the
     * key.
     */
    private fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frameLaayout, HomeFragment.create(), "")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            return true
        }
        return false
    }

    /**
     * Clears the value before starting, so the intent is not sent twice. The activity starts
     * LogIncidentActivity under request code 1128, so the result goes to the activity's
     * onActivityResult rather than this fragment's.
     */
    private fun openIncidentLog(value: String?) {
        if (value != null) {
            observationsViewModel.subCategoryLiveData.value = null
            requireActivity().startActivityForResult(
                Intent(requireContext(), LogIncidentActivity::class.java)
                    .putExtra("INCIDENT_LOG_ID", value),
                1128
            )
        }
    }

    /**
     * Only resets non-null category values to null; nothing else reacts here.
     */
    private fun clearObservationNavigation(value: String?) {
        if (value != null) {
            observationsViewModel.categoryLiveData.value = null
        }
    }

    /**
     * listData is dereferenced directly, so the response must carry it.
     */
    private fun updateTelephone(gpDetails: ResidentGP) {
        Log.v("Telephone---", "Telephone---" + gpDetails.listData.TelephoneNumber)
        tvtelephone.text = gpDetails.listData.TelephoneNumber
    }

    /**
     * Null is ignored. Otherwise the list is stored, the header and about fields are filled, and
     * the current tab's label is clicked so that tab redraws. For the care plan tab, that click
     * creates a fresh CarePlanFragment.
     */
    private fun handleResidentList(residents: List<EnquiryDetailsModel>?) {
        if (residents != null) {
            residentList = residents
            populateResidentSummary()
            detailsProgressBar.visibility = View.VISIBLE
            populateResidentDetails()
            when (selectedTab) {
                0 -> {
                    tvabout.performClick()
                }

                1 -> {
                    tvcareplan.performClick()
                }

                2 -> {
                    tvobservation.performClick()
                }
            }
        }
    }

    /**
     * Empty. Because navigator is this fragment, the call from onObservationClick ends here with
     * no effect.
     */
    override fun onSubmit(
        data: String,
        data1: String,
        residentName: String,
        residentAge: String,
        ProfilePic: String
    ) {}


    /**
     * Closes the overdue dialog if it is open. It then forwards the resident id, the category name
     * (empty when null) and the header name and age through navigator.
     */
    override fun onObservationClick(overDueResponse: OverDueResponse) {
        overDueOverlayDismiss()
        val value = overDueResponse.FK_ResidentID.toString()
        val recordingId: String = overDueResponse.ObservationCategoryName ?: ""
        val name = nullToEmpty(text_name.text.toString())
        val age = nullToEmpty(tvage.text.toString())
        navigator.onSubmit(value, recordingId, name, age, profilePic)
    }

    private fun overDueOverlayDismiss() {
        // isShowing == true treats a null dialog as not showing.
        if (overdueDialog?.isShowing == true) {
            overdueDialog?.dismiss()
        }
    }
    /**
     * Empty; info requests from the observation adapter do nothing.
     */
    override fun showInfo(data: String, data1: String) {

    }

    /**
     * The incident dialog is offered only when NetworkUtils reports a connection. Otherwise a long
     * toast shows the offline message.
     */
    override fun showWarning(residentID: String, recordingID: String) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            showResolveDialog(residentID, recordingID)
        }else {
            Toast.makeText(requireContext(), getString(R.string.offline_message), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The literal "PDF" in residentID selects deletion of recordingID. Any other value updates
     * that recording for the resident.
     */
    override fun showConfirm(residentID: String, recordingID: String) {
        val value = residentID == "PDF"
        if (value) {
            homeViewModel.deleteRecording(recordingID)
        } else {
            homeViewModel.updateRecording(residentID, recordingID)
        }
    }

    /**
     * Builds a non-cancelable dialog from cancle_dialog with a transparent window background, so
     * only the custom layout's own drawing shows. Yes submits the resident and recording to
     * observationsViewModel and closes the dialog; no and the close icon only close it.
     */
    private fun showResolveDialog(residentId: String, recordingId: String) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)

        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.cancle_dialog, null, false)
        builder.setView(view) // Adding the custom layout to the dialog builder

        val openFragmentDialog = builder.create()

        val window = openFragmentDialog.window
        window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        // Copies the fragment's arguments into mainViewModel's currentName and searchText. The as
        // String casts throw if either argument is missing.
        mainViewModel.currentName = arguments?.getString("Key") as String
        mainViewModel.searchText = arguments?.getString("ProfilePic") as String
        val title = view.findViewById<TextView>(R.id.tv_exitDialog_title)
        val yes = view.findViewById<AppCompatButton>(R.id.btn_exitDialog_yes)
        val no = view.findViewById<AppCompatButton>(R.id.btn_exitDialog_no)
        val cancel = view.findViewById<ImageView>(R.id.img_cancelDialogClose)

        title.text = "Would you like to log this observation as an Incident?"

        yes.setOnClickListener {
            observationsViewModel.submitResidentRecording(residentId, recordingId)
            openFragmentDialog.dismiss()
        }
        no.setOnClickListener { openFragmentDialog.dismiss() }
        cancel.setOnClickListener { openFragmentDialog.dismiss() }
        openFragmentDialog.show()
    }


    /**
     * Requests the overdue list for the resident's enquiry and shows a dialog to hold it.
     * Single-element arrays act as mutable holders shared with the observer lambda. The recycler
     * slot is filled after observe, and setOverdueAdapter attaches an adapter only once that slot
     * is set.
     */
    private fun showOverdueDialog(resident: EnquiryDetailsModel) {
        val rvObservationDueRecycler = arrayOfNulls<View>(1)
        homeViewModel.loadEnquiry(resident.enquiryID)
        val overDueObservations = arrayOfNulls<List<OverDueResponse>>(1)

        // removeObservers drops every observer this view lifecycle owns on careplans, so opening
        // the dialog again does not stack observers on the same data.
        homeViewModel.careplans.removeObservers(viewLifecycleOwner)
        homeViewModel.careplans.observe(viewLifecycleOwner) { overDueResponse ->
            setOverdueAdapter(overDueObservations, rvObservationDueRecycler, overDueResponse)
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.overdue_observations_dialog, null, false)
        builder.setView(view) // Adding the custom layout to the dialog builder

        overdueDialog = builder.create()
        val window = overdueDialog!!.window
        window!!.setBackgroundDrawable(
           ColorDrawable(
               Color.TRANSPARENT
           )

        )

        // Sizes the dialog to half the display in each direction; for example, a 1200 by 800 pixel
        // display gives a 600 by 400 dialog.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels
        val layout_params = WindowManager.LayoutParams()
        layout_params.copyFrom(overdueDialog!!.window!!.attributes)
        layout_params.width = (deviceWidth * 0.5f).toInt()
        layout_params.height = (deviceHeight * 0.5f).toInt()
        overdueDialog!!.window!!.attributes = layout_params
        val img_close = view.findViewById<ImageView>(R.id.img_ObservationDue_close)
        val tv_observationDueFor = view.findViewById<TextView>(R.id.tv_observationDueFor)
        val tv_observationDueCount = view.findViewById<TextView>(R.id.tv_observationDueCount)
        rvObservationDueRecycler[0] = view.findViewById(R.id.rv_ObservationDueRecycler)
        img_close.setOnClickListener { dismissOverdueDialog() }
        tv_observationDueFor.text =
            "Overdue Observations for ${nullToEmpty(resident.firstName)} ${nullToEmpty(resident.lastName)}"
        tv_observationDueCount.text = "${nullToEmpty(resident.overdue)} Observations overdue"
        overdueDialog!!.show()
    }

    /**
     * Stores a non-null list in the holder. When the dialog's recycler exists, it gets a new
     * layout manager and an ObservationOverdueAdapter with this fragment as the click listener. A
     * null list changes nothing.
     */
    private fun setOverdueAdapter(
        overDueObservations: Array<List<OverDueResponse>?>,
        rvObservationDueRecycler: Array<View?>,
        overDueResponse: List<OverDueResponse>?
    ) {
        val tmp = overDueResponse
        if (tmp != null) {
            overDueObservations[0] = tmp
            if (rvObservationDueRecycler[0] != null) {
                (rvObservationDueRecycler[0] as RecyclerView).layoutManager =
                    LinearLayoutManager(requireContext())
                (rvObservationDueRecycler[0] as RecyclerView).setHasFixedSize(true)
                (rvObservationDueRecycler[0] as RecyclerView).adapter =
                    ObservationOverdueAdapter(
                        requireContext(),
                        overDueObservations[0]!!,
                        this
                    )
            }
        }
    }

    /**
     * Reached only from the close icon of a dialog that showOverdueDialog has already assigned, so
     * overdueDialog is set.
     */
    private fun dismissOverdueDialog() {
        overdueDialog!!.dismiss()
    }


    /**
     * Draws the header badge and status panel. Status 2 or 7 with a non-empty label replaces the
     * count with a letter, disables the badge and fills the status panel; otherwise the badge
     * shows the overdue count. For example, count 5 shows "5", count 150 shows "99+", and count 0
     * with no status hides the badge. Every cached id must exist in the layout, since each lookup
     * is followed by !!.
     */
    private fun updateResidentStatus(incidentsCount: Int, resident: EnquiryDetailsModel) {
        // shouldHide sets the first visibility, but the branches below can override it. A
        // non-empty status other than 2 or 7 with count 0 falls to the last branch, which hides
        // everything.
        val shouldHide = incidentsCount <= 0 && nullToEmpty(resident.ResidentStatus).isEmpty()
        if (shouldHide) {
            lay_badge.visibility = View.GONE
            findCachedView<View>(R.id.ObservationOneOneOne)!!.visibility = View.GONE
        } else {
            lay_badge.visibility = View.VISIBLE
            findCachedView<View>(R.id.ObservationOneOneOne)!!.visibility = View.VISIBLE
        }

        val residentStatusLabel = nullToEmpty(resident.ResidentStatus)
        val statusId = resident.ResidentStatusID ?: 0
        // Resets the enabled state and hides the status panel on each call, so the previous
        // resident state does not linger.
        lay_badge.isEnabled = true
        findCachedView<View>(R.id.ObservationOneOneOne)!!.isEnabled = true
        findCachedView<View>(R.id.lay_ResidentStatusIncidents)!!.visibility = View.GONE
        findCachedView<View>(R.id.lay_HospitalOrOOA)!!.visibility = View.GONE
        findCachedView<View>(R.id.HospitalAdmission)!!.visibility = View.GONE
        // Status 2 shows the "H" badge with the admission date, status 7 the "O" badge
        if (residentStatusLabel.isNotEmpty() && statusId == 2) {
            findCachedView<View>(R.id.lay_ResidentStatusIncidents)!!.visibility = View.VISIBLE
            findCachedView<View>(R.id.lay_HospitalOrOOA)!!.visibility = View.VISIBLE
            findCachedView<View>(R.id.HospitalAdmission)!!.visibility = View.VISIBLE
            findCachedView<View>(R.id.ObservationOneOneOne)!!.visibility = View.INVISIBLE
            findCachedView<TextView>(R.id.HospitalOrOOA)!!.text = nullToEmpty(resident.ResidentStatus)
            findCachedView<TextView>(R.id.HospitalAdmissionDateDD)!!.text =
                formatDateSafe(resident.HospitalAdmissionDate)
            findCachedView<TextView>(R.id.ReasonReason)!!.text =
                nullToEmpty(resident.HospitialReasons)
            findCachedView<TextView>(R.id.overduecount)!!.text = "H"
            lay_badge.isEnabled = false
            findCachedView<View>(R.id.ObservationOneOneOne)!!.isEnabled = false
            findCachedView<CircleImageView>(R.id.borderOverdue)!!
                .backgroundTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.nhscolor))
        // The status 2 branch takes the date label from a string resource; the status 7 branch
        // sets it to "Date".
        findCachedView<AppCompatTextView>(R.id.HospitalAdmissionDateDD1)!!
            .text = requireContext().resources.getText(R.string.hospitaladmissiondate)
        }
        else if (residentStatusLabel.isNotEmpty() && statusId == 7) {
            findCachedView<LinearLayout>(R.id.lay_ResidentStatusIncidents)!!.visibility = View.VISIBLE
            findCachedView<LinearLayout>(R.id.lay_HospitalOrOOA)!!.visibility = View.VISIBLE
            findCachedView<LinearLayout>(R.id.HospitalAdmission)!!.visibility = View.VISIBLE
            findCachedView<TextView>(R.id.ObservationOneOneOne)!!.visibility = View.INVISIBLE
            findCachedView<TextView>(R.id.HospitalOrOOA)!!.text = nullToEmpty(resident.ResidentStatus)
            findCachedView<TextView>(R.id.HospitalAdmissionDateDD)!!.text = formatDateSafe(resident.HospitalAdmissionDate)
            findCachedView<TextView>(R.id.ReasonReason)!!.text = nullToEmpty(resident.HospitialReasons)
            findCachedView<TextView>(R.id.overduecount)!!.text = "O"
            lay_badge.isEnabled = false
            findCachedView<TextView>(R.id.ObservationOneOneOne)!!.isEnabled = false
            findCachedView<CircleImageView>(R.id.borderOverdue)!!.backgroundTintList =
                ColorStateList.valueOf(requireContext().resources.getColor(R.color.nhscolor))
            findCachedView<TextView>(R.id.HospitalAdmissionDateDD1)!!.text = "Date"
            // In the status 7 branch, the admission view is hidden again after its fields are set.
            findCachedView<View>(R.id.HospitalAdmission)!!.visibility = View.GONE
        } else if (incidentsCount > 0 && incidentsCount < 100) {
            findCachedView<TextView>(R.id.overduecount)!!.text = incidentsCount.toString()
        } else if (incidentsCount > 99) {
            findCachedView<TextView>(R.id.overduecount)!!.text = "99+"
        } else {
            findCachedView<LinearLayout>(R.id.lay_ResidentStatusIncidents)!!.visibility =
                View.GONE
            findCachedView<LinearLayout>(R.id.lay_HospitalOrOOA)!!.visibility = View.GONE
            findCachedView<LinearLayout>(R.id.HospitalAdmission)!!.visibility = View.GONE
            lay_badge.visibility = View.GONE
            findCachedView<AppCompatTextView>(R.id.ObservationOneOneOne)!!.visibility =
                View.GONE
        }
        // The listeners are set anew on each call so they capture the latest resident; both open
        // the same overdue dialog.
        lay_badge.setOnClickListener { openEnquiry(resident) }
        findCachedView<AppCompatTextView>(R.id.ObservationOneOneOne)!!.setOnClickListener { openEnquiryFromBadge(resident) }
    }


    private fun openEnquiry(enqueryDetailsModel: EnquiryDetailsModel) {
        showOverdueDialog(enqueryDetailsModel)
    }

    private fun openEnquiryFromBadge(enqueryDetailsModel: EnquiryDetailsModel) {
        showOverdueDialog(enqueryDetailsModel)
    }


    /**
     * When a "New Observation" broadcast arrives, it reloads observations by the same rule as the
     * swipe refresh. Any other action shows a toast.
     */
    inner class NewObservationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "New Observation" -> {
                    if (homeViewModel.observationRecords.size > 1) {
                        homeViewModel.loadNextObservation(residentId)
                    } else {
                        homeViewModel.loadObservationDetail(residentId)
                    }
                }

                else -> {
                    Toast.makeText(
                        context, "Action Not Found",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    }


    /**
     * Paired with onResume, so the receiver is registered only while the fragment is resumed and
     * broadcasts sent while it is paused are not received.
     */
    override fun onPause() {
        super.onPause()
        sessionManager.unregisterReceiver(receiver)
    }


    /**
     * Registers again each time the fragment resumes, for the single "New Observation" action.
     */
    override fun onResume() {
        super.onResume()
        sessionManager.registerReceiver(receiver, IntentFilter("New Observation"))
    }


    /**
     * The progress dialog is dismissed before the view goes, and the view cache is cleared so the
     * next view starts with fresh lookups.
     */
    override fun onDestroyView() {
        customProgressDialog.dismiss()
        super.onDestroyView()
        clearViewCache()
    }


    /**
     * Prepares ordersViewModel.orderDetails and dishItem, then shows AddFeedbackFragment. Meal and
     * dish types become positions in fixed lists: "Lunch" gives 1, "Vegan" gives 1, and an
     * unlisted value gives -1. ResidentOrderDetailsID and FKDishID must be non-null, and the care
     * home id string must parse as an integer.
     */
    override fun onFeedbackRequested(order: ObservationMasterList, dish: ResidentOrderEvent, itemView: View) {
        val temList = listOf("Breakfast", "Lunch", "Dinner", "Snacks", "Drinks", "Favourites", "Tea")
        val alternate = listOf("Veg", "Vegan", "Non-Veg")
        ordersViewModel.orderDetails = (
            CarerOrderDetails(
                order.fk_residantid?.toInt(),
                preferences.getCareHomeId().toInt(),
                order.ResidentName,
                null,
                null,
                temList.indexOf(order.MealType),
                emptyList()
            ))
        val dishItem = DishItem(
            false,
            emptyList(),
            "0",
            null,
            null,
            dish.ResidentOrderDetailsID!!,
            dish.FKDishID!!,
            dish.EventName,
            dish.MediaPath,
            dish.MediaName,
            dish.MediaOriginalName,
            alternate.indexOf(dish.DishType),
            null,
            dish.DishType,
            0,
            dish.FeedbackDetails,
            "01",
            dish.OrderRating,
            "Order Instructions",
            true,
            dish.DeleteReason,
            "",
            dish.DeletedDate,
            dish.DeletedBy.toString(),
            "",
            true,
            "",
            "",
            ""
        )
        ordersViewModel.dishItem = dishItem
        // itemView's context must be an AppCompatActivity, since the dialog is shown on that
        // activity's fragment manager.
        AddFeedbackFragment.create().show((itemView.context as AppCompatActivity).supportFragmentManager, "")
    }

    /**
     * Shows the delete confirmation right away and wires its buttons afterwards. The close icon
     * dismisses without a request, and save goes through submitOrderDelete.
     */
    override fun onDeleteRequested(order: ObservationMasterList, dish: ResidentOrderEvent, itemView: View) {
        val dialogBuilder = AlertDialog.Builder(context!!)
        dialogBuilder.setCancelable(false)
        val layoutInflater = LayoutInflater.from(context!!)
        val dialogView = layoutInflater.inflate(R.layout.dialog_delete_confirmation, null, false)
        dialogBuilder.setView(dialogView) // Adding the custom layout to the dialog builder
        val deleteOrderDialog = dialogBuilder.create()
        deleteOrderDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        deleteOrderDialog.show()

        val imgCancelChangesDialogClose =
            dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val etReason = dialogView.findViewById<EditText>(R.id.etReason)
        val tvReasonTitle = dialogView.findViewById<TextView>(R.id.tvReasonTitle)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        tvReasonTitle.text = "Delete Order Detail"
        etReason.hint = "Reason for deleting the order detail"

        imgCancelChangesDialogClose.setOnClickListener { submitOrderDeletehreDialog(deleteOrderDialog) }
        btnSave.setOnClickListener {
            submitOrderDelete(
                etReason,
                dish,
                deleteOrderDialog
            )
        }
    }

    /**
     * A reason that is empty after trimming keeps the dialog open and shows a toast. Otherwise the
     * trimmed reason, the order detail id and the user id go to observationsViewModel.deleteOrder
     * and the dialog closes.
     */
    private fun submitOrderDelete(
        etReason: EditText,
        dish: ResidentOrderEvent,
        deleteOrderDialog: AlertDialog
    ) {
        if (etReason.text.toString().trim().isNotEmpty()) {
            val orderDelete = OrderDeleteRequest(
                dish.ResidentOrderDetailsID!!,
                etReason.text.toString().trim(),
                preferences.getUserId()
            )
            observationsViewModel.deleteOrder(orderDelete)
            deleteOrderDialog.dismiss()
        } else {
            Toast.makeText(context!!, "Enter reason to delete order", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Closes the delete dialog without sending anything.
     */
    private fun submitOrderDeletehreDialog(deleteOrderDialog: AlertDialog) {
        deleteOrderDialog.dismiss()
    }
}
