/*
 * Uploads records kept while offline by running six sync jobs one after another and shows their
 * progress on this screen. onCreate builds one network-bound request per record type and chains
 * them as a single unique work. It then watches each request by id, and each watcher feeds a
 * handler that writes status text into the same two views. The screen closes with result code 101
 * when either the messages step or the final multi-log step reaches a finished state.
 */
package com.valreto.kitchen.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.KitchenFeedbackPostSyncWorker
import com.valreto.kitchen.workmanager.KitchenOrdersPostSyncWorker
import com.valreto.kitchen.workmanager.MessagesPostSyncWorker
import com.valreto.kitchen.workmanager.NotificationsPostSyncWorker
import com.valreto.kitchen.workmanager.ObservationsMultiLogPostWorker
import com.valreto.kitchen.workmanager.ObservationsSingleLogPostWorker

class PostOfflineRecordsActivity : AppCompatActivity() {

    /**
     * Both views are looked up lazily on first use, which works only after setContentView in
     * onCreate. All six handlers write into these same two views, so the update that arrives last
     * decides what is on screen.
     */
    private val progressText: TextView by lazy { findViewById(R.id.tvProgress) }
    private val progressCountText: TextView by lazy { findViewById(R.id.tvProgressCount) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_offline_records)

        // All six requests share this one constraint, so none of them starts until the device has
        // a connected network. That wait is what the ENQUEUED texts describe.
        val sortWorkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadNotiRequest = OneTimeWorkRequestBuilder<NotificationsPostSyncWorker>()
            .addTag("UPLOAD_NOTI_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()

        val uploadKitchenOrdersRequest = OneTimeWorkRequestBuilder<KitchenOrdersPostSyncWorker>()
            .addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()

        // This request carries the same tag as the orders request, so a lookup by that tag returns
        // both jobs. The two observation requests below also share one tag.
        val uploadKitchenFeedbackRequest = OneTimeWorkRequestBuilder<KitchenFeedbackPostSyncWorker>()
            .addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()

        val uploadMessageRequest = OneTimeWorkRequestBuilder<MessagesPostSyncWorker>()
            .addTag("UPLOAD_MSGS_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()

        val uploadLogRequest = OneTimeWorkRequestBuilder<ObservationsSingleLogPostWorker>()
            .addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()
        val multiUploadLogRequest = OneTimeWorkRequestBuilder<ObservationsMultiLogPostWorker>()
            .addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(sortWorkConstraints)
            .build()
        // REPLACE cancels any pending or running "UPLOAD_WORK" chain before this one starts. Each
        // step starts only after the previous one SUCCEEDED. A failed step marks every later step
        // FAILED, and a cancelled step marks them CANCELLED, so the last observed jobs still reach
        // a finished state. The manifest keeps this screen through a rotation, so a rotation does
        // not re-create it and replace the running chain.
        WorkManager
            .getInstance(this)
            // Chains the sync requests into one unique work, run in order, and enqueues it
            .beginUniqueWork("UPLOAD_WORK", ExistingWorkPolicy.REPLACE, uploadNotiRequest)
            .then(uploadKitchenOrdersRequest)
            .then(uploadKitchenFeedbackRequest)
            .then(uploadMessageRequest)
            .then(uploadLogRequest)
            .then(multiUploadLogRequest)
            .enqueue()

        // Each request is watched by its own id, so each handler sees only its own step. The
        // observers are bound to this activity's lifecycle and stop receiving updates once it is
        // destroyed, even if later steps are still queued in WorkManager.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(uploadNotiRequest.id)
            .observe(this) { state ->
                onNotificationsSyncState(state)
            }

        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(uploadKitchenOrdersRequest.id)
            .observe(this) { state ->
                onOrdersSyncState(state)
            }

        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(uploadKitchenFeedbackRequest.id)
            .observe(this) { state ->
                onFeedbackSyncState(state)
            }

        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(uploadMessageRequest.id)
            .observe(this) { state ->
                onMessagesSyncState(state)
            }

        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(uploadLogRequest.id)
            .observe(this) { state ->
                onObservationsSingleSyncState(state)
            }

        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(multiUploadLogRequest.id)
            .observe(this) { state ->
                onObservationsMultiSyncState(state)
            }

    }

    /**
     * Handles the fourth step. It clears the count text on every update and shows a waiting or
     * running message. Once the step finishes in any state, it returns result code 101 and closes
     * the screen. A failure or cancellation earlier in the chain also finishes this step, so the
     * screen closes in those cases too. The two observation steps after it may still be pending,
     * with no observer left to show them.
     */
    private fun onMessagesSyncState(state: WorkInfo?) {
        if (state != null) {
            progressCountText.text = ""
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start messages sync"
                }

                // Until the earlier steps succeed, this step stays BLOCKED. Leaving the text alone
                // keeps the earlier step's message on screen.
                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing messages"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED. CANCELLED therefore sets its
        // text in both blocks, and FAILED leaves whatever text was already showing.
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline records completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

            // Code 101 is sent whether the step succeeded, failed or was cancelled, so the caller
            // cannot tell these outcomes apart from the code.
            setResult(101)
            finish()
        }
    }

