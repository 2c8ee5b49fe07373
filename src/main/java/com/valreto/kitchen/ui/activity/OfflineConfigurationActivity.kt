/*
 * Downloads data for offline use by chaining seven one-time background jobs under one unique work
 * name, each one waiting for a network connection, and shows their status while they run. onCreate
 * builds the requests and enqueues them as a strict sequence: category, notifications, upcoming,
 * records, messages, tasks, residents. It then observes four of them (category, notifications,
 * messages, residents), and all four write into the same two text views, so the screen shows
 * whichever job changed state last. When the residents job reaches any finished state, the
 * activity opens MainActivity and closes itself. A skip button offers a dialog that leaves early
 * without stopping the queued work.
 */
package com.valreto.kitchen.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.appcompat.app.AppCompatActivity as UpdateDetail
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.KitchenRecordsSyncWorker
import com.valreto.kitchen.workmanager.MessagesSyncWorker
import com.valreto.kitchen.workmanager.NotificationsSyncWorker
import com.valreto.kitchen.workmanager.ObservationCategoryWorker
import com.valreto.kitchen.workmanager.ResidentsSyncWorker
import com.valreto.kitchen.workmanager.TasksSyncWorker
import com.valreto.kitchen.workmanager.UpcomingWorker

/**
 * Extends AppCompatActivity through the import alias UpdateDetail.
 */
class OfflineConfigurationActivity : UpdateDetail() {

    /**
     * These views are resolved lazily on first access, so they can only be touched after
     * setContentView in onCreate has run.
     */
    private val progressText: TextView by lazy { findViewById(R.id.tvProgress) }
    private val progressCount: TextView by lazy { findViewById(R.id.tvProgressCount) }
    private val skipButton: Button by lazy { findViewById(R.id.tvSkip) }


