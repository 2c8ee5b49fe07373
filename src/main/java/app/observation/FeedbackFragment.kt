/*
 * Shows feedback entries for either yesterday or today, picked from a spinner, and reacts to
 * results published by FeedbackViewModel. A spinner selection stores a Calendar in the view model,
 * and loadFeedbackForDate formats it and asks the view model to load that date. LiveData observers
 * then drive the progress dialog, the list or empty-state view, error toasts, a background sync
 * request and a reload after a delete. Swipe-to-refresh reloads the stored date, and the refresh
 * indicator is cleared when either a list or a summary message arrives.
 */
package app.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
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
import app.adapter.FeedbackHeaderAdapter
import app.adapter.SpinnerAdapter
import app.base.BaseFragment
import app.callback.FeedbackAdapterListener
import app.di.ViewModelFactory
import app.model.FeedbackModel
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.FeedbackViewModel
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.AutoSyncWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class FeedbackFragment : BaseFragment(), FeedbackAdapterListener {

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    private lateinit var spFeedbackFilter: AppCompatSpinner
    private lateinit var tvNoData: TextView
    private lateinit var rvFeedback: RecyclerView
    private lateinit var swRefreshFeedback: SwipeRefreshLayout
    private lateinit var feedbackAdapter: FeedbackHeaderAdapter

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var feedbackViewModel: FeedbackViewModel
    private lateinit var customProgressDialog: ProgressDialogManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_feedback, container, false)

        bindViews(view)

        customProgressDialog = ProgressDialogManager()

        // The view model is scoped to this fragment, so selectedCalendar is shared by the spinner
        // listener, swipe-to-refresh and the reload after a delete.
        feedbackViewModel = ViewModelProvider(this, viewModelFactory)[FeedbackViewModel::class.java]

        // The when block below depends on this order: position 0 is yesterday and position 1 is
        // today.
        val items = arrayListOf("Yesterday", "Today")

        val adapter = SpinnerAdapter(context!!, items)
        spFeedbackFilter.adapter = adapter

        spFeedbackFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                when (position) {

                    0 -> {
                        // Subtracting on DAY_OF_YEAR carries across month and year boundaries, so
                        // on the first day of a year it yields the last day of the previous year.
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DAY_OF_YEAR, -1)
                        feedbackViewModel.selectedCalendar = cal
                        loadFeedbackForDate()
                    }

                    1 -> {
                        feedbackViewModel.selectedCalendar = Calendar.getInstance()
                        loadFeedbackForDate()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // feedbackItems carries a Visibility value that shows or hides the progress dialog.
        feedbackViewModel.feedbackItems.observe(viewLifecycleOwner) {
            handleProgressVisibility(it)
        }

        // A true value means something was saved and a background sync should be queued.
        feedbackViewModel.saved.observe(viewLifecycleOwner) {
            handleSyncStatus(it)
        }

        feedbackViewModel.summary.observe(viewLifecycleOwner) {
            showErrorMessage(it)
        }

        feedbackViewModel.feedbackList.observe(viewLifecycleOwner) {
            showFeedbackList(it)
        }

        // submitted reports whether a delete went through.
        feedbackViewModel.submitted.observe(viewLifecycleOwner) {
            handleDeleteResult(it)
        }

        swRefreshFeedback.setOnRefreshListener {
            onRefreshRequested()
        }

        // Select "Today" by default
        spFeedbackFilter.setSelection(1)

        return view
    }

    private fun loadFeedbackForDate() {

        // Month, then day, then four-digit year, joined by dashes; the English locale keeps the
        // digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)

        val date = sdf.format(feedbackViewModel.selectedCalendar.time)

        feedbackViewModel.loadFeedback(date)
    }

    private fun bindViews(view: View) {

        spFeedbackFilter = view.findViewById(R.id.spFeedbackFilter)
        tvNoData = view.findViewById(R.id.tvNoData)
        rvFeedback = view.findViewById(R.id.rvFeedback)
        swRefreshFeedback = view.findViewById(R.id.swRefreshFeedback)

        rvFeedback.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The indicator is set here and only turned off in showErrorMessage or showFeedbackList, so it
     * stays on until the view model answers.
     */
    private fun onRefreshRequested() {
        swRefreshFeedback.isRefreshing = true
        loadFeedbackForDate()
    }

    private fun handleProgressVisibility(visibility: Visibility) {

        // Any value other than VISIBLE or GONE leaves the dialog as it is.
        if (visibility == Visibility.VISIBLE) {
            customProgressDialog.show(context!!)
        } else if (visibility == Visibility.GONE) {
            customProgressDialog.dismiss()
        }
    }

    private fun handleSyncStatus(status: Boolean) {

        if (status) {
            enqueueAutoSync()
            // Resetting to false keeps the same true value from queuing another sync when the
            // observer is attached again on a recreated view.
            feedbackViewModel.saved.value = false
        }
    }

    private fun showErrorMessage(message: String) {
        swRefreshFeedback.isRefreshing = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun showFeedbackList(list: List<FeedbackModel>?) {

        swRefreshFeedback.isRefreshing = false

        // Both null and an empty list fall through to the empty-state text.
        if (list != null && list.size > 0) {

            tvNoData.visibility = View.GONE
            rvFeedback.visibility = View.VISIBLE

            // The adapter is rebuilt on every new list, with the current user name from the view
            // model and this fragment as its callback listener.
            feedbackAdapter = FeedbackHeaderAdapter(
                context!!,
                feedbackViewModel.getUserName(),
                list,
                this
            )

            rvFeedback.adapter = feedbackAdapter

        } else {

            tvNoData.visibility = View.VISIBLE
            rvFeedback.visibility = View.GONE

        }
    }

    private fun handleDeleteResult(status: Boolean) {

        if (status) {
            // Reloading the stored date refreshes the list so that it no longer shows the deleted
            // entry.
            loadFeedbackForDate()
        } else {
            Toast.makeText(context, "Feedback not deleted", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Dismissing the dialog before the view goes away keeps it from outliving the fragment's
        // view.
        customProgressDialog.dismiss()
        super.onDestroyView()
    }

    private fun enqueueAutoSync() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val work = OneTimeWorkRequestBuilder<AutoSyncWorker>()
            .addTag("AUTO_SYNC")
            .setConstraints(constraints)
            .build()

        // Under a unique name with REPLACE, a sync still pending is cancelled and replaced, so at
        // most one such request waits, and it runs only once the network is connected.
        WorkManager.getInstance(context!!).enqueueUniqueWork(
            "AUTO_SYNC_WORK",
            ExistingWorkPolicy.REPLACE,
            work
        )
    }
}
