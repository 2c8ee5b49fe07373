/*
 * Shows the categories held in the shared ObservationViewModel as a list, lets the user fill in
 * subcategory inputs through CategoryAdapter, and checks those inputs when Next is pressed before
 * handing control to the hosting activity. onCreateView inflates and binds the views, gets the
 * activity-scoped view models, and then builds the adapter. The view model's loading flag and
 * recordings LiveData later rebuild the adapter or feed it spinner data. Validation reads the
 * selected categories, sets error flags on their control details in place, and reduces them to
 * three flags that pick a dialog or allow navigation. Back opens a confirmation dialog that
 * replaces this screen with ObservationsFragment2.
 */
package app.observation

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.adapter.PositionListener
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.observation.ObservationsFragment
import app.model.ObservationsSubCategoryModel
import app.support.NetworkUtils
import app.viewmodel2.MainViewModel
import app.viewmodel2.ObservationViewModel
import com.valreto.kitchen.R
import app.callback.VoidCallback as FragmentNavigation

/**
 * Implements the aliased VoidCallback with an empty invoke and acts as the PositionListener that
 * the adapter receives as `this`.
 */
class AddMultiLogObservationsFragment : BaseFragment(), FragmentNavigation, PositionListener {
    /**
     * Not assigned in this class; it must be set before onCreateView passes it to
     * ViewModelProvider, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both are taken from the activity's ViewModelStore, so they hold the same instances as any
     * other fragment that asks the same activity with the same factory.
     */
    lateinit var observationsViewModel: ObservationViewModel
    lateinit var mainViewModel: MainViewModel

    lateinit var rv_categoriesList: RecyclerView

    lateinit var back: AppCompatButton
    lateinit var next: AppCompatButton

    /**
     * Set by casting the hosting activity in onCreateView, which throws ClassCastException if the
     * activity lacks the callback; it is handed to the adapter and invoked once validation passes.
     */
    private lateinit var fragmentNavigation: FragmentNavigation
    /**
     * Null until populateCategories runs. onObservationListChanged and validateAndProceed
     * dereference it with !!, so they rely on onCreateView having built it first.
     */
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Reused buffer for spinner data: index 0 always holds a placeholder with id -1 and an empty
     * name, followed by the latest recordings.
     */
    private val observationItems = ArrayList<ObservationsSubCategoryModel>()

