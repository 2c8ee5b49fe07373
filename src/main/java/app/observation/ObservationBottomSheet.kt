/*
 * Records one observation for the category held in the activity-scoped ObservationViewModel.
 * onAttach injects the factory first, and onCreateView then builds every view in code: the title,
 * a sub-category spinner, a container for controls, a photo strip with an add button, and a save
 * button. Each sub-category choice runs showControls, which empties selectedItems and rebuilds the
 * controls; look-up spinners write their answers straight into selectedItems. onSave checks those
 * answers, wraps them in a SaveObservationRecordingRequest for viewModel.saveObservation and
 * closes the sheet. The photo strip and its add button depend on an ObservationsFragment2 already
 * attached to the activity.
 */
package app.observation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.di.ViewModelFactory
import app.model.ControlDetails
import app.model.ControlDetailsRequest
import app.model.SaveObservationRecordingRequest
import app.model.SubCategoryDetailsList
import app.viewmodel2.ObservationViewModel
import com.valreto.kitchen.R
import kotlin.jvm.internal.Ref

/**
 * Observation entry form. The unit and text watchers keep selectedItems, one entry per control, in
 * step with what the user types.
 */
class ObservationBottomSheet : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Emptied by showControls on each sub-category change, so it only holds answers for the
     * sub-category on screen; onSave both checks it and sends a copy of it.
     */
    var selectedItems: ArrayList<ControlDetailsRequest> = ArrayList()

    private lateinit var viewModel: ObservationViewModel
    private lateinit var controlsLayout: LinearLayout
    /**
     * The sub-category now drawn; it is null while none is, and onSave then does nothing.
     */
    private var subCategory: SubCategoryDetailsList? = null
    private var photos: RecyclerView? = null

    /**
     * The category chosen on the tiles (viewModel.selectedObservation): a chooser of its
     * sub-categories, the chosen one's controls and a save button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so fragments of that activity that ask the same way share this
        // instance, which is the source of selectedObservation and recordingIds.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ObservationViewModel::class.java)
        val category = viewModel.selectedObservation!!
        // Spinner positions index this filtered list: with raw sub-categories [A, unnamed, B],
        // position 1 means B.
        val subCategories = category.subCategoryDetailsList.orEmpty().filter { it.subCategoryName != null }
        val form = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        form.addView(TextView(requireContext()).apply { text = category.ObservationCategoryName })
        val chooser = Spinner(requireContext()).apply { id = R.id.obs_subcategory }
        chooser.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, subCategories.map { it.subCategoryName })
        form.addView(chooser)
        controlsLayout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        form.addView(controlsLayout)
        // Photos go through the observations screen underneath (gallery, crop) into viewModel.recordingIds.
        val host = requireActivity().supportFragmentManager.fragments.filterIsInstance<ObservationsFragment2>().first()
        photos = RecyclerView(requireContext()).apply { id = R.id.obs_photos; layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }
        photos!!.adapter = ImageAdapter(requireContext(), viewModel.recordingIds, host)
        form.addView(photos)
        val addPhoto = Button(requireContext()).apply { id = R.id.obs_add_photo; setText(R.string.obs_add_photo) }
        addPhoto.setOnClickListener { host.pickPhoto() }
        form.addView(addPhoto)
        val save = Button(requireContext()).apply { id = R.id.obs_save; setText(R.string.obs_save) }
        save.setOnClickListener { onSave(category.ObservationCategoryName) }
        form.addView(save)
        // Set after the adapter; if the spinner reports the position already drawn, showControls
        // ignores it and keeps what was entered.
        chooser.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showControls(subCategories[position])
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Restores the earlier choice only for a valid index: selectedRecordingIndex 3 with two
        // sub-categories leaves the spinner at position 0.
        if (viewModel.selectedRecordingIndex in subCategories.indices) chooser.setSelection(viewModel.selectedRecordingIndex)
        // Draws the controls now instead of waiting for the spinner callback; with no named
        // sub-categories nothing is drawn and subCategory stays null.
        if (subCategories.isNotEmpty()) showControls(subCategories[chooser.selectedItemPosition])
        return form
    }

    override fun onResume() {
        super.onResume()
        photos?.adapter?.notifyDataSetChanged()
    }

    /** Text controls go through UnitInputWatcher (no unit chooser); look-ups keep their choice here. */
    private fun showControls(chosen: SubCategoryDetailsList) {
        // Identity decides: the same object again keeps the answers, while any other object, even
        // an equal one, rebuilds the controls and drops them.
        if (chosen === subCategory) return
        subCategory = chosen
        selectedItems.clear()
        controlsLayout.removeAllViews()
        for (control in chosen.controlDetails.orEmpty()) {
            // onSave refuses while any control has isErrorVisible true, so a flag left from an
            // earlier showing would block saving.
            control.isErrorVisible = false
            if (control.isCaptionVisible == true) controlsLayout.addView(TextView(requireContext()).apply { text = control.Caption })
            val error = TextView(requireContext()).apply { text = getString(R.string.obs_invalid_value); visibility = View.GONE }
            val ref = Ref.ObjectRef<ControlDetails>().apply { element = control }
            // Type 2 gets a free-text field; any other type, null included, gets a look-up
            // spinner.
            if (control.fK_LU_ControlType == 2) {
                val input = EditText(requireContext())
                input.addTextChangedListener(UnitInputWatcher(Spinner(requireContext()), ref, null, this, ref, error, chosen, input, ref))
                controlsLayout.addView(input)
            } else {
                val values = control.lookupDatasource.orEmpty()
                val spinner = Spinner(requireContext())
                // The blank first entry makes position 0 mean no choice and position p map to
                // values[p - 1]: with values [Low, High], position 2 picks High.
                spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listOf("") + values.map { it.Lookupvalue })
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Removing this control's old answer first makes a new pick replace it;
                        // picking the blank leaves none, which onSave counts as missing if the
                        // control is mandatory.
                        selectedItems.removeAll { it.subCategoryDefination_TransactionalID == control.subCategoryDefination_TransactionalID }
                        if (position > 0) selectedItems.add(ControlDetailsRequest(chosen.SubCategoryTransactionalID!!, chosen.subCategoryName!!,
                            values[position - 1].Lookupvalue ?: "", control.fK_LU_ControlType!!, control.subCategoryDefination_TransactionalID!!, values[position - 1].LookupId.toString()))
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                controlsLayout.addView(spinner)
            }
            controlsLayout.addView(error)
        }
    }

    /** A mandatory control left empty or a value its pattern refuses keeps the form open. */
    private fun onSave(categoryName: String?) {
        val chosen = subCategory ?: return
        val controls = chosen.controlDetails.orEmpty()
        // A mandatory control is missing when no entry carries its
        // subCategoryDefination_TransactionalID; isMandatory null counts as optional.
        val missing = controls.any { c -> c.isMandatory == true && selectedItems.none { it.subCategoryDefination_TransactionalID == c.subCategoryDefination_TransactionalID } }
        if (missing || controls.any { it.isErrorVisible == true }) {
            Toast.makeText(requireContext(), if (missing) R.string.obs_fill_mandatory else R.string.obs_invalid_value, Toast.LENGTH_SHORT).show()
            return
        }
        // True only when isMultiControl is not true (null counts as not) and exactly one answer
        // exists; then that answer fills the top-level result and
        // subCategoryDefination_TransactionalID, otherwise "" and null go. With isMultiControl
        // null and two answers it is false.
        val single = chosen.isMultiControl != true && selectedItems.size == 1
        // toMutableList copies the answers, so clearing selectedItems later leaves the request as
        // built.
        viewModel.saveObservation(SaveObservationRecordingRequest(categoryName, chosen.subCategoryName, selectedItems.firstOrNull()?.ResultValueOffline ?: "",
            viewModel.userId, viewModel.facilityId, chosen.observationID.toString(), viewModel.careHomeId, false, viewModel.userId, "",
            chosen.UnitOfMeasure ?: "", if (single) selectedItems[0].ResultValue else "", chosen.SubCategoryTransactionalID!!,
            if (single) selectedItems[0].subCategoryDefination_TransactionalID else null, chosen.isMultiControl ?: false,
            ControlDetailsRequest = selectedItems.toMutableList()))
        dismiss()
    }

    companion object {
        fun newInstance() = ObservationBottomSheet()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so both injected fields are set before
        // onCreateView reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
