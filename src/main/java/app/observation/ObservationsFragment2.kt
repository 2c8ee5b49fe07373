/*
 * Shows one resident's observation categories as paged tiles and lets the user switch resident,
 * attach cropped photos, start new logs and answer follow-up prompts after a save. onCreateView
 * binds the views, takes three activity-scoped view models, seeds the current resident from the
 * arguments and observes the view model's LiveData streams. A resident list arriving on
 * controlsLiveData fills the resident lists and opens a picker dialog. Picking a resident calls
 * loadResident, and the categories that come back on observationsLiveData pass through
 * onCategoriesLoaded, showCategories and setupCategoryPager, which publish pages of twelve tiles
 * in observationsByCategory. Save results on rosterLiveData run through onRecordingIdSelected,
 * which may send photos, schedule a background sync or chain the incident and comment dialogs, and
 * most handlers reset the LiveData they consumed to null so each value is acted on once.
 */
package app.observation

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.base.BaseFragment
import id.zelory.compressor.Compressor as ImageCompressor
import app.adapter.FloorTypeSpinnerAdapter
import app.adapter.FragmentTabAdapter
import app.adapter.ImageAdapter
import app.adapter.ResidenceAdapter
import app.callback.VoidCallback
import app.di.ViewModelFactory
import app.model.HomeEnquiryList
import app.model.ObservationCategory
import app.model.ObservationModel
import app.model.ProfilePicUploadResponse2
import app.model.OrderDetailResponse
import app.model.ResidentsFloorList
import app.model.SaveObservationResponse
import app.preferences.Preferences
import com.valreto.kitchen.R.id as ResourceIds
import app.support.FileUtils
import app.support.FileUtils2
import app.support.Visibility as LoadingState
import app.support.ProgressDialogManager
import app.support.getProfileImageBaseUrl as imageBaseUrl
import app.support.nullToEmpty
import app.viewmodel2.MainViewModel
import app.viewmodel2.ObservationViewModel
import app.viewmodel2.ResidentsViewModel
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.LogIncidentActivity
import com.valreto.kitchen.workmanager.AutoSyncWorker
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ImageRemoveListener receives photo removals from the ImageAdapter, ResidenceSelectionListener
 * receives taps from the all-residents grid, OnClickListener serves the new-observation button and
 * the resident name, and VoidCallback's invoke opens the multi-category notes screen.
 */
