/*
 * Uploads locally recorded alert resolutions to the server one at a time while running as a
 * foreground job. After each accepted upload it turns off the alert's tracking and records a sync
 * time. createWork registers the channel, posts a cancellable foreground notification with id 102,
 * then returns syncPendingAlerts. That method reads the pending list from the repository, and
 * syncAlerts sends each entry through markAlertOffline in sequence, refreshing the notification
 * text and the WorkManager progress before each request. An error while reading the list ends in
 * failure, not retry, and a failed upload of one alert does not stop the rest.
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
import app.di.ChildWorkerFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.model.Result as ApiResponse
import app.model.NotificationResolved
import app.model.NotificationResolvedRequest
import app.preferences.Preferences

class NotificationsPostSyncWorker(

        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository,
        appContext: Context,
        workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {


    /**
     * Shared by the channel setup and by showProgress, which re-posts the progress notification.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Re-posts notification 102, the same id as the foreground notification, so its text is
     * replaced and no second notification appears. The cancel action fires WorkManager's cancel
     * intent for this worker's id.
     */
    private fun showProgress(progress: String) {
        val pendingIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, "Notifications progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(progress)
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), pendingIntent)
            .build()

        notificationManager.notify(102, notification)
    }

    /**
     * The channel id must match the one used by both notification builders in this class.
     */
    private fun createProgressChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "ForegroundWorker"
            val channelId = "Notifications progress"

            // Create the NotificationChannel
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(channelId, name, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    override fun createWork(): Single<Result> {
        createProgressChannel()
        val pendingIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, "Notifications progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Saving Notifications")
            .addAction(R.drawable.ic_cancel, applicationContext.getString(R.string.cancel), pendingIntent)
            .build()

        // Uses the two-argument ForegroundInfo on every API level.
        setForegroundAsync(ForegroundInfo(102, notification))

        return syncPendingAlerts()
    }

    /**
     * Any error in reading the list, or one that escapes syncAlerts, ends as failure through
     * onFetchFailed.
     */
    private fun syncPendingAlerts(): Single<Result> =
        dbHelper.observeReadStatus()
            .subscribeOn(Schedulers.io())
            .map { result -> passAlerts(result) }
            .flatMap { result -> syncAlerts(this@NotificationsPostSyncWorker,result) }
            .onErrorReturn(::onFetchFailed)

    /**
     * Copies the three fields of the stored resolution into the request. A response is handled by
     * handleMarkedOffline. A network error becomes a failure value rather than an error, so the
     * surrounding concatMap moves on to the next alert.
     */
    private fun markAlertOffline(notificationResolved: NotificationResolved): Observable<Result> =
        apiInterface.offlineClearMarkAsResolved(
                NotificationResolvedRequest(
                        AlertId = notificationResolved.AlertId,
                        Type = notificationResolved.Type,
                        UserID = notificationResolved.UserID
                )
        )
                .subscribeOn(Schedulers.io())
                .map { response -> handleMarkedOffline(this,notificationResolved, response) }
                .onErrorReturn(::onMarkOfflineError)

    class NotificationsPostSyncWorkerFactory(
            private val apiInterface: ApiService,
            private val preferences: Preferences,
            private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return NotificationsPostSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    companion object {
        /**
         * Returns the list unchanged.
         */
        private fun passAlerts(resolved: List<NotificationResolved>): List<NotificationResolved> = resolved
        /**
         * An empty list skips the upload and succeeds at once.
         */
        private fun syncAlerts(instance: NotificationsPostSyncWorker, alerts: List<NotificationResolved>): Single<Result> =
            if (alerts.isNotEmpty()) {
                // range emits indexes 0 to size-1, and concatMap subscribes to one alert's request
                // only after the previous one completes, so uploads and progress updates run
                // strictly in order. The next map replaces each per-alert result with success, so
                // the final result is success once all requests end, whatever each one returned.
                Observable.range(0, alerts.size)
                    .concatMap { index -> syncAlertAt(alerts, instance, index) }
                    .map { Single.just(Result.success()) }
                    .concatMapSingle { it }
                    .toList()
                    .map(::onAlertsSynced)
                    .onErrorReturn(::onSyncFailed)
            } else Single.just(Result.success())

        private fun syncAlertAt(alerts: List<NotificationResolved>, instance: NotificationsPostSyncWorker, index: Int): Observable<Result> {
            // Runs as concatMap reaches each index. With 3 alerts, index 0 shows "Syncing Alerts
            // 1/3" and "3 records are in progress", and index 2 shows "3/3" and "1 records are in
            // progress".
            instance.showProgress("Syncing Alerts ${index + 1}/${alerts.size}")
            instance.setProgressAsync(
                Data.Builder()
                    .putString("progress", "${alerts.size - index} records are in progress")
                    .build()
            )
            return instance.markAlertOffline(alerts[index])
        }

        private fun onAlertsSynced(it: List<Result>) = Result.success()
        private fun onSyncFailed(it: Throwable) = Result.failure()
        private fun onFetchFailed(it: Throwable) = Result.failure()
        private fun handleMarkedOffline(instance: NotificationsPostSyncWorker,
                                        notificationResolved: NotificationResolved,
                                        it: ApiResponse<*>
        ): Result {
            // Only an accepted response records the sync time, formatted as day/month/year
            // hour:minute in the Europe/London time zone with an English locale, and turns
            // tracking off for this alert. A rejected response changes nothing but still returns
            // success.
            if (it.status) {
                val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                dateFormat.timeZone = TimeZone.getTimeZone("Europe/London")
                val currentDate = dateFormat.format(Calendar.getInstance().time)
                instance.preferences.setLastAlertSyncDate(currentDate)
                instance.dbHelper.database?.setTrackingMode(false, notificationResolved.AlertId)
            }
            return Result.success()
        }

        private fun onMarkOfflineError(it: Throwable): Result = Result.failure()
    }
}
