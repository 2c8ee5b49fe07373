/*
 * Drives an incident-log form whose state lives in an IncidentViewModel scoped to the host
 * activity. onCreateView binds the views, then registers observers: incidentDetail fills the
 * lookup lists, spinners, treatment radio buttons and name suggestions, and only then starts
 * observing residentProfile to restore a saved incident into those widgets. Dialogs add, edit or
 * remove contacts, witnesses and involved residents through view-model calls, and the
 * pendingResidentsData, pendingVisitorsData and incidentsData observers redraw the matching lists.
 * submitIncident checks the fields in a fixed order, turns picked names into ID strings and hands
 * an IncidentRequest to the view model, whose statusMessage then closes the activity.
 */
package app.observation

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IncidentContactAdapter
import app.adapter.IncidentResidentAdapter
import app.adapter.IncidentTypeSpinnerAdapter
import app.adapter.LocationSpinnerAdapter
import app.adapter.NatureTypeSpinnerAdapter
import app.adapter.ReasonSpinnerAdapter
import app.adapter.SpinnerItemAdapter
import app.base.BaseFragment
import app.callback.IndexListener
import app.callback.ToggleListener
import app.di.ViewModelFactory
import app.model.IncidentRequest
import app.model.IncidentResidentInvolved
import app.model.LocationOfIncidentList
import app.model.NatureOfIncidentTypeList
import app.model.ReasonFallList
import app.model.ResidentList
import app.model.TypeOfIncident
import app.preferences.Preferences
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.padTwoDigits
import app.viewmodel2.IncidentViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.valreto.kitchen.R

/**
 * Implements ToggleListener and IndexListener so the adapters built with this fragment can call
 * back into it: onToggleOn and onToggleOff lead to the contact confirm dialog, onUpdate and
 * onRemove lead to the resident confirm dialog, and onSelect leads to downloadRecording.
 */
class LogIncidentFragment : BaseFragment(), ToggleListener, IndexListener {
    private lateinit var tvPartDetails: TextView
    /**
     * Assigned in onCreateView from the host activity's ViewModelProvider, so any fragment that
     * asks the same activity's provider for IncidentViewModel gets this instance and its lists.
     */
    lateinit var incidentsViewModel: IncidentViewModel
    private lateinit var tvSelectDate: TextView
    private lateinit var etDetails: EditText
    private lateinit var etLocationOther: EditText
    private lateinit var spinnerLocation: AppCompatSpinner
    private lateinit var spinnerNature: AppCompatSpinner
    private lateinit var spinnerType: AppCompatSpinner
    private lateinit var etTypeOther: EditText
    private lateinit var llExpandInjury: LinearLayoutCompat
    private lateinit var spinnerReason: AppCompatSpinner
    private lateinit var llCheckBoxList: LinearLayoutCompat
    private lateinit var imgExpandInjury: ImageView
    private lateinit var etTreatmentOther: EditText
    private lateinit var etImmediateActionToken: EditText
    private lateinit var btnAddContact: Button
    private lateinit var btnAddResident: Button
    private lateinit var rvContactsList: RecyclerView
    private lateinit var llContactDetails: LinearLayoutCompat
    /**
     * Must be assigned before onCreateView runs, because bindViews reads the user name,
     * designation and care home values from it straight away.
     */
    lateinit var preferences: Preferences
    private lateinit var svLogIncident: ScrollView
    private lateinit var rvResidentList: RecyclerView
    private lateinit var llResidentDetails: LinearLayoutCompat
    private lateinit var llReasonForFall: LinearLayout
    private lateinit var rgWitness: RadioGroup
    private lateinit var rbWitnessYes: RadioButton
    private lateinit var rbWitnessNo: RadioButton
    private lateinit var rgTreatment: RadioGroup
    private lateinit var btnAddWitnessContact: Button
    private lateinit var rvWitnessContactsList: RecyclerView
    private lateinit var llWitnessContactDetails: LinearLayoutCompat
    private lateinit var llMedicalTreatment: LinearLayoutCompat
    private lateinit var spinnerMedicalTreatment: Spinner
    private lateinit var rgEscalateManager: RadioGroup
    private lateinit var llEscalateManager: LinearLayoutCompat
    private lateinit var etEscalateManager: MultiAutoCompleteTextView
    private lateinit var btnPublish: Button
    private lateinit var btnSaveAsDraft: Button
    private lateinit var btnCancel: Button
    private lateinit var tvStaffName: MultiAutoCompleteTextView
    private lateinit var spinnerHours: AppCompatSpinner
    private lateinit var spinnerMinutes: AppCompatSpinner
    private lateinit var rbPoliceNotified: RadioGroup
    private lateinit var rbPoliceYes: RadioButton
    private lateinit var rbPoliceNo: RadioButton

    private lateinit var tvNameOfPerson: AppCompatTextView
    private lateinit var tvDesignationOfPerson: AppCompatTextView
    private lateinit var tvDateOfPerson: AppCompatTextView
    private lateinit var tvTimeOfPerson: AppCompatTextView
    private lateinit var etDescribeFactualTerms: AppCompatEditText

    /**
     * Must be assigned before onCreateView, where it is handed to ViewModelProvider to create or
     * fetch the IncidentViewModel.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Shown and dismissed from the userProfile observer, dismissed again on statusMessage and in
     * onDestroyView, so no progress dialog is left open once the view is gone.
     */
    private val progressDialogManager = ProgressDialogManager()

    /**
     * Becomes true when a saved time is restored. From then on the hours listener stops resetting
     * minutes for the rest of this fragment's life, since nothing sets it back to false.
     */
    private var presetTimeLoaded = false

    companion object {
        fun newInstance() = LogIncidentFragment()
    }

