/*
 * Pulls the stored user's offline notifications, the care home's staff contact list and the user's
 * own profile from the server into the local database, in that order, inside one foreground job.
 * createWork sets up the channel and the foreground notification (id 101), then returns
 * fetchNotifications. Its chain runs saveNotifications, fetchStaffUsers and fetchUserProfile one
 * after another on the io scheduler. Each stage updates the WorkManager progress key, and the
 * later two also update the notification text. Every error handler returns retry and every other
 * path returns success, so the worker never reports failure.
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
import app.model.AllUsersResponse
import app.model.Result as ApiResponse
import app.model.NotificationAlert
import app.model.UserDetailsResponse
import app.preferences.Preferences

class NotificationsSyncWorker(

        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository,
        appContext: Context,
        workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Shared by createProgressChannel and showProgress.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The channel id must match the one used by both notification builders in this class.
     */
    private fun createProgressChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "ForegroundWorker"
            val channelId = "Fetch Notification Records progress"

            // Create the NotificationChannel
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(channelId, name, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }
    /**
     * Posts with id 101, the foreground notification's id, so the current stage replaces its text
     * rather than adding a second notification. The title here is the app name rather than the
     * foreground title.
     */
    private fun showProgress(progress: String) {

        val notification = NotificationCompat.Builder(applicationContext, "Fetch Notification Records progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(progress)
            .build()

        notificationManager.notify(101, notification)
    }
    /**
     * A retry from the staff step skips the user-profile step and becomes the worker's result.
     * Otherwise the user-profile step's result becomes the worker's result.
     */
    private fun fetchNotifications(): Single<Result> {
        // Posted before the request so observers see the first stage right away.
        setProgressAsync(Data.Builder().putString("progress", "Fetching notifications").build())

        // The request, the save and both later stages share the trailing onErrorReturn. A throw in
        // saveNotifications, such as a data payload that is not an Iterable, therefore yields
        // retry.
        return apiInterface.getOfflineNotification(preferences.userId(), preferences.getCarehomeId())
                .subscribeOn(Schedulers.io())
                .map { result -> saveNotifications(this@NotificationsSyncWorker,result) }
                .flatMap { fetchStaffUsers(this@NotificationsSyncWorker,it) }
                .flatMap { fetchUserProfile(this@NotificationsSyncWorker,it) }
                .onErrorReturn(::onNotificationsFetchError)
    }

    override fun createWork(): Single<Result> {
        createProgressChannel()
        // The channel must already exist here, which is why createProgressChannel runs first.
        val notification = NotificationCompat.Builder(applicationContext, "Fetch Notification Records progress")
                .setSmallIcon(R.drawable.ic_predicaire_logo)
                .setContentTitle("Fetching notifications")
                .build()

        // Set before the chain starts so the whole job runs in the foreground. The data-sync
        // service type is passed only from Android 10 on.
        setForegroundAsync(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundInfo(101, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                }
                else ForegroundInfo(101, notification)
        )

        return fetchNotifications()
    }

    /**
     * Holds the injected dependencies so that each run gets a new worker built with the context
     * and parameters WorkManager supplies.
     */
    class NotificationsSyncWorkerFactory(
            private val apiInterface: ApiService,
            private val preferences: Preferences,
            private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return NotificationsSyncWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }

    companion object {
        /**
         * Copies every item of the response data into a list for insertMessageRecords, and a false
         * status or null data inserts an empty list. The cast checks only that data is Iterable,
         * since the element type is erased. A null insert result makes map raise an error, which
         * becomes retry.
         */
        private fun saveNotifications(instance: NotificationsSyncWorker, result: ApiResponse<*>): LongArray? {
            val alerts = mutableListOf<NotificationAlert>()
            if (result.status && result.data != null) {
                for (notification in result.data as Iterable<NotificationAlert>)
                    alerts.add(notification)
            }
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetched notifications").build())
            return instance.dbHelper.database?.insertMessageRecords(alerts)
        }

        /**
         * Starts only after notifications are stored. The contact list is saved through
         * insertAlerts, and any error in the request or the save becomes retry.
         */
        private fun fetchStaffUsers(instance: NotificationsSyncWorker, ids: LongArray?): Single<Result> {
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetching staff users").build())
            instance.showProgress("Fetching staff users")
            return instance.apiInterface.getMessageContactList(
                    FK_CareHomeID = instance.preferences.getCarehomeId(),
                    LoginUserId = instance.preferences.userId()
            )
                    .subscribeOn(Schedulers.io())
                    .map {result ->
                        onStaffUsersFetched(instance,result)
                    }
                    .map { result ->
                        saveStaffUsers(instance,result)
                    }
                    .onErrorReturn(::onStaffFetchError)
        }

        /**
         * Only publishes progress. It returns the response unchanged so the next map can save it.
         */
        private fun onStaffUsersFetched(
            instance: NotificationsSyncWorker,
            it: AllUsersResponse,
        ): AllUsersResponse {
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetched staff users").build())
            return it
        }

        private fun saveStaffUsers(
            instance: NotificationsSyncWorker,
            it: AllUsersResponse,
        ): ListenableWorker.Result {
            // Returns success even when database is null and nothing is stored.
            instance.dbHelper.database?.insertAlerts(it.usersList)
            return Result.success()
        }

        private fun onStaffFetchError(it: Throwable): ListenableWorker.Result = Result.retry()

        private fun fetchUserProfile(instance: NotificationsSyncWorker, it: Result): Single<Result> {
            // The Retry check comes before any progress update, so the notification and progress
            // stay at the staff stage when that stage asked for retry.
            if (it is Result.Retry) return Single.just(it)
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetching user profile").build())
            instance.showProgress("Fetching user profile")
            // userId() is converted with toInt() for this endpoint, while the other calls pass it
            // unchanged.
            return instance.apiInterface.getUserDetails(UserId = instance.preferences.userId().toInt())
                    .subscribeOn(Schedulers.io())
                    .map { saveUserProfile(instance,it) }
                    .onErrorReturn(::onProfileFetchError)
        }

        private fun saveUserProfile(
            instance: NotificationsSyncWorker,
            it: UserDetailsResponse,
        ): ListenableWorker.Result {
            instance.setProgressAsync(Data.Builder().putString("progress", "Fetched user profile").build())
            // status is compared to true because it may be null. The profile is saved only when
            // the status is true and details are present. It is given the stored user id first, so
            // the saved row carries that id whatever the server sent.
            if (it.status == true && it.userDetails != null) {
                it.userDetails!!.userId = instance.preferences.userId()
                instance.dbHelper.database?.saveSubCategory(it.userDetails!!)
            }
            return Result.success()
        }

        /**
         * Both handlers turn any throwable into retry.
         */
        private fun onProfileFetchError(it: Throwable): ListenableWorker.Result = Result.retry()

        private fun onNotificationsFetchError(it: Throwable): ListenableWorker.Result = Result.retry()
    }
}
