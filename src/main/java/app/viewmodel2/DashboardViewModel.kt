/*
 * Serves a dashboard screen by exposing LiveData owned by summaryRepo and residentsRepo, whose
 * instances replace its own fields at construction. refresh schedules session work and records in
 * networkStatus whether the network is reachable. Only when it is does refresh ask summaryRepo to
 * load the profile, passing the shared CompositeDisposable. Whatever that load posts to
 * summaryRepo.profile reaches observers through getDashboard.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.CareHomeResponse
import app.model.RecordingMedia
import app.model.Result
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.ProfileViewModel
import app.viewmodel.ResidentRecordsRepository

class DashboardViewModel(
    application: Application,
    private val summaryRepo: ProfileViewModel,
    private val residentsRepo: ResidentRecordsRepository,
    private val preferences: Preferences
) : AndroidViewModel(application) {
    /**
     * Handed to repository loads so their subscriptions end with this ViewModel; clear() in
     * onCleared disposes them but leaves the container usable.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val networkStatus = MutableLiveData<Boolean>()
    private var dashboard = MutableLiveData<CareHomeResponse>()
    private var statsVisible = MutableLiveData<String>()
    private var summary = MutableLiveData<Visibility>()
    private var residentGroup = MutableLiveData<Result<List<RecordingMedia>>>()
    private var stats = MutableLiveData<Any>()
    private var residentLogs = MutableLiveData<Any>()
    private var date = MutableLiveData<String>()
    private var greeting = MutableLiveData<String>()

    /**
     * Rebinding each var to the collaborator's own instance lets values posted there reach
     * observers here; the MutableLiveData made by the field initialisers are dropped.
     */
    init {
        greeting = summaryRepo.message
        summary = summaryRepo.visibility
        date = summaryRepo.subtitle
        stats = summaryRepo.extra
        dashboard = summaryRepo.profile
        residentLogs = residentsRepo.saveStatus
        statsVisible = residentsRepo.pdfFileName
        residentGroup = residentsRepo.careHomeData
        // networkStatus is not rebound, so this is a one-time reachability snapshot that stays
        // until refresh overwrites it.
        networkStatus.value =
            NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun refresh() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            networkStatus.value = true
            summaryRepo.loadProfile( disposables)
        } else {
            networkStatus.value = false
        }
    }

    fun getDashboard(): MutableLiveData<CareHomeResponse> {
        return dashboard
    }

}
