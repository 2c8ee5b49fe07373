/*
 * Shows observation recordings as a full-screen gallery with a large image, a horizontal thumbnail
 * strip and back and forward arrows. The recordings are not passed as arguments. When the
 * "ScreenName" argument is "RESIDENTS", onCreateView takes them from the activity-scoped
 * ResidentsViewModel and clears its observationsResult. Each image URL is baseUrl(), then the
 * recording's recordingID, a slash and its fileName. The arrow handlers and onMediaSelected, which
 * the thumbnail adapter calls, all set currentIndex first, then refresh arrow visibility and
 * reload the large image.
 */
package app.observation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MediaAdapter
import app.base.BaseDialogFragment
import app.di.ViewModelFactory
import app.model.RecordingMedia
import app.model.Result
import app.viewmodel2.ResidentsViewModel
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import javax.inject.Inject

class RecordingMediaDialog : BaseDialogFragment(), MediaAdapter.MediaClickListener {

    private lateinit var forwardArrow: ImageView
    private lateinit var backArrow: ImageView
    private lateinit var mainImage: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var thumbnailList: RecyclerView
    private lateinit var adapter: MediaAdapter
    /**
     * Null unless the screen is "RESIDENTS" and the view model holds a result; null or empty hides
     * both arrows and loads no image.
     */
    private var recordings: List<RecordingMedia>? = null

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var homeViewModelFactory: ViewModelFactory

    lateinit var homeViewModel: ResidentsViewModel
    /**
     * Position in recordings of the image shown; it starts at 0, and hiding the arrow at each end
     * keeps taps on visible arrows inside the list.
     */
    private var currentIndex = 0

    /**
     * The decrement comes first so that the arrow refresh, the scroll and the URL all use the new
     * position.
     */
    private fun onPreviousClicked(view: View){
        currentIndex--
        updateNavigationArrows()
        thumbnailList.smoothScrollToPosition(currentIndex)
        // The URL is baseUrl() + recordingID + "/" + fileName; with recordingID 7 and fileName
        // "a.jpg", it ends in "fileimages/ObservationRecording/7/a.jpg".
        Glide.with(context!!)
                .load(baseUrl() + recordings!![currentIndex].recordingID + "/" +recordings!![currentIndex].fileName)
                .into(mainImage)
    }

    private fun onNextClicked(view: View){
        currentIndex++
        updateNavigationArrows()
        thumbnailList.smoothScrollToPosition(currentIndex)
        Glide.with(context!!)
                .load(baseUrl() + recordings!![currentIndex].recordingID + "/" +recordings!![currentIndex].fileName)
                .into(mainImage)
    }

    /**
     * With 4 recordings, index 0 hides the back arrow and index 3 hides the forward arrow; a
     * single recording hides both.
     */
    private fun updateNavigationArrows() {
        if (currentIndex == 0)
            backArrow.visibility = View.INVISIBLE
        else
            backArrow.visibility = View.VISIBLE

        if (currentIndex == recordings!!.size-1)
            forwardArrow.visibility = View.INVISIBLE
        else
            forwardArrow.visibility = View.VISIBLE
    }

    private fun bindViews(view: View){
        forwardArrow = view.findViewById(R.id.ivForward)
        backArrow = view.findViewById(R.id.ivBackWard)
        mainImage = view.findViewById(R.id.ivImage)
        closeButton = view.findViewById(R.id.img_FragmentMediaView_close)
        thumbnailList = view.findViewById(R.id.rvImages)
        thumbnailList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View){
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_media_view, container, false)
        bindViews(view)
        // Scoping the provider to the activity gives the same ResidentsViewModel instance the
        // activity and its other fragments use. It must be set before observationsResult is read
        // below.
        homeViewModel = ViewModelProvider(activity!!, homeViewModelFactory).get(ResidentsViewModel::class.java)
        if (arguments != null) {
            if (arguments!!.containsKey("ScreenName")) {
                val screen = arguments!!.getString("ScreenName")
                if (screen!=null){
                    // Any other screen name leaves recordings null, so the gallery shows nothing.
                    if(screen == "RESIDENTS"){
                        // Take the shared list once, then clear it in the view model
                        val res = homeViewModel.observationsResult.value as Result<List<RecordingMedia>>?
                        recordings = res?.data
                        // After this, a dialog created later reads null unless observationsResult
                        // is set again before its view is created.
                        homeViewModel.observationsResult.value = null
                    }
                }
        }}
        // The arrows and thumbnail adapter are set up only when there is at least one recording;
        // without one, the arrows are hidden.
        if (!recordings.isNullOrEmpty()){
            updateNavigationArrows()
            // Passing this as the MediaClickListener routes thumbnail taps to onMediaSelected.
            adapter = MediaAdapter(context!!, recordings!!, this)
            thumbnailList.adapter = adapter
        } else {
            backArrow.visibility = View.INVISIBLE
            forwardArrow.visibility = View.INVISIBLE
        }
        backArrow.setOnClickListener { onPreviousClicked(it) }
        forwardArrow.setOnClickListener { onNextClicked(it) }
        if (!recordings.isNullOrEmpty()) {
            // Shows the first recording, because currentIndex is 0 on a new instance.
            Glide.with(context!!)
                    .load(baseUrl() + recordings!![currentIndex].recordingID + "/" +recordings!![currentIndex].fileName)
                    .into(mainImage)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val view: View = RelativeLayout(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireContext())
        // A window feature must be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // A MATCH_PARENT layout on both axes plus a white background make the dialog fill the
        // screen.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * Uses the URL and index exactly as the adapter reports them, without rebuilding the URL. It
     * refreshes the arrows but does not scroll the strip.
     */
    override fun onMediaSelected(imageUrl: String, index: Int) {
        currentIndex = index
        updateNavigationArrows()
        Glide.with(context!!).load(imageUrl)
                .into(mainImage)
    }

    companion object {

        /**
         * Only the screen name travels in the arguments; the list itself must already be in
         * observationsResult when the dialog's view is created.
         */
        fun newInstance(screen: String): RecordingMediaDialog{
            val fragment = RecordingMediaDialog()
            val args = Bundle()
            args.putString("ScreenName", screen)
            fragment.arguments = args
            return fragment
        }
        
        /**
         * Appends the observation-recording folder to whatever NetworkModule.baseUrl() returns.
         * Each call site then adds the recordingID and the fileName.
         */
        fun baseUrl(): String{
            return app.di.NetworkModule.baseUrl() + "fileimages/ObservationRecording/"
        }
        
    }
}