    /**
     * Finishing this activity after starting MainActivity means Back from MainActivity does not
     * return to this screen.
     */
    private fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_configuration)

        // Every request shares this constraint, so a job with no connection stays ENQUEUED, and
        // its observer then shows the "once network available" message.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val categoryReq = OneTimeWorkRequest.Builder(ObservationCategoryWorker::class.java)
            .addTag("GET_OBSERVATION_CATEGORY_API")
            .setConstraints(constraints)
            .build()

        val notificationReq = OneTimeWorkRequest.Builder(NotificationsSyncWorker::class.java).addTag("GET_NOTIFICATIONS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val residentReq = OneTimeWorkRequest.Builder(ResidentsSyncWorker::class.java)
            .addTag("GET_RESIDENTS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val upcomingReq = OneTimeWorkRequest.Builder(UpcomingWorker::class.java)
            .addTag("GET_UPCOMING_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val recordsReq = OneTimeWorkRequest.Builder(KitchenRecordsSyncWorker::class.java)
            .addTag("GET_KITCHEN_RECORDS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        val messagesReq = OneTimeWorkRequest.Builder(MessagesSyncWorker::class.java)
            .addTag("GET_MESSAGES_REQUEST_API")
            .setConstraints(constraints)
            .build()

        // The tasks are kept for offline use too; residents stay last, since their end leaves this screen.
        val tasksReq = OneTimeWorkRequest.Builder(TasksSyncWorker::class.java)
            .addTag("GET_TASKS_REQUEST_API")
            .setConstraints(constraints)
            .build()

        // REPLACE cancels any pending or running "DOWNLOAD_WORK" chain, so each onCreate (a
        // rotation, for example) starts the whole chain again from the category job. Each job
        // starts only after the one before it succeeds, and waits in BLOCKED until then.
        WorkManager
            .getInstance(this)
            .beginUniqueWork("DOWNLOAD_WORK", ExistingWorkPolicy.REPLACE, categoryReq)
            .then(notificationReq)
            .then(upcomingReq)
            .then(recordsReq)
            .then(messagesReq)
            .then(tasksReq)
            .then(residentReq)
            .enqueue()

        // The LiveData observer is bound to this activity's lifecycle, so updates stop once the
        // activity is destroyed.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(notificationReq.id)
            .observe(this) {
                if (it != null) {
                    // Clears the count before writing new status text. The count is set again at
                    // the end of the callback.
                    progressCount.text = ""
                    when (it.state) {
                        WorkInfo.State.RUNNING -> progressText.text =
                            getString(R.string.fetching_resource, "notifications")
                        // BLOCKED means the job is still waiting for an earlier job in the chain,
                        // so the text from that earlier job is left in place.
                        WorkInfo.State.BLOCKED -> {}
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.ENQUEUED -> progressText.text =
                            getString(
                                R.string.once_network_available_we_will_start_fetching,
                                "notifications"
                            )
                        else -> progressText.text = ""
                    }
                }
                // Finished covers SUCCEEDED, FAILED and CANCELLED. For SUCCEEDED, the first when
                // has already set the text to empty through else, and this block then writes the
                // saved message. For FAILED, the text stays empty.
                if (it?.state?.isFinished == true) {
                    when (it?.state) {
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.FAILED -> {}
                        WorkInfo.State.SUCCEEDED -> progressText.text =
                            getString(
                                R.string.saved_resource_info, "notifications"
                            )
                        else -> progressText.text = ""
                    }
                }
                // WorkInfo output data is only filled once work finishes. While the job runs,
                // getString("progress") returns null, which blanks the count. After the job ends,
                // the count shows whatever "progress" value the worker returned.
                progressCount.text = it?.outputData?.getString("progress")
            }

        // The residents job is last in the chain, so this observer decides when the screen is
        // left. Unlike the other observers, it does not clear the count first, and it uses the
        // fetching_resource1 string.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(residentReq.id)
            .observe(this) {
                if (it != null) {
                    when (it?.state) {
                        WorkInfo.State.RUNNING -> progressText.text =
                            getString(R.string.fetching_resource1, "residents")
                        WorkInfo.State.BLOCKED -> {}
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.ENQUEUED -> progressText.text =
                            getString(
                                R.string.once_network_available_we_will_start_fetching,
                                "residents"
                            )
                        else -> progressText.text = ""
                    }
                }
                if (it != null) {
                    // In a WorkManager chain, dependents of a failed or cancelled job are marked
                    // finished too. So this branch also runs when any earlier job fails, not only
                    // when the residents job succeeds.
                    if (it.state.isFinished) {
                        when (it?.state) {
                            WorkInfo.State.CANCELLED -> progressText.text =
                                getString(R.string.network_error)
                            WorkInfo.State.FAILED -> {}
                            WorkInfo.State.SUCCEEDED -> progressText.text =
                                getString(
                                    R.string.saved_resource_info,
                                    "residents"
                                )
                            else -> progressText.text = ""
                        }
                        // The navigation runs for every finished state, including FAILED and
                        // CANCELLED, so the user is never held on this screen once the chain ends.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
                // As in the other observers, this stays null, and so blanks the count, until the
                // residents job has finished with output.
                progressCount.text = it?.outputData?.getString("progress")
            }

        // The messages observer follows the same state-to-text mapping as the notifications
        // observer, with "messages" as the resource name.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(messagesReq.id)
            .observe(this) {
                if (it != null) {
                    progressCount.text = ""
                    when (it.state) {
                        WorkInfo.State.RUNNING -> progressText.text =
                            getString(R.string.fetching_resource, "messages")
                        WorkInfo.State.BLOCKED -> {}
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.ENQUEUED -> progressText.text =
                            getString(
                                R.string.once_network_available_we_will_start_fetching,
                                "messages"
                            )
                        else -> progressText.text = ""
                    }
                }
                if (it?.state?.isFinished == true) {
                    when (it?.state) {
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.FAILED -> {}
                        WorkInfo.State.SUCCEEDED -> progressText.text =
                            getString(R.string.saved_resource_info, "messages")
                        else -> progressText.text = ""
                    }
                }
                progressCount.text = it?.outputData?.getString("progress")
            }

        // The category job is first in the chain, so its observer is usually the first to report
        // RUNNING. Its text is then overwritten once notifications starts.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(categoryReq.id)
            .observe(this) {
                if (it != null) {
                    progressCount.text = ""
                    // Example: with no network, the category job is ENQUEUED and the text reads
                    // the "once network available" message for "category". Once a connection
                    // appears, the state changes to RUNNING and the fetching message replaces it.
                    when (it.state) {
                        WorkInfo.State.RUNNING -> progressText.text =
                            getString(R.string.fetching_resource, "category")
                        WorkInfo.State.BLOCKED -> {}
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.ENQUEUED -> progressText.text =
                            getString(
                                R.string.once_network_available_we_will_start_fetching,
                                "category"
                            )
                        else -> progressText.text = ""
                    }
                }
                if (it?.state?.isFinished == true) {
                    when (it?.state) {
                        WorkInfo.State.CANCELLED -> progressText.text =
                            getString(R.string.network_error)
                        WorkInfo.State.FAILED -> {}
                        WorkInfo.State.SUCCEEDED -> progressText.text =
                            getString(R.string.saved_resource_info, "category")
                        else -> progressText.text = ""
                    }
                }
                progressCount.text = it?.outputData?.getString("progress")
            }

        // Skipping only goes through the dialog, so a single stray tap cannot leave the screen.
        skipButton.setOnClickListener { showSkipDialog() }

    }

    /**
     * Builds the skip confirmation from a custom layout. The close icon keeps the user here, and
     * the confirm button moves on to MainActivity.
     */
    private fun showSkipDialog() {
        val dialogBuilder = AlertDialog.Builder(this)

        // The dialog can only be closed through its buttons.
        dialogBuilder.setCancelable(false)

        // Inflate the dialog from the layout xml.
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_records_skip, null, false)
        dialogBuilder.setView(dialogView)
        // The dialog is created before its window is read, because AlertDialog.getWindow only
        // holds the window once the dialog exists.
        val exitDialog = dialogBuilder.create()

        // Make the dialog window background transparent.
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog.show()


        // Initialize the UI components.
        val closeImageView = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        // Both views are looked up on the inflated dialogView itself, so they can be found whether
        // this runs before or after show().
        val confirmButton = dialogView.findViewById<Button>(R.id.btnOk)

        closeImageView.setOnClickListener { onSkipDialogCloseClicked(exitDialog, it) }
        confirmButton.setOnClickListener { onSkipConfirmClicked(exitDialog, it) }
    }

    /**
     * Only the dialog is closed. The download chain and its observers keep running, so the screen
     * goes on updating.
     */
    private fun onSkipDialogCloseClicked(exitDialog: AlertDialog, v: View) {
        exitDialog.dismiss()
    }

    /**
     * This does not cancel the "DOWNLOAD_WORK" chain. WorkManager keeps running the remaining jobs
     * after this activity finishes. The dialog is dismissed here so it does not outlive the
     * finishing activity.
     */
    private fun onSkipConfirmClicked(exitDialog: AlertDialog, v: View) {
        goToMainActivity()
        exitDialog.dismiss()
    }

}
