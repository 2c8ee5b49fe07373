/*
 * Uploads locally stored messages to the server as a foreground job, one at a time, and records
 * each result on the device. createWork shows a cancellable foreground notification and returns
 * syncMessages, which loads the pending list from the repository and passes it to
 * syncPendingMessages in the companion. Each message goes through uploadMessage, which chooses a
 * JSON save or a multipart photo upload. When the server reports success, their response handlers
 * update the sync timestamp, the storage figure and the local row. The companion helpers take the
 * worker as an argument so they can reach its preferences, repository and notification methods.
 */
package com.valreto.kitchen.workmanager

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
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as WorkerFactory
import app.model.MessageStatusResponse
import app.model.MessagesData
import app.model.SendOfflineMessageModel
import app.preferences.Preferences
import app.support.createImagePart
import app.support.getFileSizeMb
import com.valreto.kitchen.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MessagesPostSyncWorker(private val apiInterface: ApiService,
                             private val preferences: Preferences,
                             private val dbHelper: RxDataRepository, appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {
    /**
     * Shared by the channel check in createWork and by showProgressNotification.
     */
    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Keeps the three dependencies and passes them into each new worker, together with the context
     * and parameters WorkManager supplies.
     */
    class Factory(private val apiInterface: ApiService,
                  private val preferences: Preferences,
                  private val dbHelper: RxDataRepository) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return MessagesPostSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        // Create channel only if not already present
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification can only be posted on an existing channel, and
            // the lookup skips creation when an earlier run already made it.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(CHANNEL_ID, "ForegroundWorker", NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // CANCEL button intent
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // The action carries the cancel PendingIntent for this work's id, so tapping it cancels
        // the whole sync.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Messages")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()

        // Promotes the work to foreground under id 101, the same id showProgressNotification posts
        // to, so each progress update replaces this content. The returned future is not awaited,
        // and syncing starts at once.
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notification))

        // Start sync
        return syncMessages()
    }

    /** -----------------------------------------------------------
     *  MAIN MESSAGE SYNC USING RXJAVA
     *  ----------------------------------------------------------- */
    private fun syncMessages(): Single<ListenableWorker.Result> {
        // If loading the list fails, onErrorReturn turns the error into Result.failure. Errors
        // inside the per-message chain are handled in syncPendingMessages.
        return dbHelper.observeMessages()
            .subscribeOn(Schedulers.io())
            .map { passList(it) }
            .flatMap { messages -> syncPendingMessages(this, messages) }
            .onErrorReturn { toFailureOnLoad(it) }
    }

    /** -----------------------------------------------------------
     *  NOTIFICATION HELPER
     *  ----------------------------------------------------------- */
    private fun showProgressNotification(text: String) {
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(text)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), intent)
            .build()

        // 101 equals NOTIFICATION_ID, so this overwrites the foreground notification instead of
        // adding a second one.
        notificationManager.notify(101, notification)
    }

    /** -----------------------------------------------------------
     *  SEND MESSAGE UPLOAD (RxJava style)
     *  ----------------------------------------------------------- */
    private fun uploadMessage(messagesData: MessagesData): Observable<ListenableWorker.Result> {
        // A null or empty photo list takes the JSON path, and one or more photos take the
        // multipart path.
        return if ((messagesData.photos?.size ?: 0) > 0) {
            uploadWithPhotos(messagesData)
        } else {
            saveOfflineMessage(messagesData)
        }
    }

    /** -----------------------------------------------------------
     *  Offline message save (No photos)
     *  ----------------------------------------------------------- */
    private fun saveOfflineMessage(messagesData: MessagesData): Observable<ListenableWorker.Result> {
        // Null fields fall back to defaults: message type 1, receiver 0, and false for active,
        // group and maintenance. receiverId must parse as an Int; otherwise toInt throws while the
        // stream is being built, and syncPendingMessages fails the whole run. createdDateTime
        // joins date and time with one space, and a null part is written as the text null.
        val offline = SendOfflineMessageModel(
            FK_SenderID = preferences.getUserId(),
            FK_LU_MessageType = messagesData.FK_LU_MessageType ?: 1,
            FK_ReceiverID = messagesData.receiverId?.toInt() ?: 0,
            CreatedBy = preferences.getUserId(),
            IsActive = messagesData.IsActive ?: false,
            IsClear = false,
            IsGroupMessage = messagesData.isGroupMessage ?: false,
            MessageText = messagesData.MessageText ?: "",
            ModifiedBy = preferences.getUserId(),
            isMaintenanceJob = messagesData.isManintainceJob ?: false,
            careHomeID = preferences.getCarehomeId(),
            createdDateTime = "${messagesData.MessageDate} ${messagesData.MessageTime}"
        )

        // A network or server error becomes a Result.failure value, so the outer chain goes on to
        // the next message.
        return apiInterface.saveOfflineMessage(offline)
            .subscribeOn(Schedulers.io())
            .map { response -> onSaveResponse(this, messagesData, response) }
            .onErrorReturn { onSaveError(it) }
    }

    /** -----------------------------------------------------------
     *  Upload with photos
     *  ----------------------------------------------------------- */
    private fun uploadWithPhotos(messagesData: MessagesData): Observable<ListenableWorker.Result> {

        val imageParts = mutableListOf<MultipartBody.Part>()

        // Part names follow list order, so three photos give image_0, image_1 and image_2. The !!
        // throws if createImagePart returns null, and that ends the whole run as failure.
        messagesData.photos?.forEachIndexed { index, media ->
            val part = createImagePart(media.filePath.orEmpty(), "image_$index")!!
            imageParts.add(part)
        }

        // Every field is sent as a form-data text part. Unlike the JSON path, a null message type,
        // maintenance flag or group flag is not defaulted and goes out as the text null, while a
        // null receiver becomes "0".
        val carehomeId = "10".toRequestBody(MultipartBody.FORM)
        val senderId = preferences.getUserId().toRequestBody(MultipartBody.FORM)
        val receiverId = (messagesData.receiverId ?: "0").toRequestBody(MultipartBody.FORM)
        val messageTypeId = messagesData.FK_LU_MessageType.toString().toRequestBody(MultipartBody.FORM)
        val messageText = (messagesData.MessageText ?: "").toRequestBody(MultipartBody.FORM)
        val messageSubjectId = preferences.getUserId().toRequestBody(MultipartBody.FORM)
        val isMaintanceJob = messagesData.isManintainceJob.toString().toRequestBody(MultipartBody.FORM)
        val carehomeID = preferences.getCarehomeId().toRequestBody(MultipartBody.FORM)
        val isGroupMessage = messagesData.isGroupMessage.toString().toRequestBody(MultipartBody.FORM)
        val sendDate = "${messagesData.MessageDate} ${messagesData.MessageTime}".toRequestBody(MultipartBody.FORM)

        // Errors become failure values, as in saveOfflineMessage, so one failed upload does not
        // stop the rest.
        return apiInterface
            .saveOfflineMessageMedia(
                carehomeId, senderId, receiverId, messageTypeId,
                messageText, messageSubjectId, isMaintanceJob,
                carehomeID, isGroupMessage, sendDate, imageParts
            )
            .subscribeOn(Schedulers.io())
            .map { response -> onUploadResponse(this, messagesData, response) }
            .onErrorReturn { onUploadError(it) }
    }

    /** -----------------------------------------------------------
     *  COMPANION OBJECT - CONSTANTS + HELPER FUNCTIONS
     *  ----------------------------------------------------------- */
    companion object {

        private const val CHANNEL_ID = "Messages progress"
        private const val NOTIFICATION_ID = 101

        /** Passes the DB list through unchanged */
        private fun passList(result: List<MessagesData>): List<MessagesData> = result

        /** Sync all pending messages */
        private fun syncPendingMessages(
            worker: MessagesPostSyncWorker,
            result: List<MessagesData>
        ): Single<ListenableWorker.Result> {

            // concatMap subscribes to one upload at a time, in list order, so a message starts
            // only after the one before it has finished.
            return if (result.isNotEmpty()) {
                Observable.range(0, result.size)
                    .concatMap { index ->
                        worker.showProgressNotification("Syncing Messages ${index + 1}/${result.size}")
                        worker.setProgressAsync(
                            Data.Builder()
                                .putString(
                                    "progress",
                                    "${result.size - index} records are in progress"
                                )
                                .build()
                        )
                        // Each upload emits a Result value, failures included, and the map below
                        // replaces it with success, so the run succeeds once every upload has
                        // ended. Only an exception thrown while an upload is being built, such as
                        // a bad receiverId or a null image part, reaches onErrorReturn and fails
                        // the run.
                        worker.uploadMessage(result[index])
                    }
                    .map { Single.just(ListenableWorker.Result.success()) }
                    .concatMapSingle { it }
                    .toList()
                    .map { ListenableWorker.Result.success() }
                    .onErrorReturn { ListenableWorker.Result.failure() }
            } else {
                // An empty list needs no network call and counts as success.
                Single.just(ListenableWorker.Result.success())
            }
        }

        /** Error handler for initial DB load */
        private fun toFailureOnLoad(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()

        /** -----------------------------------------------------------
         *  RESPONSE / ERROR HANDLERS
         *  ----------------------------------------------------------- */

        private fun onSaveResponse(
            worker: MessagesPostSyncWorker,
            messagesData: MessagesData,
            response: MessageStatusResponse
        ): ListenableWorker.Result {
            // Only a true status updates local state. A false status still returns success, so the
            // local row is left as it was and the run continues.
            if (response.status) {
                // The timestamp is written as day/month/year hours:minutes in London time,
                // whatever the device's time zone.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("Europe/London")
                }
                val timestamp = dateFormat.format(Calendar.getInstance().time)
                worker.preferences.setLastSyncDate(timestamp)

                // Links the local row to the ID the server assigned. Nothing happens when
                // database is null.
                worker.dbHelper.database?.setMealFlags(
                    false,
                    response.messageID.toInt(),
                    messagesData.MessageID
                )
            }
            return ListenableWorker.Result.success()
        }

        private fun onSaveError(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()

        private fun onUploadResponse(
            worker: MessagesPostSyncWorker,
            messagesData: MessagesData,
            response: MessageStatusResponse
        ): ListenableWorker.Result {
            // Follows the same success-only rule as onSaveResponse and also updates storage.
            if (response.status) {

                // Update remaining storage
                var remainingStorage = worker.preferences.getRemainingStorage()
                // Takes each photo's size in MB off the stored figure, so 50 remaining with photos
                // of 1.5 and 2 gives 46.5.
                messagesData.photos?.forEach {
                    remainingStorage -= getFileSizeMb(it.filePath.orEmpty())
                }
                worker.preferences.setRemainingStorage(remainingStorage)

                // Update last sync timestamp
                val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("Europe/London")
                }
                val timestamp = dateFormat.format(Calendar.getInstance().time)
                worker.preferences.setLastSyncDate(timestamp)
                // Makes the same local row update as the JSON path, keyed by the server's
                // messageID converted to Int.
                worker.dbHelper.database?.setMealFlags(
                    false,
                    response.messageID.toInt(),
                    messagesData.MessageID
                )
            }
            return ListenableWorker.Result.success()
        }

        private fun onUploadError(e: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()
    }
}