    companion object {
        // The Bundle starts empty, and no code here reads arguments from it.
        fun newInstance() = AddMultiLogObservationsFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * The fragment's own callback does nothing; navigation forward goes through
     * fragmentNavigation, which is the activity.
     */
    override fun invoke() {
    }

    /**
     * Clears every control's error flag before the adapter is rebuilt, so errors from an earlier
     * validation are not shown again. observationCategory must be non-null here, or the !! below
     * throws.
     */
    private fun populateCategories() {
        observationsViewModel.selectedObservations.forEach {
            it.subCategoryDetailsList.orEmpty().forEach {
                it.controlDetails.orEmpty().forEach {
                    it.isErrorVisible = false
                }
            }
        }
        // The adapter receives the view model's selectedObservations list itself, so the error
        // flags that validateAndProceed sets on those items are the ones it renders after
        // notifyDataSetChanged.
        categoryAdapter = CategoryAdapter(
            requireActivity(),
            observationsViewModel.selectedObservations,
            fragmentNavigation,
            this,
            observationsViewModel.observationCategory!!,
            observationsViewModel
        )
        rv_categoriesList.adapter = categoryAdapter
    }

    private fun bindViews(view: View) {
        rv_categoriesList = view.findViewById(R.id.recycler_view)
        back = view.findViewById(R.id.btnBack)
        next = view.findViewById(R.id.btNext)

        // When the view is first created, categoryAdapter is still null here. When the view is
        // rebuilt on the same fragment instance, the previous adapter stays attached until
        // populateCategories replaces it.
        rv_categoriesList.adapter = categoryAdapter
        rv_categoriesList.setHasFixedSize(true)
        rv_categoriesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Back asks for confirmation instead of leaving at once; Next runs the full validation.
        back.setOnClickListener { showExitDialog(it) }
        next.setOnClickListener { validateAndProceed(it) }
    }


    /**
     * Builds a non-cancelable dialog from a custom layout, so only its three controls can close
     * it. The transparent window background lets only the inflated layout's own drawing show.
     */
    private fun showExitDialog(view: View) {
        val dialogView = LayoutInflater.from(context!!).inflate(R.layout.observation_exit_dialog, null, false)

        val dialog = AlertDialog.Builder(context!!)
            .setView(dialogView)
            .setCancelable(false).show()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = dialogView.findViewById<TextView>(R.id.tv_exitDialog_title)
        val btnYes = dialogView.findViewById<AppCompatButton>(R.id.btn_exitDialog_yes)

        val btnNo = dialogView.findViewById<AppCompatButton>(R.id.btn_exitDialog_no)
        val close = dialogView.findViewById<ImageView>(R.id.img_cancelDialogClose)

        // Yes leaves the screen; No and the close icon both only dismiss the dialog.
        btnYes.setOnClickListener { confirmExit(dialog, it) }
        btnNo.setOnClickListener { dismissExitDialogOnCancel(dialog, it) }
        close.setOnClickListener { dismissExitDialogOnClose(dialog, it) }
    }

    private fun dismissExitDialogOnClose(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Marks the main view model offline before navigating. It then rebuilds ObservationsFragment2
     * from the care home, resident, category, subcategory and last recording values kept in the
     * activity-scoped view model, so that state carries over to the new screen.
     */
    private fun confirmExit(dialog: AlertDialog, view: View) {

        mainViewModel.online = false

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLaayout,
            ObservationsFragment2.newInstance(
                observationsViewModel.careHomeId,
                observationsViewModel.offlineResidentId,
                observationsViewModel.observationCategory,
                observationsViewModel.observationSubCategory,
                observationsViewModel.lastRecordingValue
            ), ""
        )
        // Because the transaction is on the back stack, system back returns to this fragment
        // instead of closing the activity.
        transaction.addToBackStack(null)
        transaction.commit()
        // The dialog is dismissed only after commit, so it stays up while the transaction is
        // scheduled.
        dialog.dismiss()
    }

    private fun dismissExitDialogOnCancel(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * This helper and the three below share one body and match the DialogInterface.OnClickListener
     * shape (dialog, which), so they can be passed as function references to setPositiveButton.
     */
    private fun dismissCategoryDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun dismissRecordingValueDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun dismissOfflineDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun dismissSubCategoryDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Order matters here. bindViews can run first because it needs no view model, but
     * populateCategories needs both observationsViewModel and fragmentNavigation, so it must
     * follow their assignment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_addmultilogobservations, container, false)
        bindViews(view)

        // activity!! throws if the fragment is not attached; both providers use the same activity
        // and factory.
        observationsViewModel = ViewModelProvider(activity!!, viewModelFactory).get(ObservationViewModel::class.java)
        mainViewModel = ViewModelProvider(activity!!, viewModelFactory).get(MainViewModel::class.java)

        fragmentNavigation = activity as FragmentNavigation

        // The observers below are registered after this call, so categoryAdapter is already
        // non-null when a value is delivered.
        populateCategories()

        // Observing with viewLifecycleOwner ties each observer to this view. LiveData delivers the
        // current value as soon as the observer becomes active, so a true already pending triggers
        // a rebuild.
        observationsViewModel.isLoadingLiveData.observe(viewLifecycleOwner) { onUpdateFlagChanged(it) }

        observationsViewModel.recordingsLiveData.observe(viewLifecycleOwner) { onObservationListChanged(it) }
        // Scrolling the list hides the keyboard; the listener returns false so the RecyclerView
        // still handles the gesture.
        rv_categoriesList.setOnTouchListener { _, event -> hideKeyboardOnScroll(rv_categoriesList, event) }
        return view
    }

