/*
 * Uploads feedback records kept offline to the server as a foreground RxWorker. createWork first
 * creates the notification channel and moves the work to the foreground. It then reads the stored
 * feedback list and handles the records one at a time, in list order. Each record's syncStatus
 * picks a save call, a delete call or no call. A successful response stamps the last sync time in
 * preferences and clears that record's flags in the database, and the nested factory supplies the
 * API, preferences and repository.
 */
package com.valreto.kitchen.workmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as WorkerFactory
import app.model.FeedbackResidentWithDish
import app.model.OffDeleteFeedbackRequest
import app.model.OffSaveFeedbackRequest
import app.preferences.Preferences
import app.support.reformatDate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Its dependencies come before the context and parameters in the constructor, so WorkManager
 * cannot build it reflectively; KitchenWorkerFactory below creates it instead.
 */
class KitchenFeedbackPostSyncWorker(
    private val apiService: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    private val notificationManager: NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels exist only from API 26, so older devices skip this. The null check creates the
     * channel only once, and its id must match the string given to both NotificationCompat
     * builders.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pendingChannelId = "Kitchen Feedback Records progress"
            if (notificationManager.getNotificationChannel(pendingChannelId) == null) {
                val channel = NotificationChannel(
                    pendingChannelId,
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun deleteOfflineFeedback(feedbackResidentWithDish: FeedbackResidentWithDish): Observable<ListenableWorker.Result> {
        // A null deletedDate becomes an empty string before reformatting. The date is converted
        // from the day-first local pattern to the year-first pattern with seconds.
        val offOrderDeletedDate = reformatDate(
            feedbackResidentWithDish.resident.deletedDate ?: "",
            "dd/MM/yyyy HH:mm",
            "yyyy-MM-dd HH:mm:ss"
        )

        // A missing deleting user falls back to "0" and a missing reason to an empty string.
        val request = OffDeleteFeedbackRequest(
            feedbackResidentWithDish.resident.orderFeedbackID,
            feedbackResidentWithDish.resident.feedBackDeletedUserId ?: "0",
            offOrderDeletedDate,
            feedbackResidentWithDish.resident.deleteReason ?: ""
        )

        return apiService.deleteMyOffResidentFeedback(request)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.status) {
                    // The time is formatted in London time with an English locale, so the stored
                    // string keeps the same dd/MM/yyyy HH:mm shape whatever the device's zone or
                    // language.
                    val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    format.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncTime(format.format(Calendar.getInstance().time))
                    // Runs only when the server reports status true. With a null database the call
                    // is skipped without error.
                    dbHelper.database?.setRoomFlags(false, feedbackResidentWithDish.resident.orderFeedbackID)
                }
                // Success is returned whatever the status; only an error from the call or from
                // this map turns into failure below.
                ListenableWorker.Result.success()
            }
            .onErrorReturn {
                ListenableWorker.Result.failure()
            }
    }

    private fun saveOfflineFeedback(feedbackResidentWithDish: FeedbackResidentWithDish): Observable<ListenableWorker.Result> {
        // Created and modified dates go through the same pattern conversion as the delete path.
        val offOrderCreatedDate = reformatDate(
            feedbackResidentWithDish.resident.createdDate ?: "",
            "dd/MM/yyyy HH:mm",
            "yyyy-MM-dd HH:mm:ss"
        )

        val offOrderModifiedDate = reformatDate(
            feedbackResidentWithDish.resident.modifiedDate ?: "",
            "dd/MM/yyyy HH:mm",
            "yyyy-MM-dd HH:mm:ss"
        )

        // The leading "0", and the current user id as both creator and modifier, are sent for
        // every record. Null details become empty and a null rating becomes "0".
        val request = OffSaveFeedbackRequest(
            "0",
            feedbackResidentWithDish.resident.fK_ResidentID.toString(),
            feedbackResidentWithDish.resident.residentOrderDetailsId,
            feedbackResidentWithDish.resident.dishID.toString(),
            feedbackResidentWithDish.resident.feedbackDetails ?: "",
            feedbackResidentWithDish.resident.orderRating ?: "0",
            preferences.getUserId(),
            offOrderCreatedDate,
            preferences.getUserId(),
            offOrderModifiedDate,
            feedbackResidentWithDish.resident.isActive,
            feedbackResidentWithDish.resident.deleteReason,
            feedbackResidentWithDish.resident.feedBackDeletedUserId,
            feedbackResidentWithDish.resident.feedbackDate ?: "",
            feedbackResidentWithDish.resident.deletedDate,

        )

        return apiService.savemyOffOrderFeedback(request)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.status) {
                    val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    format.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncTime(format.format(Calendar.getInstance().time))
                    // Same rule as the delete path: flags are cleared only on a successful
                    // response and when database is set.
                    dbHelper.database
                        ?.setAlertFlags(false, 0, feedbackResidentWithDish.resident.orderFeedbackID)
                }
                ListenableWorker.Result.success()
            }
            .onErrorReturn {
                ListenableWorker.Result.failure()
            }
    }

    /**
     * Posts to the same channel with notification id 101, as used in createWork, so each call
     * replaces that notification's text instead of adding a new one.
     */
    private fun showProgressNotification(text: String) {
        // The cancel action is tied to this work request's id, so tapping it cancels the worker
        // through WorkManager.
        val cancelIntent =
            WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val init =
            NotificationCompat.Builder(applicationContext, "Kitchen Feedback Records progress")
        val notification: Notification = init
            .setSmallIcon(R.drawable.ic_predicareapplogo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(text)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
        notificationManager.notify(101, notification)
    }

    /**
     * The checks run in order, so a status list holding "1" is skipped even if it also has "3" or
     * "4", and one holding both "3" and "4" is saved, not deleted. A null list counts as empty and
     * falls to the else branch, as does a list with none of these values.
     */
    private fun syncFeedback(orderFeedback: FeedbackResidentWithDish): Observable<ListenableWorker.Result> {
        when {
            (orderFeedback.resident.syncStatus ?: ArrayList()).contains("1") -> {
                return Observable.just(ListenableWorker.Result.success())
            }

            (orderFeedback.resident.syncStatus ?: ArrayList()).contains("3") -> {
                return saveOfflineFeedback(orderFeedback)
            }

            (orderFeedback.resident.syncStatus ?: ArrayList()).contains("4") -> {
                return deleteOfflineFeedback(orderFeedback)
            }

            else -> {
                return Observable.just(ListenableWorker.Result.success())
            }
        }
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        // On API 26 and above the channel must exist before the foreground notification below is
        // shown.
        ensureNotificationChannel()

        val cancelIntent =
            WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val init =
            NotificationCompat.Builder(applicationContext, "Kitchen Feedback Records progress")
        val notification: Notification = init
            .setSmallIcon(R.drawable.ic_predicareapplogo)
            .setContentTitle("Saving Kitchen Orders")
            .addAction(
                R.drawable.ic_cancel,
                applicationContext.getString(R.string.cancel),
                cancelIntent
            )
            .build()
        // The result of setForegroundAsync is not awaited, so syncing starts straight away.
        setForegroundAsync(ForegroundInfo(101, notification))
        return processPendingFeedbacks()
    }

    private fun processPendingFeedbacks(): Single<ListenableWorker.Result> {
        // The whole list is read first. An error while reading it ends in failure through the
        // outer onErrorReturn.
        return dbHelper.observeFeedback().subscribeOn(Schedulers.io())
            .map { it }
            .flatMap { resultList ->
                if (resultList.isNotEmpty()) {
                    // concatMap handles records strictly one after another, so the notification
                    // and progress data always describe one record. With three records, the second
                    // step shows "Syncing Orders 2/3" and publishes "2 records are in progress".
                    Observable.range(0, resultList.size)
                        .concatMap {
                            showProgressNotification("Syncing Orders ${it + 1}/${resultList.size}")
                            val currentData =
                                Data.Builder().putString(
                                    "progress",
                                    "${resultList.size - it} records are in progress"
                                ).build()
                            setProgressAsync(currentData)
                            // Each per-record result is replaced by success below, and toList
                            // waits for every record. The worker therefore ends with success once
                            // all records finish, and failure comes only from an error reaching
                            // onErrorReturn.
                            syncFeedback(resultList[it])
                        }
                        .map { Single.just(ListenableWorker.Result.success()) }
                        .concatMapSingle { it }
                        .toList()
                        .map { ListenableWorker.Result.success() }
                        .onErrorReturn { ListenableWorker.Result.failure() }
                } else {
                    // An empty list finishes at once with success and posts no progress
                    // notification.
                    Single.just(ListenableWorker.Result.success())
                }
            }.onErrorReturn {
                ListenableWorker.Result.failure()
            }
    }

    /**
     * Every worker this factory builds shares the same API service, preferences and repository
     * instances it was given.
     */
    class KitchenWorkerFactory(
        private val apiService: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): RxWorker {
            return KitchenFeedbackPostSyncWorker(apiService, preferences, dbHelper, appContext, params)
        }
    }

    companion object
}
