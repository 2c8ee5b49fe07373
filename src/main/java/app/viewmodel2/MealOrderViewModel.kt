/*
 * Backs the carer meal-ordering screens by building order, deletion and feedback data from the
 * selected resident, dish and `date`, then passing each action to one of four repositories. Every
 * action first schedules session work and then checks connectivity. When online, it hands a server
 * request to a repository. When offline, it builds local records tagged with sync-status codes and
 * with negative local ids taken from preferences. In init, the public LiveData fields are rebound
 * to the repositories' own LiveData, so results a repository posts reach observers of this view
 * model. Meal type names become ids through mealTypes, so that lookup must hold data before any
 * ordering, schedule or planner call.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.carer.model.CarerOrderDetails
import app.carer.model.DishItem
import app.model.DeleteOrderRequest
import app.model.DishOrder
import app.model.FeedbackDetailModel
import app.model.GetMealPlannerRequest
import app.model.GetMealPlannerResponse
import app.model.KitchenLookupdata
import app.model.OffFeedbackModel
import app.model.OrderFeedbackRequest
import app.model.OrderResidentsModel
import app.model.SaveOrderRequest
import app.model.DishItem2
import app.model.UpcomingOrder
import app.model.HomeEnquiryList
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.DishViewModel
import app.viewmodel.MealPlannerViewModel
import app.viewmodel.OrderViewModel
import app.viewmodel.ResidentRecordsRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * preferences supplies the user id, care home id, user name and role, and the local id counter
 * shared by every offline record created here.
 */
