/*
 * Sends locally stored read markers to the server as a foreground job and deletes each marker once
 * the server confirms it. createWork makes sure the channel exists, shows a cancellable
 * notification and returns syncReadStatuses, which loads the list from the repository and passes
 * it to syncPendingReads. Items are sent one after another through uploadReadStatus, and
 * onReadResponse clears the local record on success. Its channel and notification id differ from
 * those of the message upload worker, so both notifications can show at once.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiService
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as WorkerFactory
import app.model.MessageStatusResponse
import app.model.OfflineMessagesRead
import app.preferences.Preferences
import com.valreto.kitchen.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MessagesReadPostSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Passes the injected api, preferences and repository to each worker WorkManager asks for.
     */
    class Factory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return MessagesReadPostSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun ensureNotificationChannel() {
        // Channels exist only from API 26, and the lookup avoids recreating a channel made by an
        // earlier run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(CHANNEL_ID) == null) {

            val channel = NotificationChannel(
                CHANNEL_ID,
                "ForegroundWorker",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        ensureNotificationChannel()

        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Message Read Status")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()

        // Runs the work in the foreground under id 102, and the future is not awaited before
        // syncing starts.
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notification))

        return syncReadStatuses()
    }

    private fun syncReadStatuses(): Single<ListenableWorker.Result> {
        // The list is untyped here, and syncReadItem casts each item to OfflineMessagesRead. A
        // load error becomes Result.failure.
        return dbHelper.observeOrderList()
            .subscribeOn(Schedulers.io())
            .map { passList(it) }
            .flatMap { list -> syncPendingReads(this, list) }
            .onErrorReturn { toFailureOnLoad(it) }
    }

    private fun uploadReadStatus(offlineMessagesRead: OfflineMessagesRead): Observable<ListenableWorker.Result> {
        // Missing values default to sender "-1" and false for both the group and family flags,
        // while lastMessageId is passed as it is. Errors become a failure value, so the next item
        // is still sent.
        return apiInterface.clearOfflineMessageNotification(
            preferences.getUserId(),
            offlineMessagesRead.senderId ?: "-1",
            offlineMessagesRead.isGroupMessage ?: false,
            offlineMessagesRead.isFamilyMessage ?: false,
            offlineMessagesRead.lastMessageId
        )
            .subscribeOn(Schedulers.io())
            .map { response -> onReadResponse(this, offlineMessagesRead, response) }
            .onErrorReturn { onReadError(it) }
    }

    companion object {

        private const val CHANNEL_ID = "Notifications progress"
        private const val NOTIFICATION_ID = 102

        private fun passList(result: List<*>): List<*> = result

        private fun syncPendingReads(
            worker: MessagesReadPostSyncWorker,
            result: List<*>
        ): Single<ListenableWorker.Result> {
            return if (result.isNotEmpty()) {
                // concatMap sends items strictly in order, one at a time. Per-item results,
                // failures included, are replaced by success, so only an exception while a request
                // is being built, such as a failed cast, fails the run.
                Observable.range(0, result.size)
                    .concatMap { index -> syncReadItem(worker, result, index) }
                    .map { Single.just(ListenableWorker.Result.success()) }
                    .concatMapSingle { it }
                    .toList()
                    .map { ListenableWorker.Result.success() }
                    .onErrorReturn { ListenableWorker.Result.failure() }
            } else {
                Single.just(ListenableWorker.Result.success())
            }
        }

        private fun syncReadItem(
            worker: MessagesReadPostSyncWorker,
            list: List<*>,
            index: Int
        ): Observable<ListenableWorker.Result> {
            // The cast throws ClassCastException if the repository returns any other type, and
            // that fails the whole run.
            return worker.uploadReadStatus(list[index] as OfflineMessagesRead)
        }

        private fun toFailureOnLoad(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()

        private fun onReadResponse(
            worker: MessagesReadPostSyncWorker,
            offlineMessagesRead: OfflineMessagesRead,
            response: MessageStatusResponse
        ): ListenableWorker.Result {
            if (response.status) {
                // Deletes the local record keyed by lastMessageId. Nothing happens when the status
                // is false or database is null.
                worker.dbHelper.database?.clearById(offlineMessagesRead.lastMessageId)
            }
            return ListenableWorker.Result.success()
        }

        private fun onReadError(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()
    }
}
