/*
 * A bottom sheet that collects an alert's title, notes and recipients, which are either individual
 * staff or one group, and passes them to the activity-scoped NotificationsViewModel. onCreateView
 * binds the views and then observes three LiveData streams. The staff and group streams fill the
 * autocomplete adapters and the lookup lists. The save stream shows a toast, dismisses the sheet,
 * reloads notifications and clears itself. onSendClick checks the inputs in a fixed order, stops
 * at the first error toast, and then maps the typed names to ids from the loaded lists before
 * calling sendNotification.
 */
package app.observation

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.model.GroupResponse
import app.model.SaveAlertsResponse
import app.model.UsersResponse
import app.viewmodel2.NotificationsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valreto.kitchen.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so that Dagger can inject fragments nested in this sheet through
 * the injected DispatchingAndroidInjector.
 */
class CreateAlertFragment : BottomSheetDialogFragment(), HasAndroidInjector {
    lateinit var staffNameInput: MultiAutoCompleteTextView
    lateinit var groupInput: AutoCompleteTextView
    lateinit var titleInput: EditText
    lateinit var notesInput: EditText
    lateinit var closeImage: ImageView
    lateinit var cancelButton: Button

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var notificationsViewModel: NotificationsViewModel

    companion object {
        fun create(): CreateAlertFragment {
            return CreateAlertFragment()
        }
    }

    /**
     * Null until a radio button labelled exactly "Individual" or "Group" is checked.
     * sendNotification receives false in place of null.
     */
    private var isGroupMode: Boolean? = null

    override fun onAttach(context: Context) {

        // Injection runs before super.onAttach, so viewModelFactory is set before onCreateView
        // reads it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_alert, container, false)

        // Scoped to the activity, so this instance is shared with the rest of that activity, and
        // loadNotifications(false) in onAlertSaved acts on the shared state.
        notificationsViewModel =
            activity.let { ViewModelProvider(requireActivity(), viewModelFactory).get(NotificationsViewModel::class.java) }

        // Views are bound before the observers are added because every observer callback writes to
        // the lateinit view fields.
        onBindViews(view)

        // The observers use viewLifecycleOwner, so they stop receiving values once this sheet's
        // view is destroyed.
        notificationsViewModel.notificationTeamsList().observe(viewLifecycleOwner, ::onStaffListLoaded)

        notificationsViewModel.searchSelectorl().observe(viewLifecycleOwner, ::onGroupListLoaded)

        // A new observer receives the latest value straight away, which is why onAlertSaved writes
        // null back after handling a save.
        notificationsViewModel.getCallSupportBar().observe(viewLifecycleOwner, ::onAlertSaved)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return this.injector
    }

    /**
     * Assigned only when each list arrives. Sending before the list it needs has arrived shows
     * that mode's error toast.
     */
    lateinit var allStaffList: List<UsersResponse>
    lateinit var allGroupsList: List<GroupResponse>