    /**
     * Handles the fifth step. Unlike the messages handler, it does not clear the count text first
     * and does not close the screen when it finishes.
     */
    private fun onObservationsSingleSyncState(state: WorkInfo?) {
        if (state != null) {
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start observations sync"
                }

                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing observations"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline observations completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

        }

        // Runs on every update, including a null one. outputData stays empty until the work has
        // finished, and getString returns null for an absent key. Before that point the count text
        // is therefore blanked. Afterwards it shows whatever the worker stored under "progress".
        progressCountText.text = state?.outputData?.getString("progress")
    }

    /**
     * Handles the last step, so its finished state marks the end of the whole chain. It then
     * returns 101 and closes the screen, like the messages handler. It never writes the count
     * text, so the count text keeps whatever an earlier handler last put there.
     */
    private fun onObservationsMultiSyncState(state: WorkInfo?) {
        if (state != null) {
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start observations sync"
                }

                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing observations"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline observations completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

            setResult(101)
            finish()
        }
    }

    /**
     * Handles the first step in the chain. It clears the count text, shows a waiting, running or
     * finished message, and then shows the worker's "progress" output. It does not close the
     * screen.
     */
    private fun onNotificationsSyncState(state: WorkInfo?) {
        if (state != null) {
            progressCountText.text = ""
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start notifications sync"
                }

                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing notifications"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        // The first step has no predecessor, so it never sits in BLOCKED. Its finished state is
        // the first one the screen reports.
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline notifications completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

        }

        progressCountText.text = state?.outputData?.getString("progress")
    }

    /**
     * Handles the second step and follows the same pattern as the notifications handler: clear the
     * count text, show the status, then show the "progress" output.
     */
    private fun onOrdersSyncState(state: WorkInfo?) {
        if (state != null) {
            progressCountText.text = ""
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start orders sync"
                }

                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing orders"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        // A FAILED or CANCELLED state here also finishes every later step. As a result, the
        // messages and multi-log handlers soon see a finished state and close the screen.
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline orders completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

        }

        progressCountText.text = state?.outputData?.getString("progress")
    }

    /**
     * Handles the third step. It follows the same pattern as the orders handler and does not close
     * the screen.
     */
    private fun onFeedbackSyncState(state: WorkInfo?) {
        if (state != null) {
            progressCountText.text = ""
            when (state.state) {

                WorkInfo.State.ENQUEUED -> {
                    progressText.text = "Once network available,we will start feedback sync"
                }

                WorkInfo.State.BLOCKED -> {
                }

                WorkInfo.State.RUNNING -> {
                    progressText.text = "Syncing feedbacks"
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }
        }
        if (state != null && state.state.isFinished) {
            when (state.state) {

                WorkInfo.State.SUCCEEDED -> {
                    progressText.text = "Sync of offline feedbacks completed"
                }

                WorkInfo.State.FAILED -> {
                }

                WorkInfo.State.CANCELLED -> {
                    progressText.text = "Network error."
                }

                else -> {

                }
            }

        }

        // Overwrites the blank set at the top of this handler. The count text stays blank until
        // the feedback worker has finished and has written a "progress" value.
        progressCountText.text = state?.outputData?.getString("progress")
    }
}
