/*
 * Defines the local data-access contract for residents, dishes, orders, feedback, messages, alerts
 * and observations. Most reads, inserts, flag setters and deletes are left abstract, and default
 * methods build composite operations from them in a fixed order. Some defaults clear or delete
 * rows before inserting their replacements. insertOrderDetails looks up keys before a bulk insert
 * and writes follow-up rows after it. The counting defaults add up unsynced counts or the sizes of
 * returned id arrays, treating a null array as zero.
 */
package app.dao

import app.model.DishItem3
import app.model.DishOrder
import app.model.DishTypeList
import app.model.DishWithResidents
import app.model.EnquiryDetailsModel
import app.model.FeedbackDetailModel
import app.model.FeedbackDishWithResidents
import app.model.FeedbackResidentWithDish
import app.model.GetMealPlannerResponse
import app.model.HomeEnquiryList
import app.model.KitchenLookupdata
import app.model.MealTypeItem
import app.model.MessagesData
import app.model.MessagesSummaryData
import app.model.NarrativeBindingItem
import app.model.NeedToSyncCountModel
import app.model.NotificationAlert
import app.model.NotificationResolved
import app.model.ObservationCategory
import app.model.ObservationMasterDetails
import app.model.ObservationMasterList
import app.model.OffFeedbackModel
import app.model.OfflineMessagesRead
import app.model.OrderResidentsModel
import app.model.OverDueResponse
import app.model.ResidentCareItems
import app.model.ResidentWithDishes
import app.model.ResidentsFloorList
import app.model.TasksList
import app.model.UpcomingEventsResponse
import app.model.UpcomingOrder
import app.model.UserCareHomes
import app.model.UsersResponse

interface OrderStore {
    fun getIds(): List<Int?>?
    fun countMultiLogs(status: Boolean, issynced: Boolean, by: String): Int
    fun countSingleObservations(status: Boolean, issynced: Boolean): Int
    fun countMessages(status: Boolean): Int
    fun countAlerts(status: Boolean): Int
    fun countOrders(status: Boolean): Int
    fun countFeedbacks(status: Boolean): Int

    /**
     * Calls all 26 argument-free clear methods once each, in this sequence. If one throws, the
     * calls after it do not run and those tables keep their rows. A new clear method is only
     * covered here if it is also added to this list.
     */
    fun clearAllTables() {
        clearResidents()
        clearDishFeedbacks()
        clearFeedbacks()
        clearRatings()
        clearAlerts()
        clearSettings()
        clearCache()
        clearLinks()
        clearLinkRecords()
        clearOrders()
        clearCategories()
        clearMessages()
        clearObservations()
        clearTables()
        clearSession()
        clearMealPlans()
        clearDishTypes()
        clearMealTypes()
        clearKitchenOrders()
        clearKitchenFeedback()
        clearDishes()
        clearNotifications()
        clearUpcomingEvents()
        clearObservationMasters()
        clearUsers()
        clearReports()
    }

    fun clearDishFeedbacks()
    fun clearSession()
    fun clearTables()
    fun clearDishes()
    fun clearFeedbacks()
    fun clearRatings()
    fun clearAlerts()
    fun clearSettings()
    fun clearCache()
    fun clearLinks()
    fun clearLinkRecords()
    fun clearOrders()
    fun clearResidents()
    fun clearMealPlans()
    fun clearKitchenOrders()
    fun clearNotifications()
    fun clearUpcomingEvents()
    fun clearMealTypes()

    /**
     * Unlike clearAllTables, this empties only the two kitchen tables and leaves the other tables
     * untouched.
     */
    fun clearKitchen() {
        clearKitchenOrders()
        clearKitchenFeedback()
    }

