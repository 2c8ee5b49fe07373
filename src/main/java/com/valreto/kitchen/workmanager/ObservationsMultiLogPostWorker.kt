/*
 * Uploads locally saved observation logs to the server as a cancellable foreground job, one group
 * of records at a time. createWork posts a notification with a cancel action and hands off to
 * syncObservationLogs. syncObservationLogs reads a list of ids from the repository, loads each
 * id's records and saves them in order through saveOfflineRecords. That method posts the group,
 * stores the sync time and writes the server recording ids back into the local rows. When the
 * first record has images, it continues to uploadObservations. Errors end as failure rather than
 * retry.
 */
package com.valreto.kitchen.workmanager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory
import app.model.ObservationMasterList as ObservationMaster
import app.model.ObservationRecordingRequest
import app.model.OfflineSaveObservationRecordingRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.preferences.Preferences
import app.support.createImagePart
import app.support.getFileSizeMb
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ObservationsMultiLogPostWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creates the low-importance channel once on API 26 and above; older versions have no
     * channels.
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

    override fun createWork(): Single<Result> {
        ensureNotificationChannel()

        // WorkManager's cancel intent for this work's id lets the notification's cancel button
        // stop the worker.
        val cancelPendingIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(
            applicationContext,
            CHANNEL_ID
        )
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Observation Log")
            .addAction(
                R.drawable.ic_cancel,
                applicationContext.getString(R.string.cancel),
                cancelPendingIntent
            )
            .build()

        // No foreground service type is given on any version, and the sync starts without waiting
        // for the foreground switch.
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notification))
        return syncObservationLogs()
    }

    /**
     * Yields failure if any group's save returned failure, and success otherwise.
     * saveOfflineRecords turns its own errors into a failure value, so later groups are still
     * attempted after one fails. Errors while loading a group abort the whole sync as failure.
     */
    private fun syncObservationLogs(): Single<Result> {
        return dbHelper.observeMonthlyIds(true)
            .subscribeOn(Schedulers.io())
            .map { records -> records }
            .flatMap { list ->
                if (list.isNotEmpty()) {
                    // concatMap loads one group at a time, and concatMapSingle starts each save
                    // only after the previous one finishes. With 3 ids, the notification shows
                    // 1/3, 2/3 and 3/3, while the progress data reports 3, 2 and then 1 records in
                    // progress.
                    Observable.range(0, list.size)
                        .concatMap { postion ->
                            // Show progress notification
                            showProgressNotification("Syncing Observations Log ${postion + 1}/${list.size}")
                            setProgressAsync(Data.Builder().putString("progress", "${list.size -postion} records are in progress").build())
                            // The first loaded record's parentRecordingID is passed on as the
                            // local recording id. An id that loads no records therefore throws,
                            // and the whole sync ends as failure.
                            dbHelper.streamUsers(true,list[postion]).toObservable()
                        }
                        .map { list ->
                                saveOfflineRecords(list ,list[0].parentRecordingID)
                        }
                        .concatMapSingle { it }
                        .toList()
                        .map { results ->
                            if (results.contains(Result.failure())) Result.failure() else Result.success()
                        }
                        .onErrorReturn { t -> Result.failure() }

                } else {
                    // If no records to sync, mark as success
                    Single.just(Result.success())
                }
            }.onErrorReturn { t -> Result.failure() }
    }

    /**
     * A fresh cancel intent is built for every update so each progress notification keeps its
     * cancel button. Reusing NOTIFICATION_ID replaces the foreground notification.
     */
    private fun showProgressNotification(progress: String) {
        val cancelPendingIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(progress)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), cancelPendingIntent)
            .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    @SuppressLint("CheckResult")
    private fun saveOfflineRecords(
        observationLogItem: List<ObservationMaster>, recordingId : Int?
    ): Single<Result> {
        // Builds one request entry per local record, in list order; the user id from preferences
        // and the record's modifieddate each appear twice.
        val orderList: MutableList<OfflineSaveObservationRecordingRequest> = ArrayList()
        for (order in observationLogItem) {
            orderList.add(
                OfflineSaveObservationRecordingRequest(
                    order.FK_CareHomeID,
                    order.FK_ObservationID,
                    order.fk_residantid,
                    order.IsMarkforHandover,
                    order.recordingvalue,
                    order.UnitofMeasureValue,
                    order.Result_Value,
                    order.FK_SubCategoryID,
                    order.FK_SubCategoryControlID,
                    order.isMultiControl,
                    order.controlDetailsRequest,
                    preferences.getUserId(),
                    order.modifieddate,
                    preferences.getUserId(),
                    order.modifieddate,
                    true
                )
            )
        }

        val recordingRequest = ObservationRecordingRequest(orderList)
        return apiInterface.saveOfflineSyncObservationMultiRecording(recordingRequest)
            .subscribeOn(Schedulers.io())
            .map {
                var parentID: Int? = 0
                // Nothing local changes when status is false. parentID then stays 0, which skips
                // the photo upload below and still yields success.
                if (it.status) {
                    // Stored as day/month/year hours:minutes in Europe/London time, whatever the
                    // device's time zone.
                    val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                    dateFormat.timeZone = TimeZone.getTimeZone("Europe/London")
                    preferences.setLastSyncTime(dateFormat.format(Calendar.getInstance().time))

                    parentID = it.data?.firstOrNull { it.IsParentRecording == 1 }?.RecordingID

                    // Response items are matched to local records by position, so they must come
                    // back in request order. More response items than records throws, and the save
                    // ends as failure. Non-parent items update their matching row with the parent
                    // id, the server id and the local recording id. The parent item updates the
                    // dish flags instead. Missing ids are written as 0.
                    it.data?.forEachIndexed { index, i ->
                        if (i.IsParentRecording == null || i.IsParentRecording != 1) {
                            val lastLocalId = observationLogItem[index].recordingID
                            dbHelper.database?.setObservationFlags(
                                false, parentID ?: 0, i.RecordingID ?: 0,
                                recordingId ?: 0, lastLocalId
                            )
                        } else {
                            dbHelper.database?.setDishFlags(false, i.RecordingID ?: 0, recordingId ?: 0)
                        }
                    }
                }
                parentID
            }
            .flatMap {

                // Photos go up only when the server saved the log (a parent id other than 0). Only
                // the first item decides whether photos are uploaded, and only its resident id and
                // photos are sent.
                if (it != null && it != 0 && observationLogItem[0].isImagesAvailable == true) {
                    uploadObservations(
                        it,
                        observationLogItem[0].fk_residantid,
                        observationLogItem[0].photos
                    )
                } else {
                    Single.just(Result.success())
                }
            }
            .onErrorReturn {
                Log.d("ForegroundWorker", "uploadObservationMultiLog: ${it.message}")
                Result.failure()
            }
    }

    @SuppressLint("CheckResult")

    private fun uploadObservations(id: Int?, masterRecordingID: String?, files: List<String>?): Single<Result> {
        val media: MutableList<MultipartBody.Part> = ArrayList()
        var totalUsedSpace = preferences.getRemainingSpaceMb()
        files?.forEachIndexed { index, file ->
            totalUsedSpace -= getFileSizeMb(file)
            media.add(createImagePart(file, "image_$index")!!)
        }

        preferences.setRemainingSpaceMb(totalUsedSpace)

        // The caller passes the first record's resident id as masterRecordingID, so a null there
        // throws. Any response that arrives counts as success.
        return apiInterface.saveObservationMedia(
            id.toString().toRequestBody(MultipartBody.FORM),
            masterRecordingID!!.toRequestBody(MultipartBody.FORM),
            preferences.getCareHomeId().toRequestBody(MultipartBody.FORM),
            "9".toRequestBody(MultipartBody.FORM),
            "1".toRequestBody(MultipartBody.FORM),
            preferences.getUserId().toRequestBody(MultipartBody.FORM),
            media
        )
            .subscribeOn(Schedulers.io())
            .map { t -> Result.success() }
    }

    /**
     * Supplies the worker's three dependencies when the app's worker factory asks for this worker.
     */
    class ObservationsMultiLogPostWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): RxWorker {
            return ObservationsMultiLogPostWorker(
                apiInterface, preferences, dbHelper, appContext, params
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "Observation Log progress"
        private const val NOTIFICATION_ID = 101
    }
}
