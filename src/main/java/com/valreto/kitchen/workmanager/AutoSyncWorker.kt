/*
 * Decides whether to start a background upload and, if so, queues seven upload workers as one
 * ordered WorkManager chain. AutoSyncWorkerFactory builds the worker with the API service and
 * preferences it was given, and WorkManager then calls createWork. createWork compares the stored
 * auto-sync count with AppConfig.limit and calls enqueueUploadWork only when the count is below
 * that limit. Every upload request waits for a connected network, and the whole chain runs under
 * the single unique name "UPLOAD_WORK".
 */
package com.valreto.kitchen.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiService
import app.preferences.Preferences
import io.reactivex.Single
import app.support.AppConfig
import app.di.ChildWorkerFactory

class AutoSyncWorker(private val apiInterface: ApiService,private val preferences: Preferences,private val appContext:Context, workerParams: WorkerParameters) : RxWorker(appContext,workerParams) {

    /**
     * Factory that gives each worker WorkManager asks it for the same API service and preferences
     * instances it was built with.
     */
    class AutoSyncWorkerFactory(private val apiInterface: ApiService,
                                private val preferences: Preferences) : ChildWorkerFactory {
        override fun createWorker(appContext: Context,
                            params: WorkerParameters): RxWorker {
            return AutoSyncWorker(apiInterface, preferences,appContext, params)
        }

    }




    /**
     * With REPLACE, queuing again while an earlier "UPLOAD_WORK" chain is still pending cancels
     * that chain and starts this one again from its first step, the read-message upload.
     */
    private fun enqueueUploadWork(){
        // One constraints object is shared by all seven requests, so none of them starts until the
        // device has a connected network.
        val constraint=Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val notificationPostWorker= androidx.work.OneTimeWorkRequest.Builder(NotificationsPostSyncWorker::class.java)
            .addTag("UPLOAD_NOTI_REQUEST_API")
            .setConstraints(constraint)
            .build()

        val kitchenPostWorker= androidx.work.OneTimeWorkRequest.Builder(KitchenOrdersPostSyncWorker::class.java)
            .addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(constraint)
            .build()
        // Shares its tag with the kitchen orders request, so work looked up or cancelled by that
        // tag covers both; the two observation requests likewise share one tag.
        val kiChenFeedbackWorker= androidx.work.OneTimeWorkRequest.Builder(KitchenFeedbackPostSyncWorker::class.java)
            .addTag("UPLOAD_KITCHEN_REQUEST_API")
            .setConstraints(constraint)
            .build()
        val messagePostWorker= androidx.work.OneTimeWorkRequest.Builder(MessagesPostSyncWorker::class.java)
            .addTag("UPLOAD_MSGS_REQUEST_API")
            .setConstraints(constraint)
            .build()

        val messageReadPostWorker= androidx.work.OneTimeWorkRequest.Builder(MessagesReadPostSyncWorker::class.java)
            .addTag("UPLOAD_READ_MSGS_REQUEST_API")
            .setConstraints(constraint)
            .build()


        val observationSinglePostWorker= androidx.work.OneTimeWorkRequest.Builder(ObservationsSingleLogPostWorker::class.java)
            .addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(constraint)
            .build()

        val observationMultiPostWorker= androidx.work.OneTimeWorkRequest.Builder(ObservationsMultiLogPostWorker::class.java)
            .addTag("UPLOAD_OBS_REQUEST_API")
            .setConstraints(constraint)
            .build()
        // Run the uploads one after another as a single unique chain
        WorkManager.getInstance(appContext)
            .beginUniqueWork("UPLOAD_WORK",
                androidx.work.ExistingWorkPolicy.REPLACE,
                messageReadPostWorker)
            .then(messagePostWorker)
            .then(kitchenPostWorker)
            .then(kiChenFeedbackWorker)
            .then(notificationPostWorker)
            .then(observationSinglePostWorker)
            .then(observationMultiPostWorker)
            .enqueue()
    }
    override fun createWork(): Single<Result> {
        var result: Single<Result>

        // Below the limit the chain is queued; at or above it nothing is queued. Both branches
        // report success, so WorkManager does not retry this worker either way.
        if (preferences.autoSyncCount() < AppConfig.limit) {
            enqueueUploadWork()
            result=Single.just(Result.success())

        } else {
            result=Single.just(Result.success())
        }

        return result
    }

}
