/*
 * Second page of an incident form: four Yes/No radio groups (RIDDOR, CQC, external agencies,
 * safeguarding) show or hide their detail fields, and a safeguarding Yes reveals a button that
 * opens a notes dialog. onCreateView first binds every field in initViews, then attaches the
 * listeners. Answers are read back only when the view is destroyed, when they are copied as 1/0
 * flags and strings into the incidentsViewModel of the hosting LogIncidentActivity. Answers are
 * matched by each radio button's visible text, so the labels must read exactly Yes and No.
 */
package app.observation

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.LogIncidentActivity

class LogIncidentPartTwoFragment : Fragment() {

    companion object {
        fun newInstance(): LogIncidentPartTwoFragment = LogIncidentPartTwoFragment()
    }


    private lateinit var riddorGroup: RadioGroup

    private lateinit var riddorLayout: LinearLayoutCompat

    private lateinit var riddorEditText: EditText

    private lateinit var cqcGroup: RadioGroup

    private lateinit var cqcLayout: LinearLayoutCompat

    private lateinit var cqcEditText: EditText

    private lateinit var cqcRefNoEditText: EditText

    private lateinit var externalAgenciesGroup: RadioGroup

    private lateinit var externalAgenciesYesButton: RadioButton

    private lateinit var externalAgenciesNoButton: RadioButton

    private lateinit var externalAgenciesLayout: LinearLayoutCompat

    private lateinit var externalAgenciesEditText: EditText

    private lateinit var safeGuardingGroup: RadioGroup

    private lateinit var addNotesButton: Button

    private lateinit var notesRecyclerView: RecyclerView

    // Looks up the layout's views
    private fun initViews(view: View) {
        riddorGroup = view.findViewById(R.id.rgRiddor)
        riddorLayout = view.findViewById(R.id.llRiddor)
        riddorEditText = view.findViewById(R.id.etRiddor)
        cqcGroup = view.findViewById(R.id.rgCqc)
        cqcLayout = view.findViewById(R.id.llCqc)
        cqcEditText = view.findViewById(R.id.etCqc)
        cqcRefNoEditText = view.findViewById(R.id.etCqcRefNo)
        externalAgenciesGroup = view.findViewById(R.id.rgExternalAgencies)
        externalAgenciesYesButton = view.findViewById(R.id.rbExternalAgenciesYes)
        externalAgenciesNoButton = view.findViewById(R.id.rbExternalAgenciesNo)
        externalAgenciesLayout = view.findViewById(R.id.llExternalAgencies)
        externalAgenciesEditText = view.findViewById(R.id.etExternalAgencies)
        safeGuardingGroup = view.findViewById(R.id.rgSafeGuarding)
        addNotesButton = view.findViewById(R.id.btnAddNotes)
        notesRecyclerView = view.findViewById(R.id.rvNotes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view = inflater.inflate(R.layout.fragment_log_incident_part2, container, false)

        initViews(view)

        // Each Yes/No group clears its fields and shows or hides its details
        riddorGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedButton = group.findViewById<RadioButton>(checkedId)

            // Matching is on the label text, so a button whose text is neither Yes nor No changes
            // nothing. Both branches clear the field, so choosing No and then Yes again discards
            // anything typed earlier.
            if (selectedButton.text.toString() == "Yes") {
                riddorEditText.setText("")
                riddorLayout.visibility = View.VISIBLE
            } else if (selectedButton.text.toString() == "No") {
                riddorEditText.setText("")
                riddorLayout.visibility = View.GONE
            }
        }

        cqcGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedButton = group.findViewById<RadioButton>(checkedId)

            // Every change clears both CQC fields, the outcome text and the reference number.
            if (selectedButton.text.toString() == "Yes") {
                cqcEditText.setText("")
                cqcRefNoEditText.setText("")
                cqcLayout.visibility = View.VISIBLE
            } else if (selectedButton.text.toString() == "No") {
                cqcEditText.setText("")
                cqcRefNoEditText.setText("")
                cqcLayout.visibility = View.GONE
            }

        }

        externalAgenciesGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedButton = group.findViewById<RadioButton>(checkedId)

            if (selectedButton.text.toString() == "Yes") {
                externalAgenciesEditText.setText("")
                externalAgenciesLayout.visibility = View.VISIBLE
            } else if (selectedButton.text.toString() == "No") {
                externalAgenciesEditText.setText("")
                externalAgenciesLayout.visibility = View.GONE
            }

        }

        // Safeguarding has no text field of its own; its answer only decides whether notes can be
        // added.
        safeGuardingGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedButton = group.findViewById<RadioButton>(checkedId)

            if (selectedButton.text.toString() == "Yes") {
                addNotesButton.visibility = View.VISIBLE
            } else if (selectedButton.text.toString() == "No") {
                addNotesButton.visibility = View.GONE
            }

        }

        addNotesButton.setOnClickListener {

            // Inflated with no parent because the AlertDialog supplies the container, so the
            // root's layout parameters from the XML are not applied here.
            val dialogView =
                inflater.inflate(R.layout.add_new_notes_incident, null)

            val btnClose = dialogView.findViewById<ImageView>(R.id.addNotesIncidentClose)
            val notesText = dialogView.findViewById<EditText>(R.id.etNotesIncident)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnNotesIncidentCancel)
            val btnSave = dialogView.findViewById<Button>(R.id.btnNotesIncidentSave)

            // show() builds the dialog, displays it and returns it, which lets the close, cancel
            // and save listeners below dismiss it.
            val dialog = AlertDialog.Builder(context!!)
                .setView(dialogView)
                .show()

            btnClose.setOnClickListener { dialog.dismiss() }
            btnCancel.setOnClickListener { dialog.dismiss() }
            btnSave.setOnClickListener {
                // An empty note shows a toast and returns early, leaving the dialog open for
                // another try. Text made only of spaces passes this check, and in that case the
                // dialog is dismissed.
                if (notesText.text.toString().isEmpty()) {
                    Toast.makeText(
                        context!!,
                        "Please enter notes",
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }

                dialog.dismiss()
            }
        }


        return view
    }

    // Leaving this part (for part one, where the form is sent) hands its answers to the shared
    // view model.
    override fun onDestroyView() {
        super.onDestroyView()
        // The cast throws ClassCastException if any other activity hosts this fragment. Although
        // super.onDestroyView has run, the lateinit fields still hold the old views, so their
        // checked state and text can still be read.
        val viewModel = (requireActivity() as LogIncidentActivity).incidentsViewModel
        // A field hidden by a No answer was cleared when No was chosen, so its outcome is saved as
        // an empty string.
        viewModel.isRiddor = if (isYes(riddorGroup)) 1 else 0
        viewModel.riddorOutcome = riddorEditText.text.toString()
        viewModel.isSafeguardingAlert = if (isYes(safeGuardingGroup)) 1 else 0
        viewModel.isCqcCompleted = if (isYes(cqcGroup)) 1 else 0
        viewModel.cqcRefNumber = cqcRefNoEditText.text.toString()
        viewModel.cqcOutcome = cqcEditText.text.toString()
        viewModel.isAgenciesReported = if (isYes(externalAgenciesGroup)) 1 else 0
        viewModel.agenciesOutcome = externalAgenciesEditText.text.toString()
    }

    /**
     * With nothing checked, checkedRadioButtonId is -1 and findViewById returns null. The safe
     * call then yields null, and toString() turns it into "null", so the answer counts as not Yes
     * and the caller stores 0.
     */
    private fun isYes(group: RadioGroup): Boolean =
        group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text.toString() == "Yes"

}