    /**
     * The checks run in this order: a mode is chosen, then recipients, then title, then notes.
     * Only the first failure shows a toast.
     */
    private fun onSendClick(it: View?) {

        // The text is split on commas, so "Ann, Bob, " becomes ["Ann", " Bob", " "]. The blank
        // last token is removed further down.
        var selectedString = staffNameInput.text.split(",")
        if (radioMode.getCheckedRadioButtonId() == -1) {
// no radio buttons are checked
            Toast.makeText(context, R.string.error_radio, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Group mode passes if the field is selected or holds non-blank text. When isGroupMode is
        // still null because the checked button has some other label, both recipient checks are
        // skipped.
        if (isGroupMode == true && !(groupInput.isSelected == true || !TextUtils.isEmpty(
                groupInput.text.toString().trim()
            ))
        ) {
            Toast.makeText(context, R.string.error_group, Toast.LENGTH_SHORT)
                .show()
            return
        } else if (isGroupMode == false && (staffNameInput.text.toString()
                .isEmpty() || selectedString.isEmpty() || selectedString.size == 0)
        ) {
            Toast.makeText(context, R.string.error_staff, Toast.LENGTH_SHORT)
                .show()
            return
        } else if (TextUtils.isEmpty(titleInput.text.toString().trim())) {
            Toast.makeText(context, R.string.error_title, Toast.LENGTH_SHORT)
                .show()
            return
        } else if (TextUtils.isEmpty(notesInput.text.toString().trim())) {
            Toast.makeText(
                context, R.string.error_description, Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            var userIds = arrayListOf<Int>()
            var groupIds = ""
            // A null mode falls through to the staff branch.
            if (isGroupMode == true) {
                var groupList = arrayListOf<GroupResponse>()
                if (::allGroupsList.isInitialized) allGroupsList.forEach {
                    // This is an exact, case-sensitive match on the untrimmed text, so "Kitchen "
                    // with a trailing space matches no group. An unloaded list also leaves
                    // groupList empty, which leads to the same group error toast.
                    if (it.GroupName.equals(groupInput.text.toString())) {
                        groupList.add(it)
                    }
                }
                if (groupList.isEmpty()) {
                    Toast.makeText(context, R.string.error_group, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Only the first matching group's id is sent, and it is sent as a string.
                groupIds = groupList.get(0).GroupID
            } else {
                if (!::allStaffList.isInitialized) {
                    Toast.makeText(context, R.string.error_staff, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // drop the trailing token after the last comma when it is blank
                if (selectedString.last().isBlank()) {
                    (selectedString as ArrayList<String>).removeAt(selectedString.size - 1)
                }
                // Each token is trimmed and searched for as a substring of UserName, and the first
                // user in list order wins. For example, "Ann" picks "Annabel" if she comes before
                // "Ann". Tokens with no match are dropped, so userIds can be empty when it is
                // sent.
                selectedString.forEach {
                    var staffName = it
                    var userIdArr = arrayListOf<UsersResponse>()
                    allStaffList.forEach {
                        if (it.UserName?.contains(staffName.trim()) == true) {
                            userIdArr.add(it)
                        }
                    }
                    if (!userIdArr.isEmpty()) {
                        val userId = userIdArr.get(0).UserID
                        // UserID is parsed as an Int, and a non-numeric id throws
                        // NumberFormatException.
                        userIds.add(Integer.parseInt(userId))
                    }
                }
            }
            val alertTitle = titleInput.text.toString().trim()
            val alertDescription = notesInput.text.toString().trim()
            // Group mode sends an empty userIds list. Individual mode sends groupIds as it was
            // initialised.
            notificationsViewModel.sendNotification(
                alertTitle,
                alertDescription,
                isGroupMode ?: false,
                groupIds,
                userIds
            )
        }

    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }

    private fun onCloseClick(it: View?) {
        dismiss()
    }

    /**
     * All of these fields are assigned in onBindViews.
     */
    lateinit var radioMode: RadioGroup
    lateinit var individualRadio: RadioButton
    lateinit var groupRadio: RadioButton
    lateinit var individualLayout: LinearLayout
    lateinit var groupLayout: LinearLayout

    /**
     * The checked button's label is compared exactly. Any other label, such as a translated
     * string, changes neither the layouts nor isGroupMode.
     */
    private fun onModeChanged(view: View, radioGroup: RadioGroup, id: Int) {
        val selectedButton = view.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
        if (selectedButton.text.toString() == "Individual") {
            individualLayout.visibility = View.VISIBLE
            groupLayout.visibility = View.GONE
            isGroupMode = false
        } else if (selectedButton.text.toString() == "Group") {
            individualLayout.visibility = View.GONE
            groupLayout.visibility = View.VISIBLE
            isGroupMode = true
        }

    }

    /**
     * The adapter and the lookup list are replaced on every emission. With threshold 1,
     * suggestions appear after one typed character. CommaTokenizer appends ", " after each picked
     * name, which is why onSendClick splits on commas and drops a blank last token.
     */
    private fun onStaffListLoaded(usersResponses: List<UsersResponse>) {
        allStaffList = usersResponses
        var tempList = arrayListOf<String>()
        usersResponses.forEach {
            tempList.add(it.UserName!!)
        }

        staffNameInput.setAdapter(
            ArrayAdapter<String>(
                context!!, android.R.layout.simple_dropdown_item_1line, tempList
            )
        )
        staffNameInput.threshold = 1
        staffNameInput.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())

    }

    /**
     * No tokenizer is set, so the whole field is one group name, which onSendClick matches
     * exactly.
     */
    private fun onGroupListLoaded(groupResponses: List<GroupResponse>) {
        allGroupsList = groupResponses
        var tempList = arrayListOf<String>()
        groupResponses.forEach {
            tempList.add(it.GroupName)
        }

        groupInput.setAdapter(
            ArrayAdapter<String>(
                context!!, android.R.layout.simple_dropdown_item_1line, tempList
            )
        )
        groupInput.threshold = 1
    }

    /**
     * Null values are ignored. This includes the null written back below, which re-enters this
     * observer straight away.
     */
    private fun onAlertSaved(saveAlertResponse: SaveAlertsResponse?) {
        saveAlertResponse?.let {
            Toast.makeText(context, R.string.alertCreatedSuccessfully, Toast.LENGTH_SHORT).show()
            dismiss()
            // loadNotifications acts on the view model shared with the activity, so other screens
            // observing it are refreshed.
            notificationsViewModel.loadNotifications(false)
            notificationsViewModel.getCallSupportBar().value = null
        }

    }

    /**
     * This must run before any listener or observer fires, because reading a lateinit view before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    private fun onBindViews(view: View) {
        radioMode = view.findViewById(R.id.radioMode)
        individualRadio = view.findViewById(R.id.radio_individual)
        groupRadio = view.findViewById(R.id.radio_group)
        individualLayout = view.findViewById(R.id.lay_individual)
        groupLayout = view.findViewById(R.id.lay_group)
        staffNameInput = view.findViewById(R.id.tvStaffName)
        groupInput = view.findViewById(R.id.tvGroup)
        titleInput = view.findViewById(R.id.tvTitle)
        notesInput = view.findViewById(R.id.etadditionalnotes)
        closeImage = view.findViewById(R.id.add_AlertClose)
        cancelButton = view.findViewById(R.id.btnCancel)
        sendButton = view.findViewById(R.id.btnSendAlert)


        closeImage.setOnClickListener { onCloseClick(it) }
        cancelButton.setOnClickListener { onCancelClick(it) }
        radioMode.setOnCheckedChangeListener { radioGroup, i ->
            onModeChanged(
                view, radioGroup, i
            )
        }

        // The send handler is wired last, after every field it reads has been assigned.
        sendButton.setOnClickListener(::onSendClick)
    }

    lateinit var sendButton: Button

}
