/*
 * Fetches upcoming observations, orders and events from ApiService, publishes them to
 * MutableLiveData fields, and keeps a local copy of upcoming events in RxDataRepository. Upcoming
 * events flow from the network to upcomingEvents and on to saveUpcomingEvents, which stores them
 * under derived ids. loadTodayEvents later reads stored events for the current date back into that
 * same field. Every chain subscribes on io, delivers on the main thread, toggles the shared
 * loadingState around the call and joins the caller's CompositeDisposable. Any error posts its
 * localizedMessage to errorMessage.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.MealOrder
import app.model.ObservationScheduleRequest
import app.model.Result
import app.model.UpcomingEventsRequest
import app.model.UpcomingEventsResponse
import app.model.UpcomingObservationsResponse
import app.model.UpcomingObservationsResponseData
import app.model.UpcomingOrder
import app.model.UpcomingOrderResponse
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpcomingViewModel(

    private val apiInterface: ApiService,
    private val dbHelper: RxDataRepository
) {

    val upcomingObservations = MutableLiveData<List<UpcomingObservationsResponseData>>()

    /**
     * Written by both the network load and the repository read, so whichever completes last is
     * what observers see. A failed network load sets it to null.
     */
    val upcomingEvents = MutableLiveData<List<UpcomingEventsResponse>?>()

    val observationSchedules = MutableLiveData<List<UpcomingOrder>>()

    val upcomingOrders = MutableLiveData<List<MealOrder>>()

    /**
     * Shared by every request here, so overlapping requests show only the latest start or finish.
     */
    val loadingState = MutableLiveData<Visibility>()



    val errorMessage = MutableLiveData<String?>()

    /**
     * Runs from doOnSubscribe on the subscribing thread, so callers must start these loads on the
     * main thread for the value assignment.
     */
    private fun onObservationStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onObservationResponse(
        mCompositeDisposable: CompositeDisposable,
        result: Result<UpcomingObservationsResponse>?
    ) {
        handleObservationResponse(mCompositeDisposable, result)
    }

    private fun onObservationError(e: Throwable) {
        handleError(e)
    }

    private fun onOrdersStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onOrdersResponse(response: UpcomingOrderResponse) {
        handleOrdersResponse(response)
    }

    private fun onOrdersError(e: Throwable) {
        handleError(e)
    }

    /**
     * Gives each event an id of ResidentName and EventName joined by an underscore, e.g. "R" and
     * "E" give "R_E", so two events with the same resident and event name get equal ids. The items
     * are the ones just posted to upcomingEvents, changed in place.
     */
    private fun saveUpcomingEvents(mCompositeDisposable: CompositeDisposable, list: List<UpcomingEventsResponse>) {
        list.forEach { event ->
            event.id = event.ResidentName + "_" + event.EventName
        }
        mCompositeDisposable.add(
            dbHelper.saveUpcomingEvents(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSaveEventsStarted(it) }
                .subscribe({ onSaveEventsResponse(it) }, { onSaveEventsError(it) })
        )
    }

    private fun onSaveEventsStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    /**
     * The saved count is passed along but only ends the loading state.
     */
    private fun onSaveEventsResponse(count: Int) {
        onEventsSaved(count)
    }

    private fun onSaveEventsError(e: Throwable) {
        handleError(e)
    }

    /**
     * Needs non-null data and a true status; anything else, including a null result, sets
     * upcomingEvents to null rather than keeping the old list. The local save starts only on
     * success and reuses the caller's CompositeDisposable.
     */
    private fun handleUpcomingEventsResponse(
        mCompositeDisposable: CompositeDisposable,
        result: Result<List<UpcomingEventsResponse>?>?
    ) {
        loadingState.value = Visibility.GONE
        val data = result?.data
        if (data != null && result?.status == true) {
            upcomingEvents.value = data
            saveUpcomingEvents(mCompositeDisposable, data)
        } else {
            upcomingEvents.value = null
        }
    }

    /**
     * Posts the UpcomingObservation list only when the result, a true status and the list are all
     * present. It then resets isNotRequired to false on each posted item, in place. Any other case
     * leaves upcomingObservations unchanged.
     */
    private fun handleObservationResponse(mCompositeDisposable: CompositeDisposable, result: Result<UpcomingObservationsResponse>?) {
        loadingState.value = Visibility.GONE
        val observations = result?.data?.UpcomingObservation
        if (result != null && result!!.status == true && observations != null) {
            upcomingObservations.setValue(observations)
            for (upcomingObservationsResponseData in observations) {
                upcomingObservationsResponseData.isNotRequired = false
            }
        }
    }

    /**
     * A status other than true posts nothing, so upcomingOrders keeps its previous value.
     */
    private fun handleOrdersResponse(response: UpcomingOrderResponse) {
        loadingState.value = Visibility.GONE
        if (response.status == true) {
            upcomingOrders.value = response.data
        }
    }

    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }

    /**
     * Unlike the network path, a null list from the repository leaves upcomingEvents unchanged
     * instead of clearing it.
     */
    private fun handleTodayEvents(list: List<UpcomingEventsResponse>?) {
        loadingState.value = Visibility.GONE
        if (list != null) {
            upcomingEvents.value = list
        }
    }

    private fun onEventsSaved(count: Int) {
        loadingState.value = Visibility.GONE
    }

    private fun onTodayEventsStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onTodayEventsResponse(list: List<UpcomingEventsResponse>?) {
        handleTodayEvents(list)
    }

    private fun onTodayEventsError(e: Throwable) {
        handleError(e)
    }

    private fun onUpcomingEventsStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onUpcomingEventsResponse(
        mCompositeDisposable: CompositeDisposable,
        result: Result<List<UpcomingEventsResponse>?>?
    ) {
        handleUpcomingEventsResponse(mCompositeDisposable, result)
    }

    private fun onUpcomingEventsError(e: Throwable) {
        handleError(e)
    }

    /**
     * Results land in upcomingObservations through handleObservationResponse.
     */
    fun loadUpcomingObservations(
        mCompositDisposible: CompositeDisposable,
        observationScheduleRequest: ObservationScheduleRequest
    ) {
        mCompositDisposible.add(
            apiInterface.getUpcomingObservations(observationScheduleRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onObservationStarted(it) }
                .subscribe({ onObservationResponse(mCompositDisposible, it) }, { onObservationError(it) })
        )
    }

    fun loadUpcomingOrders(
        mCompositeDisposable: CompositeDisposable,
        upcomingOrdersRequest: UpcomingEventsRequest
    ) {
        mCompositeDisposable.add(
            apiInterface.getUpcomingOrderDetails(upcomingOrdersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onOrdersStarted(it) }
                .subscribe({ onOrdersResponse(it) }, { onOrdersError(it) })
        )
    }

    /**
     * Builds today's key as yyyy-MM-dd in the device's default time zone. Locale.ENGLISH keeps the
     * digits ASCII whatever the device locale.
     */
    fun loadTodayEvents(mCompositeDisposable: CompositeDisposable) {
        val currentCalendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dbDate = simpleDateFormat.format(currentCalendar.time)
        mCompositeDisposable.add(
            dbHelper.observeUpcomingEvents(dbDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onTodayEventsStarted(it) }
                .subscribe({ onTodayEventsResponse(it) }, { onTodayEventsError(it) })
        )
    }

    /**
     * Passes its CompositeDisposable into the response handler, so the follow-up repository save
     * is disposed together with this request.
     */
    fun loadUpcomingEvents(
        mCompositDisposible: CompositeDisposable,
        upcomingEventsRequest: UpcomingEventsRequest
    ) {
        mCompositDisposible.add(
            apiInterface.getUpcomingEvents(upcomingEventsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onUpcomingEventsStarted(it) }
                .subscribe({ onUpcomingEventsResponse(mCompositDisposible, it) }, { onUpcomingEventsError(it) })
        )
    }
}
