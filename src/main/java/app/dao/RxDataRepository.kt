/*
 * Wraps OrderStore reads and writes in RxJava Single sources, plus one Flowable, so callers can
 * choose the scheduler and receive one result per subscription. The class holds no state beyond
 * the nullable database reference. Each subscription runs its store call again, because
 * Single.create and Flowable.create defer their block until subscribe. Reads replace a null store
 * or a null result with an empty list, zero, -1 or an empty model, so a missing database yields a
 * value rather than an error. Exceptions caught from the store reach subscribers through onError.
 */
package app.dao

import android.util.Log
import app.model.ResidentCareItems
import app.model.ObservationCategory
import app.model.MessagesSummaryData
import app.model.EnquiryDetailsModel
import app.model.FeedbackDetailModel
import app.model.FeedbackDishWithResidents
import app.model.UserCareHomes
import app.model.NarrativeBindingItem
import app.model.OffFeedbackModel
import app.model.ResidentWithDishes
import app.model.FeedbackResidentWithDish
import app.model.NeedToSyncCountModel
import app.model.ResidentsFloorList
import app.model.UsersResponse
import app.model.NotificationAlert
import app.model.KitchenLookupdata
import app.model.NotificationResolved
import app.model.DishOrder
import app.model.GetMealPlannerResponse
import app.model.OrderResidentsModel
import app.model.ObservationMasterList
import app.model.UpcomingOrder
import app.model.OverDueResponse
import app.model.UpcomingEventsResponse
import app.model.OfflineMessagesRead
import app.model.DishItem3
import app.model.DishWithResidents
import app.model.HomeEnquiryList
import app.model.MessagesData
import io.reactivex.Flowable
import io.reactivex.Single

// Save calls emit 1 when the database returned a result and 2 otherwise.
class RxDataRepository(val database: OrderStore?) {

