/*
 * Shows how far each kind of offline data has been uploaded: observations, notifications, orders
 * and messages, each with a status line and a last-sync line, plus an online or offline indicator.
 * The ViewModel's LiveData feeds the progress dialog, the network indicator, toasts and the
 * per-kind pending counts. Each time the network is reported available, a single unique
 * WorkManager chain of six upload workers is enqueued. WorkManager LiveData, looked up by each
 * request's tag, then overwrites the same status lines with each worker's progress text or a
 * completed label. So the status lines are shared state, and whichever source emits last decides
 * what they show.
 */
package com.valreto.kitchen.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import base.BaseActivity
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.KitchenFeedbackPostSyncWorker
import com.valreto.kitchen.workmanager.KitchenOrdersPostSyncWorker
import com.valreto.kitchen.workmanager.MessagesPostSyncWorker
import com.valreto.kitchen.workmanager.NotificationsPostSyncWorker
import com.valreto.kitchen.workmanager.ObservationsMultiLogPostWorker
import com.valreto.kitchen.workmanager.ObservationsSingleLogPostWorker
import app.di.ViewModelFactory
import javax.inject.Inject
import app.model.NeedToSyncCountModel
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.OfflineStatusViewModel

class OfflineStatusActivity : BaseActivity() {

    /**
     * Read in onCreate to build the ViewModelProvider, so it must be injected before that call
     * runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Every view field resolves on first access and keeps that result, so none may be read before
     * setContentView in onCreate, or the lookup returns no view.
     */
    private val backLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.llBack)
    }
    private val titleText: TextView by lazy {
        findViewById<TextView>(R.id.tvProfileNm)
    }
    private val obsStatusText: TextView by lazy {
        findViewById<TextView>(R.id.tvObsStatus)
    }
    private val notiStatusText: TextView by lazy {
        findViewById<TextView>(R.id.tvNotiStatus)
    }
    private val orderStatusText: TextView by lazy {
        findViewById<TextView>(R.id.tvOrderStatus)
    }
    private val msgStatusText: TextView by lazy {
        findViewById<TextView>(R.id.tvMsgStatus)
    }
    private val obsLastSyncText: TextView by lazy {
        findViewById<TextView>(R.id.tvObsLastSyncDate)
    }
    private val notiLastSyncText: TextView by lazy {
        findViewById<TextView>(R.id.tvNotiLastSyncDate)
    }
    private val orderLastSyncText: TextView by lazy {
        findViewById<TextView>(R.id.tvOrderLastSyncDate)
    }
    private val msgLastSyncText: TextView by lazy {
        findViewById<TextView>(R.id.tvMsgLastSyncDate)
    }
    private val refreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.swRefreshStatus)
    }
    private val networkStatusText: TextView by lazy {
        findViewById<TextView>(R.id.tvNetworkStatus)
    }
    private val networkStatusBg: View by lazy {
        findViewById<View>(R.id.networkStatusBg)
    }
    /**
     * Both lateinit fields are assigned in onCreate, before any observer or refresh handler that
     * uses them can run.
     */
    private lateinit var customProgressDialog: ProgressDialogManager
    private lateinit var offlineStatusViewModel: OfflineStatusViewModel
    /**
     * Any Visibility value other than VISIBLE or GONE leaves the dialog as it is.
     */
    private fun handleProgressVisibility(visibility: Visibility) {
        if (visibility == Visibility.VISIBLE) {
            customProgressDialog.show(this@OfflineStatusActivity)
        } else if (visibility == Visibility.GONE) {
            customProgressDialog.dismiss()
        }
    }

    /**
     * Only the first WorkInfo in the tag's list is read, and an empty list changes nothing. The
     * SUCCEEDED check runs after the progress check, so it wins. A running entry with progress "3
     * of 5" shows "3 of 5", and a succeeded entry shows the completed label.
     */
    private fun onOrdersWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) orderStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) orderStatusText.text =
                getString(R.string.completed)
        }
    }

    /**
     * Writes the orders status line and listens on the same tag as the orders handler, so both
     * handlers get the same list and the last one to run sets the text.
     */
    private fun onFeedbackWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) orderStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) orderStatusText.text =
                getString(R.string.completed)
        }
    }

    /**
     * A null value changes nothing. A false value only swaps the indicator and does not cancel
     * queued work, which waits anyway because of its CONNECTED constraint.
     */
    private fun onNetworkStatusChanged(it: Boolean?) {
        if (it == false) {
            networkStatusBg.background =
                ContextCompat.getDrawable(this@OfflineStatusActivity, R.drawable.bg_offine)
            networkStatusText.text = getString(R.string.offline)
        }

        if (it == true) {
            // Runs on every true emission, before the indicator is updated.
            enqueueUploadWork()
            networkStatusBg.background =
                ContextCompat.getDrawable(this@OfflineStatusActivity, R.drawable.bg_online_circle)
            networkStatusText.text = getString(R.string.online)
        }
    }

    /**
     * Sets one status line per kind from the ViewModel's counts. Observations add the single and
     * multi counts, so 2 and 3 show "5 records are pending", and only two zeros show completed.
     * These lines can later be overwritten by the WorkManager handlers.
     */
    private fun onSyncCountsChanged(it: NeedToSyncCountModel) {
        if (it.singleObservationsCount == 0 && it.multiObservationsCount == 0) {
            obsStatusText.text = getString(R.string.completed)
        } else {
            val itemCount = it.singleObservationsCount + it.multiObservationsCount
            obsStatusText.text = "${itemCount} records are pending"
        }
        if (it.alertsCount == 0) {
            notiStatusText.text = getString(R.string.completed)
        } else {
            notiStatusText.text = "${it.alertsCount} records are pending"
        }
        if (it.ordersCount == 0) {
            orderStatusText.text = getString(R.string.completed)
        } else {
            orderStatusText.text = "${it.ordersCount} records are pending"
        }
        if (it.messagesCount == 0) {
            msgStatusText.text = getString(R.string.completed)
        } else {
            msgStatusText.text = "${it.messagesCount} records are pending"
        }
    }

    /**
     * Stops the spinner at once, because the only work done is a synchronous re-read of the saved
     * values. The pending counts are not reloaded here.
     */
    private fun onRefreshRequested() {
        refreshLayout.isRefreshing = false
        refreshLastSyncTexts()
    }

    /**
     * Both the single and multi observation requests carry this tag. The list can therefore hold
     * either one, and only its first entry is read.
     */
    private fun onObsSingleWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) obsStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) obsStatusText.text =
                getString(R.string.completed)
        }
    }

    /**
     * Gets the same list as the single-log handler, so both write the same result to the
     * observations line.
     */
    private fun onObsMultiWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) obsStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) obsStatusText.text =
                getString(R.string.completed)
        }
    }

    /**
     * Same first-entry rule as the other work handlers, applied to the messages line.
     */
    private fun onMsgWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) msgStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) msgStatusText.text =
                getString(R.string.completed)
        }
    }

    /**
     * Same first-entry rule, applied to the notifications line.
     */
    private fun onNotiWorkInfoChanged(it: List<WorkInfo>) {
        if (!it.isEmpty()) {
            if (it[0].progress.getString("progress") != null) notiStatusText.text =
                it[0].progress.getString("progress")
            if (it[0].state == WorkInfo.State.SUCCEEDED) notiStatusText.text =
                getString(R.string.completed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything below touches a lazy view field.
        setContentView(R.layout.activity_offline_status)
        // Assigned before refreshLastSyncTexts, which reads from it.
        offlineStatusViewModel =
            ViewModelProvider(this, viewModelFactory).get(OfflineStatusViewModel::class.java)
        customProgressDialog = ProgressDialogManager()
        titleText.text = getString(R.string.data_sync_status)
        backLayout.setOnClickListener { finish() }
        // Each observer is bound to this activity's lifecycle, so it only receives values while
        // the activity is active and is removed on destroy.
        offlineStatusViewModel.statusState.observe(this@OfflineStatusActivity) {
            handleProgressVisibility(it)
        }
        offlineStatusViewModel.networkAvailable.observe(this) {
            onNetworkStatusChanged(it)
        }
        offlineStatusViewModel.offlineStatus.observe(this) {
            onSyncCountsChanged(it)
        }
        // Each emitted message is shown as a short toast.
        offlineStatusViewModel.statusMessage.observe(this) {
            Toast.makeText(this@OfflineStatusActivity, it, Toast.LENGTH_SHORT).show()
        }
        // Fills the last-sync lines once at startup, and the refresh listener repeats this on each
        // pull.
        refreshLastSyncTexts()
        refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }

        // Each tag here matches one added to the requests in enqueueUploadWork. The returned lists
        // cover every work item with that tag that WorkManager still keeps, including finished
        // ones.
        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_OBS_REQUEST_API")
            .observe(this) {
                onObsSingleWorkInfoChanged(it)
            }

        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_OBS_REQUEST_API")
            .observe(this) {
                onObsMultiWorkInfoChanged(it)
            }

        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_MSGS_REQUEST_API")
            .observe(this) {
                onMsgWorkInfoChanged(it)
            }

        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_NOTI_REQUEST_API")
            .observe(this) {
                onNotiWorkInfoChanged(it)
            }

        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_KITCHEN_REQUEST_API")
            .observe(this) {
                onOrdersWorkInfoChanged(it)
            }

        WorkManager.getInstance(this)
            .getWorkInfosByTagLiveData("UPLOAD_KITCHEN_REQUEST_API")
            .observe(this) {
                onFeedbackWorkInfoChanged(it)
            }

    }

    // Chains all uploads into one unique work, keeping any run still queued.
    private fun enqueueUploadWork() {
        // One constraint object is shared by all six requests, so none of them starts without a
        // connected network.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(
                NetworkType.CONNECTED
            )
            .build()
        // The tag is what links this request to the observers registered in onCreate.
        val notificationsRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            NotificationsPostSyncWorker::class.java
        ).addTag("UPLOAD_NOTI_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val ordersRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            KitchenOrdersPostSyncWorker::class.java
        ).addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(constraints)
            .build()

        // Shares its tag with the orders request, so both appear in the list that the two
        // kitchen-tag observers read.
        val feedbackRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            KitchenFeedbackPostSyncWorker::class.java
        ).addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val messagesRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            MessagesPostSyncWorker::class.java
        ).addTag("UPLOAD_MSGS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val singleObsRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            ObservationsSingleLogPostWorker::class.java
        ).addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        // Shares its tag with the single-log request.
        val multiObsRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            ObservationsMultiLogPostWorker::class.java
        ).addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        // Steps run strictly in this order, and each one starts only after the previous one
        // succeeds. If one fails, the steps after it do not run. This is called on every true
        // network emission, so a chain still running is kept and the new request is dropped.
        WorkManager.getInstance(this)
            .beginUniqueWork("UPLOAD_WORK", ExistingWorkPolicy.KEEP, notificationsRequest)
            .then(ordersRequest)
            .then(feedbackRequest)
            .then(messagesRequest)
            .then(singleObsRequest)
            .then(multiObsRequest)
            .enqueue()
    }

    /**
     * Copies four values from the ViewModel's saved getters into the last-sync lines. It runs on
     * creation and on every pull-to-refresh, and needs offlineStatusViewModel to be set already.
     */
    private fun refreshLastSyncTexts() {
        obsLastSyncText.text = offlineStatusViewModel.getSavedLanguage()
        notiLastSyncText.text = offlineStatusViewModel.getSavedUserId()
        orderLastSyncText.text = offlineStatusViewModel.getSavedRegion()
        msgLastSyncText.text = offlineStatusViewModel.getSavedToken()
    }
}
