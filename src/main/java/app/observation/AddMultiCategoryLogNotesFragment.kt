/*
 * Collects a free-text note, a required flag and attached photos for a multi-category observation
 * log, then turns every selected sub-category into a save request sent as one batch. The fragment
 * keeps its working state in two ViewModels scoped to the host activity, so the note, checkbox
 * value and image list are read back from ObservationViewModel when the view is rebuilt. On Next,
 * selectedObservations is walked, each selected sub-category's lookup inputs may gain a computed
 * fluid entry, and a SaveObservationRecordingRequest is built from ViewModel values, preferences
 * and the current form. After the user confirms, the batch goes to saveMultiObservation, and
 * LiveData observers drive the progress dialog, re-enable Next and navigate back. Images come from
 * the camera or gallery, pass through the cropping activity, and their paths are appended to
 * recordingIds.
 */
package app.observation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageAdapter
import app.base.BaseFragment
import app.callback.VoidCallback
import app.di.ViewModelFactory
import id.zelory.compressor.Compressor as ImageCompressor
import app.model.ControlDetailsRequest
import app.model.SaveMultiObservationRecordingRequest
import app.model.SaveObservationRecordingRequest
import app.preferences.Preferences
import app.support.FileUtils
import app.support.FileUtils2
import app.support.PermissionChecker
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.nullToEmpty
import app.viewmodel2.MainViewModel
import app.viewmodel2.ObservationViewModel
import com.google.gson.Gson
import com.valreto.kitchen.R
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the image adapter's remove listener, so deletions in the image strip update
 * recordingIds, and as a VoidCallback whose invoke does nothing.
 */
