/*
 * Loads upcoming events, observation reminders and orders for the stored care home, exposing the
 * repository's LiveData through its own fields. Construction reassigns those fields and then
 * immediately starts the reminder and upcoming-event loads, so requests begin as soon as the view
 * model exists. Each request is tied to one CompositeDisposable that onCleared clears.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.MealOrder
import app.model.ObservationScheduleRequest
import app.model.UpcomingEventsRequest
import app.model.UpcomingEventsResponse
import app.model.UpcomingObservationsResponseData
import app.model.UpcomingOrder
import app.preferences.Preferences
import io.reactivex.disposables.CompositeDisposable
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.UpcomingViewModel as UpcomingRepository

class UpcomingViewModel(
    application: Application, private val upcomingRepo: UpcomingRepository,
    private val preferences: Preferences
) : AndroidViewModel(application) {

    /**
     * Declared before the init block, which starts requests that use it.
     */
    private val disposables = CompositeDisposable()



    private val loading = MutableLiveData<Boolean>()

    private var loadState: MutableLiveData<Visibility> = MutableLiveData()

    private var errorMessage: MutableLiveData<String?> = MutableLiveData()

    var upcomingItems: MutableLiveData<List<UpcomingEventsResponse>?> = MutableLiveData()
    private var pastItems: MutableLiveData<List<UpcomingOrder>> = MutableLiveData()
    var reminders: MutableLiveData<List<UpcomingObservationsResponseData>> = MutableLiveData()
    private var firstLoad = true
    var alerts: MutableLiveData<List<MealOrder>> = MutableLiveData()



    /**
     * Must follow the field declarations so that their initializers do not replace the repository
     * instances. The load calls run after the fields are reassigned, so results land in the
     * aliased LiveData.
     */
    init {
        loadState = upcomingRepo.loadingState
        errorMessage = upcomingRepo.errorMessage
        upcomingItems = upcomingRepo.upcomingEvents
        pastItems = upcomingRepo.observationSchedules
        alerts = upcomingRepo.upcomingOrders
        reminders = upcomingRepo.upcomingObservations
        loadReminders(false);
        loadUpcoming()
    }



    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Always schedules session work. When offline, it calls loadTodayEvents instead of sending the
     * care home request.
     */
    fun loadUpcoming() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        val request = UpcomingEventsRequest(preferences.getCareHomeId())
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            upcomingRepo.loadUpcomingEvents(disposables, request)
        } else {
            upcomingRepo.loadTodayEvents(disposables)
        }
    }


    /**
     * Unlike loadUpcoming, this schedules session work only when reload is true, so the init call
     * skips it. It does nothing when offline.
     */
    fun loadReminders(reload: Boolean) {
        if (reload) {
            SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        }

        val request = ObservationScheduleRequest(preferences.getCareHomeId(),"0")
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            upcomingRepo.loadUpcomingObservations(disposables, request)
        }
    }

    /**
     * Sends the same care home request shape as loadUpcoming but has no offline fallback.
     */
    fun loadAlerts() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        val request = UpcomingEventsRequest(preferences.getCareHomeId())
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            upcomingRepo.loadUpcomingOrders(disposables, request)
        }
    }

}
