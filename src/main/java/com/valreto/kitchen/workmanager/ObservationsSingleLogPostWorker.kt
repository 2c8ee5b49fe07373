/*
 * Uploads observation recordings stored on the device to the server as a foreground WorkManager
 * job. createWork makes sure the notification channel exists, puts the worker in the foreground
 * and returns the chain from buildSyncChain. That chain reads the pending rows from the repository
 * and sends them one at a time through saveOfflineRecord. For each row the server accepts, the
 * local row is linked to the server's recording ID and the last sync time is stored. Rows flagged
 * with images then have their photos sent in a second multipart request.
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
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as WorkerFactory
import app.model.ObservationMasterList
import app.model.OfflineSaveObservationRecordingRequest
import app.preferences.Preferences
import app.support.createImagePart
import app.support.getFileSizeMb
import com.valreto.kitchen.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ObservationsSingleLogPostWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    companion object {
        /**
         * Used for the foreground notification and for every progress notification, so each
         * progress message replaces the one shown instead of adding another.
         */
        private const val NOTIFICATION_ID = 101
    }

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns success when there are no rows, and also once every row has been handled, because
     * each row's own Result is replaced by Result.success() before toList. Result.failure() comes
     * only from an error reaching an onErrorReturn here. For example, with three pending rows the
     * notification reads 1/3, 2/3 and 3/3, while the progress data reads 3, 2 and 1 records in
     * progress.
     */
    private fun buildSyncChain(): Single<Result> {
        return dbHelper.observeUsers(false)
            .subscribeOn(Schedulers.io())
            .map { it }
            .flatMap { result: List<ObservationMasterList> ->
                if (result.isNotEmpty()) {
                    // concatMap starts each row's upload only after the previous one finishes, so
                    // rows go out in list order and both counters stay in step.
                    Observable.range(0, result.size)
                        .concatMap { index ->
                            showSyncProgress("Syncing Observations Log ${index + 1}/${result.size}")
                            // Counts down the rows not yet started, including the current one, for
                            // observers of this work request.
                            setProgressAsync(
                                Data.Builder()
                                    .putString(
                                        "progress",
                                        "${(result.size - index)} records are in progress"
                                    )
                                    .build()
                            )
                            saveOfflineRecord(result[index])
                        }
                        .map { Single.just(Result.success()) }
                        .flatMapSingle { it }
                        .toList()
                        .map { Result.success() }
                        .onErrorReturn { Result.failure() }
                } else {
                    // An empty list ends the work at once as a success, without any request.
                    Single.just(Result.success())
                }
            }
            .onErrorReturn { Result.failure() }
    }

    private fun showSyncProgress(message: String) {
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext, "Observation Log progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(message)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Sends all of a record's photos in one multipart request tied to the server recording ID,
     * with parts named image_0, image_1 and so on in file order. Before the request is made, each
     * file's size in MB is subtracted from the stored pending upload size and the new total is
     * saved. For example, a stored 5.0 with images of 1.5 and 2.0 leaves 1.5. A null enquiry ID or
     * a null part throws here, and the caller's onErrorReturn turns that into Result.failure().
     */
    private fun uploadObservationWithImages(
        recordingId: Int?,
        fkResidentEnquiryID: String?,
        imageFiles: List<String>?
    ): Single<Result> {
        val imageChunk = ArrayList<MultipartBody.Part>()
        // Each image's size is deducted from the stored pending upload size
        var newAccumulatedSize: Float = preferences.getPendingUploadSize()
        imageFiles?.forEachIndexed { index, imagePath ->
            val sizeMb: Float = getFileSizeMb(imagePath)
            newAccumulatedSize -= sizeMb
            val part = createImagePart(imagePath, "image_${index}")!!
            imageChunk.add(part)
        }

        preferences.setPendingUploadSize(newAccumulatedSize)

        return apiInterface.saveObservationMedia(
            recordingId.toString().toRequestBody(
                MultipartBody.FORM
            ),
            fkResidentEnquiryID!!.toRequestBody(
                MultipartBody.FORM
            ),
            "${preferences.getCareHomeId()}".toRequestBody(
                MultipartBody.FORM
            ),
            "9".toRequestBody(
                MultipartBody.FORM
            ),
            "1".toRequestBody(
                MultipartBody.FORM
            ),
            preferences.getUserId().toRequestBody(
                MultipartBody.FORM
            ),
            imageChunk
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Any successful reply counts as success; the response body is not inspected.
                Result.success()
            }
    }

    /**
     * Posts one stored row as a recording request, passing the current user ID and the row's
     * modified date twice each. When the reply's status is true, the last sync time is stored and
     * setDishFlags links the local row to the server ID. The server recordingID is passed on
     * whether or not status was true. A null ID fails the map, because RxJava rejects null values,
     * and this ends as Result.failure(), as does any request error.
     */
    private fun saveOfflineRecord(observationsMasterData: ObservationMasterList): Observable<Result> {
        val offlineRecording = OfflineSaveObservationRecordingRequest(
            observationsMasterData.FK_CareHomeID,
            observationsMasterData.FK_ObservationID,
            observationsMasterData.fk_residantid,
            observationsMasterData.IsMarkforHandover,
            observationsMasterData.recordingvalue,
            observationsMasterData.UnitofMeasureValue,
            observationsMasterData.Result_Value,
            observationsMasterData.FK_SubCategoryID,
            observationsMasterData.FK_SubCategoryControlID,
            observationsMasterData.isMultiControl,
            observationsMasterData.controlDetailsRequest,
            preferences.getUserId(),
            observationsMasterData.modifieddate,
            preferences.getUserId(),
            observationsMasterData.modifieddate,
            true
        )
        return apiInterface.saveOfflineObservationRecording(
            offlineRecording
        )
            .subscribeOn(Schedulers.io())
            .map {
                if (it.status) {
                    // Formatted as day/month/year with 24-hour time in the Europe/London zone,
                    // whatever the device's own zone.
                    val df: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    df.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncTime(
                        df.format(Calendar.getInstance().time)
                    )

                    // Takes the server ID and then the local row ID; nothing is updated when the
                    // repository has no database.
                    dbHelper.database?.setDishFlags(
                        false, it.recordingID!!, observationsMasterData.recordingID
                    )
                }
                it.recordingID
            }
            .flatMapSingle {
                // Images are sent only when the flag is exactly true; null is treated like false.
                if (observationsMasterData.isImagesAvailable == true) uploadObservationWithImages(
                    it,
                    offlineRecording.FK_ResidentID,
                    observationsMasterData.photos
                ) else Single.just(
                    Result.success()
                )
            }
            .onErrorReturn {
                Result.failure()
            }
    }

    /**
     * The channel must exist before the notification is posted on Android 8.0 and later. The
     * worker is put in the foreground before the chain is returned, so the notification with its
     * cancel action shows while rows upload.
     */
    override fun createWork(): Single<Result> {
        ensureNotificationChannel()
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext, "Observation Log progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Observation Log")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelIntent)
            .build()
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notification))
        return buildSyncChain()
    }

    class Factory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): RxWorker {
            return ObservationsSingleLogPostWorker(
                apiInterface,
                preferences,
                dbHelper,
                appContext,
                params
            )
        }

    }

    /**
     * Creates the low-importance channel once on Android 8.0 and later. Its ID must match the ID
     * given to both notification builders in this class.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Observation Log progress"
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

}
