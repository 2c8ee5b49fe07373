/*
 * Runs as foreground work that downloads the offline task list for the stored user and care home
 * and saves it through the data repository. createWork first makes sure the notification channel
 * exists, then posts a low-importance foreground notification, and then returns the syncTasks
 * chain. That chain calls the API on the IO scheduler and maps a response to success. Any failure
 * becomes a retry. The nested factory builds each worker from the injected API, preferences and
 * repository, and adds the context and parameters that WorkManager supplies.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.GetOfflineTasksRequest
import app.model.GetTasksResponse
import app.preferences.Preferences

class TasksSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {
    /**
     * Looked up once when the worker is built; only ensureNotificationChannel uses it.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        //------------------------------------------------------------------------------------------
        // Handle the error responses
        //------------------------------------------------------------------------------------------
        private fun onSyncError(throwable: Throwable): Result {
            // A retry asks WorkManager to run the work again under its backoff policy; this covers
            // both network failures and exceptions thrown while storing the response.
            return Result.retry()
        }
    }

    //----------------------------------------------------------------------------------------------
    // Check if the notification channel exists.
    // If not create the notification channel with corresponding id and name.
    //----------------------------------------------------------------------------------------------
    private fun ensureNotificationChannel() {
        // Notification channels exist only from Android O, so older versions skip this and
        // NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when the lookup finds no channel with this id, so later
            // runs reuse it; the id must match the one passed to the builder in createWork.
            if (notificationManager.getNotificationChannel("Fetch Tasks Records progress") == null) {
                val channel = NotificationChannel(
                    "Fetch Tasks Records progress",
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )

                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Make a network request to fetch offline tasks in background
    //----------------------------------------------------------------------------------------------
    private fun syncTasks(): Single<Result> {
        // The user and care home ids are read from preferences on every run, so they reflect the
        // current stored values.
        val request = GetOfflineTasksRequest(
            "",
            "",
            preferences.getUserId(),
            preferences.getCarehomeId()
        )
        // Because onErrorReturn comes after map, an exception inside onTasksResponse is also
        // turned into a retry instead of failing the work.
        return apiInterface.getOfflineAllTasksList(request)
            .subscribeOn(Schedulers.io())
            .map(::onTasksResponse)
            .onErrorReturn(::onSyncError)
    }

    //----------------------------------------------------------------------------------------------
    // Handle the network response
    //----------------------------------------------------------------------------------------------
    private fun onTasksResponse(result: GetTasksResponse): Result {
        // A response with status false or a null list is still reported as success, so WorkManager
        // will not retry it.
        if (result.status && result.tasksList != null) {
            // If database is null, the tasks are dropped and the work still succeeds.
            dbHelper.database?.insertSettings(result.tasksList)
        }

        return Result.success()
    }

    //----------------------------------------------------------------------------------------------
    // Create a notification banner. Make the network request.
    //----------------------------------------------------------------------------------------------
    override fun createWork(): Single<Result> {
        ensureNotificationChannel()

        // Built on the same channel id that ensureNotificationChannel created just before.
        val notification =
            NotificationCompat.Builder(applicationContext, "Fetch Tasks Records progress").setSmallIcon(R.drawable.ic_predicaire_logo)
                .setContentTitle("Fetching Tasks Data").build()

        // Asks WorkManager to run this work in the foreground under notification id 101 while the
        // request runs.
        setForegroundAsync(
            ForegroundInfo(101, notification)
        )

        return syncTasks()
    }

    class TasksSyncWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        /**
         * Called by the worker factory set-up for each run, so every worker gets a fresh context
         * and parameters but shares the injected dependencies.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return TasksSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }
}
