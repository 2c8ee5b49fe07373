/*
 * Runs as foreground data-sync work that first downloads today's upcoming orders for the stored
 * care home and then its upcoming events, and stores both through the data repository. createWork
 * posts the foreground notification and starts fetchUpcomingOrders. Its response is mapped by
 * onOrdersResponse and then flatMapped into fetchUpcomingEvents, so the events request starts only
 * after the orders have been stored. Each step reports a "progress" string through
 * setProgressAsync and refreshes the notification through showProgress. Errors from either request
 * end as a retry, and a completed chain ends as success.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.R
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import app.model.Result as ApiResponse
import app.model.UpcomingEventsRequest
import app.model.UpcomingEventsResponse
import app.model.UpcomingOrder
import app.preferences.Preferences
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class UpcomingWorker(

    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Shared by ensureNotificationChannel and showProgress, which rewrites the foreground
     * notification on each step.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {

        //-----------------------------------------------------------------------------------------------
        // Handle the error responses
        //------------------------------------------------------------------------------------------------
        private fun onOrdersError(throwable: Throwable): Result {
            // Log.d needs a non-null message, so a throwable without one is logged with an empty
            // string.
            Log.d("Error", throwable.localizedMessage ?: "")
            // This handler sits at the end of the whole chain, so it catches failures from the
            // orders request and from storing the orders. Once that happens, the events request is
            // never started.
            return Result.retry()
        }

        //-----------------------------------------------------------------------------------------------
        // Handle the error responses
        //------------------------------------------------------------------------------------------------
        private fun onEventsError(throwable: Throwable): Result {
            // This handler turns an events failure into a retry inside the flatMap, so
            // onOrdersError never sees it; the whole chain still ends as a retry.
            return Result.retry()
        }
    }

    //----------------------------------------------------------------------------------------------
    // Check if the notification channel exists.
    // If not create the notification channel with corresponding id and name.
    //----------------------------------------------------------------------------------------------
    private fun ensureNotificationChannel() {
        // Channels exist only from Android O; the id created here must match the one used by both
        // notification builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("Fetch Upcoming Records progress") == null) {
                val channel = NotificationChannel(
                    "Fetch Upcoming Records progress",
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )

                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Make a network request to fetch offline Upcoming in background
    //----------------------------------------------------------------------------------------------
    private fun fetchUpcomingOrders(): Single<Result> {
        // Observers of this work can read the current step under the key "progress".
        setProgressAsync(Data.Builder().putString("progress", "Fetching upcoming orders").build())
        showProgress("Fetching upcoming orders")

        val cal = Calendar.getInstance()
        // Produces a two-digit month, two-digit day and four-digit year joined by hyphens.
        // Locale.ENGLISH keeps the digits Latin whatever the device locale is. The same string
        // goes to the API and is stamped onto each stored order.
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val date = dateFormat.format(cal.time)
        val carehomeId = preferences.getCarehomeId()
        // The date is captured in the lambda so onOrdersResponse stamps exactly the value that was
        // sent in the request.
        return apiInterface.getUpcomingOrders(carehomeId,date)
            .subscribeOn(Schedulers.io())
            .map {onOrdersResponse(date, it)  }
            .flatMap(::fetchUpcomingEvents)
            .onErrorReturn(::onOrdersError)
    }

    //--------------------------------------------------------------------------------------------------------
    // Handle the network response
    //------------------------------------------------------------------------------------------------------
    private fun onOrdersResponse(date: String, result: ApiResponse<List<UpcomingOrder>>): Result {
        val upcomingOrdersResponseList = ArrayList<UpcomingOrder>()

        // With status false or null data, the list stays empty and an empty list is still passed
        // to insertUpcomingOrders.
        if (result.status && result.data != null) {
            for (i in result.data)
                i.date = date
            upcomingOrdersResponseList.addAll(result.data)
        }

        setProgressAsync(Data.Builder().putString("progress", "Fetched Upcoming Orders").build())

        // If database is null, nothing is stored, but the step still returns success and the
        // events fetch continues.
        dbHelper.database?.insertUpcomingOrders(upcomingOrdersResponseList)

        return Result.success()
    }

    //-------------------------------------------------------------------------------------------
    // Make a network request to fetch offline Upcoming in background
    //--------------------------------------------------------------------------------------------
    private fun fetchUpcomingEvents(result: Result): SingleSource<Result> {
        // The result argument is not read; it only links this step to the orders step in the
        // flatMap.
        setProgressAsync(
            Data.Builder().putString("progress", "Fetching upcoming events").build()
        )
        showProgress("Fetching upcoming events")

        val request = UpcomingEventsRequest(
            preferences.getCarehomeId()
        )
        // Runs on the IO scheduler, and its own onErrorReturn keeps an events failure from being
        // treated as an orders failure.
        return apiInterface.getUpcomingEvents(request)
            .subscribeOn(Schedulers.io())
            .map(::onEventsResponse)
            .onErrorReturn(::onEventsError)
    }

    // Give each event an id from resident and event name, then store the events
    private fun onEventsResponse(result: ApiResponse<List<UpcomingEventsResponse>>): Result {
        val eventsResponse = ArrayList<UpcomingEventsResponse>()

        // A response with status false or null data stores an empty list and still returns
        // success.
        if (result.status && result.data != null) {
            for (i in result.data)
                // Builds a key from the resident and event names, so a resident named A with an
                // event named B gets "A_B". Two events with the same pair get the same id.
                i.id = "${i.ResidentName}_${i.EventName}"

            eventsResponse.addAll(result.data)
        }

        dbHelper.database?.insertResidentObservations(eventsResponse)

        setProgressAsync(Data.Builder().putString("progress", "Fetched upcoming events").build())
        return Result.success()
    }

    // Update the progress notification with the given message
    private fun showProgress(message: String) {
        // Uses the same channel as the foreground notification and shows the app name as the title
        // with the step message below it.
        val notification =
            NotificationCompat.Builder(applicationContext, "Fetch Upcoming Records progress").setSmallIcon(R.drawable.ic_predicareapplogo)
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(message).build()

        // Posting with id 101, the same id given to ForegroundInfo, replaces the foreground
        // notification's content instead of adding a second notification.
        notificationManager.notify(101, notification)
    }

    //----------------------------------------------------------------------------------------------
    // Create a notification banner. Make the network request.
    //-----------------------------------------------------------------------------------------------
    override fun createWork(): Single<Result> {
        ensureNotificationChannel()
        val notification =
            NotificationCompat.Builder(applicationContext, "Fetch Upcoming Records progress").setSmallIcon(R.drawable.ic_predicareapplogo)
                .setContentTitle("Fetching upcoming records").build()

        // The three-argument ForegroundInfo and the data-sync service type are available only from
        // Android Q; earlier versions use the two-argument form.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(
                101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        else
            ForegroundInfo(101, notification)

        setForegroundAsync(foregroundInfo)

        // Completes with success only when both requests finish; the progress notification is
        // updated along the way.
        return fetchUpcomingOrders()
    }

    class UpcomingWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        /**
         * Each run gets a new worker built from the shared API, preferences and repository,
         * together with the context and parameters that WorkManager supplies.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return UpcomingWorker(apiInterface, preferences, dbHelper, appContext, params)
        }
    }
}
