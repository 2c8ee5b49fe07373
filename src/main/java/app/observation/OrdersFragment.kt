package app.observation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.adapter.OrdersAdapter
import app.adapter.SpinnerAdapter
import app.base.BaseFragment
import app.callback.NavigationCallback
import app.carer.model.CarerOrderDetails
import app.carer.model.DishItem
import app.di.ViewModelFactory
import app.model.ChipModel
import app.model.DishItem2
import app.model.OrderResidentsModel
import app.preferences.Preferences
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.formatDayWithSuffix
import app.viewmodel2.MealOrderViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.AutoSyncWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the day's resident meal orders for one meal type at a time. Meal types are chips and the
 * day comes from a spinner; each chip or day change reloads through the activity-scoped
 * MealOrderViewModel. It also acts as the adapter's NavigationCallback, answering row actions with
 * dialogs or the feedback sheet.
 */
class OrdersFragment : BaseFragment(), NavigationCallback {

    private lateinit var chipGroup: ChipGroup
    private lateinit var tvOrderDate: TextView
    private lateinit var tvNoData: TextView
    private lateinit var fabAdd: FloatingActionButton
    private lateinit var rvOrders: RecyclerView
    private lateinit var swipeRefreshOrders: SwipeRefreshLayout
    private lateinit var ordersAdapter: OrdersAdapter
    private lateinit var ordersViewModel: MealOrderViewModel

    /**
     * One entry per meal type, in the same order as the chips in chipGroup, so a list index is
     * also a chip index. Normally exactly one entry is selected.
     */
    private var chipItems = mutableListOf<ChipModel>()
    private var selectedChipIndex = -1
    private var pendingOrderPosition = -1

    /**
     * True only while the spinner is on today. It is read when the next orderList value builds a
     * new OrdersAdapter.
     */
    private var showAllOrders = true

    /**
     * Dismissed in onDestroyView so the progress dialog does not outlive the fragment's view.
     */
    private val loadingDialog = ProgressDialogManager()

    @Inject
    lateinit var preferences: Preferences

    private lateinit var spOrderFilter: AppCompatSpinner

    // Spinner position: 0 = today, 1 = tomorrow, 2 and 3 = two and three days ahead
    private var dayFilter = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {
        fun create(): OrdersFragment {
            return OrdersFragment()
        }
    }

    private fun bindViews(view: View) {
        chipGroup = view.findViewById(R.id.chipGroup)
        tvOrderDate = view.findViewById(R.id.tvOrderDate)
        fabAdd = view.findViewById(R.id.fabAdd)
        rvOrders = view.findViewById(R.id.rvOrders)
        swipeRefreshOrders = view.findViewById(R.id.swipeRefreshOrders)
        spOrderFilter = view.findViewById(R.id.spOrderFilter)
        tvNoData = view.findViewById(R.id.tvNoData)
        rvOrders.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Enqueues AutoSyncWorker to run once a network connection is available. REPLACE under the
     * fixed unique name means a still-pending sync is swapped for this request rather than queued
     * beside it, so repeated submissions collapse into one.
     */
    private fun scheduleAutoSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<AutoSyncWorker>()
            .addTag("AUTO_SYNC")
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context!!)
            .enqueueUniqueWork(
                "AUTO_SYNC_WORK",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }


    /**
     * Leaves exactly one chip selected when index is in range. An out-of-range index clears every
     * chip and skips setting mealTypeName, but the label refresh and reload still run.
     */
    private fun selectChip(index: Int) {
        chipItems.forEachIndexed { i, chip ->
            if (i == index) {
                chip.isSelected = true
                // This title is what the dataAvailable observer later matches to restore the same
                // chip.
                ordersViewModel.mealTypeName = chip.title
            } else {
                chip.isSelected = false
            }
        }
        // Runs even when nothing was selected, so every chip change also triggers loadMealSchedule
        // through updateDateLabel.
        updateDateLabel()
    }