    /**
     * Order matters here: bindViews must run before any observer or listener below, because each
     * of them touches the lateinit views, and the residentProfile observer is only registered from
     * inside the incidentDetail observer.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_log_incidents, container, false)
        // it!! throws if the fragment is not attached to an activity. Because the provider is
        // keyed on the activity, the same IncidentViewModel and its lists survive this fragment's
        // view being rebuilt.
        incidentsViewModel = activity.let {
            ViewModelProvider(it!!, viewModelFactory).get(IncidentViewModel::class.java)
        }

        bindViews(view)

        // userProfile carries a Visibility value that acts as a loading flag: VISIBLE shows the
        // progress dialog, and any other value dismisses it.
        incidentsViewModel.userProfile.observe(viewLifecycleOwner) { status ->
            if (status == Visibility.VISIBLE) {
                progressDialogManager.show(context!!)
            } else {
                progressDialogManager.dismiss()
            }
        }

        // Any statusMessage emission is treated as the end of a submit: the progress dialog goes,
        // the text is shown as a long toast, and the host activity finishes with RESULT_OK
        // whatever the message says.
        incidentsViewModel.statusMessage.observe(viewLifecycleOwner) { message ->
            progressDialogManager.dismiss()
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // Re-enables Save as draft, which submitIncident disables before sending. The emitted
        // value itself is not read.
        incidentsViewModel.incidentCount.observe(viewLifecycleOwner) { message ->
            btnSaveAsDraft.isEnabled = true
        }

        // Lookup load. Nothing happens unless status is true. Each list is cleared first, so a
        // repeated emission replaces the lookup items instead of appending a second copy.
        incidentsViewModel.incidentDetail.observe(viewLifecycleOwner) {
            if (it.status) {
                incidentsViewModel.medications.clear()
                incidentsViewModel.vitals.clear()
                incidentsViewModel.activities.clear()
                incidentsViewModel.meals.clear()
                incidentsViewModel.documents.clear()
                incidentsViewModel.appointments.clear()
                incidentsViewModel.contacts.clear()
                incidentsViewModel.diagnoses.clear()
                // Five lists get a Select placeholder with ID 0 at index 0 before the server
                // items, so spinner position 0 means nothing chosen. submitIncident rejects
                // position 0 and indexes these lists directly with the selected position.
                // activities, appointments and contacts get no placeholder because they feed radio
                // buttons and name suggestions.
                incidentsViewModel.medications.add(LocationOfIncidentList("Select", 0))
                incidentsViewModel.vitals.add(NatureOfIncidentTypeList("Select", 0))
                incidentsViewModel.meals.add(TypeOfIncident("Select", 0))
                // The resident placeholder carries 0 and the current care home ID from
                // preferences. toInt throws if the stored care home value is not numeric.
                // showAddResidentDialog refuses to save while this entry is selected.
                incidentsViewModel.documents.add(
                    ResidentList(
                        0,
                        preferences.getCareHomeID().toInt(), "", "Select", "", ""
                    )
                )
                incidentsViewModel.diagnoses.add(ReasonFallList("Select", 0))

                incidentsViewModel.medications.addAll(it.incidentLookups.locationOfIncidentList)
                incidentsViewModel.vitals.addAll(it.incidentLookups.natureOfIncidentTypeList)
                incidentsViewModel.activities.addAll(it.incidentLookups.treatmentLocationList)
                incidentsViewModel.meals.addAll(it.incidentLookups.typeOfIncidentList)
                incidentsViewModel.appointments.addAll(it.incidentLookups.staffList)
                incidentsViewModel.contacts.addAll(it.incidentLookups.managerList)
                incidentsViewModel.diagnoses.addAll(it.incidentLookups.reasonFallList)
                incidentsViewModel.documents.addAll(it.incidentLookups.residentList)

                // Adapters are created only after their lists are filled. The restore code in the
                // residentProfile observer checks adapter != null before matching saved IDs to
                // positions.
                spinnerLocation.adapter = LocationSpinnerAdapter(
                    requireContext(),
                    incidentsViewModel.medications
                )
                spinnerNature.adapter = NatureTypeSpinnerAdapter(
                    requireContext(),
                    incidentsViewModel.vitals
                )
                spinnerType.adapter =
                    IncidentTypeSpinnerAdapter(requireContext(), incidentsViewModel.meals)
                spinnerReason.adapter =
                    ReasonSpinnerAdapter(
                        requireContext(),
                        incidentsViewModel.diagnoses
                    )
                // The typeface is loaded from assets once per emission and shared by every
                // generated treatment radio button.
                val typeface = Typeface.createFromAsset(
                    context!!.assets,
                    "montserrat_semibold.ttf"
                )
                // One radio button is added per treatment location, each with a generated ID so
                // rgTreatment can report it as checkedRadioButtonId. At submit, the checked button
                // is mapped back to its treatmentLocationTypeID by matching this same text against
                // activities.
                for (data in incidentsViewModel.activities) {
                    val businessKindRadioButton =
                        RadioButton(context).apply {

                            id = View.generateViewId()
                            text = data.treatmentLocationType
                            textSize = 21f
                            this.typeface = typeface
                        }

                    rgTreatment.addView(businessKindRadioButton)
                }
                // The staff suggestions are the userName of each appointments entry.
                // submitIncident resolves picked names back to userID through the same list, so a
                // typed name that matches no userName exactly after trimming is dropped.
                var list = mutableListOf<String>()
                for (data in incidentsViewModel.appointments) {
                    list.add(data.userName)
                }
                tvStaffName.setAdapter(
                    ArrayAdapter<String>(
                        context!!,
                        android.R.layout.simple_dropdown_item_1line,
                        list
                    )
                )
                // CommaTokenizer appends ", " after each picked suggestion. submitIncident drops
                // the blank piece left after the last comma.
                tvStaffName.threshold = 1
                tvStaffName.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())

                // The manager suggestions are built the same way from the managerName of each
                // contacts entry. At submit they are resolved to managerid through contacts.
                list = mutableListOf<String>()
                for (data in incidentsViewModel.contacts) {
                    list.add(data.managerName)
                }
                etEscalateManager.setAdapter(
                    ArrayAdapter<String>(
                        context!!,
                        android.R.layout.simple_dropdown_item_1line,
                        list
                    )
                )
                etEscalateManager.threshold = 1 //start suggesting from the first letter
                etEscalateManager.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())


                // Registered inside the lookup observer, so saved IDs are matched against lists
                // and adapters that are already filled. Each successful incidentDetail emission
                // replaces the observer registered by the previous one.
                incidentsViewModel.residentProfile.removeObservers(viewLifecycleOwner)
                // A null value, a missing incidentObj or an empty IncidentLog leaves the form
                // untouched. Only the first log entry is restored.
                incidentsViewModel.residentProfile.observe(viewLifecycleOwner) {
                    it?.incidentObj?.let {
                        val incidentLog = it.IncidentLog
                        if (!incidentLog.isNullOrEmpty()) {
                            val data = incidentLog[0]
                            // The saved date is shown as received. formatDateForApi later splits
                            // this text on "/", so it has to be in the day/month/year shape.
                            tvSelectDate.text = data.fDateofIncident
                            val min = data.timeofIncidentMinutes
                            val hours = data.timeofIncidentHour
                            // Set before the hour selection below because the hours listener fires
                            // after setSelection. Without the flag, that listener would overwrite
                            // the restored minutes with index 1.
                            presetTimeLoaded = true
                            // Hour and minute strings are matched against R.array.hours and
                            // R.array.minutes, and the matching index is applied to the spinner.
                            // These arrays must list their items in the same order as the
                            // spinners. If there is no match, the spinner keeps its position, and
                            // submit rejects position 0.
                            val arrayHours = resources.getStringArray(R.array.hours)
                            for (i in arrayHours.indices) {
                                if (arrayHours[i] == hours) {
                                    spinnerHours.setSelection(i)
                                }
                            }

                            val arrayMin = resources.getStringArray(R.array.minutes)
                            for (i in arrayMin.indices) {
                                if (arrayMin[i] == min) {
                                    spinnerMinutes.setSelection(i)
                                }
                            }

                            // Each saved resident not already in incidents is carried into it.
                            val residents = data.residents
                            if (!residents.isNullOrEmpty())
                            {
                                // Residents are matched by fk_ResidentID. Each new entry takes the
                                // current user ID from preferences for both user fields, plus the
                                // saved IsImageAvailabe, recordingId and residentName. toInt
                                // throws if the stored user ID is not numeric.
                                for (i in residents.indices) if (incidentsViewModel.incidents.none { it.fk_ResidentID == residents[i].fk_ResidentID }) incidentsViewModel.incidents.add(
                                    IncidentResidentInvolved(residents[i].residentInvolvedID,
                                        residents[i].fK_IncidentLogID,residents[i].fk_ResidentID,
                                        residents[i].fK_CareHomeID,residents[i].isEscalateToFamily,
                                        residents[i].familyMemberName,residents[i].reason,
                                        preferences.getUserID().toInt(),
                                        preferences.getUserID().toInt(),
                                        1, residents[i].IsImageAvailabe, residents[i].recordingId, residents[i].residentName)
                                )
                                // Logs each entry's IsImageAvailabe under the tag ImageList.
                                // Nothing on the form changes.
                                incidentsViewModel.incidents.forEach {
                                    Log.d("ImageList", it.IsImageAvailabe.toString())
                                }
                            }

                            // Writing incidentsData pushes the list to the incidentsData observer,
                            // which rebuilds the resident RecyclerView. The same list object is
                            // assigned even when no residents were added.
                            incidentsViewModel.incidentsData.value = incidentsViewModel.incidents
                            etDescribeFactualTerms.setText(data.incidentFactualTerms ?: "")
                            // Each loop walks the whole list and selects every match, so if two
                            // entries share an ID the last one wins, and an ID with no match
                            // leaves the current selection. Selecting a location also fires the
                            // location listener, which clears etDetails.
                            if (spinnerLocation.adapter != null) {
                                for (medications in 0..incidentsViewModel.medications.size - 1) {
                                    if (incidentsViewModel.medications[medications].locationID == data.fK_LU_IncidentLocationID) {
                                        spinnerLocation.setSelection(medications)
                                    }
                                }
                            }
                            if (spinnerNature.adapter != null) {
                                for (medications in 0..incidentsViewModel.vitals.size - 1) {
                                    if (data.fK_NatureOfIncidentID == incidentsViewModel.vitals[medications].natureTypeID) {
                                        spinnerNature.setSelection(medications)
                                    }
                                }
                            }
                            if (spinnerType.adapter != null) {
                                for (medications in 0..incidentsViewModel.meals.size - 1) {
                                    if (data.fK_TypeOfIncidentID == incidentsViewModel.meals[medications].incidentTypeID) {
                                        spinnerType.setSelection(medications)
                                    }
                                }
                            }
                            if (spinnerReason.adapter != null) {
                                // The reason is restored only when FK_ReasonFallId is non-null,
                                // and that also shows llReasonForFall. The nature listener runs
                                // after the nature selection above and can hide the block again if
                                // the chosen nature text lacks "Fall or Near Miss".
                                data.FK_ReasonFallId?.let {
                                    for (medications in 0..incidentsViewModel.diagnoses.size - 1) {
                                        if (incidentsViewModel.diagnoses[medications].reasonFallId == it) {
                                            spinnerReason.setSelection(medications)
                                        }
                                    }

                                    llReasonForFall.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }

        // The picker opens on today's date. Days below 10 get a leading 0 here. The month is
        // passed to padTwoDigits after adding 1 because DatePicker months count from 0. Example:
        // day 5 with monthOfYear 2 gives "05/" + padTwoDigits(3) + "/" + year.
        tvSelectDate.setOnClickListener {
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, monthOfYear, day ->
                    if (day < 10) {
                        tvSelectDate.text =
                            "0$day" + "/" + padTwoDigits(monthOfYear + 1) + "/" + year
                    } else {
                        tvSelectDate.text =
                            day.toString() + "/" + padTwoDigits(monthOfYear + 1) + "/" + year
                    }

                }, mYear, mMonth, mDay
            )
            // maxDate is the current time, so the picker offers no day after today.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
        // The expanded state is read from the arrow image itself. If the image's constantState
        // matches the down-arrow drawable, the list opens and the arrow changes to ic_top;
        // otherwise the list closes and the down arrow returns.
        llExpandInjury.setOnClickListener {
            val infoDrawable = imgExpandInjury.drawable
            if (infoDrawable.constantState ==
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_baseline_keyboard_arrow_down_24
                )!!
                    .constantState
            ) {
                llCheckBoxList.visibility = View.VISIBLE
                imgExpandInjury.setImageResource(R.drawable.ic_top)
            } else {
                llCheckBoxList.visibility = View.GONE
                imgExpandInjury.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
        }
        // true selects the contact flavour: in showAddContactDialog the same flag chooses
        // pendingResidents when editing and is passed on to addResident. The witness button below
        // passes false.
        btnAddContact.setOnClickListener {
            showAddContactDialog(true, false, null)
        }

        // Opens the resident dialog in add mode, so no position is passed.
        btnAddResident.setOnClickListener {
            showAddResidentDialog(false, null)
        }

        // Relies on the radio labels reading exactly Yes or No. Yes shows the add-witness button,
        // and shows the witness list only if pendingVisitors already has entries. No hides both
        // but keeps pendingVisitors, which submitIncident still merges into the request.
        rgWitness.setOnCheckedChangeListener { rg, checkedId ->
            val btn = rg.findViewById<RadioButton>(checkedId)
            if (btn.text.toString() == "Yes") {
                btnAddWitnessContact.visibility = View.VISIBLE
                if (incidentsViewModel.pendingVisitors.isNotEmpty()) {
                    llWitnessContactDetails.visibility = View.VISIBLE
                } else {
                    llWitnessContactDetails.visibility = View.GONE
                }
            } else if (btn.text.toString() == "No") {
                btnAddWitnessContact.visibility = View.GONE
                llWitnessContactDetails.visibility = View.GONE
            }
        }

        btnAddWitnessContact.setOnClickListener {
            showAddContactDialog(false, false, null)
        }

        // Matches on the selected item's text: Yes opens the treatment block, while No and Select
        // close it. Any other text leaves the visibility as it is.
        spinnerMedicalTreatment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when(spinnerMedicalTreatment.selectedItem.toString()){
                    "Yes"-> llMedicalTreatment.visibility = View.VISIBLE
                    "No"-> llMedicalTreatment.visibility = View.GONE
                    "Select"-> llMedicalTreatment.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Either answer clears the manager names, so switching from Yes to No and back starts with
        // an empty field. submitIncident resolves whatever text remains at that point.
        rgEscalateManager.setOnCheckedChangeListener { rg, checkedId ->
            val btn = rg.findViewById<RadioButton>(checkedId)
            if (btn.text.toString() == "Yes") {
                etEscalateManager.setText("")
                llEscalateManager.visibility = View.VISIBLE
            } else if (btn.text.toString() == "No") {
                etEscalateManager.setText("")
                llEscalateManager.visibility = View.GONE
            }
        }

        // Shows the fall-reason block when the nature text contains "Fall or Near Miss" anywhere,
        // and hides it for any other item, the placeholder included.
        spinnerNature.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (spinnerNature.selectedItem.toString().contains("Fall or Near Miss")){
                    llReasonForFall.visibility = View.VISIBLE
                }
                else {
                    llReasonForFall.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // pendingResidentsData can hold both kinds of contact. Only entries with isOtherContact 1
        // are shown here; the witness observer below takes the 0 entries. A fresh layout manager
        // and adapter are set on every emission.
        incidentsViewModel.pendingResidentsData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                rvContactsList.removeAllViews()
                var data = it.filter { it.isOtherContact == 1 }
                if (data.isNotEmpty()) {
                    rvContactsList.setHasFixedSize(true)
                    rvContactsList.layoutManager = LinearLayoutManager(context!!)
                    rvContactsList.adapter = IncidentContactAdapter(this, data, true)
                    llContactDetails.visibility = View.VISIBLE
                } else {
                    llContactDetails.visibility = View.GONE
                }
            } else {
                rvContactsList.removeAllViews()
                llContactDetails.visibility = View.GONE
            }
        }

        // The witness list shows entries with isOtherContact 0 from pendingVisitorsData, passed to
        // IncidentContactAdapter with false. It hides when nothing matches.
        incidentsViewModel.pendingVisitorsData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                rvWitnessContactsList.removeAllViews()
                var data = it.filter { it.isOtherContact == 0 }
                if (data.isNotEmpty()) {
                    rvWitnessContactsList.setHasFixedSize(true)
                    rvWitnessContactsList.layoutManager = LinearLayoutManager(context!!)
                    rvWitnessContactsList.adapter = IncidentContactAdapter(this, data, false)
                    llWitnessContactDetails.visibility = View.VISIBLE
                } else {
                    llWitnessContactDetails.visibility = View.GONE
                }
            } else {
                rvWitnessContactsList.removeAllViews()
                llWitnessContactDetails.visibility = View.GONE
            }
        }

        // Rebuilds the resident list on each emission. The cast assumes the LiveData value is a
        // MutableList, as it is when the restore code assigns incidents directly.
        incidentsViewModel.incidentsData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                rvResidentList.removeAllViews()
                rvResidentList.setHasFixedSize(true)
                rvResidentList.layoutManager = LinearLayoutManager(context!!)
                rvResidentList.adapter = IncidentResidentAdapter(this, it as MutableList<IncidentResidentInvolved>)
                llResidentDetails.visibility = View.VISIBLE
            } else {
                rvResidentList.removeAllViews()
                llResidentDetails.visibility = View.GONE
            }
        }

        // Publish sends isPublish 1. Save as draft sends 0 through the same path.
        btnPublish.setOnClickListener {
            submitIncident(1)
        }

        btnSaveAsDraft.setOnClickListener {
            submitIncident(0)
        }

        // Cancel only asks for confirmation. Nothing is cleared from the shared view model here.
        btnCancel.setOnClickListener {
            showExitConfirmDialog()
        }
        return view
    }

    /**
     * Dismissed before the view is torn down, so the progress window is not left attached to a
     * dead view.
     */
    override fun onDestroyView() {
        progressDialogManager.dismiss()
        super.onDestroyView()
    }