    fun clearDishTypes()
    fun clearCategories()
    fun clearMessages()
    fun clearObservationMasters()
    fun clearKitchenFeedback()
    fun clearObservations()
    fun clearUsers()
    fun clearReports()
    fun insertResidentDetails(list: List<ResidentsFloorList>): LongArray?
    fun insertOrderResidents(list: List<OrderResidentsModel>?): LongArray?
    fun getResidentsList(status: Boolean): List<MessagesData>?
    fun insertDishFeedbacks(list: List<OffFeedbackModel>): LongArray?
    fun insertResidentFeedbacks(list: List<FeedbackDetailModel>): LongArray?

    fun insertObservationCategories(list: List<DishItem3>?): LongArray? {
        // Runs before the insert, so rows cleared by clearDishes are replaced by the incoming list
        // rather than merged with it.
        clearDishes()
        return insertEntries(list)
    }

    fun insertCategories(list: List<HomeEnquiryList>): LongArray?
    fun insertMealSlots(list: List<ResidentCareItems>?): LongArray?
    fun insertResidentObservations(list: List<UpcomingEventsResponse>): LongArray?

    fun insertMealTypes(residentId: String, list: List<ResidentCareItems>?): LongArray? {
        // Deletes the resident's rows first and then inserts the whole list through
        // insertMealSlots. If the list is null, the insert still runs after the delete has already
        // taken effect.
        deleteResidentObservations(residentId)
        return insertMealSlots(list)
    }

    /**
     * Replaces both lookup lists. Dish types are cleared and reinserted before meal types are
     * cleared and stored through insertChatLinks. getKitchenLookupData reads them back through
     * getDishTypes and getChatLinks. Only the id array from the second insert is returned.
     */
    fun insertKitchenData(kitchenLookupdata: KitchenLookupdata): LongArray? {
        clearDishTypes()
        insertDishTypes(kitchenLookupdata.dishTypeList)
        clearMealTypes()
        return insertChatLinks(kitchenLookupdata.mealTypeList)
    }

    fun insertDishTypes(list: List<DishTypeList>?): LongArray?
    fun insertChatLinks(list: List<MealTypeItem>?): LongArray?

    fun insertOrderDetails(list: List<ObservationMasterList>?, date: String, name: String, role: String): LongArray? {
        // Sets FK_ObservationID on each item before the bulk insert, so the inserted rows already
        // carry the looked-up id.
        list?.forEach { item ->
            item.FK_ObservationID = findObservationId(item.fk_residantid, item.FK_SubCategoryID)
        }
        // Called even when list is null. Both loops then do nothing, and the result of this call
        // is returned unchanged.
        val ids = insertObservationItems(list)
        list?.forEach { item ->
            setResidentFlags(true, (item.FK_ObservationID ?: "0").toInt(), item.fk_residantid ?: "0")
            setResidentOrderFlag(true, (item.FK_ObservationID ?: "0").toInt(), item.fk_residantid ?: "0")
            // The resident number fetched here feeds both the summary row and the room update
            // below. Each item therefore costs one lookup and four writes.
            val residentNumber = getResidentIdNumber(item.fk_residantid ?: "0", false)
            insertResidentSummary(residentNumber, date, name, role, (item.fk_residantid ?: "0").toInt())
            setResidentRoom(residentNumber.toString(), (item.fk_residantid ?: "0").toInt())
        }
        return ids
    }

    fun insertSettings(list: List<TasksList>): LongArray?
    fun insertAlerts(list: List<UsersResponse>): LongArray?
    fun insertMessageRecords(list: List<NotificationAlert>): LongArray?
    fun insertMessages(list: List<MessagesData>): LongArray?

    // Moves the message link of each stored entry onto the incoming entry of the same user before inserting
    fun insertMessageLinks(list: List<MessagesSummaryData>?): LongArray? {
        // For each stored link, only the first incoming entry with the same UserId is used.
        // Entries whose old or new FK_MessageLinkID is null are skipped. updateMessageLink
        // receives the incoming link id first and the stored one second.
        getMessageLinks()?.forEach { existing ->
            val match = list?.firstOrNull { it.UserId == existing.UserId }
            val oldLinkId = existing.FK_MessageLinkID
            val newLinkId = match?.FK_MessageLinkID
            if (match != null && oldLinkId != null && newLinkId != null) {
                updateMessageLink(newLinkId, oldLinkId)
            }
        }
        // Inserts the full incoming list, whether or not any links were matched above.
        return insertChatMessages(list)
    }