    /**
     * Sets the heading from dayFilter and ordersViewModel.date, then reloads the meal schedule.
     * Positions 0 and 1 get a "Today" or "Tomorrow" prefix, while 2 and 3 show only the formatted
     * date. Any other dayFilter leaves the text unchanged but still reloads. Callers must set
     * ordersViewModel.date first, or the heading and reload use the old day.
     */
    private fun updateDateLabel() {
        when (dayFilter) {
            0 -> {
                tvOrderDate.text =
                    "Orders for Today,${formatDayWithSuffix(SimpleDateFormat("d MMM yyyy", Locale.ENGLISH), ordersViewModel.date)}"
            }

            1 -> {
                tvOrderDate.text =
                    "Orders for Tomorrow,${formatDayWithSuffix(SimpleDateFormat("d MMM yyyy", Locale.ENGLISH), ordersViewModel.date)}"
            }

            2, 3 -> {
                tvOrderDate.text =
                    "Orders for ${
                        formatDayWithSuffix(SimpleDateFormat(
                            "d MMM yyyy",
                            Locale.ENGLISH
                        ),
                            ordersViewModel.date
                        )
                    }"
            }
        }
        // Called from here, so the spinner, chip clicks, mealOrdersEnabled and swipe-to-refresh
        // all reload through this one method.
        ordersViewModel.loadMealSchedule()
    }

    /**
     * Recreates every chip view from chipItems instead of updating views in place. The selected
     * chip gets the primary background and white text, and the others keep the single_chip_item
     * styling.
     */
    private fun rebuildChips() {
        chipGroup.removeAllViews()

        chipItems.forEachIndexed { index, chipModel ->
            val chip = layoutInflater.inflate(
                R.layout.single_chip_item,
                chipGroup,
                false
            ) as Chip

            chip.apply {
                text = chipModel.title
                // The title doubles as the view tag.
                tag = chipModel.title
            }
            chipGroup.addView(chip)

            if (chipItems[index].isSelected) {
                chip.apply {

                    setChipBackgroundColorResource(R.color.colorPrimary)
                    setTextColor(this@OrdersFragment.resources.getColor(R.color.white))
                }
            }

            // The captured index ties the view to its chipItems entry. Rebuilding afterwards moves
            // the highlight to the clicked chip.
            chip.setOnClickListener {
                selectChip(index)
                rebuildChips()
            }
        }
        // Falls back to the first chip when none is selected, for example right after mealTypes
        // refills the list. The recursive rebuild ends because selectChip(0) leaves one entry
        // selected.
        if (chipItems.size > 0) {
            if (chipItems.none { it.isSelected }) {
                selectChip(0)
                rebuildChips()
            }
        }
    }

    /**
     * Shows the given instructions in a modal dialog that only the OK button closes. The
     * transparent window background leaves the inflated layout's own shape as the visible frame.
     */
    override fun onError(instructions: String?) {
        val builder =
            AlertDialog.Builder(context!!)
        builder.setCancelable(false)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_instructions, null, false)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
        val tvInstructions = dialogView.findViewById<TextView>(R.id.tvInstructions)
        val okButton = dialogView.findViewById<Button>(R.id.btnOk)

        tvInstructions.text = instructions

        okButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Prepares the view model for AddFeedbackFragment from the tapped order and its dish, then
     * opens that sheet.
     */
    override fun onCompleted(
        order: OrderResidentsModel,
        orderResponse: DishItem2
    ) {

        val mealType = listOf(
            "Breakfast",
            "Lunch",
            "Dinner",
            "Snacks",
            "Drinks",
            "Favourites",
            "Tea"
        )

        val dietType = listOf("Veg", "Vegan", "Non-Veg")

        var position = 0

        // Takes the index of the last selected chip, or 0 when none is selected. For example, with
        // Breakfast, Lunch and Dinner chips and Lunch selected, order_type becomes 1.
        chipItems.forEachIndexed { index, model ->
            if (model.isSelected) {
                position = index
            }
        }
        ordersViewModel.orderDetails = (
            CarerOrderDetails(
                order.residentID,
                preferences.getUserId().toInt(),
                order.residentname,
                mealType = null,
                dietType = null,
                order_type = position,
                dateItemList = emptyList()
            )
        )

        // The image fields take the first entry of dishImages, or "" when the list is null or
        // empty. The diet index is the dishType's position in dietType, so "Vegan" gives 1 and an
        // unlisted type gives -1.
        val dishItem = DishItem(
            false,
            emptyList(),
            "0",
            mealType = null,
            dateList = null,
            order.residentOrderDetailsID,
            order.dishID,
            orderResponse.dishName,
            if (orderResponse.dishImages != null && orderResponse.dishImages.isNotEmpty()) orderResponse.dishImages[0].mediaPath else "",
            if (orderResponse.dishImages != null && orderResponse.dishImages.isNotEmpty()) orderResponse.dishImages?.get(0)?.mediaName else "",
            if (orderResponse.dishImages != null && orderResponse.dishImages.isNotEmpty()) orderResponse.dishImages?.get(0)?.mediaOriginalName else "",
            dietType.indexOf(orderResponse.dishType),
            null,
            orderResponse.dishType,
            null,
            "",
            "01",
            0,
            "Order Instructions",
            true,
            null,
            "",
            null,
            null,
            "",
            true,
            "",
            "",
            ""
        )

        ordersViewModel.dishItem = (
            dishItem
        )
        // The order and its dish, which the feedback keeps locally with its sync status.
        ordersViewModel.selectedResident = order
        ordersViewModel.selectedDish = orderResponse

        // The sheet is shown on the activity's fragment manager with an empty tag.
        AddFeedbackFragment.create().show(
            requireActivity().supportFragmentManager, ""
        )
    }

    /**
     * Shows why and by whom an order was deleted, read-only. The date is appended only when
     * deletedDate is not null; otherwise the line reads "Deleted by" followed by the deletedBy
     * value. The close icon and the Yes button both just dismiss the dialog.
     */
    override fun onStart(
        ordersResidentsModel: OrderResidentsModel
    ) {

        val builder =
            AlertDialog.Builder(context!!)
        builder.setCancelable(false)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_deletedcomments, null, false)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
        val img_CancelChangesDialog_close =
            dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val tvReason = dialogView.findViewById<TextView>(R.id.tvReason)
        val tvModifiedText = dialogView.findViewById<TextView>(R.id.text_modified)
        val btnYes = dialogView.findViewById<Button>(R.id.btnYes)

        tvReason.text = ordersResidentsModel.deleteReason

        tvModifiedText.text =
            if (ordersResidentsModel.deletedDate != null) "Deleted by ${ordersResidentsModel.deletedBy} ${ordersResidentsModel.deletedDate}" else "Deleted by ${ordersResidentsModel.deletedBy}"

        img_CancelChangesDialog_close.setOnClickListener {
            dialog.dismiss()
        }
        btnYes.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Asks for a deletion reason before calling deleteResidentOrder. Cancelling outside is
     * disabled, so only the close icon or a successful save ends the dialog.
     */
    override fun onStop(ordersResidentsModel: OrderResidentsModel) {

        val builder =
            AlertDialog.Builder(context!!)
        builder.setCancelable(false)
        val dialogView =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_delete_confirmation, null, false)

        builder.setView(dialogView)

        val dialog: AlertDialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
        val img_CancelChangesDialog_close =
            dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val etReason = dialogView.findViewById<EditText>(R.id.etReason)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)

        img_CancelChangesDialog_close.setOnClickListener {
            dialog.dismiss()
        }
        btnSave.setOnClickListener {
            // A reason that is blank after trimming keeps the dialog open and shows a toast.
            // Otherwise the trimmed text is sent, so surrounding spaces never reach the view
            // model.
            if (etReason.text.toString().trim().isNotEmpty()) {
                ordersViewModel.deleteResidentOrder(
                    ordersResidentsModel, etReason.text.toString().trim()
                )
                dialog.dismiss()
            } else {
                Toast.makeText(
                    context,
                    "Enter reason to delete order",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_orders, container, false)
        bindViews(view)

        // Scoped to the activity, not this fragment, so any fragment that gets MealOrderViewModel
        // from the same activity and factory shares this instance and its fields.
        ordersViewModel =
            ViewModelProvider(activity!!, viewModelFactory).get(MealOrderViewModel::class.java)

        ordersViewModel.resultOrder.observe(viewLifecycleOwner) {
            when (it) {
                Visibility.VISIBLE -> {
                    // The guard prevents a second progress dialog from stacking when VISIBLE is
                    // posted again before GONE.
                    if (!loadingDialog.isDialogShowing())
                        loadingDialog.show(context!!)

                }

                Visibility.GONE -> {
                    loadingDialog.dismiss()
                }

                else -> {}
            }
        }

        // Restores the chip whose title equals mealTypeName, then resets the flag to false so the
        // next emission is a new event. Observing the reset value does nothing.
        ordersViewModel.dataAvailable.observe(viewLifecycleOwner) {
            if (it) {
                if (chipItems.isNotEmpty()) {
                    // mealTypeName must equal one of the chip titles. first throws
                    // NoSuchElementException when no title matches.
                    val meal = chipItems.first { m -> m.title == ordersViewModel.mealTypeName }
                    selectChip(chipItems.indexOf(meal))
                    rebuildChips()
                }
                ordersViewModel.dataAvailable.value = false
            }
        }

        ordersViewModel.syncing.observe(viewLifecycleOwner) {
            // Resetting syncing inside the observer makes it a one-shot signal. The re-delivered
            // false fails the null-and-true check.
            if (it != null && it) {
                ordersViewModel.syncing.value = false
                if (selectedChipIndex != -1 && pendingOrderPosition != -1) {
                    ordersAdapter.updateResidentFeedback(
                        selectedChipIndex,
                        pendingOrderPosition
                    )
                }
            }
        }

        // Each true submission starts an auto-sync and is cleared, so a configuration change does
        // not schedule another one.
        ordersViewModel.submitted.observe(viewLifecycleOwner) {
            if (it) {
                scheduleAutoSync()
                ordersViewModel.submitted.value = false
            }
        }

        // Errors only stop the pull-to-refresh indicator; no message is shown here.
        ordersViewModel.errorMessage.observe(viewLifecycleOwner) {
            swipeRefreshOrders.isRefreshing = false
        }

        // A new meal-type list replaces all chips with unselected entries. Missing names become
        // empty titles. rebuildChips then selects the first chip, which sets mealTypeName and
        // triggers a reload.
        ordersViewModel.mealTypes.observe(viewLifecycleOwner) { mealTypes ->
            when (mealTypes) {
                null -> {}
                else -> {
                    chipItems.clear()
                    mealTypes.mealTypeList?.forEach {
                        chipItems.add(ChipModel(it.mealType ?: "", false))
                    }
                    rebuildChips()
                }
            }
        }



        // Treated as a one-shot trigger: when true, the heading is refreshed and the schedule
        // reloaded, then the flag is cleared.
        ordersViewModel.mealOrdersEnabled.observe(viewLifecycleOwner) {
            when {
                it != null && it -> {
                    updateDateLabel()
                    ordersViewModel.mealOrdersEnabled.value = false
                }

                else -> {}
            }

        }

        // Every non-empty list builds a new OrdersAdapter with this fragment as the callback and
        // the current showAllOrders. A null or empty list hides the RecyclerView and shows
        // tvNoData instead.
        ordersViewModel.orderList.observe(viewLifecycleOwner) {
            swipeRefreshOrders.isRefreshing = false
            when {
                it.isNullOrEmpty() -> {
                    rvOrders.visibility = View.GONE
                    tvNoData.visibility = View.VISIBLE
                }

                else -> {
                    rvOrders.visibility = View.VISIBLE
                    tvNoData.visibility = View.GONE
                    ordersAdapter = OrdersAdapter(
                        context!!, it, this, showAllOrders
                    )
                    rvOrders.adapter = ordersAdapter
                }
            }
        }

        fabAdd.setOnClickListener {
            PlaceOrderFragment.create().show(
                requireActivity().supportFragmentManager, ""
            )
        }

        // Builds the four spinner labels, today through three days ahead, in dd/MM/yyyy. Their
        // order matches the positions that onItemSelected maps to day offsets 0 to 3.
        val calendar2 = Calendar.getInstance()
        val currentDate = SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH
        ).format(calendar2.time)
        calendar2.add(Calendar.DAY_OF_YEAR, 1)
        val currentDate2 = SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH
        ).format(calendar2.time)
        calendar2.add(Calendar.DAY_OF_YEAR, 1)
        val currentDate3 = SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH
        ).format(calendar2.time)
        calendar2.add(Calendar.DAY_OF_YEAR, 1)
        val currentDate4 = SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH
        ).format(calendar2.time)

        val array =
            arrayListOf(
                currentDate,
                currentDate2,
                currentDate3,
                currentDate4
            )

        val spinnerAdapter = SpinnerAdapter(
            context!!, array
        )
        spOrderFilter.adapter = spinnerAdapter

        spOrderFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long
            ) {
                // dayFilter is stored before the date changes because updateDateLabel reads it to
                // choose the heading prefix.
                dayFilter = position
                when (position) {
                    0 -> {
                        // Each branch builds a fresh Calendar from now plus its offset, rather
                        // than shifting the previous date. Selecting the same day twice therefore
                        // gives the same date.
                        ordersViewModel.date = Calendar.getInstance()
                        updateDateLabel()
                        // Set after updateDateLabel, so it only affects the adapter built from a
                        // later orderList value.
                        showAllOrders = true
                    }

                    1 -> {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                        ordersViewModel.date = calendar
                        updateDateLabel()
                        showAllOrders = false
                    }

                    2 -> {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, 2)
                        ordersViewModel.date = calendar
                        updateDateLabel()
                        showAllOrders = false
                    }

                    3 -> {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, 3)
                        ordersViewModel.date = calendar
                        updateDateLabel()
                        showAllOrders = false
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The view model starts on today, matching spinner position 0, before the dishes load.
        val calendar = Calendar.getInstance()

        ordersViewModel.date = calendar
        ordersViewModel.loadDishes()

        // A refresh redoes the current day and meal type through updateDateLabel. The indicator
        // turns off when either orderList or errorMessage emits.
        swipeRefreshOrders.setOnRefreshListener {
            swipeRefreshOrders.isRefreshing = true
            updateDateLabel()
        }

        return view
    }

    /**
     * Dismissing before super.onDestroyView keeps a progress dialog from staying on screen after
     * the view is gone.
     */
    override fun onDestroyView() {
        loadingDialog.dismiss()
        super.onDestroyView()
    }
}