class ObservationsFragment2 : BaseFragment(),
    ImageAdapter.ImageRemoveListener,
    ResidenceAdapter.ResidenceSelectionListener, View.OnClickListener, VoidCallback {

    /**
     * Created in bindControls on the activity's supportFragmentManager and emptied and refilled by
     * setupCategoryPager each time categories load.
     */
    lateinit var customPagerAdapter2: FragmentTabAdapter
    lateinit var viewPager2: ViewPager
    lateinit var tabLayout2: TabLayout
    private var selectedImageUri: Uri? = null
    /**
     * Set to a timestamped name when a gallery image arrives; the camera branch of
     * onActivityResult goes on to the cropper only while it is non-null.
     */
    private var imageFileName: String? = null
    /**
     * Wraps viewModel.recordingIds itself, so every add or remove on that list must be followed by
     * notifyDataSetChanged, as addImagePath and onImageRemoved do.
     */
    private var residentsAdapter: ImageAdapter? = null
    /**
     * Holds the cancel-changes dialog; showCancelChangesDialog dismisses a showing instance before
     * replacing it, so at most one is kept here.
     */
    private var dialog2: AlertDialog? = null
    /**
     * Holds the resident picker built by showAllResidentsDialog; both selection handlers and
     * onExit dismiss it with !!, so they rely on the picker having been built.
     */
    private var dialog3: AlertDialog? = null
    /**
     * Bound from the picker's layout each time the picker dialog is built.
     */
    private var progressBar: ProgressBar? = null

    lateinit var newObservationButton: AppCompatButton
    lateinit var residentNameText: TextView
    lateinit var ageText: TextView
    lateinit var gridProgressBar: ProgressBar
    lateinit var primaryImage: ImageView
    lateinit var secondaryImage: ImageView
    lateinit var contentLayout: LinearLayout
    lateinit var frameMultiLog: FrameLayout
    lateinit var singleLogLayout: RelativeLayout
    lateinit var noObservationsText: TextView
    lateinit var residentProfileImage: CircleImageView
    lateinit var badgeLayout: RelativeLayout
    lateinit var noResidentsText: TextView
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Maps view ids to views already found in the current view hierarchy; onDestroyView clears it
     * so no entry points into a destroyed hierarchy.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, otherwise looks the id up in the fragment's view and caches a hit.
     * A missing view or id gives null and nothing is cached, so a later call looks it up again.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Categories for the current resident, refilled from observationsLiveData; openAddObservation
     * and the new-observation button read it.
     */
    private var observationCategories = mutableListOf<ObservationCategory>()
    /**
     * Tile models for every resident in the last loaded list, in list order, so a grid position
     * here matches the same position in residents.
     */
    private val allResidents = mutableListOf<ObservationModel>()
    /**
     * Tile models only for residents whose AllocatedUserId equals the signed-in user id; built in
     * the same loop and order as pendingObservations, so positions line up.
     */
    val myResidents = mutableListOf<ObservationModel>()
    private val filteredResidents = mutableListOf<ObservationModel>()
    private var residentGroups = mutableListOf<ResidentsFloorList>()
    /**
     * Copy of the last loaded resident list; onResidenceSelected indexes it with positions from
     * the allResidents grid.
     */
    private var residents: MutableList<HomeEnquiryList> = mutableListOf()
    /**
     * Raw entries behind myResidents, indexed by onMyResidentSelected with positions from that
     * grid.
     */
    private val pendingObservations = mutableListOf<HomeEnquiryList>()

    /**
     * Created on first use; shown and hidden from profileLiveData and dismissed in onDestroyView
     * so no dialog outlives the view.
     */
    private val loadingHelper by lazy { ProgressDialogManager() }

    /**
     * Must be injected before onCreateView, which builds all three view models from it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var preferences: Preferences

    lateinit var viewModel: ObservationViewModel
    private lateinit var viewModel4: MainViewModel
    private lateinit var homeVModel2: ResidentsViewModel

    /**
     * Request codes that onActivityResult matches against; the cropper's own code is checked
     * separately.
     */
    private val CAMERA_REQUEST_CODE = 1
    private val GALLERY_REQUEST_CODE = 2
    private var shouldReload = true
    /**
     * Position of the last picked resident, replayed by onRefreshed; -1 means none, and both
     * selection handlers ignore -1.
     */
    private var selectedResidentIndex = -1
    /**
     * Tells onRefreshed which list selectedResidentIndex points into: true for
     * pendingObservations, false for residents.
     */
    private var useFilteredResidents = true
    private var hasPendingLoad: Boolean? = true
    /**
     * Set by the picker's spinner to true for any position other than 0; while true,
     * onResidentsLoaded refreshes the open grid with myResidents instead of building a new picker.
     */
    var showAllResidents: Boolean? = false
    var isLoadingResidents: Boolean? = false

    /**
     * Assigned only when the picker dialog is built; onResidentsLoaded dereferences it with !!
     * only when showAllResidents is true, which only the picker's spinner sets.
     */
    var allResidentsGrid: GridView? = null
        private set

    /**
     * Sends both integers as strings, e.g. (57, 12) becomes ("57", "12"); onRecordingIdSelected
     * passes the saved recording id and careHomeId.
     */
    fun updateObservationStatus(code: Int, value: Int) {
        viewModel.sendRecordingBatch(code.toString(), value.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_observations, container, false)
        // Views must be bound here because the next steps write to residentNameText, ageText and
        // gridProgressBar.
        bindControls(view)

        // All three view models are scoped to the activity, so careHomeId, recordingIds and the
        // category pages outlive this fragment's view and are shared with the dialogs and child
        // fragments on the same activity.
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(ObservationViewModel::class.java)
        viewModel4 = ViewModelProvider(activity!!, viewModelFactory).get(MainViewModel::class.java)
        homeVModel2 = ViewModelProvider(activity!!, viewModelFactory).get(ResidentsViewModel::class.java)

        // The resident name, which opens resident switching, is disabled while the view model
        // reports unsaved changes.
        residentNameText.isEnabled = !viewModel.hasUnsavedChanges
        // Clearing these before the observers below register keeps a value left in the
        // activity-scoped model by an earlier view from being replayed; the null reaches
        // onCategoriesLoaded, so the screen starts in its empty state.
        viewModel.observationsLiveData.value = null
        viewModel.hasAccessLiveData.value = false

        // The adapter shares viewModel.recordingIds rather than a copy, so photos added before a
        // rotation stay listed.
        residentsAdapter = ImageAdapter(requireContext(), viewModel.recordingIds, this)

        // The !! requires arguments to be set, as newInstance does; without the Key entry the view
        // model keeps its current resident and nothing is refetched.
        if (arguments?.containsKey("Key")!!) {
            // If either key is missing, the cast of null to String throws and is swallowed.
            // careHomeId is assigned first, so it can change while offlineResidentId keeps its
            // previous value.
            runCatching {
                viewModel.careHomeId = arguments?.getString("Key") as String
                viewModel.offlineResidentId = arguments?.getString("Key1") as String
            }
            // Recordings are cleared and refetched, together with the code 15 and code 16
            // observation lists, for the resident named by the arguments.
            viewModel.clearRecordings()
            viewModel.fetchRecordings()
            viewModel.fetchObservationsForCode15()
            viewModel.fetchObservationsForCode16()
            viewModel.observationCategory = arguments?.getString("ResidentName")
            viewModel.observationSubCategory = arguments?.getString("ResidentAge")
            // The ProfilePic argument is an image path that is appended to imageBaseUrl() for the
            // header picture below.
            viewModel.lastRecordingValue = arguments?.getString("ProfilePic")

            // An empty resident id skips loading and hides the grid spinner; onExitYes also sets
            // sequence to -1.
            if (viewModel.careHomeId.trim().isNotEmpty()) {
                viewModel.loadResident(viewModel.careHomeId)
            } else {
                gridProgressBar.visibility = View.GONE
                viewModel.sequence = -1
            }
            // A blank or null name leaves the header text as the layout set it.
            if (viewModel.observationCategory?.trim()?.isNotEmpty() == true) {
                residentNameText.text = "" + viewModel.observationCategory
            }
            Glide.with(requireActivity())
                .load(imageBaseUrl() + viewModel.lastRecordingValue)
                .placeholder(R.drawable.ic_profile)
                .circleCrop()
                .error(R.drawable.ic_profile)
                .into(residentProfileImage)
            ageText.text = viewModel.observationSubCategory
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on each onCreateView.
        viewModel.rosterLiveData.observe(viewLifecycleOwner, this::onRecordingIdChanged)
        viewModel.residentsLiveData.observe(viewLifecycleOwner, this::onOrderLoaded)
        viewModel.pendingLiveData.observe(viewLifecycleOwner, this::onClearState)
        viewModel.categoryLiveData.observe(viewLifecycleOwner, this::onIncidentLog)
        viewModel.subCategoryLiveData.observe(viewLifecycleOwner, this::onCommentResult)
        viewModel.readOnlyLiveData.observe(viewLifecycleOwner, this::onCloseRequested)
        viewModel.siteLiveData.observe(viewLifecycleOwner, this::onErrorMessage)
        viewModel.observationsLiveData.observe(viewLifecycleOwner, this::onCategoriesLoaded)
        viewModel.latestObservationLiveData.observe(viewLifecycleOwner, this::onErrorReceived)
        viewModel.unitLiveData.observe(viewLifecycleOwner, this::onImagesUploaded)
        viewModel.notesLiveData.observe(viewLifecycleOwner, this::onToastMessage)
        viewModel.saveStatus.observe(viewLifecycleOwner, this::onInternetStatus)
        viewModel.profileLiveData.observe(viewLifecycleOwner, this::onLoadingState)
        viewModel.controlsLiveData.observe(viewLifecycleOwner, this::onResidentsLoaded)
        // Swipe-to-refresh starts disabled; the listener stays wired so a refresh replays the last
        // resident selection through onRefreshed.
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener(this::onRefreshed)
        return view
    }

    /**
     * Three results are handled here: camera and gallery images go on to the cropper, and a
     * finished crop adds its file path to the photo list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (imageFileName != null) {
                    val uri = selectedImageUri
                    // The destination file is named from the current time in the form
                    // yyyyMMdd_HHmmss followed by "_.png", under the folder
                    // FileUtils2.createImagePath chooses.
                    val file = Uri.fromFile(
                        File(
                            FileUtils2.createImagePath(
                                activity,
                                SimpleDateFormat(
                                    "yyyyMMdd_HHmmss",
                                    Locale.US
                                ).format(Date()) + "_" + ".png"
                            )
                        )
                    )
                    startCrop(uri, file)
                }
            }
        } else if ((requestCode == GALLERY_REQUEST_CODE) && (resultCode == Activity.RESULT_OK) && data != null) {
            try {
                val mImageCaptureUri = data.data
                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.US
                ).format(Date())
                mImageCaptureUri?.scheme

                // The name uses the same timestamp pattern as the camera branch.
                imageFileName = "$timeStamp" + "_" + ".png"

                // The picked content URI is turned into a File so the compressor can read it.
                val file = FileUtils.getFileFromUri(requireContext(), mImageCaptureUri)

                // Compression runs in a coroutine; any failure is printed and no cropper opens, so
                // the pick is dropped.
                GlobalScope.launch {
                    try {
                        val compressedImageFile = ImageCompressor.compress(requireContext(), file, Dispatchers.IO)
                        val compressedUri = Uri.fromFile(compressedImageFile)
                        startCrop(mImageCaptureUri, compressedUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            Log.e("CropResponseCalled", requestCode.toString() + ", " + resultCode)
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    try {
                        // Only a successful crop adds a photo; the crop's file path goes through
                        // addImagePath, which drops a null path.
                        addImagePath(result.uri.path)
                        Log.e("Got ImageURL", result.uri.path.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                204 -> {
                    val error: Exception = result.error
                    error.printStackTrace()
                }
            }
        }
    }

    /**
     * Finds every fixed view and hides the images, age, content area and new-observation button
     * until categories load; onCategoriesLoaded and showCategories reveal them.
     */
    private fun bindControls(view: View) {
        badgeLayout = view.findViewById(R.id.lay_badge)
        residentProfileImage = view.findViewById(R.id.img_residentProfile)
        noObservationsText = view.findViewById(R.id.tvnnoobservationsfound)

        primaryImage = view.findViewById(R.id.imgheart)
        secondaryImage = view.findViewById(R.id.imgnurse)
        contentLayout = view.findViewById(R.id.llView)
        frameMultiLog = view.findViewById(R.id.frame_multi_log)
        singleLogLayout = view.findViewById(R.id.rlSingleLog)

        residentNameText = view.findViewById(R.id.tv_ObservationResidentName)
        ageText = view.findViewById(R.id.tvage)
        newObservationButton = view.findViewById(R.id.btn_NewObservation)
        gridProgressBar = view.findViewById(R.id.ObservatoionGridProgressBar)

        primaryImage.visibility = View.INVISIBLE
        secondaryImage.visibility = View.INVISIBLE
        ageText.visibility = View.INVISIBLE
        contentLayout.visibility = View.INVISIBLE
        newObservationButton.visibility = View.INVISIBLE

        // Both views share this fragment as listener, and onClick dispatches on the view id.
        newObservationButton.setOnClickListener(this)
        residentNameText.setOnClickListener(this)

        refreshLayout = view.findViewById(R.id.swRefreshObservation)
        viewPager2 = view.findViewById(R.id.viewPagerObservations)
        tabLayout2 = view.findViewById(R.id.tablayoutObservations)

        // The pager adapter uses the activity's fragment manager, so the page fragments it holds
        // belong to the activity.
        customPagerAdapter2 =
            FragmentTabAdapter(requireActivity().supportFragmentManager)
    }

    private fun onCancelChangesNo(view: View) {
        dialog2!!.dismiss()
    }

    private fun onCancelChangesClose(view: View) {
        dialog2!!.dismiss()
    }

    private fun onCancelChangesYes(view: View) {
        shouldReload = true
        dismissCancelDialog()
        dialog2!!.dismiss()
    }

    /**
     * Builds a non-cancelable dialog with a transparent window background so only the inflated
     * layout's own shape shows; buttons are wired after show, on the inflated view.
     */
    fun showCancelChangesDialog() {
        if (dialog2 != null) {
            if (dialog2!!.isShowing) {
                dialog2!!.dismiss()
            }
        }
        AlertDialog.Builder(context!!).apply {
            setCancelable(false)
        }.also {
            val view = LayoutInflater.from(context!!).inflate(
                R.layout.dialog_cancel_changes,
                null,
                false
            )
            it.setView(view)
            dialog2 = it.create()
            dialog2!!.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            dialog2!!.show()

            val imgExit: ImageView = view.findViewById(R.id.img_CancelChangesDialog_close)
            val btnyes: AppCompatButton = view.findViewById(R.id.btnYes)
            val btnCancel: AppCompatButton = view.findViewById(R.id.btnNo)
            btnCancel.setOnClickListener { onCancelChangesNo(it) }
            imgExit.setOnClickListener { onCancelChangesClose(it) }
            btnyes.setOnClickListener { onCancelChangesYes(it) }
        }
    }

    fun dismissCancelDialog() {
        showCancelChangesDialog()
    }

    /**
     * Enqueues a one-time AutoSyncWorker that waits for a network connection. Unique work with
     * REPLACE cancels any earlier request under the same name, so repeated calls leave a single
     * request queued.
     */
    private fun scheduleAutoSync() {

        val MY_WORK_NAME = "AUTO_SYNC_WORK"

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<AutoSyncWorker>()
            .addTag("AUTO_SYNC")
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(requireContext())
            .enqueueUniqueWork(
                MY_WORK_NAME,
                ExistingWorkPolicy.REPLACE,   // cancel old & add new
                request
            )
    }

    /**
     * Opens the cropper with its result delivered to this fragment, so onActivityResult sees
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE; output is compressed at quality 90.
     */
    private fun startCrop(imageUri: Uri?, destination: Uri) {
        CropImage.activity(imageUri)
            .setActivityTitle("")
            .setCropMenuCropButtonTitle("Done")
            .setOutputCompressQuality(90)
            .setAutoZoomEnabled(true)
            .start(context!!, this)
    }

    /** The entry form's add-photo button: the picked image comes back to onActivityResult here. */
    fun pickPhoto() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY_REQUEST_CODE)
    }

    /**
     * A null path is dropped, so recordingIds only ever holds non-null entries.
     */
    private fun addImagePath(
        imagePath: String?
    ) {
        if (imagePath != null) {
            viewModel.recordingIds.add(imagePath)
            residentsAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A position outside recordingIds throws inside the try and is ignored, leaving the list and the
     * adapter unchanged.
     */
    override fun onImageRemoved(
        position: Int
    ) {
        try {
            viewModel.recordingIds.removeAt(position)
            residentsAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
        }

    }

    /**
     * Handles taps in the all-residents grid; the position indexes residents, which
     * onResidentsLoaded fills in the same order as allResidents.
     */
    override fun onResidenceSelected(
        position: Int
    ) {
        if (position != -1) {
            // Remembered so onRefreshed can replay this pick through the same handler.
            selectedResidentIndex = position
            useFilteredResidents = false
            val item = residents[position]
            residentNameText.text = nullToEmpty(residents[position].FullName)
            ageText.text = "Age " + nullToEmpty(residents[position].Age)
            Glide.with(requireActivity())
                .load(imageBaseUrl() + residents[position].ProfilePic)
                .placeholder(R.drawable.ic_profile)
                .circleCrop()
                .error(R.drawable.ic_profile)
                .into(residentProfileImage)
            // The previous resident's tiles and categories are dropped before the new resident
            // loads, so the old pages are not shown against the new header.
            viewModel.categoryObservations?.clear()
            observationCategories.clear()
            dialog3!!.dismiss()
            // loadResident gets the id directly, so it does not depend on careHomeId, which is
            // updated on the next line.
            viewModel.loadResident(residents[position].EnquiryID.toString())
            viewModel.careHomeId = residents[position].EnquiryID.toString()
            viewModel.observationCategory = residents[position].FullName
            viewModel.observationSubCategory = residents[position].Age
            viewModel.lastRecordingValue = residents[position].ProfilePic
            // As in onCreateView, photos are cleared and the recordings and code 15 and code 16
            // lists are refetched for the new resident.
            viewModel.clearRecordings()
            viewModel.fetchRecordings()
            viewModel.fetchObservationsForCode15()
            viewModel.fetchObservationsForCode16()
            val residentStatus = item.ResidentStatus
            if (!residentStatus.isNullOrEmpty()) {
                // Status text must match exactly after trimming, including the en dash; both
                // matches use the same tint and any other status hides the badge.
                if (residentStatus.trim().toString() == "In Hospital \u2013 Active") {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "H"
                    (findViewCached(ResourceIds.badgeImage) as CircleImageView).backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.nhscolor))
                    badgeLayout.visibility = View.VISIBLE
                } else if (residentStatus.trim().toString() == "Other") {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "O"
                    (findViewCached(ResourceIds.badgeImage) as CircleImageView).backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.nhscolor))
                    badgeLayout.visibility = View.VISIBLE
                } else {
                    badgeLayout.visibility = View.GONE
                }
            } else {
                badgeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles taps in the my-residents grid; the position indexes pendingObservations, which lines
     * up with myResidents. Unlike onResidenceSelected it does not clear or refetch recordings, and
     * its badge tints differ by status.
     */
    fun onMyResidentSelected(position: Int) {
        if (position != -1) {
            selectedResidentIndex = position
            useFilteredResidents = true
            val item = pendingObservations[position]
            residentNameText.text = nullToEmpty(pendingObservations[position].FullName)
            ageText.text = "Age " + nullToEmpty(pendingObservations[position].Age)
            Glide.with(requireActivity())
                .load(imageBaseUrl() + pendingObservations[position].ProfilePic)
                .placeholder(R.drawable.ic_profile)
                .circleCrop()
                .error(R.drawable.ic_profile)
                .into(residentProfileImage)
            viewModel.categoryObservations?.clear()
            observationCategories.clear()
            dialog3!!.dismiss()
            viewModel.loadResident(item.EnquiryID.toString())
            viewModel.careHomeId = item.EnquiryID.toString()
            viewModel.observationCategory = item.FullName
            viewModel.observationSubCategory = item.Age
            viewModel.lastRecordingValue = item.ProfilePic
            val residentStatus = item.ResidentStatus
            if (!residentStatus.isNullOrEmpty()) {
                badgeLayout.visibility = View.VISIBLE
                if (residentStatus.trim().toString() == "In Hospital \u2013 Active") {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "H"
                    (findViewCached(ResourceIds.badgeImage) as CircleImageView).backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.support3))
                } else if (residentStatus.trim().toString() == "Other") {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "O"
                    (findViewCached(ResourceIds.badgeImage) as CircleImageView).backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.tertiary3))
                }
            } else {
                badgeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the resident picker at half the screen's width and height, e.g. a 1080 by 1920
     * display gives a 540 by 960 dialog; it opens on allResidents, and a floor spinner switches
     * the grid.
     */
    private fun showAllResidentsDialog(residents: List<ResidentsFloorList>) {
        AlertDialog.Builder(activity!!).apply {
            setCancelable(false)
        }.also {
            val dialogView = LayoutInflater.from(requireContext()).inflate(
                R.layout.all_residents_dialog,
                null,
                false
            )
            it.setView(dialogView)
            dialog3 = it.create()
            dialog3!!.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog3!!.window!!.attributes)
            lp.width = (width * 0.5f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog3!!.window!!.attributes = lp

            noResidentsText = dialogView.findViewById(R.id.tvallresidantnodata)
            val imgExit: ImageView = dialogView.findViewById(R.id.img_allResidentsDialog_close)
            progressBar = dialogView.findViewById(R.id.AllResidentsProgressDialog)
            allResidentsGrid = dialogView.findViewById(R.id.allResidentsGridView)
            imgExit.setOnClickListener { onExit(it) }
            val spinner = dialogView.findViewById<Spinner>(R.id.spinnerFilter)
            val spinnerAdapter =
                FloorTypeSpinnerAdapter(context!!, residents as MutableList<ResidentsFloorList>)
            spinner.adapter = spinnerAdapter
            showResidentGrid(residents = allResidents, grid = allResidentsGrid!!)
            // Position 0 shows every resident; any other position shows only the user's own
            // residents and sets both flags, so later resident reloads refresh this grid with
            // myResidents.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    showAllResidents = position != 0
                    isLoadingResidents = position != 0
                    showResidentGrid(if (position == 0) allResidents else myResidents, allResidentsGrid!!)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // On close with no categories loaded and no resident id set, the first of the user's
            // own residents is loaded automatically; the resident name becomes clickable again in
            // every case.
            dialog3!!.setOnDismissListener {
                if (viewModel.categoryObservations!!.size <= 0) {
                    if (pendingObservations.size > 0) {
                        if (viewModel.careHomeId.trim().isEmpty()) {

                            val item = pendingObservations[0]

                            viewModel.categoryObservations?.clear()
                            observationCategories.clear()

                            dialog3!!.dismiss()

                            viewModel.loadResident(item.EnquiryID.toString())
                            viewModel.careHomeId = item.EnquiryID.toString()
                        }
                    }
                }
                residentNameText.isClickable = true
            }
            dialog3!!.show()
        }
    }

    /**
     * Dismissing here runs the dismiss listener set in showAllResidentsDialog.
     */
    private fun onExit(view: View) {
        dialog3!!.dismiss()
    }

    /**
     * An empty list hides the grid and shows noResidentsText, which is bound when the picker is
     * built, so this must run after showAllResidentsDialog has bound it.
     */
    fun showResidentGrid(residents: MutableList<ObservationModel>, grid: GridView) {
        if (residents.size > 0) {
            noResidentsText.visibility = View.GONE
            grid.visibility = View.VISIBLE
            // The identity check routes taps to onMyResidentSelected only for the myResidents list
            // instance itself; any other list routes to onResidenceSelected.
            val listener: ResidenceAdapter.ResidenceSelectionListener = if (residents === myResidents) {
                object : ResidenceAdapter.ResidenceSelectionListener {
                    override fun onResidenceSelected(position: Int) {
                        onMyResidentSelected(position)
                    }
                }
            } else this
            // A fresh adapter is built on every call, so switching the spinner replaces the grid's
            // contents.
            val adapter: BaseAdapter = ResidenceAdapter(requireContext(), residents, listener)
            grid.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            grid.visibility = View.GONE
            noResidentsText.visibility = View.VISIBLE
        }
    }

    /**
     * Confirming the exit dialog sets online, resets sequence to -1 and disables the resident
     * name; the picker's dismiss listener makes it clickable again.
     */
    private fun onExitYes(a: AlertDialog) {
        viewModel4.online = true
        viewModel.sequence = -1
        residentNameText.isClickable = false
        a.dismiss()
    }

    private fun onExitCancel(a: AlertDialog) {
        viewModel4.online = true
        a.dismiss()
    }

    private fun onExitClose(a: AlertDialog) {
        viewModel4.online = true
        a.dismiss()
    }

    /**
     * Copies the incoming list, so later changes to the emitted list do not affect
     * observationCategories.
     */
    private fun onCategoriesLoaded(list: List<ObservationCategory>?) {

        observationCategories.clear()

        // A non-empty list reveals the content and may open the entry sheet for an offline
        // observation before the tiles are rebuilt; null or empty shows the no-observations text,
        // and showCategories still runs so the pager is emptied.
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                observationCategories.add(it)
            }
            newObservationButton.visibility = View.VISIBLE
            noObservationsText.visibility = View.INVISIBLE
            contentLayout.visibility = View.VISIBLE
            selectSavedObservation()
        } else {
            newObservationButton.visibility = View.INVISIBLE
            noObservationsText.visibility = View.VISIBLE
            contentLayout.visibility = View.INVISIBLE
        }
        showCategories()
    }

    /**
     * The message is shown once and latestObservationLiveData is cleared. The resident id and profile picture are
     * copied into viewModel4 before deciding whether to finish the activity or continue.
     */
    private fun onErrorReceived(y: ProfilePicUploadResponse2?) {
        if (y != null) {
            Toast.makeText(context, y.message.toString(), Toast.LENGTH_LONG).show()
            viewModel.latestObservationLiveData.value = null
            viewModel4.currentName = viewModel.careHomeId
            viewModel4.searchText = viewModel.lastRecordingValue
            // With unsaved changes the hosting activity finishes with result code 101; otherwise a
            // subCategoryCode of "32" opens the incident prompt for viewModel.residentName, and
            // any other code only sets online.
            if (viewModel.hasUnsavedChanges) {
                requireActivity().setResult(101)
                requireActivity().finish()
            } else {
                if (viewModel.subCategoryCode == "32") {
                    showCancelDialog(viewModel.residentName)
                } else {
                    viewModel4.online = true
                }
            }
        }
    }

    /**
     * The loading dialog is dismissed before the view goes, and the view cache is cleared so it
     * holds nothing from the old hierarchy.
     */
    override fun onDestroyView() {
        loadingHelper.dismiss()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The value is cleared before acting, so a new view observing the activity-scoped model does
     * not handle it again.
     */
    private fun onCommentResult(s: String?) {
        if (s != null) {
            viewModel.subCategoryLiveData.value = null
            viewModel4.online = true
        }
    }

    /**
     * Only true is acted on and cleared; false is left in place and does nothing.
     */
    private fun onCloseRequested(b: Boolean?) {
        if (b != null) {
            if (b == true) {
                viewModel.readOnlyLiveData.value = null
                viewModel4.online = true
            }
        }
    }

    private fun onErrorMessage(s: String?) {
        if (s != null) {
            viewModel.siteLiveData.value = null
            Toast.makeText(requireContext(), s, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A message also dismisses the cancel-changes dialog if one exists, then the value is cleared.
     */
    private fun onImagesUploaded(s: String?) {
        if (s != null) {
            Toast.makeText(requireContext(), s, Toast.LENGTH_LONG).show()
            dialog2?.dismiss()
            viewModel.unitLiveData.value = null
        }
    }

    /**
     * Shows each emitted value and leaves notesLiveData unchanged.
     */
    private fun onToastMessage(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Only a false status shows the toast; true does nothing.
     */
    private fun onInternetStatus(b: Boolean) {
        if (!b) Toast.makeText(requireContext(), R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
    }

    /**
     * Any state other than VISIBLE hides the loading dialog.
     */
    private fun onLoadingState(loading: LoadingState) {
        if (loading == LoadingState.VISIBLE) {
            loadingHelper.show(context!!)
        } else {
            loadingHelper.dismiss()
        }
    }

    /**
     * Rebuilds all resident lists from scratch. For example, three residents with one allocated to
     * the current user give three tiles in allResidents and one each in myResidents and
     * pendingObservations.
     */
    private fun onResidentsLoaded(list: List<HomeEnquiryList>?) {
        if (list != null) {
            allResidents.clear()
            myResidents.clear()
            pendingObservations.clear()
            // residents is replaced by a copy, so picker positions refer to this snapshot even if
            // the emitted list changes later.
            val dupes = mutableListOf<HomeEnquiryList>().apply {
                addAll(list)
            }
            residents = dupes
            dupes.forEach {
                if (it.AllocatedUserId == viewModel.userId.toInt()) {
                    myResidents.add(
                        ObservationModel(
                            R.drawable.ic_baseline_person,
                            it.FullName,
                            it.EnquiryID,
                            it.ProfilePic
                        )
                    )
                    pendingObservations.add(it)
                }
                allResidents.add(
                    ObservationModel(
                        R.drawable.ic_baseline_person,
                        it.FullName,
                        it.EnquiryID,
                        it.ProfilePic
                    )
                )
            }
            // An open picker showing the user's own residents is refreshed in place; otherwise a
            // new picker is built from the floor list.
            if (showAllResidents == true) {
                showResidentGrid(myResidents, allResidentsGrid!!)
            } else {
                showAllResidentsDialog(homeVModel2.floorListCopy())
            }
            // Clearing the value stops a re-created view from opening the picker again for the
            // same list.
            viewModel.controlsLiveData.value = null
        }
    }

    /**
     * Stops the refresh spinner and replays the last pick through the handler for the grid it came
     * from; with no pick the index is -1 and both handlers ignore it.
     */
    private fun onRefreshed() {
        refreshLayout.isRefreshing = false
        if (useFilteredResidents) {
            onMyResidentSelected(selectedResidentIndex)
        } else {
            onResidenceSelected(selectedResidentIndex)
        }
    }

    /**
     * The recording id may arrive as Double or Int; a Double is truncated, so 42.0 becomes 42. Any
     * other value, including null, takes the same finish-or-continue path as onErrorReceived
     * without the code "32" prompt.
     */
    private fun onRecordingIdChanged(a: SaveObservationResponse?) {
        if (a == null) return
        when (val recordingID = a.recordingID) {
            is Double -> onRecordingIdSelected(recordingID.toInt())
            is Int -> onRecordingIdSelected(recordingID)
            else -> {
                viewModel4.currentName = viewModel.careHomeId
                viewModel4.searchText = viewModel.lastRecordingValue
                if (viewModel.hasUnsavedChanges) {
                    requireActivity().setResult(101)
                    requireActivity().finish()
                } else {
                    viewModel4.online = true
                }
            }
        }
    }

    /**
     * Only a successful response that carries data replaces recordingItems.
     */
    private fun onOrderLoaded(p: OrderDetailResponse?) {
        if (p != null && p.status == true && p.data != null) {
            viewModel.recordingItems.clear()
            viewModel.recordingItems.addAll(p.data!!.OrdDtl)
        }
    }

    /**
     * Every emission, null included, clears the current selection fields; the list contents are
     * not read.
     */
    private fun onClearState(list: List<*>?) {
        viewModel.selectedObservation = null
        viewModel.observationCategory = null
        viewModel.selectedSubCategoryId = null
        viewModel.recordingTypeCode = null
        viewModel.selectedControl = null
    }

    /**
     * The id is consumed once, then LogIncidentActivity is started from the activity with request
     * code 1128, so its result reaches the activity's onActivityResult, not this fragment's.
     */
    private fun onIncidentLog(s: String?) {
        if (s != null) {
            viewModel.categoryLiveData.value = null
            requireActivity().startActivityForResult(
                Intent(requireContext(), LogIncidentActivity::class.java)
                    .putExtra("INCIDENT_LOG_ID", s),
                1128
            )
        }
    }

    /**
     * With a non-blank offlineResidentId, each sub-category detail whose observationID matches
     * opens the entry sheet for its category. For details [A, B, C] with B matching,
     * selectedRecordingIndex becomes 1.
     */
    private fun selectSavedObservation() {
        if (viewModel.offlineResidentId != null) {
            if (viewModel.offlineResidentId.trim().isNotEmpty()) {
                for (category in observationCategories) {
                    for (detail in category.subCategoryDetailsList.orEmpty()) {
                        if (detail.observationID == viewModel.offlineResidentId) {
                            val model = ObservationModel(
                                0,
                                category.ObservationCategoryName,
                                category.observationCategoryID,
                                ""
                            )
                            viewModel.selectedRecordingIndex =
                                category.subCategoryDetailsList.orEmpty().indexOf(detail)
                            openAddObservation(model, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds tile models from every category except null-named ones and "Other - Historical",
     * fills the header and badge, rebuilds the pager, then hands the same filtered categories to
     * selectedObservations in tile order.
     */
    private fun showCategories() {
        primaryImage.visibility = View.INVISIBLE
        secondaryImage.visibility = View.INVISIBLE
        ageText.visibility = View.VISIBLE
        // The !! requires categoryObservations to be non-null here.
        viewModel.categoryObservations!!.clear()
        observationCategories.forEach {
            val name = it.ObservationCategoryName
            if (name != null && name != "Other - Historical") {
                viewModel.categoryObservations?.add(
                    ObservationModel(
                        getCategoryIcon(name),
                        name,
                        it.observationCategoryID,
                        ""
                    )
                )
            }
        }
        // The header and badge change only when at least one category loaded; the badge reads the
        // first category's status, with ResidentStatusID 2 showing "H", 7 showing "O", and any
        // other id hiding it.
        if (observationCategories.size > 0) {
            residentNameText.text = nullToEmpty(viewModel.observationCategory)
            ageText.text = nullToEmpty(viewModel.observationSubCategory)
            val residentStatus = observationCategories[0].ResidentStatus
            if (!residentStatus.isNullOrEmpty()) {
                (findViewCached(ResourceIds.badgeImage) as CircleImageView).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.nhscolor))
                if (observationCategories[0].ResidentStatusID == 2) {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "H"
                    badgeLayout.visibility = View.VISIBLE
                } else if (observationCategories[0].ResidentStatusID == 7) {
                    (findViewCached(ResourceIds.badgeText) as TextView).text = "O"
                    badgeLayout.visibility = View.VISIBLE
                } else {
                    badgeLayout.visibility = View.GONE
                }
            } else {
                badgeLayout.visibility = View.GONE
            }
        }
        setupCategoryPager(customPagerAdapter2)
        val rList = ArrayList<ObservationCategory>()
        observationCategories.forEach {
            val name = it.ObservationCategoryName
            if (name != null && name != "Other - Historical") {
                rList.add(it)
            }
        }
        viewModel.selectedObservations = rList
        // Signals through the view model that the category pages have been rebuilt.
        viewModel.isLoadingLiveData.value = true
    }

    /**
     * observationsByCategory is nulled before the rebuild so nothing reads the previous resident's pages
     * while the pager is refilled; it is set again only once every page fragment has been added.
     */
    private fun setupCategoryPager(adapter: FragmentTabAdapter) {
        viewModel.observationsByCategory = null
        adapter.removeAllFragments()
        // Old page views are removed before the adapter is set again, so pages from the previous
        // resident are not left on screen.
        viewPager2.removeAllViews()
        viewPager2.adapter = adapter
        tabLayout2.setupWithViewPager(viewPager2)
        // The tab strip is shown only when there is more than one page: 12 tiles give one page and
        // no tabs, while 13 give two pages and tabs.
        if (viewModel.categoryObservations!!.size <= 12) {
            tabLayout2.visibility = View.GONE
        } else {
            tabLayout2.visibility = View.VISIBLE
        }
        // Category tiles are split into pages of twelve
        val pages = LinkedHashMap<Int, ArrayList<ObservationModel>>()
        // Each tile goes to page index / 12: indexes 0 to 11 go to page 0 and 12 to 23 to page 1,
        // so 25 tiles give pages of 12, 12 and 1.
        viewModel.categoryObservations?.forEachIndexed { index, item ->
            val page = index / 12
            if (pages.containsKey(page)) {
                var pageItems = pages[page]
                if (pageItems == null) {
                    pageItems = ArrayList()
                }
                pageItems.add(item)
                pages[page] = pageItems
            } else {
                val pageItems = ArrayList<ObservationModel>()
                pageItems.add(item)
                pages[page] = pageItems
            }
        }
        // The LinkedHashMap keeps pages in ascending order, so fragments are added in page order,
        // one per page number.
        for (page in pages.keys) {
            val fragment = ObservationPagerFragment().newInstance(page)
            adapter.addFragment(fragment!!)
        }
        viewModel.observationsByCategory = pages
        // The adapter and tabs are attached again after the fragments are added, so the pager and
        // tab strip pick up the new page count.
        viewPager2.adapter = adapter
        tabLayout2.setupWithViewPager(viewPager2)
    }

    /**
     * Matches the category name exactly, so "Welfare Check" with a trailing carriage return needs
     * its own entry; several names share an icon, and unknown names fall back to
     * ic_mask_group_135.
     */
    private fun getCategoryIcon(name: String): Int {
        Log.d("draw", name)
        return when (name) {
            "Bladder and Bowels" -> R.drawable.ic_group_233
            "Other - Historical" -> R.drawable.ic_other_historic
            "Vitals" -> R.drawable.ic_doctor
            "Eating and Drinking / Malnutrition" -> R.drawable.ic_food_icon
            "Elimination" -> R.drawable.ic_bladder
            "Welfare Check" -> R.drawable.ic_mask_group_135
            "Consent / Capacity" -> R.drawable.ic_mask_group_134
            "Behaviour / Mental Health" -> R.drawable.ic_mask_group_135
            "Mobility" -> R.drawable.ic_warning_stroke_icon
            "Skin Care" -> R.drawable.ic_skin_stroke_icon
            "Medication" -> R.drawable.ic_medicine_stroke_icon
            "Activities" -> R.drawable.ic_activities
            "Communication" -> R.drawable.ic_mask_group_134
            "Hydration & Nutrition" -> R.drawable.ic_fluid
            "Pain" -> R.drawable.ic_pain_stroke_icon
            "Sleep" -> R.drawable.ic_sleep_stroke_icon
            "Breathing" -> R.drawable.ic_breathe
            "Welfare Check\r" -> R.drawable.ic_mask_group_135
            "Mobility / Falls" -> R.drawable.ic_warning_stroke_icon
            "Personal Hygiene / Oral Health" -> R.drawable.ic_personal_hygiene_stroke_icon
            "Emotional Wellbeing" -> R.drawable.ic_emotional_wellbeing
            "Personal Care" -> R.drawable.ic_personal_hygiene_stroke_icon
            "Professional Support" -> R.drawable.ic_professional
            else -> R.drawable.ic_mask_group_135
        }
    }

    /**
     * A negative id clears the photos and schedules a sync, which forces the no-photo branch. For
     * example, -1 never shows the prompt and only sets online, and 0 behaves the same without the
     * sync.
     */
    private fun onRecordingIdSelected(idIndex: Int) {
        if (idIndex < 0) {
            viewModel.recordingIds.clear()
            scheduleAutoSync()
        }
        // With photos pending, the id is kept in residentName for the later incident prompt and
        // sent with careHomeId, which must parse as an Int.
        if (viewModel.recordingIds.size > 0) {
            viewModel.residentName = idIndex.toString()
            updateObservationStatus(idIndex, viewModel.careHomeId.toInt())
        } else {
            viewModel4.currentName = viewModel.careHomeId
            viewModel4.searchText = viewModel.lastRecordingValue
            // Without photos, the resident id and profile path are copied to viewModel4, and the
            // incident prompt opens only for subCategoryCode "32" and a positive id.
            if (viewModel.subCategoryCode == "32" && idIndex > 0) {
                showCancelDialog(idIndex.toString())
            } else {
                viewModel4.online = true
            }
        }
    }

    /**
     * A non-cancelable dialog for a free-text comment on recording idIndex; only its save button
     * closes it.
     */
    private fun showCommentDialog(idIndex: String) {

        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .also {
                val tempView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.comment_dialog, null, false)
                it.setCancelable(false)
                it.setView(tempView)
                val dialog = it.create()
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                val comment: TextView = tempView.findViewById(R.id.etComment)
                val save: AppCompatButton = tempView.findViewById(R.id.btn_save_comment)
                save.setOnClickListener { view ->
                    onCommentSaved(comment, idIndex, dialog, view)
                }
                dialog.show()
            }
    }

    /**
     * Non-empty text is submitted with the current resident id and the dialog closes; empty text
     * shows a toast and leaves the dialog open.
     */
    private fun onCommentSaved(comment: TextView, idIndex: String, s: AlertDialog, view: View) {
        if (comment.text.isNotEmpty()) {
            viewModel.submitComment(
                viewModel.careHomeId,
                idIndex,
                comment.text.toString()
            )
            s.dismiss()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_log_Observation), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Asks whether the saved observation should become an incident: yes submits the recording for
     * the resident, no opens the comment dialog, and the close icon only sets online.
     */
    private fun showCancelDialog(idIndex: String) {

        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .also {
                val tempView = LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.cancle_dialog,
                        null,
                        false
                    )

                it.setView(tempView)
                val dialog = it.create()
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dialogTitle: TextView = tempView.findViewById(R.id.tv_exitDialog_title)
                val yesButton: AppCompatButton = tempView.findViewById(R.id.btn_exitDialog_yes)
                val noButton: AppCompatButton = tempView.findViewById(R.id.btn_exitDialog_no)
                val exitDialog: ImageView = tempView.findViewById(R.id.img_cancelDialogClose)
                dialogTitle.text = "Would you like to log this observation as an Incident?"
                yesButton.setOnClickListener { view ->
                    onResolveYes(idIndex, dialog, view)
                }
                noButton.setOnClickListener { view ->
                    onDismissRequested(dialog, idIndex, view)
                }
                exitDialog.setOnClickListener { view ->
                    onCancelDialogClosed(dialog, view)
                }
                dialog.show()
            }
    }

    private fun onResolveYes(idIndex: String, s: AlertDialog, view: View) {
        viewModel.submitResidentRecording(
            viewModel.careHomeId,
            idIndex
        )
        s.dismiss()
    }

    private fun onDismissRequested(s: AlertDialog, idIndex: String, view: View) {
        s.dismiss()
        showCommentDialog(idIndex)
    }

    private fun onCancelDialogClosed(s: AlertDialog, view: View) {
        viewModel4.online = true
        s.dismiss()
    }

    /**
     * Picks the category whose id matches the model, falling back to the first category, which
     * requires observationCategories to be non-empty. Any earlier "ADD_OBS" fragment is removed in
     * a back-stacked transaction before a new bottom sheet is shown under that tag.
     */
    fun openAddObservation(observationModel: ObservationModel, isEditing: Boolean) {
        viewModel.selectedObservation = observationCategories.firstOrNull {
            it.observationCategoryID == observationModel.observationID
        } ?: observationCategories[0]
        viewModel.isDirty = isEditing
        val fragment = activity?.supportFragmentManager!!.findFragmentByTag("ADD_OBS")
        val transaction = activity?.supportFragmentManager!!.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.addToBackStack(null)
        transaction.commit()
        ObservationBottomSheet.newInstance().show(requireActivity().supportFragmentManager, "ADD_OBS")
    }

    /**
     * Swaps the multi-category notes fragment into frame_multi_log on the activity's fragment
     * manager, on the back stack so back returns to the previous content.
     */
    override fun invoke() {
        requireActivity().supportFragmentManager.beginTransaction().run {
            replace(R.id.frame_multi_log, AddMultiCategoryLogNotesFragment.newInstance(), "")
            addToBackStack(null)
            commit()
        }
    }

    companion object {
        /**
         * Key becomes careHomeId and Key1 becomes offlineResidentId in onCreateView;
         * careProfileHomeId is stored under ProfilePic and used as the header image path.
         */
        fun newInstance(
            data: String,
            data1: String,
            name: String?,
            age: String?,
            careProfileHomeId: String?
        ) = ObservationsFragment2().apply {
            arguments = Bundle().apply {
                putString("Key", data)
                putString("Key1", data1)
                putString("ResidentName", name)
                putString("ResidentAge", age)
                putString("ProfilePic", careProfileHomeId)
            }
        }
    }

    override fun onClick(v: View?) {
        // The !! requires a non-null view; only the two views registered in bindControls reach
        // here.
        when (v!!.id) {
            R.id.btn_NewObservation -> {
                // With categories loaded, the single-log layout gives way to the multi-log frame,
                // photos and category fields are reset, and AddMultiLogObservationsFragment opens
                // on the back stack; with none, a toast shows and the single layout stays.
                if (observationCategories.size > 0) {
                    singleLogLayout.visibility = View.GONE
                    frameMultiLog.visibility = View.VISIBLE
                    viewModel.isFirstLoad = true
                    val rList = ArrayList<ObservationCategory>()

                    observationCategories.forEach {
                        val name = it.ObservationCategoryName
                        if (name != null && name != "Other - Historical") {
                            rList.add(it)
                        }
                    }
                    viewModel4.online = true
                    viewModel.selectedObservations = rList
                    viewModel.categoryName = ""
                    viewModel.isRequired = false

                    viewModel.recordingIds.clear()

                    requireActivity().supportFragmentManager.beginTransaction().run {
                        replace(R.id.frame_multi_log, AddMultiLogObservationsFragment.newInstance(), "")
                        addToBackStack(null)
                        commit()
                    }
                } else {
                    singleLogLayout.visibility = View.VISIBLE
                    frameMultiLog.visibility = View.GONE
                    viewModel.isFirstLoad = false
                    Toast.makeText(requireContext(), R.string.norecordsfound, Toast.LENGTH_LONG).show()
                }
            }

            R.id.tv_ObservationResidentName -> {
                // Clearing the offline id stops selectSavedObservation from opening the entry
                // sheet again when categories next load.
                viewModel.offlineResidentId = ""

                // While online is set, tapping the name asks for confirmation first; otherwise the
                // picker opens and the name stays disabled until the picker's dismiss listener
                // enables it.
                if (viewModel4.online) {
                    val layoutResourceId = R.layout.observation_exit_dialog
                    val dialogView = LayoutInflater.from(context!!)
                        .inflate(layoutResourceId, null, false)
                    val dialogBuilder = AlertDialog.Builder(context!!).setView(dialogView)
                        .setCancelable(false)
                    // show() both creates and shows the dialog, so the buttons are wired on the
                    // already visible dialog.
                    val alertDialog = dialogBuilder.show()
                    alertDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )

                    val dialogTitle: TextView = dialogView.findViewById(R.id.tv_exitDialog_title)
                    val yesButton: AppCompatButton = dialogView.findViewById(R.id.btn_exitDialog_yes)
                    val noButton: AppCompatButton = dialogView.findViewById(R.id.btn_exitDialog_no)
                    val exitDialog: ImageView = dialogView.findViewById(R.id.img_cancelDialogClose)
                    yesButton.setOnClickListener { onExitYes(alertDialog) }
                    noButton.setOnClickListener { onExitCancel(alertDialog) }
                    exitDialog.setOnClickListener { onExitClose(alertDialog) }
                } else {
                    showAllResidentsDialog(residents = homeVModel2.floorListCopy())
                    residentNameText.isClickable = false
                }
            }
        }
    }
}