class MealOrderViewModel(
    application: Application,
    private val ordersRepo: OrderViewModel,
    private val dishListRepo: DishViewModel,
    private val mealPlannerRepo: MealPlannerViewModel,
    private val residentsRepo: ResidentRecordsRepository,
    private val preferences: Preferences
) : AndroidViewModel(application) {

    /**
     * Every repository call receives this container; clear() disposes whatever it holds but leaves
     * it usable.
     */
    private val requestQueue = io.reactivex.disposables.CompositeDisposable()
    /**
     * The MutableLiveData created here, and for each other field with a private setter, is
     * replaced in init by a repository's instance, so outside code only ever sees the repository's
     * object.
     */
    var errorMessage: MutableLiveData<String> = MutableLiveData()
        private set
    var orderSaved: MutableLiveData<Boolean> = MutableLiveData()
        private set
    /**
     * In init this is bound to ordersRepo.orderDeleted.
     */
    var mealOrdersEnabled: MutableLiveData<Boolean> = MutableLiveData()
        private set
    /**
     * Unlike the fields with private setters, this field and isLoading are not rebound in init and
     * keep their own instances.
     */
    val dataAvailable = MutableLiveData<Boolean>()
    /**
     * orderDetails and dishItem are read only for the server feedback request; if either is null,
     * its id appears there as the text "null".
     */
    var orderDetails: CarerOrderDetails? = null
    var dishItem: DishItem? = null
    /**
     * submitFeedback builds local feedback records only when both this field and selectedDish are
     * set, and it updates this object in place before handing it to the repository.
     */
    var selectedResident: OrderResidentsModel? = null
    var feedbackEnabled: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var syncing: MutableLiveData<Boolean> = MutableLiveData()
        private set
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Supplies the dish id, colour, name, type, meal type and first image used in feedback
     * records.
     */
    var selectedDish: DishItem2? = null
    var mealTypes: MutableLiveData<KitchenLookupdata?> = MutableLiveData()
        private set
    var resultOrder: MutableLiveData<Visibility> = MutableLiveData()
        private set
    var residentList: MutableLiveData<List<HomeEnquiryList>> = MutableLiveData()
        private set
    var orderList: MutableLiveData<List<DishItem2>> = MutableLiveData()
        private set
    var mealPlannerList: MutableLiveData<List<GetMealPlannerResponse>> = MutableLiveData()
        private set
    var submitted: MutableLiveData<Boolean> = MutableLiveData()
        private set

    /**
     * loadMealSchedule reads this name, so it must be set before that call.
     */
    var mealTypeName: String = ""

    /**
     * Field initialisers above run first, so these assignments overwrite them. date is declared
     * below and is not yet initialised while this block runs, so init must not read it.
     */
    init {
        resultOrder = ordersRepo.visibility
        errorMessage = ordersRepo.errorMessage
        orderSaved = ordersRepo.orderSaved
        mealOrdersEnabled = ordersRepo.orderDeleted
        mealTypes = dishListRepo.kitchenLookup
        feedbackEnabled = ordersRepo.feedbackSaved
        mealPlannerList = mealPlannerRepo.cachedMealPlanners
        residentList = residentsRepo.enquiryList
        orderList = ordersRepo.dishOrders
        submitted = ordersRepo.syncNeeded
    }

    /**
     * The day used for orders, schedules, planners and the server feedback request. It starts as
     * the current moment in the default zone, and callers move it to choose another day.
     */
    var date: Calendar = Calendar.getInstance()

    /**
     * requestQueue is shared by every repository call made here, and clear() is called on it once this
     * view model is finished.
     */
    override fun onCleared() {
        super.onCleared()
        requestQueue.clear()
    }

    /**
     * Online, it sends a server request along with optional local models. Offline, it saves local
     * models only, and only when both selectedDish and selectedResident are set.
     */
    fun submitFeedback(feedback: String, rating: String){
        // Dates here come from `date` in the default time zone; the same formatted day is sent
        // twice, and so is the user id.
        val feedbackRequest = OrderFeedbackRequest("0", "${orderDetails?.residentID}",
            "${dishItem?.residentOrderDetailsId}", "${dishItem?.dishId}", feedback, rating,
            preferences.userId, SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(date.time),
            preferences.userId, SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(date.time), true)

        val applicationContext = getApplication<Application>().applicationContext
        // Session work is scheduled before the connectivity check, so it happens whether or not
        // the device is online; every action below follows the same order.
        SessionWorkScheduler.scheduleSessionWork(applicationContext)

        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            var offFeedbackModel: OffFeedbackModel? = null
            var localFeedback: FeedbackDetailModel? = null
            // If either selection is null, both models stay null and the repository receives nulls
            // together with the server request.
            if (selectedDish != null && selectedResident != null) {
                // Earlier sync codes are copied into a new list so they are kept; unlike the
                // offline branch, no code is appended here.
                val syncStatus = ArrayList<String>()
                if (selectedResident?.syncStatus != null) {
                    syncStatus.addAll(selectedResident!!.syncStatus!!)
                }
                val sdfd = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                // Each formatter below is pinned to Europe/London, so local dates and times do not
                // depend on the device's zone.
                sdfd.timeZone = TimeZone.getTimeZone("Europe/London")
                val sdft = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sdft.timeZone = TimeZone.getTimeZone("Europe/London")
                val sdftv = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                sdftv.timeZone = TimeZone.getTimeZone("Europe/London")
                val front = SimpleDateFormat("dd_MM", Locale.ENGLISH)
                front.timeZone = TimeZone.getTimeZone("Europe/London")
                val frontDateStr = front.format(Calendar.getInstance().time)

                val orderDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                orderDate.timeZone = TimeZone.getTimeZone("Europe/London")
                val orderDateStr = orderDate.format(Calendar.getInstance().time)

                // For example, a dish id of 42 on the 5th of March gives "42_05_03".
                val finalId = "${selectedDish?.dishID}_$frontDateStr"
                // Local ids count downwards for records created on the device
                val localId = preferences.nextLocalId - 1
                // If nextLocalId is -4, this record takes -5 and stores -5, so the next local
                // record gets -6.
                preferences.nextLocalId = localId



                // rating.toFloat() throws NumberFormatException for non-numeric text; "4" becomes
                // 4.0. When the dish has a null or empty image list, the path, name and original
                // name are all "".
                offFeedbackModel = OffFeedbackModel(finalId, orderDateStr, "${selectedDish?.dishID}",
                    selectedDish?.colorCode ?: "#FFFFFF", selectedDish?.dishName ?: "",
                    rating.toFloat(), selectedDish?.dishType ?: "",
                    if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                        selectedDish?.dishImages?.get(0)?.mediaPath,
                    if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                        selectedDish?.dishImages?.get(0)?.mediaName,
                    mediaOriginalName = if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                    selectedDish?.dishImages?.get(0)?.mediaOriginalName
                )

                // The first argument is false here and true in the offline branch; finalId and
                // localId link this record to offFeedbackModel and to the resident.
                localFeedback = FeedbackDetailModel(
                    false, finalId, syncStatus, orderDateStr, sdftv.format(Calendar.getInstance().time),
                    sdftv.format(Calendar.getInstance().time), null, selectedResident?.residentOrderDetailsID,
                    localId, selectedResident?.dishID ?: 0, selectedResident?.residentID ?: 0,
                    rating, feedback, selectedDish?.mealTypeID ?: 0, selectedDish?.dishTypeId ?: 0,
                    selectedDish?.dishType ?: "", selectedDish?.colorCode ?: "#FFFFFF",
                    sdfd.format(Calendar.getInstance().time), sdft.format(Calendar.getInstance().time),
                    selectedResident?.residentname ?: "", selectedResident?.roomNumber ?: "",
                    selectedDish?.dishName ?: "", null, null, null,
                    selectedResident?.profilePic, null, null, null, true,
                    null
                )

                // The resident is updated in place, so any screen holding this object sees the new
                // feedback, with feedBackId set to the same negative localId.
                selectedResident?.isResidentFeedback = 1
                selectedResident?.FeedbackDetails = feedback
                selectedResident?.feedbackDate = sdftv.format(Calendar.getInstance().time)
                selectedResident?.OrderRating = rating
                selectedResident?.feedbackIsActive = true
                selectedResident?.syncStatus = syncStatus
                selectedResident?.feedBackId = localId
            }
            ordersRepo.submitFeedback(requestQueue, feedbackRequest, offFeedbackModel, localFeedback, selectedResident)
        }else {
            // Offline, nothing is saved at all if either selection is null.
            if (selectedDish != null && selectedResident != null) {
                val syncStatus = ArrayList<String>()
                if (selectedResident?.syncStatus != null) {
                    syncStatus.addAll(selectedResident!!.syncStatus!!)
                }
                syncStatus.add("3") //Add Feedback
                val sdfd = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                sdfd.timeZone = TimeZone.getTimeZone("Europe/London")
                val sdft = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sdft.timeZone = TimeZone.getTimeZone("Europe/London")
                val sdftv = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                sdftv.timeZone = TimeZone.getTimeZone("Europe/London")
                val front = SimpleDateFormat("dd_MM", Locale.ENGLISH)
                front.timeZone = TimeZone.getTimeZone("Europe/London")
                val frontDateStr = front.format(Calendar.getInstance().time)

                val orderDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                orderDate.timeZone = TimeZone.getTimeZone("Europe/London")
                val orderDateStr = orderDate.format(Calendar.getInstance().time)

                val finalId = "${selectedDish?.dishID}_$frontDateStr"
                // Takes from the same downward counter as every other offline record.
                val localId = preferences.nextLocalId - 1
                preferences.nextLocalId = localId



                val offFeedbackModel = OffFeedbackModel(finalId, orderDateStr, "${selectedDish?.dishID}",
                    selectedDish?.colorCode ?: "#FFFFFF", selectedDish?.dishName ?: "",
                    rating.toFloat(), selectedDish?.dishType ?: "",
                    if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                        selectedDish?.dishImages?.get(0)?.mediaPath,
                    if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                        selectedDish?.dishImages?.get(0)?.mediaName,
                    mediaOriginalName = if (selectedDish?.dishImages.isNullOrEmpty()) "" else
                        selectedDish?.dishImages?.get(0)?.mediaOriginalName
                )

                // syncStatus now ends with "3", so this record carries the codes it already had
                // plus the new one.
                val localFeedback = FeedbackDetailModel(
                    true, finalId, syncStatus, orderDateStr, sdftv.format(Calendar.getInstance().time),
                    sdftv.format(Calendar.getInstance().time), null, selectedResident?.residentOrderDetailsID,
                    localId, selectedResident?.dishID ?: 0, selectedResident?.residentID ?: 0,
                    rating, feedback, selectedDish?.mealTypeID ?: 0, selectedDish?.dishTypeId ?: 0,
                    selectedDish?.dishType ?: "", selectedDish?.colorCode ?: "#FFFFFF",
                    sdfd.format(Calendar.getInstance().time), sdft.format(Calendar.getInstance().time),
                    selectedResident?.residentname ?: "", selectedResident?.roomNumber ?: "",
                    selectedDish?.dishName ?: "", null, null, null,
                    selectedResident?.profilePic, null, null, null, true,
                    null
                )

                selectedResident?.isResidentFeedback = 1
                selectedResident?.FeedbackDetails = feedback
                selectedResident?.feedbackDate = sdftv.format(Calendar.getInstance().time)
                selectedResident?.OrderRating = rating
                selectedResident?.feedbackIsActive = true
                selectedResident?.syncStatus = syncStatus
                selectedResident?.feedBackId = localId

                // selectedResident was checked to be non-null at the start of this branch.
                ordersRepo.saveOrderFeedbackDetails(requestQueue, offFeedbackModel, localFeedback, selectedResident!!)
            }
        }
    }

    /**
     * Online, it sends one SaveOrderRequest carrying dishIds. Offline, it builds one dish order,
     * one resident order and one upcoming order for each entry in selectedMeals; selectedMeals is
     * read only offline.
     */
    fun submitMealOrder(mealType: String, selected: Boolean, repeat: Boolean,
                        resident: HomeEnquiryList?, instructions: String, dishIds: String,
                        selectedMeals: MutableList<GetMealPlannerResponse>
                        ) {
        // moid is null if the lookup is not loaded or no meal type matches; the "$moid" template
        // then sends the text "null".
        val moid = mealTypes.value?.mealTypeList?.find{ it.mealType == mealType }?.mealTypeID
        // resident must be non-null; the !! throws NullPointerException before anything is
        // scheduled or saved.
        val orderRequest = SaveOrderRequest("0", "${resident!!.EnquiryID}", preferences.careHomeId,
            "$moid", selected, repeat, SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(date.time),
            instructions, preferences.userId, preferences.userId, true, dishIds, "0")
        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)

        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            ordersRepo.saveOrder(orderRequest, requestQueue)
        }
        else {
            val orderList = ArrayList<OrderResidentsModel>()
            val dishList = ArrayList<DishOrder>()
            val upcomingList = mutableListOf<UpcomingOrder>()

            // Each meal uses up one local id; with nextLocalId at -1, three meals get -2, -3 and
            // -4.
            for (meal in selectedMeals) {

                val localId = preferences.nextLocalId - 1
                preferences.nextLocalId = localId

                val syncStatus = ArrayList<String>()
                syncStatus.add("1") //New Order
                val sdfd = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                sdfd.timeZone = TimeZone.getTimeZone("Europe/London")
                // Two formats of the same current moment are used, one for each of two timestamp
                // fields in the resident order.
                val sdft = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                sdft.timeZone = TimeZone.getTimeZone("Europe/London")
                val orderDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                orderDate.timeZone = TimeZone.getTimeZone("Europe/London")
                // The order day comes from `date`, the chosen day, while the timestamps below use
                // the current time.
                val orderDateStr = orderDate.format(date.time)

                val front = SimpleDateFormat("dd_MM", Locale.ENGLISH)
                front.timeZone = TimeZone.getTimeZone("Europe/London")
                val frontDateStr = front.format(date.time)

                // For example, dish 42 with meal type 2 on the 5th of March gives "42_2_05_03", so
                // the same dish in two meal types gets different ids.
                val finalId = "${meal.dishID}_${meal.mealTypeID}_$frontDateStr"

                val dishOrder = DishOrder(finalId, orderDateStr, meal.dishID.toInt(),
                    meal.dishTypeId.toInt(), meal.dishType, meal.mealPlannerID.toInt(), meal.mealTypeID.toInt(),
                    meal.dishName, meal.colourCode, dishImages = meal.dishImages)

                dishList.add(dishOrder)

                // finalId ties this resident order to dishOrder; localId ties it to the upcoming
                // order.
                val residentOrder = OrderResidentsModel(true, finalId,
                    orderDateStr, syncStatus, null, null, null, null, null, null, null, null, null,
                    repeat, sdft.format(Calendar.getInstance().time),
                    resident.FullName ?: "", localId, meal.dishID.toInt(),
                    0, resident.EnquiryID, 0, resident.ProfilePic, resident.RoomNumber,
                    instructions, true, null, null, sdfd.format(Calendar.getInstance().time),
                    null)


                orderList.add(residentOrder)

                // The upcoming order's date is today in the default zone, not `date`, and its id
                // is localId as text.
                val upcomingOrder = UpcomingOrder(SimpleDateFormat("MM-dd-yyyy",
                    Locale.ENGLISH).format(Calendar.getInstance().time), "$localId",
                    meal.dishID, meal.dishName, meal.mealType, resident.FullName ?: "",
                    resident.RoomNumber, meal.dishImages)

                upcomingList.add(upcomingOrder)
            }
            // The three lists are filled in the same loop, so entries at the same index belong
            // together.
            ordersRepo.saveOrderedDishes(requestQueue, dishList, orderList, upcomingList)
        }
    }

    /**
     * Marks the order inactive in both branches. Online, it also sends a DeleteOrderRequest.
     * Offline, it appends sync code "2" and flags the record for sync.
     */
    fun deleteResidentOrder( orderResidentsModel: OrderResidentsModel,
        deleteReason: String
    ) {
        // The request uses the server-side residentOrderDetailsID.
        val deleteRequest = DeleteOrderRequest("${orderResidentsModel.residentOrderDetailsID}",
            deleteReason, preferences.userId)
        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)
        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            val sdfd = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
            sdfd.timeZone = TimeZone.getTimeZone("Europe/London")
            val sdft = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            sdft.timeZone = TimeZone.getTimeZone("Europe/London")

            // The model is updated before it is sent, so the repository receives a record already
            // marked deleted.
            orderResidentsModel.deleteReason = deleteReason
            orderResidentsModel.isActive = false
            // Produces "userName (userRole)" from preferences.
            orderResidentsModel.deletedBy ="${preferences.userName} (${preferences.userRole})"
            orderResidentsModel.deletedUserId = preferences.userId
            // The deleted date has minute precision and the modified date has seconds.
            orderResidentsModel.deletedDate = sdfd.format(Calendar.getInstance().time)
            orderResidentsModel.modifiedDate = sdft.format(Calendar.getInstance().time)
            ordersRepo.deleteOrder(deleteRequest, requestQueue, orderResidentsModel)
        }
        else {
            // An order created offline with ["1"] becomes ["1", "2"], keeping both codes for later
            // sync.
            val syncStatus = ArrayList<String>()
            if (orderResidentsModel.syncStatus != null) {
                syncStatus.addAll(orderResidentsModel.syncStatus!!)
            }
            syncStatus.add("2") //Delete Order
            val sdfd = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
            sdfd.timeZone = TimeZone.getTimeZone("Europe/London")
            val sdft = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            sdft.timeZone = TimeZone.getTimeZone("Europe/London")

            // Only offline deletions set isNeedToSync.
            orderResidentsModel.isNeedToSync = true
            orderResidentsModel.deleteReason = deleteReason
            orderResidentsModel.isActive = false
            orderResidentsModel.deletedBy ="${preferences.userName} (${preferences.userRole})"
            orderResidentsModel.deletedUserId = preferences.userId
            orderResidentsModel.deletedDate = sdfd.format(Calendar.getInstance().time)
            orderResidentsModel.modifiedDate = sdft.format(Calendar.getInstance().time)
            orderResidentsModel.syncStatus = syncStatus

            ordersRepo.syncOrderResident(requestQueue, orderResidentsModel)
        }
    }

    /**
     * Online, it passes the care home id as an Int; toInt() throws NumberFormatException if the
     * stored id is not integer text.
     */
    fun syncResidents() {
        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)
        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            residentsRepo.addResidentEntry(preferences.careHomeId.toInt(), requestQueue)
        }else {
            residentsRepo.loadObservationMasterList(requestQueue)
        }
    }

    /**
     * mealTypes is bound to dishListRepo.kitchenLookup, and the id lookups elsewhere read
     * mealTypes.value.
     */
    fun loadDishes() {
        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)
        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            dishListRepo.loadMenuOptions(requestQueue)
        } else {
            dishListRepo.loadKitchenLookup(requestQueue)
        }
    }

    /**
     * Uses mealTypeName rather than a parameter; if it matches no loaded meal type, 0 is passed as
     * the id.
     */
    fun loadMealSchedule() {
        val moid = mealTypes.value?.mealTypeList?.find{ it.mealType == mealTypeName }?.mealTypeID

        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)

        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            // Passes three formats of the same day in the default zone; the 5th of March gives
            // "03-05-yyyy", "03/05/yyyy" and "05_03".
            ordersRepo.loadSavedOrders(
                moid ?: 0,
                SimpleDateFormat("MM-dd-yyyy",
                    Locale.ENGLISH
                ).format(date.time),
                SimpleDateFormat(
                    "MM/dd/yyyy",
                    Locale.ENGLISH
                ).format(date.time),
                SimpleDateFormat(
                    "dd_MM",
                    Locale.ENGLISH
                ).format(date.time),
                preferences.careHomeId,
                requestQueue
            )
        } else {
            // Offline, only the MM/dd/yyyy day and the meal type id are passed.
            val dateStr = SimpleDateFormat("MM/dd/yyyy",
                Locale.ENGLISH
            ).format(date.time)

            ordersRepo.fetchOrders(
                requestQueue, dateStr, moid ?: 0
            )
        }
    }

    /**
     * Builds one request for the chosen day and meal type, falling back to id 0 when no meal type
     * matches, and always asks for active, non-draft planners.
     */
    fun updateMealPlanner(mealType: String) {
        val moid = mealTypes.value?.mealTypeList?.find{ it.mealType == mealType }?.mealTypeID
        val mealPlannerRequest = GetMealPlannerRequest(SimpleDateFormat("MM/dd/yyyy",
            Locale.ENGLISH).format(date.time), preferences.careHomeId, moid ?: 0, isDraft = false,
            isActive = true)
        val applicationContext = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(applicationContext)

        val applicationContext1 = getApplication<Application>().applicationContext
        if (NetworkUtils.isOnline(applicationContext1)) {
            // The dd_MM form of the day is passed only in the online call.
            val frontDate = SimpleDateFormat("dd_MM", Locale.ENGLISH).format(date.time)
            mealPlannerRepo.loadMealPlannersForDate(mealPlannerRequest,
                requestQueue, frontDate)
        }
        else {
            // Reuses the request's date and mealTypeID, so online and offline look up the same day
            // and meal type.
            mealPlannerRepo.loadCachedMealPlanners(requestQueue, mealPlannerRequest.date,
                mealPlannerRequest.mealTypeID)
        }
    }
}