    /**
     * Only true triggers a rebuild. Resetting the flag to false first stops the same true from
     * being delivered again, for example when the view is recreated and the observer reattaches;
     * the false emission that follows is ignored.
     */
    private fun onUpdateFlagChanged(booleanValue: Boolean?) {
        if (booleanValue == true) {
            observationsViewModel.isLoadingLiveData.value = false
            populateCategories()
        }

    }

    /**
     * Null is skipped, which also absorbs the null this method writes back after using a list.
     * Example: a list of 3 recordings becomes 4 items with the placeholder at index 0; an empty
     * list leaves only the placeholder. The same ArrayList instance is passed to setSpinnerData on
     * every call.
     */
    private fun onObservationListChanged(list: List<ObservationsSubCategoryModel>?) {
        if (list != null) {
            observationItems.clear()
            observationItems.add(ObservationsSubCategoryModel(-1, ""))
            if (list.isNotEmpty()) {
                observationItems.addAll(list)
            }
            categoryAdapter!!.setSpinnerData(observationItems)
            observationsViewModel.recordingsLiveData.value = null
        }
    }

    /**
     * Acts only on ACTION_MOVE, so taps can still reach the input fields without closing the
     * keyboard; hiding is skipped when no input is connected.
     */
    private fun hideKeyboardOnScroll(view: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE) {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        return false
    }

    /**
     * Called by the adapter through PositionListener; shows ObservationsFragment for that position
     * on the activity's fragment manager with an empty tag.
     */
    override fun onPositionChanged(position: Int) {
        ObservationsFragment.newInstance(position).show(requireActivity().supportFragmentManager, "")
    }

