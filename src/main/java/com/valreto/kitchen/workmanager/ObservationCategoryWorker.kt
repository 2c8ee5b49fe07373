/*
 * Downloads the observation category lookup for the current care home and stores it in the local
 * database, running as a foreground job. createWork makes sure the notification channel exists,
 * promotes the worker to foreground, then returns the chain from fetchObservationCategories. That
 * chain reports progress, calls the API on the IO scheduler, converts each returned category and
 * inserts the batch. Any error becomes a retry. A response with a false status or no data still
 * ends as success without writing anything.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory
import app.model.ObservationCategory
import app.preferences.Preferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ObservationCategoryWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Looked up once per worker instance and shared by channel setup and progress updates.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels exist only from API 26. There the low-importance channel is created once; older
     * versions need nothing here.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Posts under NOTIFICATION_ID, the foreground notification's id, so the new text replaces that
     * notification's content rather than adding a second one.
     */
    private fun showProgressNotification(progress: String) {
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(progress)
            .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * The channel is ensured first because, on API 26 and above, a notification posted to a
     * missing channel is not shown. setForegroundAsync is not awaited, so the fetch starts right
     * away.
     */
    override fun createWork(): Single<Result> {
        // Create a notification channel
        ensureNotificationChannel()


        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Fetching observation category records")
            .build()

        // Set as a foreground service
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }

        setForegroundAsync(foregroundInfo)
        Log.d("CategoryDB", "To fetch category from Category work")

        return fetchObservationCategories()
    }

    private fun fetchObservationCategories(): Single<Result> {
        // The same text goes to WorkManager progress data, readable by observers of this work, and
        // to the notification.
        setProgressAsync(
            Data.Builder().putString("progress", "Fetching observation category records").build()
        )
        showProgressNotification("Fetching observation category records")

        // The care home id comes from preferences, and the two trailing arguments are fixed at 1.
        return apiInterface.getOfflineObservationLookup(
            preferences.getCareHomeId(), 1, 1
        )
            .subscribeOn(Schedulers.io())
            .map { result ->
                // Save categories to the database
                val observationCaList: MutableList<ObservationCategory> = ArrayList()
                // A false status or null data skips conversion and saving, yet the chain still
                // yields success below, so no retry happens.
                if (result.status && result.data != null) {
                    for (categories in result.data) {
                        // Copies the server fields and fills every other constructor argument with
                        // fixed -1, 0, empty-string or false values. A null observationCategoryID
                        // throws here, and onErrorReturn turns that into a retry.
                        observationCaList.add(
                            ObservationCategory(
                                false,
                                categories.subCategoryDetailsList?.filterNotNull(),
                                categories.observationCategoryID!!,
                                categories.ObservationCategoryName,
                                categories.isPCCPSegment,
                                categories.FK_PCCP_SegmentID,
                                categories.Logo,
                                categories.FamilyAppCategoryName,
                                categories.unitOfMeasure,
                                -1,
                                -1,
                                "",
                                -1,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                0,
                                "",
                                0
                            )
                        )
                    }

                    setProgressAsync(
                        Data.Builder()
                            .putString("progress", "Fetched Upcoming Observations")
                            .build()
                    )
                    // Inserts the whole batch in one call. If the repository's database is null,
                    // the insert is skipped and the result is still success.
                    dbHelper.database?.insertObservations(observationCaList)
                }

                Result.success()
            }
            .onErrorReturn { _ -> Result.retry() }
    }


    /**
     * Holds the three dependencies so the app's worker factory can build this worker, which needs
     * more than a context and parameters.
     */
    class ObservationCategoryWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
        ) : ChildWorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): RxWorker {
            return ObservationCategoryWorker(
                apiInterface, preferences, dbHelper, appContext, params
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "Fetch Observation Category Records progress"
        private const val NOTIFICATION_ID = 101
    }
}
