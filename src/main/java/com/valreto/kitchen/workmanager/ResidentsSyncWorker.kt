/*
 * Downloads resident data for the current care home page by page and stores it in the local
 * database, running as a foreground WorkManager job. createWork shows the foreground notification,
 * marked as data sync on Android 10 and later, and returns the chain from buildFetchChain. For
 * each page, five requests run together, the save helpers write their results to the database, and
 * the enquiry response decides whether another page is fetched. The page number is kept in
 * preferences rather than in the chain. A run that fails and is retried therefore starts again
 * from the page that failed, and the number is reset to 1 once the last page is stored.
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
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.dao.RxDataRepository
import app.di.ChildWorkerFactory as WorkerFactory
import app.model.EnquiryDetailsModel
import app.model.HomeEnquiryList
import app.model.NarrativeBindingItem
import app.model.ObservationMasterList
import app.model.OffNarrativeStoryResponse
import app.model.OffOverDueResponse
import app.model.OffResIconsResponse
import app.model.OfflineResidentObservation
import app.model.OfflineResidentsRequest
import app.model.OfflineResidentsResponse
import app.model.OverDueResponse
import app.model.ResidentCareItems
import app.preferences.Preferences
import app.support.toResident
import com.valreto.kitchen.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function5
import java.util.ArrayList

class ResidentsSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    companion object {
        private const val NOTIFICATION_ID = 101
    }

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns success once the last page is stored. Any request or database error gives
     * Result.retry(), so WorkManager runs the work again later.
     */
    private fun buildFetchChain(): Single<Result> {

        setProgressAsync(
            Data.Builder()
                .putString(
                    "progress",
                    "Collecting residents data "
                )
                .build()
        )

        showProgressNotification("Collecting residents data")

        // The page number in this request is overwritten from preferences before each page is
        // fetched.
        val offlineResidentsRequest = OfflineResidentsRequest(
            preferences.getCareHomeId().toInt(),
            "",
            3,
            0,
            10
        )

        // range only serves as an unbounded trigger for the next page; its value is not used, and
        // takeUntil is what ends the stream.
        return Observable.range(1, Int.MAX_VALUE)
            .concatMap { pageInd ->
                offlineResidentsRequest.pageNumber = preferences.getResidentsPageNumber()
                // zip waits for all five requests of a page and fails the page if any one of them
                // fails. The combiner stores each result whose status is true and whose data is
                // present, then hands the enquiry response to takeUntil.
                Observable.zip(
                    apiInterface.getOfflineNarrative(
                        preferences.getCareHomeId(),
                        preferences.getResidentsPageNumber(),
                        10
                    ),
                    apiInterface.getResidentOverDueList(
                        preferences.getCareHomeId(),
                        preferences.getResidentsPageNumber(),
                        10
                    ),
                    apiInterface.getResidentIconsDetails(
                        preferences.getCareHomeId(),
                        preferences.getResidentsPageNumber(),
                        10
                    ),
                    apiInterface.getResidentObservationRecord(
                        preferences.getCareHomeId(),
                        preferences.getResidentsPageNumber(),
                        10
                    ),
                    apiInterface.getOfflineApprovedEnquiryList(
                        offlineResidentsRequest
                    ),
                    Function5 { sResult, os, sResult2, sResult3, response ->
                        if (sResult.status && sResult.data != null) {
                            saveNarratives(sResult.data)
                        }
                        if (os.status && os.data != null) {
                            saveOverdues(os.data)
                        }
                        if (sResult2.status && sResult2.data != null) {
                            saveObsIcons(sResult2.data)
                        }
                        if (sResult3.status && sResult3.data != null) {
                            saveObservationMasters(sResult3.data!!)
                        }
                        if (response.status && response.enquiryList != null && response.enquiryList.isNotEmpty()) {
                            saveEnquiries(response)
                        }
                        response
                    }
                )
                    .map { it }

            }
            // Stops after a page that is empty or completes the total record count
            .takeUntil {
                // Read before it is advanced, so this is the number of the page just stored.
                val pageNumber = preferences.getResidentsPageNumber()
                if (it.status && it.enquiryList != null && it.enquiryList.isNotEmpty()) {
                    // With 10 rows per page, page 3 of a total of 25 returns 5 rows. fetchedBefore
                    // is then 20 and the text reads 25 / 25.
                    val fetchedBefore = (pageNumber - 1) * 10
                    setProgressAsync(
                        Data.Builder()
                            .putString(
                                "progress",
                                "Fetched Residents : ${it.enquiryList.size + fetchedBefore} / ${it.enquiryList[0].totalRecordsCount}"
                            )
                            .build()
                    )
                    showProgressNotification("Fetched Residents : ${fetchedBefore + it.enquiryList.size} / ${it.enquiryList[0].totalRecordsCount}")
                }
                // Advanced after every page; after the last one it goes back to the first page.
                preferences.setResidentsPageNumber(
                    pageNumber + 1
                )

                // The last page is reached when the list is null or empty, or when the rows before
                // it plus its own rows equal totalRecordsCount. In the example above 20 + 5 = 25,
                // so the page is reset to 1, and takeUntil completes the stream after emitting
                // this item. A first page of 10 out of 25 gives 10, not 25, so page 2 is fetched
                // next.
                val done = it.enquiryList == null || it.enquiryList.isEmpty() || (it.enquiryList != null
                        && it.enquiryList.isNotEmpty()
                        && (it.enquiryList[0].totalRecordsCount.toInt() == (pageNumber - 1) * 10 + it.enquiryList.size))
                if (done) preferences.setResidentsPageNumber(1)
                done

            }.flatMapSingle {
                Single.just(Result.success())
            }.toList()
            .map {
                Result.success()
            }.onErrorReturn {
                // The error is logged and turned into retry; the page number is not advanced on
                // failure, so the same page is fetched on the next attempt.
                Log.d("ForegroundWorker", "ResidentsSyncWorker: ${it.localizedMessage}")
                Result.retry()
            }

    }

    /**
     * Converts each enquiry into a resident row with toResident and collects its nested resident
     * details for the two inserts.
     */
    private fun saveEnquiries(response: OfflineResidentsResponse) {
        val ListofResidentsDetails = ArrayList<EnquiryDetailsModel>()
        val ListofResidents = ArrayList<HomeEnquiryList>()
        for (enquiry in response.enquiryList.orEmpty()) {
            ListofResidents.add(enquiry.toResident())
            enquiry.residentDetails?.forEach { detail ->
                ListofResidentsDetails.add(detail)
            }
            dbHelper.database?.insertCategories(
                ListofResidents
            )
            dbHelper.database?.insertLinks(
                ListofResidentsDetails
            )
        }
    }

    /**
     * Flattens each response's icons into one list, tagging each icon with its parent enquiry ID
     * as residentID, and inserts them with insertMealSlots. A null list still leads to an insert
     * of an empty list.
     */
    private fun saveObsIcons(list: List<OffResIconsResponse>?) {
        val ListofResidentCare = ArrayList<ResidentCareItems>()
        list?.forEach { iconsResponse ->
            iconsResponse.obsIcons?.forEach { icon ->
                icon.residentID = iconsResponse.enquiryID
                ListofResidentCare.add(icon)
            }
        }
        dbHelper.database?.insertMealSlots(
            ListofResidentCare
        )
    }

    private fun saveNarratives(list: List<OffNarrativeStoryResponse>?) {
        val ListofNarrative = ArrayList<NarrativeBindingItem>()
        list?.forEach { storyResponse ->
            storyResponse.narrativeStory?.forEach { narrative ->
                narrative.residentId = storyResponse.enquiryID ?: "0"
                // For example, enquiry ID "12" and SegmentID 4 give the id "124".
                narrative.id = "${storyResponse.enquiryID}${narrative.SegmentID}"
                ListofNarrative.add(narrative)
            }
        }
        dbHelper.database?.insertNarrativeItems(
            ListofNarrative
        )


    }

    /**
     * Pulls the master rows out of three nested levels, record then response then master list,
     * into one flat list; any null level is skipped.
     */
    private fun saveObservationMasters(list: List<OfflineResidentObservation>) {
        val ListofResidentCare = ArrayList<ObservationMasterList>()

        list.forEach { observation ->
            observation.ObservationRecord?.forEach { record ->
                record.observationResponseList?.forEach { responseItem ->
                    responseItem.observationMasterList?.forEach { master ->
                        ListofResidentCare.add(master)
                    }
                }
            }
        }
        dbHelper.database?.insertObservationItems(
            ListofResidentCare
        )
    }

    /**
     * Flattens each response's overdue list into one list for a single insert; a null list inserts
     * an empty one.
     */
    private fun saveOverdues(list: List<OffOverDueResponse>?) {
        val ListofOverdues = ArrayList<OverDueResponse>()

        list?.forEach { overdueResponse ->
            overdueResponse.overDueList?.forEach { overdue ->
                ListofOverdues.add(overdue)
            }
        }
        dbHelper.database?.insertOverDueResponses(
            ListofOverdues
        )
    }

    /**
     * Reuses NOTIFICATION_ID, so each message replaces the foreground notification instead of
     * adding a new one.
     */
    private fun showProgressNotification(message: String) {
        val notification = NotificationCompat.Builder(applicationContext, "Fetch Resident Records progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(message)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * The data-sync service type is passed only on Android 10 and later; earlier versions use the
     * two-argument ForegroundInfo.
     */
    override fun createWork(): Single<Result> {
        ensureNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext, "Fetch Resident Records progress")
            .setSmallIcon(R.drawable.ic_predicaire_logo)
            .setContentTitle("Collating residents data")
            .build()
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }
        setForegroundAsync(foregroundInfo)
        return buildFetchChain()
    }

    /**
     * Holds the three dependencies and passes them to each new worker along with WorkManager's
     * context and parameters.
     */
    class Factory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): RxWorker {
            return ResidentsSyncWorker(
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
     * used by both notification builders in this class.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Fetch Resident Records progress"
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
