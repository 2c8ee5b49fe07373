/*
 * Shows a bottom sheet where a user rates a dish from a resident's meal order and can add a
 * comment. onCreateView fills the header from two activity-scoped view models, loads the dish and
 * profile images with Glide, and wires the publish and close controls. Publishing sends the
 * comment and the whole-star rating to submitFeedback. When feedbackEnabled turns true, the sheet
 * clears that flag, refreshes the meal schedule and the resident's observations, then closes.
 * Dagger injects the factory in onAttach, before any view model is created.
 */
package app.observation

import app.di.NetworkModule
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valreto.kitchen.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.di.ViewModelFactory
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.MealOrderViewModel
import app.viewmodel2.ResidentsViewModel

class AddFeedbackFragment :  BottomSheetDialogFragment(), HasAndroidInjector {
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Profile image URLs append the resident's profilePic directly after this base path.
     */
    private fun getProfileImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/ResidentProfile/"
    }

    /**
     * Dish image URLs add the dishId and the mediaName as two more path segments under this base.
     */
    private fun getDishImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var ordersViewModel: MealOrderViewModel

    private lateinit var closeIcon: ImageView
    private lateinit var personImage: ImageView
    private lateinit var personNameText: TextView
    private lateinit var roomNumText: TextView
    private lateinit var mealText: TextView
    private lateinit var dateText: TextView
    private lateinit var mealTypeText: TextView
    private lateinit var mealCategoryText: TextView
    private lateinit var mealCategoryContainer: View
    private lateinit var mealImage: ImageView
    private lateinit var publishButton: Button
    private lateinit var loadingHelper: ProgressDialogManager
    private lateinit var homeViewModel: ResidentsViewModel
    private lateinit var feedbackEditText: EditText
    private lateinit var feedbackRating: RatingBar
    /**
     * Held in a field so that onDestroyView can dismiss the dialog and drop the reference.
     */
    private var cancelDialog: AlertDialog? = null
    /**
     * The dialog is not cancelable, so a back press or an outside touch leaves it open. Close and
     * No dismiss only the dialog. Yes also dismisses the sheet, which discards the entered rating
     * and text.
     */
    private fun showCancelDialog(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)

        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_cancel_changes, null, false)
        builder.setView(dialogView)

        cancelDialog = builder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        cancelDialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        cancelDialog!!.show()

        val ivClose = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val btnYes = dialogView.findViewById<AppCompatButton>(R.id.btnYes)
        val btnNo = dialogView.findViewById<AppCompatButton>(R.id.btnNo)

        ivClose.setOnClickListener { cancelDialog!!.dismiss() }
        btnNo.setOnClickListener { cancelDialog!!.dismiss() }
        btnYes.setOnClickListener {
            cancelDialog!!.dismiss()
            dismiss()
        }
    }

    /**
     * Must run before any of these lateinit views is used, or the access throws
     * UninitializedPropertyAccessException.
     */
    private fun bindViews(view: View) {
        closeIcon = view.findViewById(R.id.ivClose)
        personImage = view.findViewById(R.id.ivPerson)
        personNameText = view.findViewById(R.id.tvPersonName)
        roomNumText = view.findViewById(R.id.tvPersonRoomNum)
        mealText = view.findViewById(R.id.tvMeal)
        dateText = view.findViewById(R.id.tvDate)
        mealTypeText = view.findViewById(R.id.tvMealType)
        mealCategoryText = view.findViewById(R.id.tvMealCategory)
        mealCategoryContainer = view.findViewById(R.id.mealCategory)
        mealImage = view.findViewById(R.id.ivMeal)
        publishButton = view.findViewById(R.id.btnPublish)
        feedbackRating = view.findViewById(R.id.feedback_Rating)
        feedbackEditText = view.findViewById(R.id.et_feedback_Rating)


    }

    /**
     * mutate() gives this drawable its own state, so the tint does not spread to other uses of
     * bg_meals_circle. SRC_IN keeps the circle's alpha and replaces its colour; for example,
     * "#0073e6" gives a blue circle.
     */
    private fun createCategoryBackground(color: String): Drawable {
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.bg_meals_circle)!!.mutate()
        drawable.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    /**
     * Injection happens before super.onAttach, so viewModelFactory is set by the time onCreateView
     * runs.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_new_feedback, container, false)
        // Both view models are scoped to the activity, so this sheet reads the same orderDetails
        // and dishItem that the activity and its other fragments hold.
        ordersViewModel = ViewModelProvider(activity!!, viewModelFactory)[MealOrderViewModel::class.java]
        homeViewModel =
            ViewModelProvider(activity!!, viewModelFactory)[ResidentsViewModel::class.java]
        // Initialize views
        bindViews(view)
        loadingHelper = ProgressDialogManager()
        // Set data from ViewModel
        personNameText.text = ordersViewModel.orderDetails?.residentName
        // If orderDetails or roomNumber is null, the label reads just "Room ".
        roomNumText.text = "Room ${ordersViewModel.orderDetails?.roomNumber ?: ""}"
        mealText.text = ordersViewModel.dishItem?.dishName?.toString()
        mealCategoryText.text = ordersViewModel.dishItem?.dishType
        // The fallback covers a missing dishItem, or a colorCode that is missing or has no leading
        // '#'. Color.parseColor throws IllegalArgumentException on a malformed string.
        val colorCode = ordersViewModel.dishItem?.colorCode?.takeIf { it.startsWith("#") } ?:"#0073e6"
        mealCategoryText.setTextColor(Color.parseColor(colorCode))
        mealCategoryContainer.background = createCategoryBackground(colorCode)


        // Observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed.
        ordersViewModel.resultOrder.observe(viewLifecycleOwner) {
            onOrderUpdate(it)
        }
        ordersViewModel.feedbackEnabled.observe(viewLifecycleOwner, ::onPublishSuccess)
        ordersViewModel.errorMessage.observe(viewLifecycleOwner, ::showMessage)

                // A null or empty mediaName skips the network load and shows ic_meal. Otherwise,
                // dishId 12 with mediaName "a.png" loads the base path followed by "12/a.png".
                if (!ordersViewModel.dishItem?.mediaName.isNullOrEmpty()) {
                    val dishImageUrl = "${getDishImageBaseUrl()}${ordersViewModel.dishItem?.dishId}/${ordersViewModel.dishItem!!.mediaName}"
                    Glide.with(context!!)
                        .load(dishImageUrl)
                        .placeholder(R.drawable.ic_meal)
                        .circleCrop()
                        .into(mealImage)
                } else {
                    Glide.with(context!!)
                        .load(R.drawable.ic_meal)
                        .circleCrop()
                        .into(mealImage)
                }



        val profilePicUrl = "${getProfileImageBaseUrl()}${ordersViewModel.orderDetails?.profilePic}"
        // error() shows ic_profile when the request fails, and placeholder() covers the time while
        // it loads.
        Glide.with(context!!)
            .load(profilePicUrl)
            .placeholder(R.drawable.ic_profile)
            .circleCrop().error(R.drawable.ic_profile)
            .into(personImage)

        // Set click listeners
        closeIcon.setOnClickListener {
            showCancelDialog()
        }

        publishButton.setOnClickListener {
            // toInt() truncates, so a half-star rating of 0.5 counts as 0 and is rejected. A
            // rating of 3.5 is sent as "3".
            if(feedbackRating.rating.toInt() == 0) {
                Toast.makeText(
                    requireContext(),
                    "Please give us rating", Toast.LENGTH_SHORT
                ).show()
            }else {
                val commentText = feedbackEditText.text.toString()
                val ratingValue = feedbackRating.rating.toInt().toString()
                ordersViewModel.submitFeedback(commentText, ratingValue)
            }
        }

        return view
    }

    private fun onOrderUpdate(r: Visibility?) {
    }

    /**
     * Only a true value acts here; null and false are ignored.
     */
    private fun onPublishSuccess(b: Boolean?) {
        if (b == true) {
            // LiveData hands its last value to new observers. Resetting the flag to false first
            // stops a later sheet from reading the old true and closing itself at once.
            ordersViewModel.feedbackEnabled.value = false
            ordersViewModel.syncing.value = true
            ordersViewModel.loadMealSchedule()
            // Resetting page to 1 before the call makes the observation list load again from its
            // first page.
            homeViewModel.page = 1
            // orderDetails must be set at this point. If it is null, this throws.
            homeViewModel.loadPagedObservations(ordersViewModel.orderDetails!!.residentID.toString())
            dismiss()
        }
    }

    /**
     * A null message is ignored; any other string is shown as a short toast.
     */
    private fun showMessage(s: String?) {
        s?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The confirmation dialog is closed together with the view, so it does not outlive the sheet.
     */
    override fun onDestroyView() {
        cancelDialog?.dismiss()
        cancelDialog = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * The sheet takes no arguments and reads all its data from the activity's view models.
         * orderDetails and dishItem should therefore be set before it is shown.
         */
        fun create(): AddFeedbackFragment {
            return AddFeedbackFragment()
        }
    }
}
