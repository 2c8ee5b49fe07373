/*
 * Shows one resident's care plan documents in a grid, opens a chosen document as a PDF, and lets
 * the user refresh the list or request a new entry. onCreateView reads the resident id from the
 * arguments and hands it to the view model. After that the fragment only reacts to view-model
 * LiveData: documentList builds the CarePlanAdapter, documentName launches a PDF viewer, and
 * connected shows or hides the PDF button. Both one-shot streams are reset to null after use, so a
 * value delivered again is not acted on twice. viewModelFactory and preferences must be set before
 * onCreateView runs.
 */
package app.observation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.CarePlanAdapter
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.preferences.Preferences
import app.viewmodel2.ResidentsViewModel as HomeViewModel
import com.valreto.kitchen.R

class CarePlanFragment : BaseFragment() {

    /**
     * Read in onCreateView to build the view model; if it is still unset then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on PDF-button taps and passed into every CarePlanAdapter, so it must be set before the
     * view is used.
     */
    lateinit var preferences: Preferences
    lateinit var homeViewModel: HomeViewModel

    private var carePlanDetailsLayout: LinearLayout? = null

    lateinit var noCarePlanView: TextView

    lateinit var swipeToRefresh_CarePlan: SwipeRefreshLayout

    lateinit var approveButton: AppCompatButton

    lateinit var menuImage: ImageView

    lateinit var residentNameView: TextView

    lateinit var dateCreatedView: TextView

    lateinit var createdByView: TextView

    lateinit var lastModifiedView: TextView

    lateinit var recyclerview: GridView

    lateinit var ageView: TextView

    lateinit var profilePicView: ImageView

    lateinit var btn_PDF: ImageView

    private var residentId = ""
    /**
     * Replaced each time a non-empty document list arrives. onActivityResult works on the current
     * adapter and does nothing while it is still null.
     */
    private var adapter: CarePlanAdapter? = null

    companion object {
        /**
         * Stores the resident id under the ResidentID key, which onCreateView checks for before
         * loading records.
         */
        fun newInstance(residentID: String): CarePlanFragment {
            val fragment = CarePlanFragment()
            val args = Bundle()
            args.putString("ResidentID", residentID)
            fragment.arguments = args
            return fragment
        }
    }

    // Looks up the layout's views and wires the PDF button
    private fun initViews(view: View) {
        carePlanDetailsLayout = view.findViewById(R.id.lay_careplandetails)
        noCarePlanView = view.findViewById(R.id.tvnocareplanfound)
        swipeToRefresh_CarePlan = view.findViewById(R.id.swipeToRefresh_CarePlan)
        approveButton = view.findViewById(R.id.btnapprove)
        menuImage = view.findViewById(R.id.imgmenuitems)
        residentNameView = view.findViewById(R.id.residantname)
        dateCreatedView = view.findViewById(R.id.tvdatecreated)
        createdByView = view.findViewById(R.id.tvcreatedby)
        lastModifiedView = view.findViewById(R.id.tvlastmodified)
        recyclerview = view.findViewById(R.id.recycler_view)
        ageView = view.findViewById(R.id.tvage)
        profilePicView = view.findViewById(R.id.img_profilePic_CarePlan)
        btn_PDF = view.findViewById(R.id.btn_PDF)

        // This listener is attached before homeViewModel is assigned in onCreateView. That works
        // because the view model is only read when the button is tapped. The call passes the view
        // model's careHomeId (set from ResidentID) followed by the care home and user ids held in
        // preferences.
        btn_PDF.setOnClickListener {
            homeViewModel.addEntry(
                homeViewModel.careHomeId,
                preferences.getCareHomeId(),
                preferences.getUserId()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_care_plan, container, false)

        initViews(view)
        // Passing this ties the view model to the fragment rather than its activity.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(
            HomeViewModel::class.java
        )

        // `arguments!!` throws if the fragment was built without a bundle. `newInstance` always
        // supplies one. The `ResidentID` value is what gets stored in `careHomeId`.
        if (arguments!!.containsKey("ResidentID")) {
            homeViewModel.careHomeId = arguments?.getString("ResidentID")!!
            homeViewModel.loadRecords()
        }

        // Runs before the connected observer is registered. LiveData hands its latest value to an
        // observer when it starts, so the first state still reaches onStatusChanged.
        homeViewModel.updateConnected()


        homeViewModel.documentList.observe(viewLifecycleOwner) {
            it?.let {
                // An empty list is ignored, which leaves any earlier adapter on screen.
                if (it.isNotEmpty()) {


                    adapter = CarePlanAdapter(requireContext(), it, this, preferences)
                    recyclerview.adapter = adapter
                    // Clearing the value consumes it. When the view is recreated and the observer
                    // attaches again, null is skipped by the let, so the grid is not rebuilt from
                    // an old list.
                    homeViewModel.documentList.value = null
                }
            }
        }

        homeViewModel.documentName.observe(viewLifecycleOwner) {
            it?.let {
                openPdf(it)
            }

        }

        swipeToRefresh_CarePlan.setOnRefreshListener {
            onRefresh()
        }

        homeViewModel.connected.observe(viewLifecycleOwner) {
            onStatusChanged(it)
        }

        return view
    }

    private fun onStatusChanged(status: Boolean) {
        // The PDF button is shown only while `connected` reports true.
        if (status) {
            btn_PDF.visibility = View.VISIBLE
        } else {
            btn_PDF.visibility = View.GONE
        }
    }

    private fun openPdf(documentName: String) {
        documentName.let {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW


            // For a document named plan.pdf, the URI is the network base URL followed by
            // fileimages/plan.pdf. The MIME type makes Android offer apps that view PDFs.
            intent.setDataAndType(
                Uri.parse(app.di.NetworkModule.baseUrl() + "fileimages/$it"),
                "application/pdf"
            )
            startActivity(intent)

            // Reset so the same document is not reopened when the observer attaches again.
            homeViewModel.documentName.value = null
        }

    }

    private fun onRefresh() {
        // The spinner stops at once rather than when loading finishes, so it does not track the
        // reload.
        swipeToRefresh_CarePlan.isRefreshing = false
        homeViewModel.loadRecords()
    }



    /**
     * Passes a care plan id and its list position on to markCarePlanRead. It is public so other
     * classes holding this fragment can call it; CarePlanAdapter receives this fragment in its
     * constructor.
     */
    fun updateCarePlan(carePlanID: Int, pos: Int) {
        homeViewModel.markCarePlanRead(carePlanID, pos)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("ActivityResult", requestCode.toString())
        Log.d("ActivityResult", resultCode.toString())
        // Only the request 100 with result 200 pair is handled. When data is null both extras are
        // null, so clickedRead == true fails and position!! is never reached. A missing position
        // defaults to -1 and is skipped. Example: clickedRead true with position 3 calls
        // clearReadButton(3).
        if (requestCode == 100 && resultCode == 200) {
            val clickedRead = data?.getBooleanExtra("clickedRead", false)
            val position = data?.getIntExtra("position", -1)
            Log.d("ActivityResult", clickedRead.toString())
            Log.d("ActivityResult", position.toString())
            if (clickedRead == true && position != -1) {
                adapter?.clearReadButton(position!!)

            }

        }
    }
}
