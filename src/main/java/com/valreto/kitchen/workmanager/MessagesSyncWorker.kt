/*
 * Downloads the offline message summary for the stored user and care home and writes the
 * conversations to the local database. It then fetches the server's last-sync timestamps and
 * stores them in preferences, all as one foreground WorkManager job. createWork makes sure the
 * notification channel exists, promotes the worker to the foreground, then returns the Single
 * built by fetchMessages. That Single runs the message request, saveMessages and then
 * fetchSyncDates in order, so sync dates are requested only after the messages are stored. Any
 * error along the way becomes Result.retry, so WorkManager reschedules the whole job.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.Result as ApiResponse
import app.model.LastSyncDateResponse
import app.model.MessagesSummaryData as Message
import app.model.MessagesData
import app.model.OfflineMessagesResponse
import app.preferences.Preferences
import app.support.toChatMessage
import app.support.reformatDate

class MessagesSyncWorker(

        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository,
        appContext: Context,
        workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Used by createProgressChannel to look up and register the channel that the foreground
     * notification posts to.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Registers the channel only when it is absent. Below API 26 channels do not exist, so nothing
     * is needed there. The channel id must match the one passed to NotificationCompat.Builder in
     * createWork, or the notification has no channel on newer devices.
     */
    private fun createProgressChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "ForegroundWorker"
            val channelId = "Fetch Messages Records progress"

            // Create the NotificationChannel
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(channelId, name, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * The trailing onErrorReturn covers the request and the database writes, so a throw in either
     * yields retry rather than failure. fetchSyncDates has its own handler, so its request errors
     * are already retry by the time they arrive here.
     */
    private fun fetchMessages(): Single<Result> {
        // Progress is published under the key "progress" so an observer of this work can show the
        // current stage. Each later setProgressAsync call replaces the previous value.
        setProgressAsync(Data.Builder().putString("progress", "Fetching messages").build())
        return apiInterface
                .getOfflineMessagesSummary(preferences.userId(), preferences.getCarehomeId())
                .subscribeOn(Schedulers.io())
                .map { result -> saveMessages(this@MessagesSyncWorker,result)  }
                .flatMap { fetchSyncDates(this@MessagesSyncWorker,it) }
                .onErrorReturn(::onStoreError)
    }

    override fun createWork(): Single<Result> {
        // The channel must exist before the notification below is posted as the foreground
        // notification.
        createProgressChannel()
        val notification = NotificationCompat.Builder(applicationContext, "Fetch Messages Records progress")
                .setSmallIcon(R.drawable.ic_predicaire_logo)
                .setContentTitle("Fetching messages")
                .build()
        // Called before the chain is returned so the job runs as a foreground service for its
        // whole length. From Android 10 the data-sync service type is passed explicitly, and older
        // versions use the two-argument form.
        setForegroundAsync(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // NotificationsSyncWorker also uses id 101, so if both run at once they share
                    // one notification slot.
                    ForegroundInfo(101, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                }
                else ForegroundInfo(101, notification)
        )

        return fetchMessages()
    }

    /**
     * Holds the injected dependencies so that each run gets a new worker built with the context
     * and parameters WorkManager supplies.
     */
    class MessagesSyncWorkerFactory(
            private val apiInterface: ApiService,
            private val preferences: Preferences,
            private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return MessagesSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    companion object {
        /**
         * Builds two lists from the response: one summary row per conversation via toChatMessage,
         * and every detail line of every conversation. A false status or null data leaves both
         * lists empty, and the inserts still run with the empty lists. A null return from
         * insertMessages, as when database is null, makes RxJava's map signal an error, which ends
         * in onStoreError.
         */
        private fun saveMessages(instance: MessagesSyncWorker, result: ApiResponse<*>): LongArray? {
            val chatMessages = mutableListOf<Message>()
            val messageDetails = mutableListOf<MessagesData>()
            if (result.status && result.data != null) {
                (result.data as OfflineMessagesResponse).userMessagesData?.let { messages ->
                    for ( message in messages) {
                        val chat = message.toChatMessage()
                        chatMessages.add(chat)
                        message.detailsConversation?.let { list ->
                            for (item in list) {
                                    item.isNeedToSync = false
                                    // Each detail line gets its parent conversation's link id, or
                                    // 0 when the parent has none.
                                    item.fK_MessageLinkID = message.fK_MessageLinkID ?: 0
                                }
                            messageDetails.addAll(list)
                        }
                    }
                }
            }
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetched messages").build())
            // Conversation links are inserted before their detail messages. Only the ids from
            // insertMessages are passed on down the chain.
            instance.dbHelper.database?.insertMessageLinks(chatMessages)
            return instance.dbHelper.database?.insertMessages(messageDetails)
        }

        /**
         * Runs only after saveMessages has finished. A request error becomes retry here, and that
         * result then becomes the worker's result through fetchMessages.
         */
        private fun fetchSyncDates(instance: MessagesSyncWorker, it: LongArray?): Single<Result> {
            return instance.apiInterface.getSyncStatus(instance.preferences.userId())
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        storeSyncDates(instance,result)
                    }
                    .onErrorReturn(::onFetchError)
        }

        private fun storeSyncDates(
            instance: MessagesSyncWorker,
            result: ApiResponse<*>,
        ): ListenableWorker.Result {
            // Null data writes nothing and still returns success.
            result.data?.let { data ->
                val lastSyncDates = data as LastSyncDateResponse
                // Each date is converted from the server's pattern with milliseconds to the
                // day/month/year, hour:minute form kept in preferences. A missing date is passed
                // on as an empty string.
                instance.preferences.setLastObservationSyncDate(
                    reformatDate(lastSyncDates.lastObservationSyncDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy, HH:mm")
                )
                instance.preferences.setLastMessageSyncDate(
                    reformatDate(lastSyncDates.lastMessageSyncDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy, HH:mm")
                )
                instance.preferences.setLastAlertSyncDate(
                    reformatDate(lastSyncDates.lastAlertSyncDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy, HH:mm")
                )
                instance.preferences.setLastOrderSyncDate(
                    reformatDate(lastSyncDates.lastOrderSyncDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy, HH:mm")
                )

            }
            return Result.success()
        }

        /**
         * Both handlers map any throwable to retry. They differ only in which stage they guard.
         */
        private fun onFetchError(it: Throwable): ListenableWorker.Result = Result.retry()

        private fun onStoreError(it: Throwable): ListenableWorker.Result = Result.retry()
    }
}
