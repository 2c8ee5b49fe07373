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
import app.di.WorkerFactory
import app.model.MessageStatusResponse
import app.model.OfflineMessagesRead
import app.preferences.Preferences
import com.valreto.kitchen.R

/**
 * Sends each stored read marker to the server and clears the matching local rows once the server
 * accepts it.
 */
class MessagesReadPostSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    class Factory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : WorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): RxWorker {
            return MessagesReadPostSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels exist only from API 26. A missing channel is created once and then reused.
     */
    private fun ensureNotificationChannel() {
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

    override fun createWork(): v6.l_2<ListenableWorker.Result> {
        ensureNotificationChannel()

        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Message Read Status")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()

        // Uses ID 102 and its own channel, so this notification and the message worker's (101) can
        // show at the same time without replacing each other.
        n(ForegroundInfo(NOTIFICATION_ID, notification))

        return syncReadStatuses()
    }

    private fun syncReadStatuses(): v6.l_2<ListenableWorker.Result> {
        return dbHelper.observeOrderList()
            .m(n7.a_2.b())
            .h { passList(it) }
            .f { list -> syncPendingReads(this, list) }
            .j { toFailureOnLoad(it) }
    }

    private fun uploadReadStatus(offlineMessagesRead: OfflineMessagesRead): v6.f_2<ListenableWorker.Result> {
        // A null sender is sent as "-1", and null group or family flags are sent as false.
        return apiInterface.clearOfflineNotificationMessage(
            preferences.getUserId(),
            offlineMessagesRead.senderId ?: "-1",
            offlineMessagesRead.isGroupMessage ?: false,
            offlineMessagesRead.isFamilyMessage ?: false,
            offlineMessagesRead.lastMessageId
        )
            .q(n7.a_2.b())
            .k { response -> onReadResponse(this, offlineMessagesRead, response) }
            .l { onReadError(it) }
    }

    companion object {

        /**
         * Kept separate from the message worker's "Messages progress" channel.
         */
        private const val CHANNEL_ID = "Notifications progress"
        private const val NOTIFICATION_ID = 102

        private fun passList(result: List<*>): List<*> = result

        private fun syncPendingReads(
            worker: MessagesReadPostSyncWorker,
            result: List<*>
        ): v6.l_2<ListenableWorker.Result> {
            // With nothing pending, the worker finishes successfully without calling the API.
            return if (result.isNotEmpty()) {
                v6.f_2.m(0, result.size)
                    .c { index -> syncReadItem(worker, result, index) }
                    .k { v6.l_2.g(ListenableWorker.Result.success()) }
                    .g { it }
                    .t()
                    .h { ListenableWorker.Result.success() }
                    .j { ListenableWorker.Result.failure() }
            } else {
                v6.l_2.g(ListenableWorker.Result.success())
            }
        }

        /**
         * Every element must be an OfflineMessagesRead. Any other element throws
         * ClassCastException at the cast.
         */
        private fun syncReadItem(
            worker: MessagesReadPostSyncWorker,
            list: List<*>,
            index: Int
        ): v6.f_2<ListenableWorker.Result> {
            return worker.uploadReadStatus(list[index] as OfflineMessagesRead)
        }

        private fun toFailureOnLoad(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()

        private fun onReadResponse(
            worker: MessagesReadPostSyncWorker,
            offlineMessagesRead: OfflineMessagesRead,
            response: MessageStatusResponse
        ): ListenableWorker.Result {
            // Local rows for lastMessageId are cleared only after the server accepts. A false
            // status still returns success, and nothing is cleared.
            if (response.status) {
                worker.dbHelper.getDatabase()?.clearOrdersForDay(offlineMessagesRead.lastMessageId)
            }
            return ListenableWorker.Result.success()
        }

        /**
         * A thrown request error is the only path that turns one read marker into failure.
         */
        private fun onReadError(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()
    }
}