    fun insertChatMessages(list: List<MessagesSummaryData>?): LongArray?
    fun insertResidentSummary(id: Int, date: String, name: String, role: String, residentId: Int)
    fun insertLinks(list: List<EnquiryDetailsModel>): LongArray?
    fun insertReplies(list: List<DishOrder>?): LongArray?
    fun insertObservationItems(list: List<ObservationMasterList>?): LongArray?
    fun insertObservations(list: List<ObservationCategory>): LongArray?
    fun insertEntries(list: List<DishItem3>?): LongArray?
    fun getPendingMessages(): List<OfflineMessagesRead>?
    fun saveOfflineMessageRead(message: OfflineMessagesRead): Long?
    fun findObservationId(residentId: String?, subCategoryId: Int?): String?
    fun findObservationCategory(category: String): ObservationMasterDetails?
    fun setResidentFlags(flag1: Boolean, id: Int, flag3: String)
    fun getResidentIdNumber(id: String, flag: Boolean): Int
    fun getAlertList(): List<UsersResponse>?
    fun getResidentMeals(flag: Boolean): List<ResidentWithDishes>?
    fun getMessageLinks(): List<MessagesSummaryData>?
    fun getChatLinks(): List<MealTypeItem>?
    fun getDishNames(flag1: Boolean, flag2: Boolean, flag3: String): List<Int>?
    fun getAlerts(flag: Boolean): List<NotificationAlert>?
    fun getMessageThreads(): List<ResidentsFloorList>?
    fun getReportRows(order: String): List<UserCareHomes>?
    fun getObservationCategories(): List<DishItem3>?
    fun getRatings(id: String, flag: Boolean): List<String>?
    fun getResidentOrders(flag1: Boolean, flag2: Boolean): List<ObservationMasterList>?
    fun getMealTypes(id: Int): List<ResidentCareItems>?
    fun getMealTypeCount(id: Int): Int?

    fun getKitchenLookupData(): KitchenLookupdata {
        // Starts with both lists null. Each list stays null if its getter returns null.
        val lookup = KitchenLookupdata(null, null)
        lookup.dishTypeList = getDishTypes()
        lookup.mealTypeList = getChatLinks()
        return lookup
    }

    fun getDishTypes(): List<DishTypeList>?
    fun getObservations(id: String): List<NarrativeBindingItem>?
    fun getObservationsByResident(id: String): List<FeedbackDishWithResidents>?
    fun getResidentsByRoom(number: String): List<OverDueResponse>?
    fun getResidentsByName(name: String): List<UpcomingEventsResponse>?
    fun getOrdersByDay(slot: Int, orderCount: Int, mealTypeId: Int): List<MessagesData>?
    fun getSessionStatus(): Int?
    fun getActiveMessages(): List<MessagesSummaryData>?
    fun getDayDishes(orderCount: Int): List<EnquiryDetailsModel>?
    fun getAllObservations(): List<ObservationCategory>?
    fun getSubCategoryDetails(forms: String): List<ObservationMasterList>?
    fun getMealSlots(orderCount: String, mealTypeId: Int): List<DishWithResidents>?
    fun getObservationFlags(flag: Boolean): List<NotificationResolved>?
    fun getMealPlans(diet: String, flag: String): List<GetMealPlannerResponse>?
    fun getOrderIds(mealTypeId: Int): List<Int>

    fun countDishFeedbacks(
        feedBackDishes: List<OffFeedbackModel>, feedBackResidents: List<FeedbackDetailModel>): Int {
        // Performs both inserts and returns the total number of ids they return. A null array
        // counts as zero, so 3 dish rows plus a null resident result gives 3.
        val dishCount = insertDishFeedbacks(feedBackDishes)?.size ?: 0
        return dishCount + (insertResidentFeedbacks(feedBackResidents)?.size ?: 0)
    }