    // Checks the selected categories and their required inputs before moving on to the next step.
    private fun validateAndProceed(view: View) {
        // isResident means at least one selected category had a selected subcategory; isOffline
        // means a selected subcategory with transactional ID 16 was found; isRecording means some
        // input is missing or already flagged. They are checked in that order after the loop, but
        // a category without a selected subcategory ends the method inside the loop.
        var isResident = false
        var isOffline = false
        var isRecording = false

        // Only categories with isSelected true are examined. This method only ever sets
        // isErrorVisible to true, never back to false; the flags are cleared only when
        // populateCategories runs.
        observationsViewModel.selectedObservations.forEach { obj ->
            if (obj.isSelected == true) {
                var isAdded = false
                obj.subCategoryDetailsList.orEmpty().forEach {
                    // Subcategory 16 has its own rules. A resident spinner still at position 0
                    // counts as missing input, and the lookup input with definition ID 88 decides
                    // which further inputs are required.
                    if (it.isSelected == true && it.SubCategoryTransactionalID == 16) {
                        isAdded = true
                        Log.d("FluidFinal1", isRecording.toString())
                        Log.d("FluidFinal1", it.lookUpInputList.toString())
                        if (observationsViewModel.residentSpinner != null)
                            if (observationsViewModel.residentSpinner!!.selectedItemPosition == 0) {
                                isRecording = true
                            }
                        // If ResultValue of 88 is "1" or "4", input 16 must exist and be
                        // non-empty. If it is "2", input 90 must exist and selectedSubCategoryId
                        // must be set; when 90 is "6", input 16 must also be filled. If it is "3",
                        // input 16 must be filled and 90 must exist; when 90 is "6", input 91 must
                        // also be filled. Any other value adds no requirement, and a missing 88
                        // counts as missing input.
                        val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 88 }
                        if (obj != null) {
                            Log.d("FluidFinal2", obj.toString())
                            Log.d("FluidFinal3", (obj.ResultValue == "1" || obj.ResultValue == "4").toString())
                            Log.d("FluidFinal3", (obj.ResultValue == "2").toString())
                            Log.d("FluidFinal3", (obj.ResultValue == "3").toString())
                            if (obj.ResultValue == "1" || obj.ResultValue == "4") {
                                val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 16 }
                                Log.d("FluidFinal4", (obj != null).toString())
                                if (obj != null) {
                                    Log.d("FluidFinal5", obj.toString())
                                    Log.d("FluidFinal6", obj.ResultValue)
                                    Log.d("FluidFinal7", (obj.ResultValue.length == 0).toString())
                                    if (obj.ResultValue.length == 0) {
                                        isRecording = true
                                    }
                                } else {
                                    isRecording = true
                                }
                            } else if (obj.ResultValue == "2") {
                                val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 90 }
                                Log.d("FluidFinal4", (obj != null).toString())
                                if (obj != null) {
                                    Log.d("FluidFinal5", obj.toString())
                                    Log.d("FluidFinal6", obj.ResultValue)
                                    Log.d("FluidFinal7", (obj.ResultValue.length == 0).toString())
                                    // selectedSubCategoryId is only checked when input 90 exists;
                                    // when 90 is absent, isRecording is set in the else branch
                                    // instead.
                                    if (observationsViewModel.selectedSubCategoryId == null) {
                                        isRecording = true
                                    }
                                    if (obj.ResultValue == "6") {
                                        val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 16 }
                                        if (obj != null) {
                                            Log.d("FluidFinal8", obj.toString())
                                            Log.d("FluidFinal9", obj.ResultValue)
                                            if (obj.ResultValue.length == 0) {
                                                isRecording = true
                                            }
                                        } else {
                                            isRecording = true
                                        }
                                    }
                                } else {
                                    isRecording = true
                                }
                            } else if (obj.ResultValue == "3") {
                                // Example: 88 is "3" and input 16 is empty, so isRecording becomes
                                // true whatever input 90 holds.
                                val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 16 }
                                Log.d("FluidFinal10", (obj != null).toString())
                                if (obj != null) {
                                    Log.d("FluidFinal11", obj.toString())
                                    if (obj.ResultValue.length == 0) {
                                        isRecording = true
                                    }
                                } else {
                                    isRecording = true
                                }
                                val obj1 = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 90 }
                                Log.d("FluidFinal4", (obj1 != null).toString())
                                if (obj1 != null) {
                                    Log.d("FluidFinal5", obj1.toString())
                                    Log.d("FluidFinal6", obj1.ResultValue)
                                    Log.d("FluidFinal7", (obj1.ResultValue.length == 0).toString())
                                    if (obj1.ResultValue == "6") {
                                        val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 91 }
                                        if (obj != null) {
                                            Log.d("FluidFinal8", obj.toString())
                                            Log.d("FluidFinal9", obj.ResultValue)
                                            if (obj.ResultValue.length == 0) {
                                                isRecording = true
                                            }
                                        } else {
                                            isRecording = true
                                        }
                                    }
                                } else {
                                    isRecording = true
                                }
                            }
                        } else {
                            isRecording = true
                        }
                        Log.d("FluidFinalResult", isRecording.toString())
                    } else if (it.isSelected == true) {
                        isAdded = true
                        Log.d("FirstOfEverything", (it.lookUpInputList.orEmpty().isEmpty() && it.controlDetails.orEmpty().isNotEmpty()).toString())
                        // Mandatory IDs are checked when lookup inputs exist or there are no
                        // controls. The else branch handles subcategories with controls but no
                        // lookup inputs. If mandatoryList is empty, this branch checks nothing at
                        // all.
                        if (it.lookUpInputList.orEmpty().isNotEmpty() || it.controlDetails.orEmpty().isEmpty()) {
                            if (it.mandatoryList.orEmpty().isNotEmpty()) {
                                Log.d("FirstOfEverything2", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.hasPendingSync == true).toString())
                                
                                // In category 4, subcategory 15 with the category spinner still at
                                // position 0 counts as missing input. It also turns off the scan
                                // of existing error flags below.
                                var isMandatoryNotSelected = true
                                if (obj.observationCategoryID == 4)
                                    if (it.SubCategoryTransactionalID == 15 && observationsViewModel.categorySpinner != null)
                                        if (observationsViewModel.categorySpinner!!.selectedItemPosition == 0) {
                                            isMandatoryNotSelected = false
                                            isRecording = true
                                        }

                                if (obj.observationCategoryID == 4)
                                    if (it.SubCategoryTransactionalID == 16 && observationsViewModel.residentSpinner != null)
                                        if (observationsViewModel.residentSpinner!!.selectedItemPosition == 0) {
                                            isMandatoryNotSelected = false
                                            isRecording =  true
                                        }

                                if (obj.observationCategoryID == 4)
                                    if (it.SubCategoryTransactionalID == 16 && it.controlDetails?.find { it.subCategoryDefination_TransactionalID == 88 } != null)
                                        if (observationsViewModel.selectedSubCategoryId == null) {
                                            val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 88 }
                                            if (obj != null && obj.ResultValue == "2") {
                                                isMandatoryNotSelected = false
                                                isRecording = true
                                            }
                                        }

                                // When no exception applied, any control already showing an error,
                                // whether from an earlier run or set elsewhere, counts as missing
                                // input.
                                if (isMandatoryNotSelected) {
                                    it.controlDetails.orEmpty().forEach {
                                        Log.d("ControlDetails", it.toString())
                                        if (it.isErrorVisible == true)
                                            isRecording = true
                                    }
                                }

                                Log.d("ConsumedRadioFirst", isRecording.toString())

                                // A mandatory ID counts as missing when no lookup input has that
                                // definition ID. The control with the same definition ID is then
                                // flagged and isRecording is set. Example: mandatoryList holds 5
                                // in category 2 and no lookup input has definition 5, so the
                                // control with definition 5 shows an error. If no control has that
                                // ID, nothing is flagged and isRecording is unchanged.
                                it.mandatoryList.orEmpty().forEach { mandatoryId ->
                                    val subCategoryID = mandatoryId.toInt()
                                    Log.d("ConsumedRadio", subCategoryID.toString())
                                    Log.d("ConsumedRadio", (it.lookUpInputList?.filter { it.subCategoryDefination_TransactionalID == subCategoryID }.orEmpty().isEmpty()).toString())

                                    val filteredList = it.lookUpInputList?.filter { it.subCategoryDefination_TransactionalID == subCategoryID }

                                    if (filteredList.orEmpty().isEmpty()) {
                                        // Category 4 with subcategory 15 and a pending sync is
                                        // exempt: after the negation below, isMandatoryNotSelected
                                        // is false and the missing ID is not flagged.
                                        var isMandatoryNotSelected =
                                            obj.observationCategoryID == 4 &&
                                                    it.SubCategoryTransactionalID == 15 &&
                                                    observationsViewModel.hasPendingSync == true

                                        Log.d("ConsumedRadio1", isMandatoryNotSelected.toString())

                                        isMandatoryNotSelected = !isMandatoryNotSelected
                                        Log.d("ConsumedRadio2", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.categorySpinner != null).toString())

                                        // A category spinner at position 0 also stops the
                                        // flagging, but it still counts as missing input.
                                        if (obj.observationCategoryID == 4)
                                            if (it.SubCategoryTransactionalID == 15 && observationsViewModel.categorySpinner != null)
                                                if (observationsViewModel.categorySpinner!!.selectedItemPosition == 0) {
                                                    isMandatoryNotSelected = false
                                                    isRecording = true
                                                }

                                        Log.d("ConsumedRadio3", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.residentSpinner != null).toString())

                                        if (obj.observationCategoryID == 4)
                                            if (it.SubCategoryTransactionalID == 16 && observationsViewModel.residentSpinner != null)
                                                if (observationsViewModel.residentSpinner!!.selectedItemPosition == 0) {
                                                    isMandatoryNotSelected = false
                                                    isRecording = true
                                                }
                                        Log.d("ConsumedRadio4", isMandatoryNotSelected.toString())

                                        if (isMandatoryNotSelected) {
                                            it.controlDetails.orEmpty().forEach {
                                                Log.d("ConsumedRadio4", (it.subCategoryDefination_TransactionalID == subCategoryID).toString())
                                                Log.d("ConsumedRadio4", it.subCategoryDefination_TransactionalID.toString())
                                                if (it.subCategoryDefination_TransactionalID == subCategoryID) {
                                                    it.isErrorVisible = true
                                                    isRecording = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // No lookup inputs yet but controls exist: flag all controls unless an exception applies.
                            Log.d("FirstOfEverything", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.hasPendingSync == true).toString())
                            // Category 4 with subcategory 15 and a pending sync is exempt, and a
                            // category spinner at position 0 stops the flagging while still
                            // counting as missing input. Otherwise every control is flagged; the
                            // branch guarantees at least one control exists, so isRecording is
                            // set.
                            var showControlErrors = !(obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.hasPendingSync == true)
                            Log.d("FirstOfEverything", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 15 && observationsViewModel.categorySpinner != null).toString())
                            if (obj.observationCategoryID == 4)
                                if (it.SubCategoryTransactionalID == 15 && observationsViewModel.categorySpinner != null)
                                    if (observationsViewModel.categorySpinner!!.selectedItemPosition == 0) {
                                        showControlErrors = false
                                        isRecording = true
                                    }

                            Log.d("FirstOfEverything", (obj.observationCategoryID == 4 && it.SubCategoryTransactionalID == 16 && observationsViewModel.residentSpinner != null).toString())
                            if (obj.observationCategoryID == 4)
                                if (it.SubCategoryTransactionalID == 16 && observationsViewModel.residentSpinner != null)
                                    if (observationsViewModel.residentSpinner!!.selectedItemPosition == 0) {
                                        showControlErrors = false
                                        isRecording = true
                                    }

                            if (obj.observationCategoryID == 4)
                                if (it.SubCategoryTransactionalID == 16 && it.controlDetails?.find { it.subCategoryDefination_TransactionalID == 88 } != null)
                                    if (observationsViewModel.selectedSubCategoryId == null) {
                                        val obj = it.lookUpInputList?.find { it.subCategoryDefination_TransactionalID == 88 }
                                        if (obj != null && obj.ResultValue == "2") {
                                            showControlErrors = false
                                            isRecording = true
                                        }
                                    }

                            Log.d("FirstOfEverything1", showControlErrors.toString())
                            if (showControlErrors) {
                                it.controlDetails.orEmpty().forEach {
                                    it.isErrorVisible = true
                                    isRecording = true
                                }
                            }
                        }
                    }
                    // Evaluated after validation and without stopping the loop, so later
                    // categories are still checked.
                    if (it.isSelected == true && it.SubCategoryTransactionalID == 16)
                        isOffline = true
                }
                // A selected category with no selected subcategory ends validation at once. Later
                // categories are not examined, and the offline and recording checks are skipped.
                if (!isAdded) {
                    AlertDialog.Builder(context!!)
                        .setMessage(getString(R.string.please_select_sub_category))
                        .setPositiveButton("Ok", ::dismissSubCategoryDialog)
                        .setCancelable(false).show()
                    return
                }
                // Reached only when this category had at least one selected subcategory.
                isResident = true
            }
        }

        // Food and fluid logs (subcategory 16) can only be recorded online.
        if (isOffline) {
            // Runs before the recording check, so while offline this dialog appears even if inputs
            // are also missing.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                AlertDialog.Builder(context!!)
                    .setMessage("You are currently in offline mode, please record food and fluid logs when you are in online mode.")
                    .setPositiveButton("Ok", ::dismissOfflineDialog)
                    .setCancelable(false).show()
                return
            }
        }

        if (isRecording) {
            AlertDialog.Builder(context!!)
                .setMessage(R.string.please_enter_recording_value)
                .setPositiveButton("Ok", ::dismissRecordingValueDialog)
                .setCancelable(false).show()
            // Redraws the list so the error flags set above become visible.
            categoryAdapter!!.notifyDataSetChanged()
            return
        }

        // Navigation happens only when nothing above returned. If no category was selected at all,
        // isResident is still false and the user is asked to select a category.
        if (isResident) {
            fragmentNavigation.invoke()
        } else {
            AlertDialog.Builder(context!!)
                .setMessage(getString(R.string.please_select_category))
                .setPositiveButton("Ok", ::dismissCategoryDialog)
                .setCancelable(false).show()
        }
    }
}
