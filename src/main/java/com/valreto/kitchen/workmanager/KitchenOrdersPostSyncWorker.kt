/*
 * Uploads locally queued kitchen resident orders to the server as a foreground WorkManager job.
 * createWork posts a cancellable foreground notification, then buildSyncChain reads the queued
 * orders from the repository and handles them strictly one at a time, refreshing that notification
 * and the worker's progress data before each. Each order is routed by its sync status to an upload
 * or a delete request. On a successful response, the last sync date is saved and the local
 * database rows are updated. The nested factory passes the shared ApiService, Preferences and
 * repository to every worker it creates.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as RxWorkerFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.OffDeleteOrderRequest
import app.model.OffNewDishRequest
import app.model.OffNewOrderRequest
import app.model.ResidentWithDishes
import app.preferences.Preferences
import app.support.reformatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor takes extra dependencies beyond Context and WorkerParameters, so WorkManager's
 * default factory cannot build this worker; KitchenOrdersWorkerFactory supplies them.
 */
class KitchenOrdersPostSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Shared by channel setup and progress updates, so every notification from this worker goes
     * through one manager.
     */
    private val notificationManager: NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Notification channels exist only from Android O. The null check leaves an existing channel
     * as it is, and this must run before any notification is posted on NOTIFICATION_CHANNEL_ID.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun createWork(): Single<Result> {
        ensureNotificationChannel()
        // The action targets this worker's id, so tapping Cancel stops the run through
        // WorkManager.
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicareapplogo)
            .setContentTitle("Saving Kitchen Orders")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
        // Uses the same NOTIFICATION_ID as showProgressNotification, so each progress update
        // replaces this notification's text. The returned future is not awaited before the chain
        // starts.
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notification))
        return buildSyncChain()
    }

    // Uploads the pending orders one after another, reporting progress for each
    private fun buildSyncChain(): Single<Result> =
        dbHelper.observeResidentFloors()
            .subscribeOn(Schedulers.io())
            .map { it }
            .flatMap { residentFloors ->
                if (residentFloors.isEmpty()) {
                    Single.just(Result.success())
                } else {
                    // concatMap subscribes to the next order only after the previous one
                    // completes. With 3 orders, index 0 shows "Syncing Orders 1/3" with progress
                    // "3 records are in progress", and index 2 shows "3/3" with "1 records are in
                    // progress".
                    Observable.range(0, residentFloors.size)
                        .concatMap { index ->
                            showProgressNotification("Syncing Orders ${index + 1}/${residentFloors.size}")
                            setProgressAsync(
                                Data.Builder()
                                    .putString(PROGRESS, "${residentFloors.size - index} records are in progress")
                                    .build()
                            )
                            syncResidentOrder(residentFloors[index])
                        }
                        .map { Single.just(Result.success()) }
                        .concatMapSingle { it }
                        .toList()
                        .map { Result.success() }
                        .onErrorReturn { Result.failure() }
                }
            }
            .onErrorReturn { Result.failure() }

    /**
     * Posts under NOTIFICATION_ID, which overwrites the foreground notification instead of adding
     * a second one.
     */
    private fun showProgressNotification(text: String) {
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicareapplogo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(text)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    // Sync status "1" marks a new order, "2" a deleted one
    private fun syncResidentOrder(residentOrder: ResidentWithDishes): Observable<Result> {
        val residentId = residentOrder.resident.residentID
        // A null status becomes an empty list and falls to the else branch, which succeeds without
        // a network call. "1" is checked first, so a status holding both values is uploaded, not
        // deleted.
        val syncStatus = residentOrder.resident.syncStatus ?: arrayListOf<String>()
        return when {
            syncStatus.contains("1") -> uploadNewOrder(residentOrder)
            syncStatus.contains("2") -> deleteOrder(residentOrder)
            else -> Observable.just(Result.success())
        }
    }

    private fun uploadNewOrder(residentOrder: ResidentWithDishes): Observable<Result> {
        val dishRequestList = ArrayList<OffNewDishRequest>()
        // Each request carries exactly one dish. The integer isResidentFeedback becomes true for
        // any nonzero value.
        dishRequestList.add(
            OffNewDishRequest(
                residentOrder.order.dishID.toString(), residentOrder.resident.isActive,
                residentOrder.resident.deleteReason, residentOrder.resident.deletedDate, residentOrder.resident.deletedUserId,
                residentOrder.resident.isResidentFeedback != 0, residentOrder.resident.FeedbackDetails,
                residentOrder.resident.OrderRating, residentOrder.resident.feedbackDeleteReason,
                residentOrder.resident.feedbackDeletedUserId, residentOrder.resident.feedbackDeletedDate,
                residentOrder.resident.feedbackDate, residentOrder.resident.feedbackIsActive
            )
        )
        // preferences.userId() fills three separate user fields, and the care home id comes from
        // preferences rather than the stored order.
        val request = OffNewOrderRequest(
            "0", residentOrder.resident.residentID.toString(), preferences.carehomeId(),
            residentOrder.order.mealTypeID.toString(), false, residentOrder.resident.isResidentChoice,
            residentOrder.resident.date, residentOrder.resident.orderInstructions, preferences.userId(), residentOrder.resident.orderCreatedDate,
            preferences.userId(), residentOrder.resident.modifiedDate, true, null, null, preferences.userId(), dishRequestList
        )
        return apiInterface.saveOfflineKitchenResidentOrders(request)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.status) {
                    // The timestamp uses a fixed English locale and the Europe/London zone, so the
                    // saved text does not depend on device settings. deleteOrder uses the same
                    // pattern.
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    dateFormat.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncDate(dateFormat.format(Calendar.getInstance().time))
                    // These calls pass both the server's residentOrderDetailsId and the local
                    // residentOrderDetailsID. If database is null, all three calls are skipped.
                    dbHelper.database?.setOrderFlags(false, response.residentOrderDetailsId, residentOrder.resident.residentOrderDetailsID)
                    dbHelper.database?.renameResident(response.residentOrderDetailsId.toString(), residentOrder.resident.residentOrderDetailsID.toString())
                    dbHelper.database?.updateResidentDetails(
                        response.residentOrderDetailsId.toString(),
                        residentOrder.resident.residentOrderDetailsID.toString(), false
                    )
                }
                // Success is returned whether response.status is true or false; only an error from
                // the call becomes failure, through onErrorReturn.
                Result.success()
            }
            .onErrorReturn { Result.failure() }
    }

    private fun deleteOrder(residentOrder: ResidentWithDishes): Observable<Result> {
        // A null deleted date or reason is sent as an empty string. The date is passed to
        // reformatDate with the day-first input pattern dd/MM/yyyy HH:mm and the year-first output
        // pattern yyyy-MM-dd HH:mm:ss.
        val deletedDate = residentOrder.resident.deletedDate ?: ""
        val request = OffDeleteOrderRequest(
            residentOrder.resident.residentOrderDetailsID.toString(),
            preferences.userId(),
            reformatDate(deletedDate, "dd/MM/yyyy HH:mm", "yyyy-MM-dd HH:mm:ss"),
            residentOrder.resident.deleteReason ?: ""
        )
        return apiInterface.deleteMyOffResidentOrders(request)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.status) {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    dateFormat.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncDate(dateFormat.format(Calendar.getInstance().time))
                    // Only the local flag for this residentOrderDetailsID is updated here; unlike
                    // an upload, no server id is written back.
                    dbHelper.database?.setMessageFlags(false, residentOrder.resident.residentOrderDetailsID)
                }
                // As with uploads, a false status still counts as success.
                Result.success()
            }
            .onErrorReturn { Result.failure() }
    }

    class KitchenOrdersWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : RxWorkerFactory {
        /**
         * Builds a fresh worker on each call, reusing the same three dependencies.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker =
            KitchenOrdersPostSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
    }

    companion object {
        /**
         * A single id shared by the foreground and progress notifications keeps exactly one
         * visible notification per run.
         */
        const val NOTIFICATION_ID = 101
        const val NOTIFICATION_CHANNEL_ID = "Kitchen Order Records progress"
        const val PROGRESS = "progress"
    }
}
