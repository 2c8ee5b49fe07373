/*
 * Runs order, delete, feedback and order-loading work as Rx chains against the remote ApiService
 * and the local RxDataRepository, and publishes each outcome through MutableLiveData fields. Every
 * chain is added to a CompositeDisposable that the caller passes in. Each one does its work on the
 * io scheduler, delivers results on the main thread, shows the busy state on subscribe and sends
 * failures to showError. Some remote results lead into a local write. Feedback is stored locally
 * once the server returns its id, a delete saves the resident row, and loaded orders are purged,
 * saved and then re-read into dishOrders.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.DeleteOrderRequest
import app.model.DeleteResult
import app.model.DishItem2
import app.model.DishOrder
import app.model.DishWithResidents
import app.model.FeedbackDetailModel
import app.model.FeedbackResponse
import app.model.OffFeedbackModel
import app.model.OrderFeedbackRequest
import app.model.OrderResidentsModel
import app.model.OrderStatusResponse
import app.model.Result
import app.model.SaveOrderRequest
import app.model.UpcomingOrder
import app.support.toMealPlanDish
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The class holds no disposables of its own, so the caller's CompositeDisposable decides when
 * pending work is cancelled. Nested chains are added to that same container, so disposing it stops
 * them as well.
 */
class OrderViewModel(
    private val apiService: ApiService,
    private val database: RxDataRepository,
) {

    /**
     * This is the busy indicator: every chain sets VISIBLE when subscribed, and every handler,
     * including showError, sets GONE.
     */
    val visibility = MutableLiveData<Visibility>()
    /**
     * Gets the server message when saveOrder fails, or the throwable's localizedMessage, which can
     * be null.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * orderSaved, orderDeleted, feedbackSaved and syncNeeded are only ever set to true in this
     * class and are never reset to false here.
     */
    val orderSaved = MutableLiveData<Boolean>()
    val orderDeleted = MutableLiveData<Boolean>()
    /**
     * Replaced as a whole by each list that fetchOrders reads from the database.
     */
    val dishOrders = MutableLiveData<List<DishItem2>>()
    val feedbackSaved = MutableLiveData<Boolean>()
    /**
     * Raised after every saveOrderedDishes success, and after feedback or resident saves whose
     * isNeedToSync flag is true.
     */
    val syncNeeded = MutableLiveData<Boolean>()

    fun saveOrder(
        saveOrderRequest: SaveOrderRequest,
        mCompositeDisposable: CompositeDisposable,
    ) {
        // The handlers may call setValue because observeOn moves delivery to the main thread.
        // doOnSubscribe sits after observeOn, so it runs on the thread that calls saveOrder, and
        // that thread must therefore be the main thread.
        mCompositeDisposable.add(
            apiService
                .saveKitchenResidentOrders(saveOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(::handleSaveOrderResponse, ::showError)
        )
    }

    private fun handleSaveOrderResponse(response: OrderStatusResponse) {
        visibility.value = Visibility.GONE
        // A response with status false is not an Rx error, so the server's message is published
        // here instead of going through showError.
        if (response.status) orderSaved.value = true
        else errorMessage.value = response.message
    }

    fun saveOrderFeedbackDetails(
        mCompositeDisposable: CompositeDisposable,
        offFeedbackModel: OffFeedbackModel,
        feedbackDetailModel: FeedbackDetailModel,
        selectedOrderDetailsModel: OrderResidentsModel
    ) {
        // Stores the feedback locally with the models exactly as given, and makes no server call.
        saveOffFeedback(
            mCompositeDisposable,
            offFeedbackModel,
            feedbackDetailModel,
            selectedOrderDetailsModel
        )
    }

    fun saveOrderedDishes(
        mCompositeDisposable: CompositeDisposable,
        orderedDishes: ArrayList<DishOrder>,
        orderedResidents: ArrayList<OrderResidentsModel>,
        list: List<UpcomingOrder>?
    ) {
        // The write is local only. Success always reports the order as saved and raises
        // syncNeeded, whatever the models' sync flags are.
        mCompositeDisposable.add(
            database
                .saveOrderSummary(orderedDishes, orderedResidents, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe({ markOrderSaved() }, ::showError)
        )
    }

    fun submitFeedback(
        mCompositeDisposable: CompositeDisposable,
        feedbackRequest: OrderFeedbackRequest,
        offFeedbackModel: OffFeedbackModel?,
        feedbackDetailModel: FeedbackDetailModel?,
        orderResidentsModel: OrderResidentsModel?
    ) {
        mCompositeDisposable.add(
            apiService
                .saveOrderFeedback(feedbackRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                    { response ->
                        handleFeedbackResponse(
                            response,
                            offFeedbackModel,
                            feedbackDetailModel,
                            orderResidentsModel,
                            mCompositeDisposable
                        )
                    },
                    ::showError
                )
        )
    }

    private fun handleFeedbackResponse(
        response: FeedbackResponse,
        offFeedbackModel: OffFeedbackModel?,
        feedbackDetailModel: FeedbackDetailModel?,
        orderResidentsModel: OrderResidentsModel?,
        mCompositeDisposable: CompositeDisposable
    ) {
        visibility.value = Visibility.GONE

        // When status is false, only the busy state changes and no error message is posted.
        if (response.status) {

            feedbackSaved.value = true

            // Only store the feedback locally when all models are present
            if (offFeedbackModel != null && feedbackDetailModel != null && orderResidentsModel != null) {
                // The server returns the id as a string, and parseInt throws NumberFormatException
                // if it is not a decimal integer. The id is written onto both models before the
                // local save, so the stored feedback and the resident row both carry it.
                feedbackDetailModel.orderFeedbackID = Integer.parseInt(response.orderFeedbackID)
                orderResidentsModel.feedBackId = Integer.parseInt(response.orderFeedbackID)

                // feedbackSaved is already true at this point; the local save sets it again only
                // if feedbackDetailModel.isNeedToSync is true.
                saveOffFeedback(
                    mCompositeDisposable,
                    offFeedbackModel,
                    feedbackDetailModel,
                    orderResidentsModel
                )
            }
        }
    }

    fun fetchOrders(
        mCompositeDisposable: CompositeDisposable,
        date: String,
        kitchenType: Int
    ) {
        // Every item observeEntriesByDate emits is passed to mapDishOrders.
        mCompositeDisposable.add(
            database
                .observeEntriesByDate(date, kitchenType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(::mapDishOrders, ::showError)
        )
    }

    fun deleteOrder(
        deleteOrderRequest: DeleteOrderRequest,
        mCompositeDisposable: CompositeDisposable,
        orderResidentsModel: OrderResidentsModel,
    ) {
        mCompositeDisposable.add(
            apiService
                .deleteMyResidentOrders(deleteOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                { deleteResult ->
                    onDeleteResponse(deleteResult, orderResidentsModel, mCompositeDisposable)
                },
                ::showError
            )
        )
    }

    private fun mapDishOrders(list: List<DishWithResidents>) {
        visibility.value = Visibility.GONE

        // Copies the order fields of each entry into a DishItem2 and attaches its joined
        // residents, keeping list order. An empty list yields an empty dishOrders value.
        dishOrders.value = list.map {
            DishItem2(
                dishID = it.order.dishID,
                dishTypeId = it.order.dishTypeId,
                dishType = it.order.dishType,
                mealPlannerID = it.order.mealPlannerID,
                dishName = it.order.dishName,
                colorCode = it.order.colorCode,
                mealTypeID = it.order.mealTypeID,
                dishImages = it.order.dishImages,
                residents = it.residents,
                dishallergens = it.order.dishallergens,
            )
        }
    }

    private fun saveOffFeedback(
        mCompositeDisposable: CompositeDisposable,
        offFeedbackModel: OffFeedbackModel,
        feedbackDetailModel: FeedbackDetailModel,
        selectedOrderDetailsModel: OrderResidentsModel
    ) {
        // The sync flag is read from feedbackDetailModel when saveFeedback completes, not when
        // this method is called.
        mCompositeDisposable.add(
            database
                .saveFeedback(
                    offFeedbackModel,
                    feedbackDetailModel,
                    selectedOrderDetailsModel
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                    { setFeedbackSyncState(feedbackDetailModel.isNeedToSync) },
                    ::showError
                )
        )
    }

    /**
     * Runs after a server delete and can also be called directly. orderDeleted and syncNeeded are
     * raised only if the resident row is flagged isNeedToSync.
     */
    fun syncOrderResident(
        mCompositeDisposable: CompositeDisposable,
        orderResidentsModel: OrderResidentsModel
    ) {
        mCompositeDisposable.add(
            database
                .saveOrderResident(orderResidentsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                    { setDeleteSyncState(orderResidentsModel.isNeedToSync) },
                    ::showError
                )
        )
    }

    /**
     * When needSync is false, only the busy state is cleared.
     */
    private fun setDeleteSyncState(needSync: Boolean) {
        visibility.value = Visibility.GONE
        if (needSync) {
            orderDeleted.value = true
            syncNeeded.value = true
        }
    }

    private fun setFeedbackSyncState(needSync: Boolean) {
        visibility.value = Visibility.GONE
        if (needSync) {
            feedbackSaved.value = true
            syncNeeded.value = true
        }
    }

    private fun markOrderSaved() {
        visibility.value = Visibility.GONE
        orderSaved.value = true
        syncNeeded.value = true
    }

    private fun showError(throwable: Throwable) {
        visibility.value = Visibility.GONE
        errorMessage.value = throwable.localizedMessage
    }

    /**
     * Re-reads the just-saved rows using requestDate and the kitchen index. The relation ids built
     * from dbDate are not part of this lookup.
     */
    private fun refreshOrdersForDate(
        mCompositeDisposable: CompositeDisposable,
        date: String,
        kitchenType: Int
    ) {
        visibility.value = Visibility.GONE
        fetchOrders(mCompositeDisposable, date, kitchenType)
    }

    private fun onDeleteResponse(
        deleteResult: DeleteResult,
        orderResidentsModel: OrderResidentsModel,
        mCompositeDisposable: CompositeDisposable,
    ) {
        // The DeleteResult is not inspected, so any successful response leads to the local
        // resident save. orderDeleted is posted as soon as that save is subscribed, without
        // waiting for it to finish.
        syncOrderResident(
            mCompositeDisposable,
            orderResidentsModel
        )
        orderDeleted.value = true
        visibility.value = Visibility.GONE
    }

    private fun processSaveResponse(
        mCompositeDisposable: CompositeDisposable,
        kitchenIndex: Int,
        requestDate: String,
        dbDate: String,
        response: Result<List<DishItem2>>?
    ) {
        // A null response or null data becomes an empty list, so the purge, save and refresh still
        // run with nothing to store.
        val dishes = response?.data ?: emptyList()
        prepareAndSyncOrders(mCompositeDisposable, requestDate, dbDate, dishes, kitchenIndex)
        visibility.value = Visibility.GONE
    }

    private fun prepareAndSyncOrders(
        mCompositeDisposable: CompositeDisposable,
        requestDate: String,
        dbDate: String,
        dishes: List<DishItem2>,
        kitchenIndex: Int
    ) {
        val mealDishes = ArrayList<DishOrder>()
        val residents = ArrayList<OrderResidentsModel>()

        dishes.forEach { dish ->
            val relationId = "${dish.dishID}_${dish.mealTypeID}_$dbDate"
            mealDishes += dish.toMealPlanDish(relationId, requestDate)
            // A dish with null residents adds only its DishOrder.
            dish.residents?.forEach { residentModel ->
                residentModel.date = requestDate
                residentModel.relationId = relationId
                residentModel.isNeedToSync = false
                residents += residentModel
            }
        }

        // The summary save is subscribed only inside purgeExpired's success handler, so it starts
        // after the purge completes. If the purge fails, the error goes to showError and nothing
        // is saved or refreshed.
        mCompositeDisposable.add(
            database
                .purgeExpired()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                    {
                        // The third argument, the upcoming-order list, is passed as null here,
                        // unlike in saveOrderedDishes.
                        mCompositeDisposable.add(
                            database
                                .saveOrderSummary(mealDishes, residents, null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                                .subscribe(
                                    { refreshOrdersForDate(mCompositeDisposable, requestDate, kitchenIndex) },
                                    ::showError
                                )
                        )
                    },
                    ::showError
                )
        )
    }
    /**
     * date is sent to the server, and dbDate goes into the relation ids. storeDate is stamped on
     * residents and DishOrders and is also the date re-read from the database.
     */
    fun loadSavedOrders(
        kitchenIndex: Int,
        date: String,
        storeDate: String,
        dbDate: String,
        careHomeId: String,
        mCompositeDisposable: CompositeDisposable,
    ) {
        mCompositeDisposable.add(
            apiService
                .getKitchenOrderDetails(kitchenIndex, date, careHomeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = Visibility.VISIBLE }
                .subscribe(
                    { response ->
                        processSaveResponse(mCompositeDisposable, kitchenIndex, storeDate, dbDate, response)
                    },
                    ::showError
                )
        )
    }

}
