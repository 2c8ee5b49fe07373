/*
 * Shows a list of files as a full-screen dialog with one large image, a horizontal thumbnail strip
 * and back and forward arrows. newInstance packs the list and a raisedBy code into the fragment
 * arguments, and onCreateView reads them back, builds the thumbnail adapter and loads the file at
 * currentIndex with Glide. The arrow handlers change currentIndex by one, then refresh arrow
 * visibility, scroll the strip and reload the large image, so currentIndex is the state they all
 * share. onCreateDialog supplies the untitled, white, full-screen window.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MealMediaAdapter
import app.base.BaseDialogFragment
import app.model.MultiImageResponse
import app.preferences.Preferences
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import javax.inject.Inject

class FileMediaDialog : BaseDialogFragment(), MealMediaAdapter.MealMediaListener {

    private lateinit var forwardArrow: ImageView
    private lateinit var backArrow: ImageView
    private lateinit var mainImage: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var thumbnailList: RecyclerView
    private lateinit var adapter: MealMediaAdapter
    /**
     * Stays null if the "Key" argument is missing or holds null, and is then handled like an empty
     * list: no image is loaded and both arrows stay hidden.
     */
    private var files: List<MultiImageResponse>? = null
    /**
     * Position in files of the image shown; it starts at 0, and the arrow at each end is hidden so
     * taps on visible arrows keep it inside the list.
     */
    private var currentIndex = 0
    /**
     * Handed to the adapter unchanged; stays -1 unless a "RaisedBy" argument is present.
     */
    private var raisedBy: Int? = -1

    @Inject
    lateinit var mediaHelper: Preferences

    /**
     * The index changes first so that the arrow refresh, the scroll and the load all use the new
     * position; for example, at index 2 of 3 files, a tap gives index 1 with both arrows shown.
     */
    private fun onPreviousClicked(view: View){
        currentIndex--
        updateNavigationArrows()
        thumbnailList.smoothScrollToPosition(currentIndex)
        Glide.with(context!!)
                .load(files!![currentIndex].filePath)
                .into(mainImage)
    }

    private fun onNextClicked(view: View){
        currentIndex++
        updateNavigationArrows()
        thumbnailList.smoothScrollToPosition(currentIndex)
        Glide.with(context!!)
                .load(files!![currentIndex].filePath)
                .into(mainImage)
    }

    /**
     * With 3 files, index 0 hides only the back arrow and index 2 hides only the forward arrow;
     * with a single file, both tests hold at index 0, so both arrows are hidden.
     */
    private fun updateNavigationArrows() {
        if (currentIndex == 0)
            backArrow.visibility = View.INVISIBLE
        else
            backArrow.visibility = View.VISIBLE

        // files!! holds here because onCreateView calls this only for a non-empty list, and the
        // arrows that lead here stay hidden otherwise.
        if (currentIndex == files!!.size-1)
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
        // Horizontal and not reversed, so thumbnails run left to right in list order.
        thumbnailList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View){
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_media_view, container, false)
        bindViews(view)
        // Reads the list stored by newInstance; the key must match the one used there.
        if (arguments != null){
            if (arguments!!.containsKey("Key")){
                files = arguments!!.getParcelableArrayList("Key")
            }
        }

        if (arguments != null){
            if (arguments!!.containsKey("RaisedBy")){
                // getInt returns a non-null Int, so the raisedBy!! below cannot fail once this
                // runs, and the -1 default covers the case where the key is absent.
                raisedBy = arguments!!.getInt("RaisedBy")
            }
        }
        // The arrows and adapter are set up only for a non-empty list; without a file, the
        // arrows are hidden.
        if (!files.isNullOrEmpty()){
            updateNavigationArrows()

            adapter = MealMediaAdapter(context!!, files!!, this, raisedBy!!)
            thumbnailList.adapter = adapter
        } else {
            backArrow.visibility = View.INVISIBLE
            forwardArrow.visibility = View.INVISIBLE
        }
        // Listeners are set in both branches; with an empty list the arrows are hidden.
        backArrow.setOnClickListener { onPreviousClicked(it) }
        forwardArrow.setOnClickListener { onNextClicked(it) }
        if (!files.isNullOrEmpty()) {
            // Shows the first file, because currentIndex is 0 on a new instance.
            Glide.with(context!!)
                    .load(files!![currentIndex].filePath)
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
        // A window feature must be requested before setContentView adds content, so this order is
        // required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // A white background and a MATCH_PARENT layout on both axes make the dialog fill the
        // screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    companion object {

        /**
         * The files may be null, which onCreateView then treats as an empty list.
         */
        fun newInstance(files: ArrayList<MultiImageResponse>?, raisedBy: Int): FileMediaDialog {
            val fragment = FileMediaDialog()
            val args = Bundle()
            args.putParcelableArrayList("Key", files)
            args.putInt("RaisedBy", raisedBy)

            fragment.arguments = args
            return fragment
        }

    }
}
