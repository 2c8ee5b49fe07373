/*
 * Runs a foreground background job that downloads the current care home's kitchen records and
 * stores them in the local database through RxDataRepository. createWork posts a low-importance
 * progress notification and returns one Single that runs five requests in sequence: today's
 * orders, tomorrow's orders, today's feedback, yesterday's feedback and the kitchen dish list.
 * Each step turns its response into model lists, inserts them, and yields success or retry.
 * keepRetry carries the first retry through the chain, so later steps still run and store their
 * data. The two order steps share one OfflineOrdersRequest, and its date changes between them.
 */
package com.valreto.kitchen.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.ApiResponse
import app.model.DishItem3
import app.model.DishOrder
import app.model.DishTypeList
import app.model.FeedbackDetailModel
import app.model.FeedbackModel
import app.model.GetMealPlannerResponse
import app.model.MealTypeItem
import app.model.OffFeedbackModel
import app.model.OfflineOrdersRequest
import app.model.OfflineOrdersResponse
import app.model.OrderResidentsModel
import app.support.toDishItemSimple
import app.support.toMealPlanDishSimple
import com.valreto.kitchen.R
import app.preferences.Preferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.di.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

/**
 * The class has no (Context, WorkerParameters) constructor, so WorkManager's default factory
 * cannot build it; instances come from WorkerFactory, which supplies the API, preferences and
 * repository.
 */
class KitchenRecordsSyncWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val dbHelper: RxDataRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Fetched once per worker instance and used only to look up and create the progress channel.
     */
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Notification channels exist only from API 26 (O). Below that, NotificationCompat ignores the
     * channel id given in createWork, so nothing has to be created.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // True only when no channel with this id exists yet, so repeated runs create it once.
            // The id must match the one passed to NotificationCompat.Builder in createWork, or the
            // notification has no channel on API 26 and above.
            val channel = notificationManager.getNotificationChannel("Fetch Kitchen Records progress") == null
            if (channel) {
                val notificationChannel = NotificationChannel(
                    "Fetch Kitchen Records progress",
                    "ForegroundWorker",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Carries the three shared dependencies and gives each new worker the same instances, together
     * with the context and parameters WorkManager passes per run.
     */
    class WorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences,
        private val dbHelper: RxDataRepository
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker =
            KitchenRecordsSyncWorker(
                apiInterface, preferences, dbHelper, appContext, params
            )
    }

    companion object {
        /**
         * Does not check result.status. Each FeedbackModel becomes one OffFeedbackModel keyed by
         * dishID and the dd_MM menu date; for example, dishID 12 on 5 March gives relationId
         * "12_05_03". A data value that is not a list of FeedbackModel throws ClassCastException
         * inside map, and the step's onErrorReturn turns that into retry.
         */
        private fun saveFeedback(
            worker: KitchenRecordsSyncWorker,
            menuDate: String,
            requiredDate: String,
            result: app.model.Result<*>
        ): ListenableWorker.Result {
            val arrayList = ArrayList<OffFeedbackModel>()
            val residentsFeedback = ArrayList<FeedbackDetailModel>()

            (result.data as List<FeedbackModel>?)?.forEach { result1 ->
                val relationId = "${result1.dishID}_$menuDate"
                arrayList.add(
                    result1.toDishItemSimple(
                        relationId,
                        requiredDate
                    )
                )
                // Every resident entry gets the MM/dd/yyyy date and the same relationId as its
                // dish row, so the two tables can be joined. Rows read from the server are stored
                // with isNeedToSync set to false.
                result1.feedbackResponse?.forEach { result2 ->
                    result2.date = requiredDate
                    result2.relationId = relationId
                    result2.isNeedToSync = false
                    residentsFeedback.add(result2)
                }
            }

            // database may be null; then nothing is stored and the method still returns
            // the same result as after a save. A null data list still reaches these inserts as
            // empty lists.
            worker.dbHelper.database?.insertDishFeedbacks(arrayList)
            worker.dbHelper.database?.insertResidentFeedbacks(residentsFeedback)

            return ListenableWorker.Result.success()
        }

        /**
         * The throwable is dropped. Any failure of today's feedback request or its save becomes
         * retry, which keepRetry then keeps for the rest of the chain.
         */
        private fun feedbackFailure(it: Throwable): ListenableWorker.Result =
            ListenableWorker.Result.retry()

        /**
         * Same mapping as saveFeedback. fetchPreviousFeedback calls it with yesterday's dd_MM and
         * MM/dd/yyyy dates, so yesterday's rows get their own relationIds and do not share keys
         * with today's.
         */
        private fun savePreviousFeedback(
            worker: KitchenRecordsSyncWorker,
            menuDate: String,
            requiredDate: String,
            result: app.model.Result<*>
        ): ListenableWorker.Result {
            val arrayList = ArrayList<OffFeedbackModel>()
            val residentsFeedback = ArrayList<FeedbackDetailModel>()

            (result.data as List<FeedbackModel>?)?.forEach { result1 ->
                val relationId = "${result1.dishID}_$menuDate"
                arrayList.add(
                    result1.toDishItemSimple(
                        relationId,
                        requiredDate
                    )
                )
                result1.feedbackResponse?.forEach { result2 ->
                    result2.date = requiredDate
                    result2.relationId = relationId
                    result2.isNeedToSync = false
                    residentsFeedback.add(result2)
                }
            }

            worker.dbHelper.database?.insertDishFeedbacks(arrayList)
            worker.dbHelper.database?.insertResidentFeedbacks(residentsFeedback)

            return ListenableWorker.Result.success()
        }

        private fun previousFeedbackFailure(it: Throwable): ListenableWorker.Result =
            ListenableWorker.Result.retry()

        /**
         * Stores the dish list only when status is true and data is present. Otherwise an empty
         * list is still passed to insertEntries, and the step reports success either way.
         */
        private fun saveStatusList(
            worker: KitchenRecordsSyncWorker,
            result: ApiResponse
        ): ListenableWorker.Result {
            val statusList = ArrayList<DishItem3>()

            if (result.status != null && result.status!! && result.data != null && result.data != null) {
                statusList.addAll(result.data!!)
            }

            // Skipped without error when database is null. The step still returns success.
            worker.dbHelper.database?.insertEntries(statusList)

            return ListenableWorker.Result.success()
        }

        private fun statusFailure(it: Throwable): ListenableWorker.Result =
            ListenableWorker.Result.retry()

        /**
         * Catches what the per-step handlers do not: a failure of the first order request, which
         * has no handler of its own, and anything thrown while a later step is being built, such
         * as the parseInt in fetchStatusList.
         */
        private fun chainFailure(it: Throwable): ListenableWorker.Result =
            ListenableWorker.Result.retry()

        /**
         * Keeps the first non-success result. For example, success then retry gives retry, and
         * retry then success still gives retry. The whole chain succeeds only if all five steps
         * succeed.
         */
        private fun keepRetry(
            previous: ListenableWorker.Result,
            next: ListenableWorker.Result
        ): ListenableWorker.Result =
            if (previous is ListenableWorker.Result.Success) next else previous

        /**
         * Same mapping as saveOfflineOrders. kitchenOrderLookupRequest.date already holds
         * tomorrow's date here, because fetchNextDayOrders sets it before sending the request.
         */
        private fun saveNextDayOrders(
            worker: KitchenRecordsSyncWorker,
            kitchenOrderLookupRequest: OfflineOrdersRequest,
            menuDate: String,
            requiredDate: String,
            result: app.model.Result<*>
        ): ListenableWorker.Result {
            val arrayList = ArrayList<DishOrder>()
            val residents = ArrayList<OrderResidentsModel>()
            val getOrderMeal = ArrayList<GetMealPlannerResponse>()
            val dishTypeList = ArrayList<DishTypeList>()
            val mealTypeList = ArrayList<MealTypeItem>()

            // When status is false or data is null, all five lists stay empty. They are still
            // inserted, and the step returns success.
            if (result.status && result.data != null) {
                (result.data as OfflineOrdersResponse).mealPlanner?.forEach { result ->
                    result.date = kitchenOrderLookupRequest.date
                    // Meal planner rows are keyed by dish and day only. For example,
                    // mealPlannerDishID 45 on 5 March gives "45_05_03", and their date is the
                    // request's MM/dd/yyyy date.
                    result.id = "${result.mealPlannerDishID}_$menuDate"
                    getOrderMeal.add(result)
                }
                (result.data as OfflineOrdersResponse).dishTypeList?.let { dishTypeList.addAll(it) }
                (result.data as OfflineOrdersResponse).mealTypeList?.let { mealTypeList.addAll(it) }
                (result.data as OfflineOrdersResponse).orders?.forEach { result ->
                    val relationId = "${result.dishID}_${result.mealTypeID}_$menuDate"
                    // Order keys also include the meal type, so one dish served at two meals gives
                    // two rows. For example, dishID 12 with mealTypeID 3 on 5 March gives
                    // "12_3_05_03".
                    arrayList.add(
                        result.toMealPlanDishSimple(
                            relationId,
                            requiredDate
                        )
                    )
                    result.residents?.forEach { result2 ->
                        result2.date = requiredDate
                        result2.relationId = relationId
                        result2.isNeedToSync = false
                        residents.add(result2)
                    }
                }
            }

            // Five separate inserts with no transaction shown. If one throws, the earlier ones
            // stay stored, and the exception reaches the step's onErrorReturn as retry.
            worker.dbHelper.database?.insertReplies(arrayList)
            worker.dbHelper.database?.insertOrderResidents(residents)
            worker.dbHelper.database?.insertChatLinks(mealTypeList)
            worker.dbHelper.database?.insertDishTypes(dishTypeList)
            worker.dbHelper.database?.insertMealPlans(getOrderMeal)

            return ListenableWorker.Result.success()
        }

        /**
         * Used only by the tomorrow step. Its retry passes through keepRetry, so the feedback and
         * dish list steps still run afterwards.
         */
        private fun nextDayFailure(it: Throwable): ListenableWorker.Result {
            return ListenableWorker.Result.retry()
        }

        /**
         * Handles today's order lookup. Its return value is the first result in the chain, and
         * every later step is combined with it through keepRetry.
         */
        private fun saveOfflineOrders(
            worker: KitchenRecordsSyncWorker,
            kitchenOrderLookupRequest: OfflineOrdersRequest,
            menuDate: String,
            requiredDate: String,
            result: app.model.Result<*>
        ): ListenableWorker.Result {
            val arrayList = ArrayList<DishOrder>()
            val residents = ArrayList<OrderResidentsModel>()
            val getOrderMeal = ArrayList<GetMealPlannerResponse>()
            val dishTypeList = ArrayList<DishTypeList>()
            val mealTypeList = ArrayList<MealTypeItem>()

            if (result.status && result.data != null) {
                (result.data as OfflineOrdersResponse).mealPlanner?.forEach { result ->
                    result.date = kitchenOrderLookupRequest.date
                    result.id = "${result.mealPlannerDishID}_$menuDate"
                    getOrderMeal.add(result)
                }
                (result.data as OfflineOrdersResponse).dishTypeList?.let { dishTypeList.addAll(it) }
                (result.data as OfflineOrdersResponse).mealTypeList?.let { mealTypeList.addAll(it) }
                (result.data as OfflineOrdersResponse).orders?.forEach { result ->
                    val relationId = "${result.dishID}_${result.mealTypeID}_$menuDate"
                    arrayList.add(
                        result.toMealPlanDishSimple(
                            relationId,
                            requiredDate
                        )
                    )
                    result.residents?.forEach { result2 ->
                        result2.date = requiredDate
                        result2.relationId = relationId
                        result2.isNeedToSync = false
                        residents.add(result2)
                    }
                }
            }

            // The database is read again for each insert. If it is null, each insert is skipped on
            // its own.
            worker.dbHelper.database?.insertReplies(arrayList)
            worker.dbHelper.database?.insertOrderResidents(residents)
            worker.dbHelper.database?.insertChatLinks(mealTypeList)
            worker.dbHelper.database?.insertDishTypes(dishTypeList)
            worker.dbHelper.database?.insertMealPlans(getOrderMeal)

            return ListenableWorker.Result.success()
        }

        /**
         * Runs when the previous step completes, not when the chain is built, so tomorrow is
         * computed from the clock at that moment. The it parameter is the chain's result so far.
         */
        private fun fetchNextDayOrders(
            kitchenOrderLookupRequest: OfflineOrdersRequest,
            worker: KitchenRecordsSyncWorker,
            it: ListenableWorker.Result
        ): SingleSource<ListenableWorker.Result> {
            val calendar = Calendar.getInstance()
            // Calendar.add also moves the larger fields. For example, 31 Dec 2024 becomes 1 Jan
            // 2025, which gives "01_01" and "01/01/2025".
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val menuAdapterDateFormatter =
                SimpleDateFormat("dd_MM", Locale.ENGLISH).format(calendar.time)
            val requiredDateFormat =
                SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val requiredDate = requiredDateFormat.format(calendar.time)
            val dateForApi = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(calendar.time)
            // Changes the same request object that buildSyncChain created. This must happen before
            // getKitchenLookup is called so the server is asked for tomorrow. Today's save has
            // already read the old date by then.
            kitchenOrderLookupRequest.date = dateForApi
            // A request or save failure becomes retry first, and only then is it merged with the
            // earlier result. This way a failure here cannot stop the later steps.
            return worker.apiInterface
                .getKitchenLookup(kitchenOrderLookupRequest)
                .subscribeOn(Schedulers.io())
                .map { result ->
                    saveNextDayOrders(
                        worker,
                        kitchenOrderLookupRequest,
                        menuAdapterDateFormatter,
                        requiredDate,
                        result
                    )
                }
                .onErrorReturn { failure -> nextDayFailure(failure) }
                .map { r -> keepRetry(it, r) }
        }

        /**
         * Reads today's date three times from the clock: dd_MM for keys, MM/dd/yyyy for stored
         * rows, and MM-dd-yyyy for the API call.
         */
        private fun fetchFeedback(
            worker: KitchenRecordsSyncWorker,
            it: ListenableWorker.Result
        ): SingleSource<ListenableWorker.Result> {
            val menuAdapterDateFormatter =
                SimpleDateFormat("dd_MM", Locale.ENGLISH).format(
                    Calendar.getInstance().time
                )
            val requiredDate =
                SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(
                    Calendar.getInstance().time
                )
            // The feedback endpoint takes the care home id as stored, and its date uses dashes,
            // unlike the slashes in the stored dates.
            return worker.apiInterface.getConsolidatedFeedback(
                worker.preferences.getCarehomeId(),
                SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(
                    Calendar.getInstance().time
                )
            )
                .subscribeOn(Schedulers.io())
                .map { result ->
                    saveFeedback(
                        worker,
                        menuAdapterDateFormatter,
                        requiredDate,
                        result
                    )
                }
                .onErrorReturn { failure -> feedbackFailure(failure) }
                .map { r -> keepRetry(it, r) }
        }

        /**
         * Same as fetchFeedback, but every date is taken from one Calendar moved back one day, so
         * all three formats agree on yesterday.
         */
        private fun fetchPreviousFeedback(
            worker: KitchenRecordsSyncWorker,
            it: ListenableWorker.Result
        ): SingleSource<ListenableWorker.Result> {
            val calendar = Calendar.getInstance()
            // Moving back from 1 Jan also rolls the year back, to 31 Dec of the previous year.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val menuAdapterDateFormatter =
                SimpleDateFormat("dd_MM", Locale.ENGLISH).format(calendar.time)
            val requiredDate =
                SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(calendar.time)
            return worker.apiInterface.getConsolidatedFeedback(
                worker.preferences.getCarehomeId(),
                SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(calendar.time)
            )
                .subscribeOn(Schedulers.io())
                .map { result ->
                    savePreviousFeedback(
                        worker,
                        menuAdapterDateFormatter,
                        requiredDate,
                        result
                    )
                }
                .onErrorReturn { failure -> previousFeedbackFailure(failure) }
                .map { r -> keepRetry(it, r) }
        }

        /**
         * parseInt throws NumberFormatException when the stored care home id is not a plain integer,
         * and that happens while this step is built, before any request is made.
         */
        private fun fetchStatusList(
            worker: KitchenRecordsSyncWorker,
            it: ListenableWorker.Result
        ): SingleSource<ListenableWorker.Result> = worker.apiInterface
            .getKitchenDishList(Integer.parseInt(worker.preferences.getCarehomeId()))
            .subscribeOn(Schedulers.io())
            .map { result -> saveStatusList(worker, result) }
            .onErrorReturn { failure -> statusFailure(failure) }
            .map { r -> keepRetry(it, r) }
    }

    // Today's and tomorrow's orders, then today's and yesterday's feedback, then the dish list.
    private fun buildSyncChain() = KitchenRecordsSyncWorker.run {
        // Today's key date and stored date for the first order step. The later steps compute their
        // own dates.
        val menuAdapterDateFormatter =
            SimpleDateFormat("dd_MM", Locale.ENGLISH).format(Calendar.getInstance().time)
        val requiredDate =
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        // The same instance is passed on to fetchNextDayOrders, which overwrites its date with
        // tomorrow's.
        val kitchenApiRequest = OfflineOrdersRequest(
            preferences.getCarehomeId(),
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time),
            false,
            true
        )

        // subscribeOn(Schedulers.io()) moves the request and the database inserts in map onto an
        // IO thread. The first step has no onErrorReturn of its own, so its failure skips the four
        // flatMap steps and ends in chainFailure.
        apiInterface.getKitchenLookup(kitchenApiRequest)
            .subscribeOn(Schedulers.io())
            .map { result ->
                saveOfflineOrders(
                    this@KitchenRecordsSyncWorker,
                    kitchenApiRequest,
                    menuAdapterDateFormatter,
                    requiredDate,
                    result
                )
            }
            .flatMap { a ->
                fetchNextDayOrders(
                    kitchenApiRequest,
                    this@KitchenRecordsSyncWorker,
                    a
                )
            }
            .flatMap { a ->
                fetchFeedback(
                    this@KitchenRecordsSyncWorker,
                    a
                )
            }
            .flatMap { a ->
                fetchPreviousFeedback(
                    this@KitchenRecordsSyncWorker,
                    a
                )
            }
            .flatMap { a ->
                fetchStatusList(
                    this@KitchenRecordsSyncWorker,
                    a
                )
            }
            .onErrorReturn { failure -> chainFailure(failure) }
    }

    /**
     * Sets up the notification channel and foreground state first, then returns the sync chain
     * without subscribing to it. WorkManager subscribes to the returned Single.
     */
    override fun createWork(): Single<Result> {
        ensureNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext,
            "Fetch Kitchen Records progress")
            .setSmallIcon(R.drawable.ic_predicareapplogo)
            .setContentTitle("Fetching kitchen orders")
            .build()
        // From API 29 (Q) the foreground info declares the data sync service type. Older versions
        // use the two-argument form. Both use notification id 101.
        val foregroundInfo = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                ForegroundInfo(
                    101,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            else -> ForegroundInfo(101, notification)
        }
        // The returned future is not awaited, so the chain starts while the foreground request may
        // still be pending.
        setForegroundAsync(foregroundInfo)
        return buildSyncChain()
    }
}