    /**
     * Besides finding views, this fills the reporter fields from preferences and the device clock.
     * It also installs the listeners that do not depend on lookup data, so it must run before the
     * observers in onCreateView use any of these fields.
     */
    private fun bindViews(view: View) {
        tvPartDetails = view.findViewById(R.id.tvPartDetails)
        tvSelectDate = view.findViewById(R.id.tvSelectDate)
        etDetails = view.findViewById(R.id.etDetails)
        etLocationOther = view.findViewById(R.id.etLocationOther)
        spinnerLocation = view.findViewById(R.id.spinnerLocation)
        spinnerNature = view.findViewById(R.id.spinnerNature)
        spinnerType = view.findViewById(R.id.spinnerType)
        etTypeOther = view.findViewById(R.id.etTypeOther)
        llExpandInjury = view.findViewById(R.id.llExpandInjury)
        spinnerReason = view.findViewById(R.id.spinnerReason)
        llExpandInjury.isEnabled = false
        llCheckBoxList = view.findViewById(R.id.llCheckBoxList)
        imgExpandInjury = view.findViewById(R.id.imgExpandInjury)
        etTreatmentOther = view.findViewById(R.id.etTreatmentOther)
        etImmediateActionToken = view.findViewById(R.id.et_immediateActionToken)
        btnAddContact = view.findViewById(R.id.btnAddContact)
        btnAddResident = view.findViewById(R.id.btnAddResident)
        rvContactsList = view.findViewById(R.id.rvContactsList)
        llContactDetails = view.findViewById(R.id.llContactDetails)
        svLogIncident = view.findViewById(R.id.svLogIncident)
        rvResidentList = view.findViewById(R.id.rvResidentList)
        llResidentDetails = view.findViewById(R.id.llResidentDetails)
        llReasonForFall = view.findViewById(R.id.reasonIdll)
        rgWitness = view.findViewById(R.id.rgWitness)
        rbWitnessYes = view.findViewById(R.id.rbWitnessYes)
        rbWitnessNo = view.findViewById(R.id.rbWitnessNo)
        rgTreatment = view.findViewById(R.id.rgTreatment)
        btnAddWitnessContact = view.findViewById(R.id.btnAddWitnessContact)
        rvWitnessContactsList = view.findViewById(R.id.rvWitnessContactsList)
        llWitnessContactDetails = view.findViewById(R.id.llWitnessContactDetails)
        llMedicalTreatment = view.findViewById(R.id.llMedicalTreatment)
        spinnerMedicalTreatment = view.findViewById(R.id.spinnerMedicalTreatment)
        rgEscalateManager = view.findViewById(R.id.rgEscalateManager)
        llEscalateManager = view.findViewById(R.id.llEscalateManager)
        etEscalateManager = view.findViewById(R.id.etEscalateManager)
        btnSaveAsDraft = view.findViewById(R.id.btnSaveAsDraft)
        btnCancel = view.findViewById(R.id.btnCancel)
        btnPublish = view.findViewById(R.id.btnPublish)
        tvStaffName = view.findViewById(R.id.tvStaffName)
        spinnerHours = view.findViewById(R.id.spinner_hours)
        spinnerMinutes = view.findViewById(R.id.spinner_minutes)
        rbPoliceNotified = view.findViewById(R.id.rbPoliceNotified)
        rbPoliceYes = view.findViewById(R.id.rbPoliceYes)
        rbPoliceNo = view.findViewById(R.id.rbPoliceNo)
        tvNameOfPerson = view.findViewById(R.id.tvNameOfPerson)
        tvDesignationOfPerson = view.findViewById(R.id.tvDesignationOfPerson)
        tvDateOfPerson = view.findViewById(R.id.tvDateOfPerson)
        tvTimeOfPerson = view.findViewById(R.id.tvTimeOfPerson)
        etDescribeFactualTerms = view.findViewById(R.id.et_describefacturalterms)

        tvNameOfPerson.text = preferences.getUserName()
        tvDesignationOfPerson.text = preferences.getDesignation()
        // The report date and time are stamped once from the device clock when the view is bound,
        // as dd/MM/yyyy and 24-hour HH:mm, with Locale.ENGLISH fixing the digits and month
        // handling.
        tvDateOfPerson.text = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        tvTimeOfPerson.text = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date())