    /**
     * A null from getKitchenLookupData and a null database both end in the same default instance,
     * so the emitted value alone cannot tell an empty table from an absent store.
     */
    fun observeKitchenLookup(): Single<KitchenLookupdata> = Single.create { emitter ->
        try {
            val item = database?.getKitchenLookupData()
            // Without a database an empty lookup is emitted, so subscribers are not left waiting.
            if (item != null) {
                emitter.onSuccess(item)
            } else {
                emitter.onSuccess(KitchenLookupdata())
            }

        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The ?.let / ?: chain reaches the fallback both when database is null and when
     * insertMessageRecords returns null. Any non-null return, whatever its value, yields 1. The
     * list is passed as given, so an empty list still reaches the store.
     */
    fun saveAlerts(alerts: List<NotificationAlert>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertMessageRecords(alerts)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * mealtypeId "0" picks the unfiltered query. For example, "0" calls getOrderItems(date), while
     * "3" calls getMealPlans(date, "3"). The comparison is exact string equality, so "00" or " 0"
     * take the filtered branch.
     */
    fun observeMealsByDateAndType(date: String, mealtypeId: String): Single<List<GetMealPlannerResponse>> = Single.create { emitter ->
        try {
            var mealtypes: List<GetMealPlannerResponse>? = null
            if (mealtypeId == "0"){
                mealtypes = database?.getOrderItems(date)
            }else{
                mealtypes = database?.getMealPlans(date, mealtypeId)
            }

            // Both branches feed this one null check, so either query returning null, or a null
            // database, emits an empty list.
            if (mealtypes != null) {
                emitter.onSuccess(mealtypes)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * insertNarrativeItems gets the list unchanged. The emitted 1 or 2 reflects only whether its
     * return was non-null, not how many rows were written.
     */
    fun saveNarratives(narratives: List<NarrativeBindingItem>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertNarrativeItems(narratives)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Falls back to -1 rather than 0, so a missing database or null result stays distinct from a
     * stored count of zero. observeLatestCount and observeUnreadCount fall back to 0 instead.
     */
    fun observeIdAt(typeId: Int): Single<Int> = Single.create { emitter ->
        try {
            val mealtypes = database?.getMealTypeCount(typeId)
            if (mealtypes != null) {
                emitter.onSuccess(mealtypes)
            } else {
                emitter.onSuccess(-1)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Same 1/2 result rule as the other saves, applied to the single insertEntries call on the
     * whole list.
     */
    fun saveDishes(dishes: List<DishItem3>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertEntries(dishes)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Returns whatever list the store gives, in its order. An absent database emits a new empty
     * ArrayList, never null.
     */
    fun observeMessageSummaries(): Single<List<MessagesSummaryData>> = Single.create { emitter ->
        try {
            val summaries = database?.getMessageLinks()
            if (summaries != null) {
                emitter.onSuccess(summaries)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Forwards the enquiry list to insertLinks in one call. The result code depends only on that
     * call returning non-null.
     */
    fun saveEnquiries(enquiryDetails: List<EnquiryDetailsModel>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertLinks(enquiryDetails)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * A null database emits 0, the same value an empty table would give, so subscribers cannot
     * tell the two apart.
     */
    fun observeLatestCount(): Single<Int> = Single.create { emitter ->
        try {
            val count = database?.countAllDishes()
            if (count != null) {
                emitter.onSuccess(count)
            } else {
                emitter.onSuccess(0)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * All three models go to one saveFeedbackRating call, and the Single emits once based on that
     * call's result. No part is written separately here, so the result code covers the whole call.
     */
    fun saveFeedback(
        feedBackDish: OffFeedbackModel,
        feedBackResident: FeedbackDetailModel,
        selectedOrderDetailsModel: OrderResidentsModel
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.saveFeedbackRating(feedBackDish, feedBackResident, selectedOrderDetailsModel)
                ?.let {
                    emitter.onSuccess(1)
                } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Pages count from 1. For example, pageNumber 3 with limit 20 gives offset 40, so rows 41 to
     * 60 are asked for. Page 1 gives offset 0, and page 0 gives -20. The offset is computed before
     * the try block, and Int multiplication wraps on overflow rather than throwing.
     */
    fun observeMessagesPage(
        startDate: Int,
        pageNumber: Int,
        limit: Int
    ): Single<List<MessagesData>> = Single.create { emitter ->
        // offset of the first row of the requested page
        val pageNo = (pageNumber - 1) * limit
        try {
            // startDate goes to the store unchanged as the first argument, followed by the
            // computed offset and the limit.
            val page = database?.getOrdersByDay(startDate, pageNo, limit)
            if (page != null) {
                emitter.onSuccess(page)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Both lists go to countDishFeedbacks together in one call. Their sizes are not compared here,
     * and the result code depends only on that call's return being non-null.
     */
    fun saveFeedbackBatch(
        feedBackDishes: List<OffFeedbackModel>,
        feedBackResidents: List<FeedbackDetailModel>
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.countDishFeedbacks(feedBackDishes, feedBackResidents)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The store is queried with no arguments. A null result becomes an empty list, so subscribers
     * can iterate the value directly.
     */
    fun observeOrderList(): Single<List<OfflineMessagesRead>> = Single.create { emitter ->
        try {
            val data = database?.getPendingMessages()
            if (data != null) {
                emitter.onSuccess(data)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Writes a single lookup model. It pairs with observeKitchenLookup, which reads it back or
     * falls back to a default instance.
     */
    fun saveKitchenLookup(kitchenLookupdata: KitchenLookupdata): Single<Int> = Single.create { emitter ->
        try {
            database?.insertKitchenData(kitchenLookupdata)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getResidentsList is always called with a fixed true here, so this read has no filter that
     * callers control.
     */
    fun observeMessages(): Single<List<MessagesData>> = Single.create { emitter ->
        try {
            val storedMessages = database?.getResidentsList(true)
            if (storedMessages != null) {
                emitter.onSuccess(storedMessages)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Writes the list that observeMealsByDateAndType later reads by date and type. The code 1
     * reports only a non-null return from insertMealPlans.
     */
    fun saveMealPlanner(mealPlanner: List<GetMealPlannerResponse>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertMealPlans(mealPlanner)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * residentId is passed straight to getObservations. An unknown id that makes the store return
     * null, and a missing database, both emit an empty list.
     */
    fun observeResidentAlerts(residentId: String): Single<List<NarrativeBindingItem>> = Single.create { emitter ->
        try {
            val residentMessages = database?.getObservations(residentId)
            if (residentMessages != null) {
                emitter.onSuccess(residentMessages)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Saves one message. Compare saveMessages, which sends a whole list through insertMessages.
     */
    fun saveMessage(message: MessagesData): Single<Int> = Single.create { emitter ->
        try {
            database?.saveMessageData(message)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * countAlerts is called with a fixed true, and a null result is reported as 0 unread.
     */
    fun observeUnreadCount(): Single<Int> = Single.create { emitter ->
        try {
            val unread = database?.countAlerts(true)
            if (unread != null) {
                emitter.onSuccess(unread)
            } else {
                emitter.onSuccess(0)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Writes a single summary without the UserId defaulting that saveMessageSummaries applies to
     * lists, so a null UserId reaches the store as it is here.
     */
    fun saveMessageSummary(messageSummary: MessagesSummaryData): Single<Int> = Single.create { emitter ->
        try {
            database?.saveMessage(messageSummary)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The fallback model sets all six fields to zero, so a missing database reads the same as a
     * store reporting zero in every count.
     */
    fun observeSummaryCounts(): Single<NeedToSyncCountModel> = Single.create { emitter ->
        try {
            val counts = database?.getAllUnSyncedCount(true)
            if (counts != null) {
                emitter.onSuccess(counts)
            } else {
                emitter.onSuccess(
                    NeedToSyncCountModel(0, 0, 0, 0, 0, 0)
                )
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The list goes to insertMessages in one call. The emitted code does not depend on the list's
     * size.
     */
    fun saveMessages(messages: List<MessagesData>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertMessages(messages)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * An empty observationId selects getAllObservations. Any other value, including a blank one
     * such as " ", goes to loadObservationsFor. The Log.d call runs on every subscription, before
     * the query, on the subscribing thread.
     */
    fun observeCategories(observationId: String): Single<List<ObservationCategory>> =
        Single.create { emitter ->
            try {
                Log.d("CategoryDB", "To fetch category from db")
                val isEmptyName = observationId.isEmpty()
                val categories = if (isEmptyName) database?.getAllObservations() else database?.loadObservationsFor(observationId)
                if (categories != null) {
                    emitter.onSuccess(categories)
                } else {
                    emitter.onSuccess(ArrayList())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * Null UserId fields are set to "0" in the caller's own objects before the insert. That change
     * remains visible to the caller even if database is null or insertChatMessages throws, because
     * the defaulting loop runs first.
     */
    fun saveMessageSummaries(messageSummaryList: List<MessagesSummaryData>): Single<Int> =
        Single.create { emitter ->
            try {
                messageSummaryList.forEach {
                    if(it.UserId == null){
                        it.UserId = "0"
                    }
                }
                database?.insertChatMessages(messageSummaryList)?.let {
                    emitter.onSuccess(1)
                } ?: emitter.onSuccess(2)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * The resident id is an Int here, while saveResidentIcons takes it as a String. It goes to
     * getMealTypes unchanged.
     */
    fun observeIcons(residentId: Int): Single<List<ResidentCareItems>> = Single.create { emitter ->
        try {
            val residentIcons = database?.getMealTypes(residentId)
            if (residentIcons != null) {
                emitter.onSuccess(residentIcons)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    fun saveResidentIcons(
        icons: List<ResidentCareItems>,
        residentId: String
    ): Single<Int> = Single.create { emitter ->
        try {
            // The store call takes residentId first and the icons second, the reverse of this
            // method's parameter order.
            database?.insertMealTypes(residentId, icons)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * residantId is forwarded as given to getSubCategoryDetails, with the usual empty-list
     * fallback.
     */
    fun observeObservations(residantId: String): Single<List<ObservationMasterList>> =
        Single.create { emitter ->
            try {
                val observationItems = database?.getSubCategoryDetails(residantId)
                if (observationItems != null) {
                    emitter.onSuccess(observationItems)
                } else {
                    emitter.onSuccess(ArrayList())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * Writes the list in one call. The observation entry path in saveObservationEntry uses a
     * different store method and result code.
     */
    fun saveObservations(
        observationMasterList: List<ObservationMasterList>
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.insertObservationItems(observationMasterList)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Emits exactly one list and then completes, so this Flowable does not keep watching the store
     * for later changes. The first argument to getOrdersFiltered is fixed at true, and observing
     * and mode pass through. BUFFER holds that one item until the subscriber requests it.
     */
    fun streamUsers(observing: Boolean, mode: Int): Flowable<List<ObservationMasterList>> =
        Flowable.create(
            { emitter ->
                try {
                    val users = database?.getOrdersFiltered(true, observing, mode)
                    if (users != null) {
                        emitter.onNext(users)
                    } else {
                        emitter.onNext(ArrayList())
                    }

                    // Completion follows only a successful onNext. If the store throws, onError is
                    // sent instead and onComplete is never reached.
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            },
            io.reactivex.BackpressureStrategy.BUFFER
        )

    /**
     * Unlike the other saves, success emits emailId, or 0 when it is null, instead of 1. An
     * emailId of 2 therefore emits the same value as the fallback. emailId itself is not passed to
     * the store.
     */
    fun saveObservationEntry(
        observationMasterList: List<ObservationMasterList>,
        emailId: Int?,
        date: String,
        name: String,
        role: String,
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.insertOrderDetails(observationMasterList, date, name, role)?.let {
                emitter.onSuccess(emailId ?: 0)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The first flag and the "MultiLog" text are fixed arguments to getDishNames. useDishId is the
     * only input the caller controls.
     */
    fun observeMonthlyIds(
        useDishId: Boolean
    ): Single<List<Int>> = Single.create { emitter ->
        try {
            val monthlyIds = database?.getDishNames(true, useDishId, "MultiLog")
            if (monthlyIds != null) {
                emitter.onSuccess(monthlyIds)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * totalAmount may be null and is forwarded as null. All three inputs go to one
     * countFeedbacksAll call, whose non-null return gives 1.
     */
    fun saveOrderSummary(
        orders: List<DishOrder>,
        residents: List<OrderResidentsModel>,
        totalAmount: List<UpcomingOrder>?
    ): Single<Int> = Single.create { emitter ->

        try {
            database?.countFeedbacksAll(orders, residents, totalAmount)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }

    }

    /**
     * The first argument to getResidentOrders is always true. byResident is passed through, and a
     * null result becomes an empty list.
     */
    fun observeUsers(byResident: Boolean) : Single<List<ObservationMasterList>> =
        Single.create { emitter ->
            try {
                val users = database?.getResidentOrders(true, byResident)
                if (users != null) {
                    emitter.onSuccess(users)
                } else {
                    emitter.onSuccess(ArrayList())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * A null overDuesList is passed to the store as null. The result code reflects only whether
     * insertResidentItems returned non-null.
     */
    fun saveOverDues(
        residentId: String,
        overDuesList: List<OverDueResponse>?
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.insertResidentItems(residentId, overDuesList)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Emits 1 whenever no exception is thrown, including when database is null and nothing was
     * cleared. The 1/2 split used by the save methods does not apply here.
     */
    fun resetDatabase(): Single<Int> = Single.create { emitter ->
        try {
            database?.clearAllTables()
            emitter.onSuccess(1)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * date and type go to getMealSlots unchanged. There is no "0" wildcard like the one in
     * observeMealsByDateAndType.
     */
    fun observeEntriesByDate(date: String, type: Int): Single<List<DishWithResidents>> =
        Single.create { emitter ->
            try {
                val dishes = database?.getMealSlots(date, type)
                if (dishes != null) {
                    emitter.onSuccess(dishes)
                } else {
                    emitter.onSuccess(ArrayList())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * Writes the floor list that observeFloors reads back through getMessageThreads.
     */
    fun saveResidentFloors(residentFloors: List<ResidentsFloorList>): Single<Int> =
        Single.create { emitter ->
            try {
                database?.insertResidentDetails(residentFloors)?.let {
                    emitter.onSuccess(1)
                } ?: emitter.onSuccess(2)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * clearSession's return is not checked, so 1 is emitted even when database is null and no call
     * was made.
     */
    fun purgeExpired(): Single<Int> = Single.create { emitter ->
        try {
            database?.clearSession()
            emitter.onSuccess(1)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getResidentMeals is always called with true. Fallback is an empty list.
     */
    fun observeResidentFloors(): Single<List<ResidentWithDishes>> = Single.create { emitter ->
        try {
            val floors = database?.getResidentMeals(true)
            if (floors != null) {
                emitter.onSuccess(floors)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Writes the list that observeRooms reads back through getCategories.
     */
    fun saveResidents(residents: List<HomeEnquiryList>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertCategories(residents)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getAlerts is called with a fixed false, while observeReadStatus and observeUnreadCount pass
     * true to their own store calls.
     */
    fun observeAlerts(): Single<List<NotificationAlert>> = Single.create { emitter ->
        try {
            val alerts = database?.getAlerts(false)
            if (alerts != null) {
                emitter.onSuccess(alerts)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * residentId goes unchanged to getResidentsByRoom. Overdue items written by saveOverDues for
     * the same id are read back through that store call.
     */
    fun observeOverDues(residentId: String): Single<List<OverDueResponse>> = Single.create { emitter ->
        try {
            val overDues = database?.getResidentsByRoom(residentId)
            if (overDues != null) {
                emitter.onSuccess(overDues)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The whole event list goes to insertResidentObservations, and observeUpcomingEvents reads
     * events back by date.
     */
    fun saveUpcomingEvents(upcomingEvents: List<UpcomingEventsResponse>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertResidentObservations(upcomingEvents)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getCurrentSessionId is called with false, and a null result emits 0 rather than -1.
     */
    fun observeVisibleCount(): Single<Int> = Single.create { emitter ->
        try {
            val visible = database?.getCurrentSessionId(false)
            if (visible != null) {
                emitter.onSuccess(visible)
            } else {
                emitter.onSuccess(0)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Reads the list stored by saveResidentFloors. A null result emits an empty list.
     */
    fun observeFloors(): Single<List<ResidentsFloorList>> = Single.create { emitter ->
        try {
            val threads = database?.getMessageThreads()
            if (threads != null) {
                emitter.onSuccess(threads)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Writes one UserCareHomes model. observeUserDetails reads such rows back by user id.
     */
    fun saveUserDetails(userDetails: UserCareHomes): Single<Int> = Single.create { emitter ->
        try {
            database?.saveSubCategory(userDetails)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getObservationFlags is called with a fixed true. The fallback is an empty list, never null.
     */
    fun observeReadStatus(): Single<List<NotificationResolved>> = Single.create { emitter ->
        try {
            val statuses = database?.getObservationFlags(true)
            if (statuses != null) {
                emitter.onSuccess(statuses)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Reads the rows stored by saveResidents.
     */
    fun observeRooms(): Single<List<HomeEnquiryList>> = Single.create { emitter ->
        try {
            val rooms = database?.getCategories()
            if (rooms != null) {
                emitter.onSuccess(rooms)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The user list goes to insertAlerts in one call, and observeUsersList reads it back through
     * getAlertList.
     */
    fun saveUsers(users: List<UsersResponse>): Single<Int> = Single.create { emitter ->
        try {
            database?.insertAlerts(users)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Read with no arguments. A missing database emits an empty list.
     */
    fun observeDishList(): Single<List<DishItem3>> = Single.create { emitter ->
        try {
            val dishes = database?.getObservationCategories()
            if (dishes != null) {
                emitter.onSuccess(dishes)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * getSessionStatus's result is emitted as the count. Null becomes 0.
     */
    fun observeDishCount(): Single<Int> = Single.create { emitter ->
        try {
            val count = database?.getSessionStatus()
            if (count != null) {
                emitter.onSuccess(count)
            } else {
                emitter.onSuccess(0)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * status may be null and is forwarded as null together with the alert in one
     * saveMessageWithReply call.
     */
    fun saveAlertStatus(
        alert: NotificationAlert,
        status: NotificationResolved?
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.saveMessageWithReply(alert, status)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * sessionId is passed to getDayDishes unchanged. A null result emits an empty list.
     */
    fun observeEnquiries(sessionId: Int): Single<List<EnquiryDetailsModel>> = Single.create { emitter ->
        try {
            val enquiries = database?.getDayDishes(sessionId)
            if (enquiries != null) {
                emitter.onSuccess(enquiries)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * date is forwarded as given to getResidentsByName. No parsing or format check happens here.
     */
    fun observeUpcomingEvents(date: String): Single<List<UpcomingEventsResponse>> = Single.create { emitter ->
        try {
            val events = database?.getResidentsByName(date)
            if (events != null) {
                emitter.onSuccess(events)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Emits the sessionId it was given once the store call returns, whatever the store returned
     * and even when database is null. The two flags pass straight through in the same order.
     */
    fun sendMessage(
        sessionId: Int,
        senderId: String,
        forceUpdate: Boolean,
        bypassChecks: Boolean
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.saveMessageReply(sessionId, senderId, forceUpdate, bypassChecks)
            emitter.onSuccess(sessionId)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    /**
     * date is forwarded as given. A null result or a missing database both emit an empty list.
     */
    fun observeTimetable(date: String): Single<List<FeedbackDishWithResidents>> = Single.create { emitter ->
        try {
            val residents = database?.getObservationsByResident(date)
            if (residents != null) {
                emitter.onSuccess(residents)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * userId goes unchanged to getReportRows. An absent database emits an empty list.
     */
    fun observeUserDetails(userId: String): Single<List<UserCareHomes>> = Single.create { emitter ->
        try {
            val details = database?.getReportRows(userId)
            if (details != null) {
                emitter.onSuccess(details)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    /**
     * Writes one OrderResidentsModel with the usual 1/2 code. saveFeedback passes such a model to
     * its own store call alongside the feedback models.
     */
    fun saveOrderResident(
        orderResidentsModel: OrderResidentsModel
    ): Single<Int> = Single.create { emitter ->
        try {
            database?.saveResidentOrderDetails(orderResidentsModel)?.let {
                emitter.onSuccess(1)
            } ?: emitter.onSuccess(2)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    /**
     * getSubCategories is always called with true, and a null result becomes an empty list.
     */
    fun observeFeedback(): Single<List<FeedbackResidentWithDish>> = Single.create { emitter ->
        try {
            val feedback = database?.getSubCategories(true)
            if (feedback != null) {
                emitter.onSuccess(feedback)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Reads back what saveUsers stored through insertAlerts. A null result emits an empty list.
     */
    fun observeUsersList(): Single<List<UsersResponse>> = Single.create { emitter ->
        try {
            val plannedMeals = database?.getAlertList()
            if (plannedMeals != null) {
                emitter.onSuccess(plannedMeals)
            } else {
                emitter.onSuccess(ArrayList())
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

}