    fun getOrderItems(id: String): List<GetMealPlannerResponse>?
    fun getOrdersFiltered(pending: Boolean, completed: Boolean, id: Int): List<ObservationMasterList>?
    fun getSubCategories(status: Boolean): List<FeedbackResidentWithDish>?

    fun getCategories(): List<HomeEnquiryList>?
    fun getCurrentSessionId(isSynced: Boolean): Int?
    fun loadObservationsFor(observationId: String): List<ObservationCategory>? {
        // Mutates the loaded category objects in place and returns the same list. If
        // findObservationCategory returns null, nothing is changed.
        val items = getAllObservations()
        val masters = findObservationCategory(observationId)
        items?.forEach { category ->
            if (masters != null && category.observationCategoryID == masters.MasterCategoryID) {
                category.subCategoryDetailsList?.forEach { detail ->
                    if (detail.masterSubCategoryID == masters.FKSubcategoryID)
                        detail.observationID = observationId
                }
            }
        }
        return items
    }

    fun countFeedbacksAll(list: List<DishOrder>?, orders: List<OrderResidentsModel>?, residents: List<UpcomingOrder>?): Int {
        // Replies and order residents add to the returned count. Upcoming orders are inserted only
        // when the list is non-null and are never counted.
        val replyCount = insertReplies(list)?.size ?: 0
        val count = replyCount + (insertOrderResidents(orders)?.size ?: 0)
        if (residents != null) {
            insertUpcomingOrders(residents)
        }
        return count
    }

    /**
     * Sums the same six counts that getAllUnSyncedCount stores in separate fields. Single
     * observations are queried with issynced false and multi logs with true. For example, counts
     * of 2, 1, 0, 4, 0 and 3 return 10.
     */
    fun countAll(isSynced: Boolean): Int {
        return countSingleObservations(isSynced, false) +
            countMultiLogs(isSynced, true, "MultiLog") +
            countMessages(isSynced) +
            countAlerts(isSynced) +
            countOrders(isSynced) +
            countFeedbacks(isSynced)
    }

    fun getAllUnSyncedCount(isSynced: Boolean): NeedToSyncCountModel {
        // All six fields start at zero and are overwritten in the same order that countAll adds
        // them up.
        val model = NeedToSyncCountModel(0, 0, 0, 0, 0, 0)
        model.singleObservationsCount = countSingleObservations(isSynced, false)
        model.multiObservationsCount = countMultiLogs(isSynced, true, "MultiLog")
        model.messagesCount = countMessages(isSynced)
        model.alertsCount = countAlerts(isSynced)
        model.ordersCount = countOrders(isSynced)
        model.feedBackCount = countFeedbacks(isSynced)
        return model
    }

    fun saveSubCategory(userCareHomes: UserCareHomes): Long?
    fun deleteResidentObservations(resId: String)

    fun insertResidentItems(residentId: String, list: List<OverDueResponse>?): LongArray? {
        // Deletes by resident id before inserting. A null list still leaves the resident's
        // previous rows deleted.
        deleteResidentDetails(residentId)
        return insertOverDueResponses(list)
    }

    fun saveResidentOrderDetails(orderResidentsModel: OrderResidentsModel): Long? {
        val id = saveResidentOrder(orderResidentsModel)
        deleteResidentOrder(orderResidentsModel.residentOrderDetailsID.toString())
        return id
    }

    fun saveDishFeedback(feedBackDish: OffFeedbackModel): Long?
    fun saveResidentFeedback(feedBackResident: FeedbackDetailModel): Long?