        // Hide the keyboard while the form is being scrolled
        svLogIncident.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                val inputMethodManager =
                    context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isAcceptingText) {
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returning false leaves the event to the ScrollView, so scrolling still works after
            // the keyboard is hidden.
            false
        }

        // Any item whose text contains "Other" shows etDetails, whose text is sent near the end of
        // the request. Every selection, the restore code's included, clears etDetails first.
        spinnerLocation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (spinnerLocation.selectedItem.toString().contains("Other")) {
                    etDetails.setText("")
                    etDetails.visibility = View.VISIBLE
                } else {
                    etDetails.setText("")
                    etDetails.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Same pattern for the incident type: etTypeOther is cleared on each selection and shown
        // only for an item containing "Other". Its text fills two fields of the request.
        spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (spinnerType.selectedItem.toString().contains("Other")) {
                    etTypeOther.setText("")
                    etTypeOther.visibility = View.VISIBLE
                } else {
                    etTypeOther.setText("")
                    etTypeOther.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Example: while no saved time is loaded, picking the hour at position 3 moves minutes to
        // position 1, and going back to position 0 resets minutes to 0. A chosen hour therefore
        // comes with a minute that passes submit's position check.
        spinnerHours.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Minutes are only defaulted while no saved time has been loaded
                if (!presetTimeLoaded) {
                    if (position != 0) {
                        spinnerMinutes.setSelection(1)
                    } else {
                        spinnerMinutes.setSelection(0)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a short toast. Only when all
     * checks pass does it build and send the request. isPublish is 1 for Publish and 0 for Save as
     * draft.
     */
    private fun submitIncident(isPublish: Int) {
        val txt: CharSequence = tvStaffName.text
        // Split before validation, but the pieces are only used after every check passes.
        var staffName = txt.split(",")

        if (TextUtils.isEmpty(tvSelectDate.text.toString().trim())) {
            showToast(getString(R.string.tvDateOfPerson))
            view
        } else if (spinnerHours.selectedItemPosition < 1 || spinnerMinutes.selectedItemPosition < 1) {
            showToast(getString(R.string.bothhoursminutes))
            view
        } else if (rbPoliceNotified.checkedRadioButtonId == -1) {
            showToast(getString(R.string.policeNotified))
            view
        } else if (spinnerLocation.selectedItemPosition == 0) {
            showToast(getString(R.string.locationincident))
            view
        } else if (spinnerNature.selectedItemPosition == 0) {
            showToast(getString(R.string.natureincident))
            view
        } else if (spinnerType.selectedItemPosition == 0) {
            showToast(getString(R.string.typeincident))
            view
        } else if (rgWitness.checkedRadioButtonId == -1) {
            showToast(getString(R.string.witness))
            view
        } else if ((view!!.findViewById(rgWitness.checkedRadioButtonId) as RadioButton).text.toString()
                .trim() == "Yes" &&
            (incidentsViewModel.pendingVisitors.isNullOrEmpty())
        ) {
            showToast(getString(R.string.addwitnescontact))
            view
        } else if (etDescribeFactualTerms.text.toString().trim().isEmpty()) {
            showToast(getString(R.string.facturalterms))
            view
        } else if (spinnerMedicalTreatment.selectedItemPosition == 0) {
            showToast(getString(R.string.treatment))
            view
        } else if (spinnerMedicalTreatment.selectedItemPosition == 1 && rgTreatment.checkedRadioButtonId == -1) {
            showToast(getString(R.string.wheretreatment))
            view
        } else if (TextUtils.isEmpty(etImmediateActionToken.text.toString().trim())) {
            showToast(getString(R.string.immediateactiontaken))
            view
        } else if (rgEscalateManager.checkedRadioButtonId == -1) {
            showToast(getString(R.string.escaletedtoManager))
            view
        } else {
            // Disabled before sending so a second tap cannot post the draft again; the
            // incidentCount observer turns it back on. Publish is not disabled.
            btnSaveAsDraft.isEnabled = false

            // Each of these radio groups was checked above, so findViewById gets a real ID.
            // medicalTreatment stays null unless the treatment spinner shows Yes.
            var policeNotified: RadioButton = view!!.findViewById(rbPoliceNotified.checkedRadioButtonId)
            var witnessWho: RadioButton = view!!.findViewById(rgWitness.checkedRadioButtonId)
            var medicalTreatment: RadioButton? = null
            if (spinnerMedicalTreatment.selectedItem.toString() == "Yes") {
                medicalTreatment = view!!.findViewById(rgTreatment.checkedRadioButtonId)
            }
            var escalateToManager: RadioButton = view!!.findViewById(rgEscalateManager.checkedRadioButtonId)

            var idString = StringBuilder()
            var etStaffNameText: String = tvStaffName.text.toString()
            // Worked example: CommaTokenizer leaves "Ann, Bob, " in the field. Splitting on ","
            // gives ["Ann", " Bob", " "], and dropping blank pieces leaves the two names. Each
            // name becomes a userID, giving "id1,id2". A name not found in appointments is
            // skipped.
            if (etStaffNameText.isNotEmpty() && staffName.isNotEmpty() && staffName.size > 0) {
                var newList = staffName.toMutableList()
                // Duplicates survive the filter, so the same staff name picked twice yields its
                // userID twice in idString.
                newList.removeAll { it.isBlank() || incidentsViewModel.appointments.none { a -> a.userName == it.trim() } }
                newList.forEachIndexed { index, s ->
                    if (index == newList.size - 1) {
                        idString.append(incidentsViewModel.appointments.find { it.userName == s.trim() }?.userID)
                    } else {
                        idString.append(incidentsViewModel.appointments.find { it.userName == s.trim() }?.userID)
                        idString.append(",")
                    }

                }
            }

            var idString2 = StringBuilder()
            val etEscalateManagerList = etEscalateManager.text
            var staffEscalateName = etEscalateManagerList.split(",")
            // Same pattern as the staff IDs above. Blank text leaves idString2 empty. Blank
            // pieces and names not found in contacts are dropped.
            if (etEscalateManagerList.isNotBlank()) {
                var newList = staffEscalateName.toMutableList()
                newList.removeAll { it.isBlank() || incidentsViewModel.contacts.none { c -> c.managerName == it.trim() } }
                newList.forEachIndexed { index, s ->
                    if (index == newList.size - 1) {
                        idString2.append(incidentsViewModel.contacts.find { it.managerName == s.trim() }?.managerid)
                    } else {
                        idString2.append(incidentsViewModel.contacts.find { it.managerName == s.trim() }?.managerid)
                        idString2.append(",")
                    }
                }
            }

            // Witness entries are moved to the end of pendingResidents. removeAll first takes out
            // copies left by an earlier submit, so repeated taps do not duplicate them, and the
            // request carries pendingResidents as the single contact list.
            if (!incidentsViewModel.pendingVisitors.isNullOrEmpty()) {
                if (incidentsViewModel.pendingVisitors.size > 0) {
                    incidentsViewModel.pendingResidents.removeAll(incidentsViewModel.pendingVisitors)
                    incidentsViewModel.pendingResidents.addAll(incidentsViewModel.pendingVisitors)
                }
            }

            // Arguments are positional. The lookup IDs come from indexing the view-model lists
            // with the spinner positions, which line up because each adapter was built over that
            // same list, placeholder included. The shown date goes through formatDateForApi to
            // become year-month-day.
            var incidentRequest = IncidentRequest(
                incidentsViewModel.selectedResidentId.toInt(),
                preferences.getCareHomeID().toInt(),
                formatDateForApi(tvSelectDate.text.toString()),
                spinnerHours.selectedItem.toString(),
                spinnerMinutes.selectedItem.toString(),
                if (policeNotified.text.toString() == "Yes") 1 else 0,
                idString.toString(),
                incidentsViewModel.medications[spinnerLocation.selectedItemPosition].locationID,
                "0",
                etLocationOther.text.toString(),
                incidentsViewModel.vitals[spinnerNature.selectedItemPosition].natureTypeID,
                incidentsViewModel.meals[spinnerType.selectedItemPosition].incidentTypeID,
                etTypeOther.text.toString(),
                if (witnessWho.text.toString() == "Yes") 1 else 0,
                etDescribeFactualTerms.text.toString().trim(),
                if (spinnerMedicalTreatment.selectedItem.toString() == "Yes") 1 else 0,
                if(spinnerMedicalTreatment.selectedItem.toString() == "No")
                { 0
                } else {
                    // When treatment is not No, the ID comes from the first activities entry whose
                    // text equals the checked radio button's text. Those buttons were created from
                    // activities, so a match exists unless the lists changed in between.
                    var data = incidentsViewModel.activities.filter { it.treatmentLocationType == medicalTreatment!!.text.toString() }[0]
                    data.treatmentLocationTypeID
                },
                etTreatmentOther.text.toString(),
                etImmediateActionToken.text.toString(),
                if (escalateToManager.text.toString() == "Yes") 1 else 0,
                idString2.toString(),
                "",
                incidentsViewModel.isRiddor,
                incidentsViewModel.riddorOutcome,
                incidentsViewModel.isSafeguardingAlert,
                incidentsViewModel.isCqcCompleted,
                incidentsViewModel.cqcRefNumber,
                incidentsViewModel.cqcOutcome,
                incidentsViewModel.isAgenciesReported,
                incidentsViewModel.agenciesOutcome,
                "",
                "",
                "",
                etDetails.text.toString(),
                etTypeOther.text.toString(),
                isPublish,
                preferences.getUserID().toInt(),
                if(incidentsViewModel.vitals[spinnerNature.selectedItemPosition].natureTypeID == 2) {
                    // A fall reason is sent only when the chosen nature's natureTypeID is 2 and
                    // its text lacks "Select"; otherwise the value is null. The reason spinner is
                    // read by a fresh findViewById. If it is left on its placeholder, diagnoses[0]
                    // sends "0".
                    if(spinnerNature.selectedItem.toString().contains("Select")){
                        null
                    } else {
                        incidentsViewModel.diagnoses[view!!.findViewById<AppCompatSpinner>(
                            R.id.spinnerReason
                        ).selectedItemPosition].reasonFallId.toString()
                    }
                } else {
                    null
                },
                preferences.getUserID().toInt(),
                incidentsViewModel.incidents,
                incidentsViewModel.pendingResidents
            )
            // The outcome reaches this fragment only through the observers registered in
            // onCreateView.
            incidentsViewModel.submitIncident(incidentRequest)
        }

    }

    /**
     * Reorders the "/"-separated parts, so text shaped dd/MM/yyyy comes back as yyyy-MM-dd. Null
     * or empty input returns an empty string. Text with fewer than three parts makes get(2) throw.
     */
    private fun formatDateForApi(date: String?): String {
        var dateFormat = ""
        if (!date.isNullOrEmpty()) {
            val year = date?.split("/")
            dateFormat = year?.get(2) + "-" + year?.get(1) + "-" + year?.get(0)
        }
        return dateFormat
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * isDialogVisible picks the list: true for pendingResidents and false for pendingVisitors.
     * status picks the mode: true edits the entry at positionWieget, false adds a new one.
     * positionWieget must be set when status is true, or the !! throws.
     */
    private fun showAddContactDialog(
        isDialogVisible: Boolean,
        status: Boolean,
        positionWieget: Int?
    ) {
        val builder = AlertDialog.Builder(context!!)
        val view = LayoutInflater.from(context!!).inflate(R.layout.add_new_contact_incident, null)
        val etContactFullName: EditText = view.findViewById(R.id.etContactFullName)
        val etContactAddress: EditText = view.findViewById(R.id.etContactAddress)
        val etContactNumber: EditText = view.findViewById(R.id.etContactNumber)
        val btnContactCancel: Button = view.findViewById(R.id.btnContactCancel)
        val btnContactSave: Button = view.findViewById(R.id.btnContactSave)
        val addContactClose: ImageView = view.findViewById(R.id.addContactClose)
        val alertDialog = builder
            .setView(view)
            .show()
        // Edit mode prefills the three fields from the chosen entry. positionWieget indexes the
        // whole list for that flag.
        if (status) {
            if (isDialogVisible) {
                etContactFullName.setText(incidentsViewModel.pendingResidents[positionWieget!!].fullName)
                etContactAddress.setText(incidentsViewModel.pendingResidents[positionWieget].address)
                etContactNumber.setText(incidentsViewModel.pendingResidents[positionWieget].contactNumber)
            } else {
                etContactFullName.setText(incidentsViewModel.pendingVisitors[positionWieget!!].fullName)
                etContactAddress.setText(incidentsViewModel.pendingVisitors[positionWieget].address)
                etContactNumber.setText(incidentsViewModel.pendingVisitors[positionWieget].contactNumber)
            }
        }

        addContactClose.setOnClickListener {
            alertDialog.dismiss()
        }

        btnContactCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        btnContactSave.setOnClickListener {
            // Only the full name is required. Address and number may be empty.
            if (etContactFullName.text.toString().isEmpty()) {
                Toast.makeText(context!!, "Please enter full name", Toast.LENGTH_LONG).show()
            } else {

                if (status) {
                    // Edit mode sends the position and the list flag to updateResident. Add mode
                    // sends the flag to addResident. The dialog closes only after a valid save.
                    if (isDialogVisible) {
                        incidentsViewModel.updateResident(
                            etContactFullName.text.toString(),
                            etContactAddress.text.toString(),
                            etContactNumber.text.toString(),
                            positionWieget!!,
                            isDialogVisible
                        )
                    } else {
                        incidentsViewModel.updateResident(
                            etContactFullName.text.toString(),
                            etContactAddress.text.toString(),
                            etContactNumber.text.toString(),
                            positionWieget!!,
                            isDialogVisible
                        )
                    }
                } else {
                    if (isDialogVisible) {
                        incidentsViewModel.addResident(
                            etContactFullName.text.toString(),
                            etContactAddress.text.toString(),
                            etContactNumber.text.toString(),
                            isDialogVisible
                        )
                    } else {
                        incidentsViewModel.addResident(
                            etContactFullName.text.toString(),
                            etContactAddress.text.toString(),
                            etContactNumber.text.toString(),
                            isDialogVisible
                        )
                    }
                }

                alertDialog.dismiss()
            }
        }
    }

    /**
     * isDialogVisible true edits incidents[positionWieget]; false adds a new resident. isExpand
     * and positionSelected are locals captured by the listeners, so each opened dialog has its own
     * copy.
     */
    private fun showAddResidentDialog(isDialogVisible: Boolean, positionWieget: Int?) {
        var isExpand = true
        var positionSelected: Int? = null
        val view =
            LayoutInflater.from(context).inflate(R.layout.add_new_resident_incident, null)
        val spnResidentName: Spinner = view.findViewById(R.id.spnResidentName)
        val spnEscalate: Spinner = view.findViewById(R.id.spnEscalate)
        val tvEscalate: TextView = view.findViewById(R.id.tvEscalate)
        val etEscalateFamily: EditText = view.findViewById(R.id.etEscalateFamily)
        val btnResidentCancel: Button = view.findViewById(R.id.btnResidentCancel)
        val btnResidentSave: Button = view.findViewById(R.id.btnResidentSave)
        val addResidentClose: ImageView = view.findViewById(R.id.addResidentClose)
        val builder = AlertDialog.Builder(context!!)
        val alertDialog = builder
            .setView(view)
            .show()
        // documents has the Select placeholder at index 0, so spinner positions map straight onto
        // documents for both prefill and save.
        spnResidentName.adapter = SpinnerItemAdapter(
            requireContext(),
            incidentsViewModel.documents
        )

        if (isDialogVisible) {
            // The resident is found by comparing firstName + " " + lastName with the stored
            // residentName. The last match wins, and no match leaves the spinner on its
            // placeholder.
            incidentsViewModel.documents.forEachIndexed { index, residentList ->
                if (residentList.firstName + " " + residentList.lastName == incidentsViewModel.incidents[positionWieget ?: 0].residentName) {
                    positionSelected = index
                }
            }
            if (positionSelected != null) {
                spnResidentName.setSelection(positionSelected!!)
                // The escalation fields are shown immediately when a real resident was matched.
                if (spnResidentName.selectedItemPosition != 0) {
                    tvEscalate.visibility = View.VISIBLE
                    etEscalateFamily.visibility = View.VISIBLE
                }
            }

            // isEscalateToFamily maps to the escalate spinner: null goes to position 0, 1 goes to
            // position 1 with familyMemberName, and any other value goes to position 2 with
            // reason. Example: a stored 0 selects position 2 and shows the reason text.
            if (incidentsViewModel.incidents[positionWieget!!].isEscalateToFamily == null)
                spnEscalate.setSelection(0)
            else if (incidentsViewModel.incidents[positionWieget].isEscalateToFamily == 1) {
                spnEscalate.setSelection(1)
                etEscalateFamily.setText(incidentsViewModel.incidents[positionWieget].familyMemberName)
            } else {
                spnEscalate.setSelection(2)
                etEscalateFamily.setText(incidentsViewModel.incidents[positionWieget].reason)
            }
        }

        addResidentClose.setOnClickListener {
            alertDialog.dismiss()
        }

        btnResidentCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // The listener is set after the selections above. The spinner still reports a selection
        // once laid out, and that first callback is the one the isExpand flag lets through without
        // clearing when editing.
        spnEscalate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (parent?.id) {
                    spnEscalate.id -> {
                        // Keep the loaded text on the first callback when editing
                        if (isExpand && isDialogVisible) {
                            isExpand = false
                        } else {
                            etEscalateFamily.setText("")
                        }
                        // Positions 1 and 2 both reveal the same text field. Its meaning differs
                        // at save: the family member name for 1 and the reason for 2.
                        when (position) {
                            1 -> {
                                tvEscalate.visibility = View.VISIBLE
                                etEscalateFamily.visibility = View.VISIBLE
                            }
                            2 -> {
                                tvEscalate.visibility = View.VISIBLE
                                etEscalateFamily.visibility = View.VISIBLE
                            }
                            else -> {
                                tvEscalate.visibility = View.GONE
                                etEscalateFamily.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        btnResidentSave.setOnClickListener {
            // Both spinners must be off their placeholder. The escalation text itself may be
            // empty.
            if (spnResidentName.selectedItemPosition == 0) {
                Toast.makeText(context!!, "Please enter all fields", Toast.LENGTH_LONG).show()
            } else if (spnEscalate.selectedItemPosition == 0) {
                Toast.makeText(context!!, "Please enter all fields", Toast.LENGTH_LONG).show()
            } else {
                if (isDialogVisible) {

                    // Sends the chosen resident's enquiryID and full display name. Position 1
                    // gives flag 1 with the text as familyMemberName and an empty reason; position
                    // 2 gives flag 0 with the text as reason.
                    incidentsViewModel.updateIncident(
                        incidentsViewModel.documents[spnResidentName.selectedItemPosition].enquiryID,
                        incidentsViewModel.documents[spnResidentName.selectedItemPosition].firstName + " " + incidentsViewModel.documents[spnResidentName.selectedItemPosition].lastName,
                        if (spnEscalate.selectedItemPosition == 1) 1 else 0,
                        if (spnEscalate.selectedItemPosition == 1) etEscalateFamily.text.toString() else "",
                        if (spnEscalate.selectedItemPosition == 2) etEscalateFamily.text.toString() else "",
                        positionWieget!!
                    )
                } else {
                    incidentsViewModel.addIncident(
                        incidentsViewModel.documents[spnResidentName.selectedItemPosition].enquiryID,
                        incidentsViewModel.documents[spnResidentName.selectedItemPosition].firstName + " " + incidentsViewModel.documents[spnResidentName.selectedItemPosition].lastName,
                        if (spnEscalate.selectedItemPosition == 1) 1 else 0,
                        if (spnEscalate.selectedItemPosition == 1) etEscalateFamily.text.toString() else "",
                        if (spnEscalate.selectedItemPosition == 2) etEscalateFamily.text.toString() else ""
                    )
                }
                alertDialog.dismiss()
            }

        }

    }

    /**
     * An edit request from a contact row. index is the list flag that later reaches
     * showAddContactDialog as isDialogVisible.
     */
    override fun onToggleOn(position: Int, index: Boolean) {
        showEditOrDeleteContactDialog(true, index, position)
    }

    override fun onToggleOff(position: Int, index: Boolean) {
        showEditOrDeleteContactDialog(false, index, position)
    }

    /**
     * Shows a yes/no dialog that cannot be cancelled by back press or an outside tap. Yes on edit
     * reopens the contact dialog in edit mode for the same list and position. Yes on delete calls
     * removeResident with the position and list flag. The confirm dialog closes either way.
     */
    private fun showEditOrDeleteContactDialog(isEdit: Boolean, index: Boolean, position: Int) {
        val exitBuilder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        exitBuilder.setCancelable(false)
        val exitView =
            LayoutInflater.from(context!!).inflate(R.layout.dialog_cancel_changes, null, false)
        exitBuilder.setView(exitView)
        val exitDialog = exitBuilder.create()
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        exitDialog.show()

        val tvTitle = exitView.findViewById<TextView>(R.id.text_dialog_name)
        val closeDialog: ImageView = exitView.findViewById(R.id.img_CancelChangesDialog_close)
        val btnDialogSave = exitView.findViewById<AppCompatButton>(R.id.btnYes)
        val btnDialogCancel = exitView.findViewById<AppCompatButton>(R.id.btnNo)

        if (isEdit) {
            tvTitle.text = getString(R.string.contactConfirmation, "edit")
        } else {
            tvTitle.text = getString(R.string.contactConfirmation, "delete")
        }

        closeDialog.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogCancel.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogSave.setOnClickListener {
            if (isEdit) {
                showAddContactDialog(index, true, position)
            } else {
                incidentsViewModel.removeResident(position, index)
            }
            exitDialog.dismiss()
        }
    }

    /**
     * Yes finishes the activity without setting a result, unlike a successful submit, which sets
     * RESULT_OK first.
     */
    private fun showExitConfirmDialog() {
        val exitBuilder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        exitBuilder.setCancelable(false)
        val exitView =
            LayoutInflater.from(context!!).inflate(R.layout.dialog_cancel_changes, null, false)
        exitBuilder.setView(exitView)
        val exitDialog = exitBuilder.create()
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        exitDialog.show()

        val tvTitle = exitView.findViewById<TextView>(R.id.text_dialog_name)
        val closeDialog: ImageView = exitView.findViewById(R.id.img_CancelChangesDialog_close)
        val btnDialogSave = exitView.findViewById<AppCompatButton>(R.id.btnYes)
        val btnDialogCancel = exitView.findViewById<AppCompatButton>(R.id.btnNo)
        tvTitle.text = getString(R.string.exitConfirmation)
        closeDialog.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogCancel.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogSave.setOnClickListener {
            exitDialog.dismiss()
            requireActivity().finish()
        }
    }

    /**
     * The row position goes through removeItem to incidentsViewModel.downloadRecording. No list
     * entry is removed in this class.
     */
    override fun onSelect(position: Int) {
        removeItem(position)
    }

    private fun removeItem(position: Int) {
        incidentsViewModel.downloadRecording(position)
    }

    /**
     * A delete request from a resident row. After confirmation, removeIncident runs with this
     * position.
     */
    override fun onRemove(position: Int) {
        showResidentEditOrDeleteDialog(false, position)
    }

    /**
     * An edit request from a resident row. After confirmation, the resident dialog reopens in edit
     * mode for this position.
     */
    override fun onUpdate(position: Int) {
        showResidentEditOrDeleteDialog(true, position)
    }

    /**
     * Uses the same confirm layout and window setup as the contact dialog, with resident wording.
     * The action runs only on Yes.
     */
    private fun showResidentEditOrDeleteDialog(isEdit: Boolean, position: Int) {
        val exitBuilder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        exitBuilder.setCancelable(false)
        val exitView =
            LayoutInflater.from(context!!).inflate(R.layout.dialog_cancel_changes, null, false)
        exitBuilder.setView(exitView)
        val exitDialog = exitBuilder.create()
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        exitDialog.show()

        val tvTitle = exitView.findViewById<TextView>(R.id.text_dialog_name)
        val closeDialog: ImageView = exitView.findViewById(R.id.img_CancelChangesDialog_close)
        val btnDialogSave = exitView.findViewById<AppCompatButton>(R.id.btnYes)
        val btnDialogCancel = exitView.findViewById<AppCompatButton>(R.id.btnNo)

        if (isEdit) {
            tvTitle.text = getString(R.string.residentConfirmation, "edit")
        } else {
            tvTitle.text = getString(R.string.residentConfirmation, "delete")
        }

        closeDialog.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogCancel.setOnClickListener {
            exitDialog.dismiss()
        }
        btnDialogSave.setOnClickListener {
            if (isEdit) {
                showAddResidentDialog(true, position)
            } else {
                incidentsViewModel.removeIncident(position)
            }
            exitDialog.dismiss()
        }
    }
}
