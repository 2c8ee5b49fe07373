/*
 * Shows one resident's observations in a dialog. newInstance stores the resident id as a string
 * argument. onViewCreated gets the activity-scoped view model and asks it to load incidents for
 * that id. It then observes two streams: summary builds the list, and loading switches between the
 * list and a no-connection panel. viewModelFactory is lateinit and has no assignment in this
 * class, so it must be set before onViewCreated runs.
 */
package app.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MealActionsListener
import app.adapter.ObservationAdapter
import app.base.BaseDialogFragment
import app.di.ViewModelFactory
import app.model.ObservationItem
import app.model.ObservationMasterList as ObservationMaster
import app.model.ObservationResponseModel
import app.model.RepositioningData
import app.model.OrderEvent as ResidentOrderEvent
import app.viewmodel2.ResidentsViewModel
import com.valreto.kitchen.R

class ObservationsFragment : BaseDialogFragment(), MealActionsListener, ObservationAdapter.ObservationActionListener {
    private lateinit var homeViewModel: ResidentsViewModel
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var adapter: ObservationAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var imgClosePopup: ImageView
    private lateinit var noInternet: ConstraintLayout
    private var residentId = ""

    companion object {
        /**
         * The Int id is stored as text under "residentId", so 42 becomes "42". onViewCreated reads
         * it back with the same key.
         */
        fun newInstance(residentID: Int) = ObservationsFragment().apply {
            arguments = Bundle().apply {
                putString("residentId", residentID.toString())
            }
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_observations_list_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rv_observationIcons)
        imgClosePopup = view.findViewById(R.id.imgClosePopup)
        noInternet = view.findViewById(R.id.noInternet)
        // Scoping to the activity shares one view model instance with the host activity. The `!!`
        // throws if the fragment is not attached.
        homeViewModel = ViewModelProvider(activity!!, viewModelFactory).get(ResidentsViewModel::class.java)
        // The cast throws if the argument is absent, so the fragment must be created through
        // newInstance or given the same key.
        residentId = arguments?.getString("residentId") as String

        imgClosePopup.setOnClickListener(::onCloseClick)

        // The load is requested before observing. This is fine because LiveData delivers its
        // latest value to an observer as soon as the observer becomes active.
        this.homeViewModel.loadIncidents(residentId)

        // Both observers are bound to the view lifecycle, so they stop receiving updates after
        // onDestroyView.
        this.homeViewModel.summary.observe(viewLifecycleOwner, ::onObservationsLoaded)

        this.homeViewModel.loading.observe(viewLifecycleOwner, ::onNetworkStateChanged)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onObservationsLoaded(result: RepositioningData?) {
        result?.let {
            // A null result, or a null or empty master list, leaves whatever list is already shown
            // unchanged.
            if((it.observationMasterList ?: emptyList()).isNotEmpty()) {
                result.observationMasterList?.let { observationsItems ->
                    homeViewModel.summary.value = null

                    val observationItemList: MutableList<ObservationItem> = mutableListOf()
                    val observationsList: MutableList<ObservationResponseModel> = mutableListOf()

                    // The whole master list goes into a single response with blank text fields,
                    // wrapped in a single item. The adapter therefore gets one row that holds
                    // every observation.
                    observationsList.add(ObservationResponseModel("", "", "", "", observationsItems))

                    observationItemList.add(ObservationItem("", observationsList))

                    adapter = ObservationAdapter(requireContext(), observationItemList, this, false, this)
                    recyclerView.adapter = adapter
                    recyclerView.setHasFixedSize(true)
                    linearLayoutManager = LinearLayoutManager(requireContext())
                    recyclerView.layoutManager = linearLayoutManager
                }
            }
        }
    }

    private fun onNetworkStateChanged(networkState: Boolean) {

        // true shows the list and hides the no-internet panel, and false does the reverse.
        if(networkState){
            noInternet.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        } else {
            noInternet.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    override fun showInfo(residentID: String, recordingID: String) {

    }

    override fun showWarning(residentID: String, recordingID: String) {

    }

    override fun showConfirm(residentID: String, recordingID: String) {
        
    }

    override fun onFeedbackRequested(order: ObservationMaster, dish: ResidentOrderEvent, itemView: View) {
    }

    override fun onDeleteRequested(
      order: ObservationMaster,
      dish: ResidentOrderEvent,
      itemView: View
    ) {

    }
}