    fun countAllDishes(): Int {
        var total = 0
        // Adds up the values returned by getIds, counting a null entry as 0. A null or empty list
        // returns 0.
        getIds()?.forEach { count ->
            total += count ?: 0
        }
        return total
    }

fun saveFeedbackRating(
    feedBackDish: OffFeedbackModel,
    feedBackResident: FeedbackDetailModel,
    selectedOrderDetailsModel: OrderResidentsModel): Long {
    // Earlier ratings for the same relationId are parsed with toFloat. A non-numeric string throws
    // a NumberFormatException before anything is saved.
    val ratings = getRatings(feedBackResident.relationId, true)
        var sum = 0f

    ratings?.forEach { rating ->
        sum += rating.toFloat()
    }

    // Averages the stored ratings together with the new one. For stored "4" and "2" and a new
    // rating of 3, the result is (6 + 3) / 3 = 3.0. With no stored ratings, the divisor is 1 and
    // the average equals the new rating.
    feedBackDish.orderAvgRating =
        (sum + feedBackResident.orderRating.toFloat()) / ((ratings?.size ?: 0) + 1)

    // The dish feedback is saved after orderAvgRating is set, so the stored row carries the new
    // average.
    val id = saveDishFeedback(feedBackDish)
    val id1 = saveResidentFeedback(feedBackResident)
    saveResidentOrder(selectedOrderDetailsModel)
    // The id from saveResidentOrder is not used. The result adds the two feedback ids, with null
    // counted as 0.
    return (id ?: 0L) + (id1 ?: 0L)
}

    fun saveResidentOrder(order: OrderResidentsModel): Long?
    fun saveOrderDetail(model: NotificationResolved): Long?
    fun setResidentOrderFlag(v1: Boolean, id: Int, flag: String)
    fun deleteResidentOrder(residentId: String)
    fun setOrderFlags(v1: Boolean, pk: Int, syncTime: Int)

    fun renameResident(old: String, new: String)
    fun deleteResidentDetails(residentId: String)
    fun updateResidentDetails(data: String, flag: String, v: Boolean)
    fun setAlertFlags(v1: Boolean, id: Int, time: Int)
    fun saveMessage(messages: MessagesSummaryData): Long?

fun saveMessageReply(messageId: Int, senderId: String, isReadReceipt: Boolean, isNotification: Boolean) {
    // Only the first id returned for this message is recorded as an offline read. An empty list
    // skips that step.
    val ids = getOrderIds(messageId)
    if (ids.isNotEmpty()) {
        saveOfflineMessageRead(
            OfflineMessagesRead(
                senderId,
                isReadReceipt,
                isNotification,
                ids[0]
            )
        )
    }
    // Runs whether or not a read record was saved, passing 0 and the message id.
    setTrackingValues(0, messageId)
}

    fun setDishFlags(v1: Boolean, dishTime: Int, mealType: Int)
    fun saveMessageLinkRecord(notificationAlert: NotificationAlert?): Long?

fun saveMessageWithReply(notificationAlert: NotificationAlert?, notificationMessage: NotificationResolved?): Long? {
    // The order detail is saved only when supplied. The link record is always saved, even for a
    // null alert, and its id is the one returned.
    if (notificationMessage != null) {
        saveOrderDetail(notificationMessage)
    }
    return saveMessageLinkRecord(notificationAlert)
}

    fun setMealFlags(flag: Boolean, i: Int, syncTime: Int)
    fun updateMessageLink(messageLinkID: Int, time: Int)
    fun setTrackingMode(b: Boolean, type: Int)
    fun setRoomFlags(v1: Boolean, pk: Int)
    fun setTrackingValues(sync: Int, type: Int)
    fun setMessageFlags(readReceipt: Boolean, sync: Int)
    fun setResidentRoom(roomNo: String, id: Int)
    fun setObservationFlags(flag: Boolean, first: Int, second: Int, third: Int, fourth: Int)
    fun clearById(id: Int)
    fun insertNarrativeItems(list: List<NarrativeBindingItem>): LongArray?
    fun insertMealPlans(list: List<GetMealPlannerResponse>): LongArray?
    fun insertUpcomingOrders(list: List<UpcomingOrder>): LongArray?
    fun insertOverDueResponses(list: List<OverDueResponse>?): LongArray?
    fun saveMessageData(message: MessagesData): Long?

}