class AddMultiCategoryLogNotesFragment : BaseFragment(), ImageAdapter.ImageRemoveListener,
    VoidCallback {

    /**
     * Must be assigned before onCreateView, which uses it to get both ViewModels; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Supplies userId as both the creating and the updating user of every request built on Next.
     */
    lateinit var preferences: Preferences

    companion object {
        /**
         * Starts with an empty argument Bundle; all working data comes from the activity-scoped
         * ViewModels rather than from arguments.
         */
        fun newInstance() = AddMultiCategoryLogNotesFragment().apply {
            arguments = Bundle()
        }
    }

    lateinit var  observationsViewModel: ObservationViewModel
    lateinit var  multiLogViewModel: MainViewModel

    /**
     * Created in onCreateView before initViews attaches it to the RecyclerView; the image
     * callbacks dereference it with !!, so they rely on that order.
     */
    private var adapter: ImageAdapter? = null
    lateinit var notes: EditText
    private lateinit var img_gridItemBottomSheet: ImageView
    private lateinit var rv_gridItemBottomSheet_Images: RecyclerView
    lateinit var cb_gridItemBottomSheet_Checkbox: CheckBox
    lateinit var back: AppCompatButton
    lateinit var next: AppCompatButton

    /**
     * Created on first use; onDestroyView dismisses it so it does not stay on screen after the
     * view is gone.
     */
    private val progressDialog by lazy {
        ProgressDialogManager()
    }

    /**
     * Set when the camera is launched, and the camera result only starts cropping while it is
     * non-null. The gallery branch overwrites it with a timestamped name.
     */
    private var imageName: String? = null
    /**
     * Content URI of the file the camera writes into; it becomes the crop source when the camera
     * returns.
     */
    private var imageUri: Uri? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_addmultilog_notes, container, false)

        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get this same instance and it outlives this view.
        observationsViewModel =
            ViewModelProvider(activity!!, viewModelFactory).get(ObservationViewModel::class.java)

        multiLogViewModel =
            ViewModelProvider(activity!!, viewModelFactory).get(MainViewModel::class.java)

        // Built before initViews so the RecyclerView gets a non-null adapter; it displays
        // observationsViewModel.recordingIds.
        adapter = ImageAdapter(
            requireContext(), observationsViewModel.recordingIds,
            this@AddMultiCategoryLogNotesFragment
        )
        initViews(view)

        return view
    }

    override fun invoke() {//do nothing
    }

    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
    }

    private fun initViews(view: View) {

        notes = view.findViewById(R.id.et_note)
        img_gridItemBottomSheet = view.findViewById(R.id.img_gridItemBottomSheet)
        rv_gridItemBottomSheet_Images = view.findViewById(R.id.rv_gridItemBottomSheet_Images)
        cb_gridItemBottomSheet_Checkbox = view.findViewById(R.id.cb_gridItemBottomSheet_Checkbox)
        back = view.findViewById(R.id.btnBack)
        next = view.findViewById(R.id.btNext)

        rv_gridItemBottomSheet_Images.adapter = adapter
        rv_gridItemBottomSheet_Images.setHasFixedSize(true)
        // Lays the attached images out as a single horizontal strip.
        rv_gridItemBottomSheet_Images.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        notes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit is stored in categoryName on the ViewModel; that field is read back below
            // to restore the note when the view is rebuilt.
            override fun afterTextChanged(s: Editable?) {
                observationsViewModel.categoryName = s.toString()
            }
        })

        // Mirrors the checkbox into isRequired so the value survives view recreation. The listener
        // is attached before the restore below, so restoring the checkbox also writes the same
        // value back.
        cb_gridItemBottomSheet_Checkbox.setOnCheckedChangeListener { _, isChecked ->
            observationsViewModel.isRequired = isChecked
        }

        // With no unsaved changes the checkbox is cleared and shown. The next lines then set it
        // again from isRequired, so the ViewModel value wins.
        if (!observationsViewModel.hasUnsavedChanges) {
            cb_gridItemBottomSheet_Checkbox.isChecked = false
            cb_gridItemBottomSheet_Checkbox.visibility = View.VISIBLE
        }

        // Only a non-empty stored note is restored, so an empty or null one leaves the EditText as
        // inflated.
        if (!observationsViewModel.categoryName.isNullOrEmpty()) notes.setText(observationsViewModel.categoryName)
        cb_gridItemBottomSheet_Checkbox.isChecked = observationsViewModel.isRequired

        // Replaces this fragment with the observation selection fragment and records the
        // transaction on the back stack.
        back.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frame_multi_log, AddMultiLogObservationsFragment.newInstance(), "").addToBackStack(null).commit()
        }

        next.setOnClickListener {
            // categoriesList gets one observationCategoryID per selected model, duplicates
            // included, and is only used for the empty-note rule. requestList gets one request per
            // selected sub-category.
            val categoriesList = ArrayList<Int>()
            val requestList = ArrayList<SaveObservationRecordingRequest>()

            observationsViewModel.selectedObservations.forEach { model ->
                if (model.isSelected == true) {
                    categoriesList.add(model.observationCategoryID)

                    model.subCategoryDetailsList?.forEach { subCategory ->
                        if (subCategory.isSelected == true) {
                            // First lookup input whose definition ID is 88 or 87. It drives both
                            // the fluid calculation in check and the isActionReq flag below.
                            val isActionRequired = subCategory.lookUpInputList?.find {
                                it.subCategoryDefination_TransactionalID == 88 || it.subCategoryDefination_TransactionalID == 87
                            }

                            // Runs before any request field is read, so a fluid entry that it adds
                            // or replaces in lookUpInputList ends up in the request. Each branch
                            // assigns a new list rather than changing the old one, because
                            // toMutableList makes a copy.
                            fun check(): Boolean {
                                // Branch for definition 88 with value "3": the base amount is read
                                // from this sub-category's definition 16 entry.
                                return if (isActionRequired != null && isActionRequired.subCategoryDefination_TransactionalID == 88 && isActionRequired.ResultValue == "3") {

                                    val fi = subCategory.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 90 }

                                    // A missing definition 90 entry, or one with value "6", skips
                                    // the calculation.
                                    if (fi != null && fi.ResultValue != "6") {
                                        try {
                                            val offered = subCategory.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 16 }!!
                                            Log.d("Offered^^^", offered.ResultValue!!)
                                            Log.d("Offered^^^", fi.ResultValueOffline!!.split("%").first())

                                            // Takes the number before % in ResultValueOffline.
                                            // Example: offered "200" with "50%" gives 200.0 * 50 /
                                            // 100 = 100.0, stored as "100". A non-numeric value or
                                            // a missing 16 entry throws and is caught below, and
                                            // the list is left untouched.
                                            val calculate = offered.ResultValue!!.toDouble() * fi.ResultValueOffline!!.split("%").first().toInt() / 100
                                            Log.d("Offered^^^", calculate.toString())

                                            // A zero or negative result adds nothing; for example,
                                            // offered "0" gives 0.0.
                                            if (calculate > 0) {
                                                // Looks for an existing definition 91 entry, so
                                                // pressing Next again replaces it instead of adding
                                                // a second one.
                                                val index = subCategory.lookUpInputList!!.indexOfFirst { it.subCategoryDefination_TransactionalID == 91 }
                                                val contains = index != -1
                                                Log.d("Offered^^^", contains.toString())
                                                Log.d("Offered^^^", index.toString())

                                                if (!contains) {

                                                    (subCategory.lookUpInputList ?: listOf()).toMutableList().apply {
                                                        // Appends a new entry under definition 91, with the
                                                        // whole-number amount in both value fields.
                                                        add(ControlDetailsRequest(16, "Fluid (ml)", calculate.toInt().toString(), 2, 91, calculate.toInt().toString()))
                                                    }.also { subCategory.lookUpInputList = it }

                                                } else {

                                                    (subCategory.lookUpInputList
                                                        ?: listOf()).toMutableList().apply {
                                                        val editViewObservation = ControlDetailsRequest(16, "Fluid (ml)",
                                                            calculate.toInt().toString(), 2, 91, calculate.toInt().toString())

                                                        // Overwrites the found entry in place, so the list
                                                        // length does not change.
                                                        this.set(index, editViewObservation)
                                                    }.also {
                                                        subCategory.lookUpInputList = it
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // Any parse or lookup failure is only logged; the
                                            // request is still built from the unchanged list.
                                            Log.e("Consumed Error", e.toString())
                                        }

                                        true
                                    } else {
                                        // go next
                                        false
                                    }
                                } else if (isActionRequired != null && isActionRequired.subCategoryDefination_TransactionalID == 88 && isActionRequired.ResultValue == "2") {

                                    Log.d("ObsOffered^^^", observationsViewModel.selectedControl.toString())

                                    // Branch for definition 88 with value "2": the base amount
                                    // comes from selectedControl on the ViewModel instead of a
                                    // definition 16 entry.
                                    val fi = subCategory.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 90 }

                                    if (fi != null && fi.ResultValue != "6") {
                                        try {
                                            // Example: a selectedControl value of "150" with "20%"
                                            // gives 150.0 * 20 / 100 = 30.0, stored as "30".
                                            // Unlike the first branch there is no positive check,
                                            // so a zero result is stored as "0".
                                            val calculateIntake = observationsViewModel.selectedControl?.ResultValue?.toDouble()?.let {
                                                it * fi.ResultValueOffline!!.split("%").first().toInt() / 100
                                            }

                                            Log.d("ObsOffered^^^", calculateIntake.toString())

                                            // Here the computed entry is matched and written under
                                            // definition 16, so it takes the place of the entry
                                            // that the first branch reads as its base.
                                            val index = subCategory.lookUpInputList!!.indexOfFirst { it.subCategoryDefination_TransactionalID == 16 }
                                            val contains = index != -1
                                            Log.d("ObsOffered^^^", contains.toString())
                                            Log.d("ObsOffered^^^", index.toString())

                                            if (!contains) {
                                                (subCategory.lookUpInputList ?: listOf()).toMutableList().apply {
                                                    add(ControlDetailsRequest(16, "Fluid (ml)", calculateIntake?.toInt().toString(), 2, 16, calculateIntake?.toInt().toString()))
                                                }.also { subCategory.lookUpInputList = it }

                                            } else {
                                                (subCategory.lookUpInputList ?: listOf()).toMutableList().apply {
                                                    val editViewObservation = ControlDetailsRequest(16, "Fluid (ml)", calculateIntake?.toInt().toString(), 2, 16, calculateIntake?.toInt().toString())
                                                    this.set(index, editViewObservation)
                                                }.also {
                                                    subCategory.lookUpInputList = it
                                                }

                                            }
                                        } catch (e: Exception) {
                                            Log.e("Obs Consumed Error", e.toString())
                                        }
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            }

                            check()

                            // Both names are required: a null category or sub-category name throws
                            // here and ends the whole Next handler, so no dialog is shown and
                            // nothing is sent.
                            val observationCategoryName = model.ObservationCategoryName!!
                            val subCategoryName = subCategory.subCategoryName!!

                            // Taken from the first lookup input only; a null or empty list gives
                            // an empty string.
                            val resultValueOffline = if (subCategory.lookUpInputList.isNullOrEmpty()) {
                                ""
                            } else {
                                subCategory.lookUpInputList?.get(0)?.ResultValueOffline
                            }
                            val updateUserId = preferences.userId
                            val facilityId = observationsViewModel.facilityId
                            val observationId = subCategory.observationID.toString()
                            val careHomeId = observationsViewModel.careHomeId
                            // Read from the form when Next is pressed, so every request in the
                            // batch carries the same flag and the same note.
                            val isRequired = cb_gridItemBottomSheet_Checkbox.isChecked
                            val createUserId = preferences.userId
                            val notesa = notes.text.toString()
                            val value = ""
                            // For sub-category 15 of category 4 while hasPendingSync is set,
                            // residentName is sent as the value. Otherwise it is the first lookup
                            // value, or an empty string for multi-control subcategories or an
                            // empty list.
                            val resultValue = if ((model.observationCategoryID == 4
                                    && subCategory.SubCategoryTransactionalID == 15)
                                && observationsViewModel.hasPendingSync) {
                                observationsViewModel.residentName
                            } else {
                                if (subCategory.lookUpInputList.isNullOrEmpty() || subCategory.isMultiControl == true) {
                                    ""
                                } else {
                                    subCategory.lookUpInputList!![0].ResultValue
                                }
                            }
                            val subCategoryID = subCategory.SubCategoryTransactionalID!!
                            // Follows the same rule: null for multi-control subcategories or an
                            // empty list, else the definition ID of the first lookup input.
                            val defID = if (subCategory.lookUpInputList.isNullOrEmpty() || subCategory.isMultiControl == true) {
                                null
                            } else {
                                subCategory.lookUpInputList!![0].subCategoryDefination_TransactionalID
                            }
                            val multiControl = subCategory.isMultiControl ?: false
                            val lookupDetailsList = subCategory.lookUpInputList ?: emptyList()
                            // Sent only under the same condition that puts residentName into
                            // resultValue; null otherwise.
                            val residentSequence = if ((model.observationCategoryID == 4
                                    && subCategory.SubCategoryTransactionalID == 15)
                                && observationsViewModel.hasPendingSync
                            ) {
                                observationsViewModel.sequence
                            } else {
                                null
                            }
                            // Only sub-category 15 of category 4 gets a food note, and only when
                            // categorySpinner exists. At position 1 the dietary requirement of the
                            // first entry in categoriesLiveData is sent on its own; at any other
                            // position it follows the not-given text.
                            val foodNote = if (model.observationCategoryID == 4) {
                                val selectedItem = observationsViewModel.categorySpinner
                                if (subCategory.SubCategoryTransactionalID == 15 && selectedItem != null) {
                                    val dietaryName = observationsViewModel.categoriesLiveData.value?.firstOrNull()?.FK_DietaryRequirementsId
                                    if (selectedItem.selectedItemPosition == 1) nullToEmpty(dietaryName)
                                    else "Food not given as per ${nullToEmpty(dietaryName)}"
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Same pattern for sub-category 16, using residentSpinner and the
                            // thickened fluids field.
                            val fluidNote = if (model.observationCategoryID == 4) {
                                val selectedItem = observationsViewModel.residentSpinner
                                if (subCategory.SubCategoryTransactionalID == 16 && selectedItem != null) {
                                    val dietaryName =
                                        observationsViewModel.categoriesLiveData.value?.firstOrNull()?.FK_ThickenedFluidsTypeId
                                    if (selectedItem.selectedItemPosition == 1) nullToEmpty(dietaryName)
                                    else "Fluid not given as per ${nullToEmpty(dietaryName)}"
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Null for sub-categories other than 15 and 16, or when neither
                            // spinner exists. Otherwise it is true if either spinner is at
                            // position 1. For example, categorySpinner at 0 with no
                            // residentSpinner gives false, because a null position does not equal
                            // 1.
                            val isLiquidOrFood = if (subCategory.SubCategoryTransactionalID == 15 ||
                                subCategory.SubCategoryTransactionalID == 16) {
                                if (observationsViewModel.categorySpinner == null && observationsViewModel.residentSpinner == null) {
                                    null
                                } else {
                                    observationsViewModel.categorySpinner?.selectedItemPosition == 1 || observationsViewModel.residentSpinner?.selectedItemPosition == 1
                                }
                            } else {
                                null
                            }

                            // Sub-category 15 sends selectedCategoryId and 16 sends
                            // selectedSubCategoryId, each as a string; every other case sends
                            // null.
                            val residentOrRecipeId = if (subCategory.SubCategoryTransactionalID == 15 && observationsViewModel.selectedCategoryId != null) {
                                "${observationsViewModel.selectedCategoryId}"
                            } else if (subCategory.SubCategoryTransactionalID == 16 && observationsViewModel.selectedSubCategoryId != null) {
                                "${observationsViewModel.selectedSubCategoryId}"
                            } else {
                                null
                            }

                            // True when the entry found earlier is definition 88 with value "3" or
                            // "4", or definition 87 with value "3"; false when no such entry was
                            // found.
                            val isActionReq = (
                                    isActionRequired != null && (
                                            (isActionRequired.subCategoryDefination_TransactionalID == 88 && (isActionRequired.ResultValue == "4" || isActionRequired.ResultValue == "3"))
                                                    ||
                                                    (isActionRequired.subCategoryDefination_TransactionalID == 87 && isActionRequired.ResultValue == "3")
                                            )
                                    )

                            // The arguments before the named ones are positional, so their order
                            // must match the request's constructor. The lookup list is passed as a
                            // new mutable copy.
                            val controlDetailsRequestModel = SaveObservationRecordingRequest(
                                observationCategoryName,
                                subCategoryName,
                                resultValueOffline,
                                updateUserId,
                                facilityId,
                                observationId,
                                careHomeId,
                                isRequired,
                                createUserId,
                                notesa,
                                value,
                                resultValue,
                                subCategoryID,
                                defID,
                                multiControl,
                                residentSequence,
                                foodNote,
                                fluidNote,
                                isLiquidOrFood,
                                residentOrRecipeId,
                                IssameOfferedandDrunkEaten = isActionReq,
                                ControlDetailsRequest = lookupDetailsList.toMutableList()
                            )

                            requestList.add(controlDetailsRequestModel)
                        }
                    }
                }
            }

            // A note may be left empty only when category 6 is the sole selected category
            if (notes.text.toString().isEmpty() && !(categoriesList.size == 1 && categoriesList.contains(6))) {
                // Example: categoriesList [6] lets an empty note through, but [6, 6] or [6, 3]
                // does not. Nothing is sent, and the next press of Next rebuilds requestList from
                // scratch.
                Toast.makeText(context, "Please enter note", Toast.LENGTH_LONG).show()
            } else {

                // setCancelable(false) means Back and taps outside do not close the dialog; only
                // its three controls do.
                val builder = AlertDialog.Builder(requireContext())
                builder.setCancelable(false)
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.cancle_dialog, null, false)
                builder.setView(view)

                val allertDialog = builder.create()
                // A transparent window background lets the custom layout's own shape show.
                allertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val tvTitle = view.findViewById<TextView>(R.id.tv_exitDialog_title)
                val btnYes = view.findViewById<AppCompatButton>(R.id.btn_exitDialog_yes)
                val btnNo = view.findViewById<AppCompatButton>(R.id.btn_exitDialog_no)
                val imgClose = view.findViewById<ImageView>(R.id.img_cancelDialogClose)
                tvTitle.text = getString(R.string.doYouWishToSaveAll)

                btnYes.setOnClickListener {
                    // Next stays disabled until readOnlyLiveData reports true, which stops the
                    // same batch from being submitted twice while it saves.
                    next.isEnabled = false
                    Log.d("ObsRequest",Gson().toJson(requestList))
                    // All requests go out in one wrapper call; the outcome comes back through the
                    // LiveData observers below.
                    observationsViewModel.saveMultiObservation(SaveMultiObservationRecordingRequest(requestList))
                    allertDialog.dismiss()
                }

                btnNo.setOnClickListener {
                    allertDialog.dismiss()
                }

                imgClose.setOnClickListener {
                    allertDialog.dismiss()
                }

                allertDialog.show()
            }

        }

        // Shows or hides the progress dialog from profileLiveData, but only while the fragment is
        // added and resumed; updates that arrive at other times are ignored.
        observationsViewModel.profileLiveData.observe(viewLifecycleOwner) {
            if (isAdded && isResumed) {
                if (it == Visibility.VISIBLE) progressDialog.show(context!!)
                else progressDialog.dismiss()
            }
        }

        // A true value is reset to false before navigating back. LiveData redelivers its latest
        // value to new observers, so without the reset a rebuilt view would navigate back again at
        // once.
        observationsViewModel.isLoadingLiveData.observe(viewLifecycleOwner) { update ->
            if (update) {
                observationsViewModel.isLoadingLiveData.value = false
                back.performClick()
            }
        }

        // Re-enables Next, which the confirm button disabled, and resets the flag for the same
        // redelivery reason.
        observationsViewModel.readOnlyLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                next.isEnabled = true
                observationsViewModel.readOnlyLiveData.value = false
            }
        }

        // Non-null values are cleared so they are not redelivered; nothing else is done with them
        // here.
        observationsViewModel.rosterLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                observationsViewModel.rosterLiveData.value = null
            }
        }

        // The picker opens only when PermissionChecker reports the permissions as granted;
        // otherwise a toast asks for them.
        img_gridItemBottomSheet.setOnClickListener {
            if (PermissionChecker(requireActivity()).check())
                showPickerDialog()
            else Toast.makeText(
                requireContext(),
                resources.getString(R.string.allow_premission_to_store_data),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Opens the cropping activity on the source image with output compress quality 90 and auto
     * zoom. Because the fragment is passed to start, the result arrives in this fragment's
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop(from: Uri?, to: Uri?) {

        CropImage.activity(from)
            .setActivityTitle("")
            .setCropMenuCropButtonTitle("Done")
            .setOutputCompressQuality(90)
            .setAutoZoomEnabled(true)
            .also { it.start(context!!, this@AddMultiCategoryLogNotesFragment) }

    }

    /**
     * Creates an empty file in the app's external DCIM folder and returns a FileProvider URI for
     * it that the camera app can write to. The file name uses the string form of the current
     * Calendar time, and an existing file with that name is deleted first. The authority must
     * match a FileProvider declared for the app, or getUriForFile throws IllegalArgumentException.
     */
    private fun createImageUri(): Uri {
        val storageDir =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        storageDir.mkdirs()
        val image =
            File(storageDir, "Image-" + Calendar.getInstance().time + ".jpg")
        if (image.exists()) {
            image.delete()
        }
        image.createNewFile()

        return FileProvider.getUriForFile(requireContext(), "com.valreto.kitchen" + getString(R.string.file_provider_name), image)
    }

    /**
     * Launches the camera with request code 1 and tells it to write into a new file whose URI is
     * kept in imageUri.
     */
    private fun openCamera() {
        // Camera.....
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)

        imageName = sdf.format(Date()) + ".png"

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            it.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri().also { imageUri = it })
            startActivityForResult(it, 1)
        }

    }

    /**
     * Opens a chooser for any image type with request code 2; the chosen item's URI arrives as
     * data.data.
     */
    private fun openGallery() {
        // Gallery Opening....
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(this, "Select Picture"), 2)
        }

    }

    /**
     * A null path is ignored; otherwise the path is appended to recordingIds and the whole strip
     * is redrawn.
     */
    private fun addImagePath(imagePath: String?) {

        imagePath?.let {
            observationsViewModel.recordingIds.add(it)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Handles three kinds of result: camera (1) and gallery (2) results both lead to the crop
     * activity, and a successful crop result adds the cropped file's path to the image list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { // Image takes from Camera

            if (imageName != null) {
                val to = Uri.fromFile(File(FileUtils2.getFileForName(activity, "${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}_.png")))

                // The crop source is the URI that the camera wrote into.
                startCrop(imageUri, to)
            }

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) { // Gallery

            try {
                val from = data.data

                imageName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_.png"

                // Turns the gallery item into a File so the compressor can read it.
                val image = FileUtils.getFileFromUri(requireContext(), from)

                // Compression runs in a coroutine on the IO dispatcher. Cropping then starts from
                // the original gallery URI once compression finishes, and any failure is only
                // printed.
                GlobalScope.launch {
                    try {
                        ImageCompressor.compress(context = requireContext(), imageFile = image, coroutineContext = Dispatchers.IO)
                            .also {
                                startCrop(from, Uri.fromFile(it))
                            }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            Log.e("CropResponseCalled", "${requestCode}, $resultCode")
            // Parsed before the result code is checked; on success the cropped file's path goes
            // into the image list.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    addImagePath(result.uri.path)
                    Log.e("Got ImageURL", result.uri.path.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } else if (resultCode == 204) {
                result.error.printStackTrace()
            }
        }
    }

    /**
     * Called by the adapter with the tapped position. An out-of-range position makes removeAt
     * throw; that exception is swallowed, so the list stays as it was.
     */
    override fun onImageRemoved(position: Int) {
        try {
            observationsViewModel.recordingIds.removeAt(position)
            adapter!!.notifyDataSetChanged()
        } catch (ex: Exception) {
            //do nothing
        }
    }

    /**
     * Custom chooser dialog: each button closes it before launching its intent, and the close icon
     * only dismisses it.
     */
    private fun showPickerDialog() {

        val view = layoutInflater.inflate(R.layout.dialog_choose_camera_galley, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view).setCancelable(true)

        val btnCamera = view.findViewById<Button>(R.id.btnCamera)
        val btnGallery = view.findViewById<Button>(R.id.btnGallery)
        val imgClose = view.findViewById<ImageView>(R.id.img_chooseCameraGallery_close)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        btnCamera.setOnClickListener {
            dialog.dismiss()

            openCamera()
        }

        btnGallery.setOnClickListener {
            dialog.dismiss()
            openGallery()
        }

        dialog.show()
    }

}
