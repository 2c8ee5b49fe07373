/*
 * Drives the main screen by aliasing many LiveData owned by the dashboard and update repositories,
 * issuing load requests through them and tracking connectivity. Most loaders call one repository
 * method when a network is available and, in several cases, a different one when offline.
 * Construction reassigns the fields, seeds connected with the current network state, and registers
 * a ConnectivityManager callback that posts later changes. onCleared disposes the shared
 * subscriptions and unregisters that callback.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.AppUpdateModel
import app.model.MessagesSummary
import app.model.RolePermissionResponse
import app.model.TasksCountResponse
import app.model.UnclearNotificationCountRequest
import app.model.UnclearNotificationCountResponse
import app.preferences.Preferences
import io.reactivex.disposables.CompositeDisposable
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.AppUpdateViewModel
import app.viewmodel.DashboardViewModel

class MainViewModel(
    application: Application,
    private val preferences: Preferences,
    private val versionRepo: AppUpdateViewModel,
    private val mainRepo: DashboardViewModel
) : AndroidViewModel(application) {

    var online = false

    private val pending: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    private var loadState: MutableLiveData<Visibility> = MutableLiveData<Visibility>()

    var message: MutableLiveData<String> = MutableLiveData<String>()
        private set

    var userProfile: MutableLiveData<MessagesSummary> = MutableLiveData<MessagesSummary>()
        private set

    var schedule: MutableLiveData<UnclearNotificationCountResponse> =
        MutableLiveData<UnclearNotificationCountResponse>()
        private set

    var alertEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private set

    var searchText: String? = ""
    var currentName: String? = ""

    var checked: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private set

    val enabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * Nullable, set synchronously in init, then updated from the network callback with postValue.
     */
    val connected: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var itemCount: MutableLiveData<Int> = MutableLiveData<Int>()
        private set

    var duration: MutableLiveData<Int> = MutableLiveData<Int>()
        private set

    var lastIndex: MutableLiveData<Int> = MutableLiveData<Int>()
        private set

    var position: MutableLiveData<Int> = MutableLiveData<Int>()
        private set

    var score: MutableLiveData<Int> = MutableLiveData<Int>()
        private set

    var versionInfo: MutableLiveData<AppUpdateModel> = MutableLiveData<AppUpdateModel>()
        private set

    var details: MutableLiveData<RolePermissionResponse> =
        MutableLiveData<RolePermissionResponse>()
        private set

    var settings: MutableLiveData<TasksCountResponse> = MutableLiveData<TasksCountResponse>()
        private set

    /**
     * Holds every subscription that the repository calls start, so onCleared can end them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The callback object holds a reference to this view model, so without unregistering,
     * ConnectivityManager would keep it reachable and keep posting to connected.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun clearSession() {
        preferences.clear()
    }

    /**
     * When reload is true, the session-work scheduling is skipped; the network check and
     * repository call still run. Online, it sends the stored user and care home IDs; offline, it
     * falls back to loadSummary.
     */
    fun loadSchedule(reload: Boolean) {
        if (!reload) {
            SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        }

        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            mainRepo.loadUnclearNotificationCount(
                UnclearNotificationCountRequest(
                    preferences.getUserId(),
                    preferences.getCareHomeId()
                ),
                disposables
            )
        } else {
            mainRepo.loadSummary(disposables)
        }
    }

    /**
     * The user ID is passed as an Int here, unlike the other calls, which pass it as returned by
     * Preferences. When offline, it falls back to loadUnclearCount.
     */
    fun loadScore(reload: Boolean) {
        if (!reload) {
            SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        }
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            mainRepo.loadCareHomeItems(
                preferences.getUserId().toInt(),
                0,
                preferences.getCareHomeId(),
                disposables
            )
        } else {
            mainRepo.loadUnclearCount(disposables)
        }
    }


    /**
     * Runs without a network check or session scheduling.
     */
    fun loadConfig() {
        mainRepo.loadNotifications(disposables)
    }

    /**
     * Does not schedule session work. When offline, it calls loadRecordCount instead.
     */
    fun loadSettings() {
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            mainRepo.loadUserCareHome(
                preferences.getUserId(),
                preferences.getCareHomeId(),
                disposables
            )
        } else {
            mainRepo.loadRecordCount(disposables)
        }
    }

    /**
     * When offline, the new value is not sent or kept anywhere, so the setting change is lost.
     */
    fun updateAlertSetting(value: Boolean) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            mainRepo.loadCount(disposables, value)
        }
    }

    fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
    }

    /**
     * Does nothing when offline.
     */
    fun refreshDetails() {
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            mainRepo.loadUser(preferences.getUserId(), disposables)
        }
    }

    fun checkVersion() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            versionRepo.checkForUpdate(disposables)
        }
    }

    // Network callbacks arrive off the main thread, so values are posted
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Recomputes the state through NetworkUtils rather than assuming the network is up. It
        // posts only on a change, and compares against the last dispatched value, so a post that
        // is still pending is not seen.
        override fun onAvailable(network: Network) {
            if (connected.value != isNetworkAvailable()) {
                connected.postValue(isNetworkAvailable())
            }
        }

        // Left empty, so this event never changes connected.
        override fun onLosing(network: Network, maxMsToLive: Int) {
        }

        // When one of several networks is lost, NetworkUtils may still report a network available,
        // in which case nothing is posted.
        override fun onLost(network: Network) {
            if (connected.value != isNetworkAvailable()) {
                connected.postValue(isNetworkAvailable())
            }
        }

        override fun onUnavailable() {
        }
    }

    /**
     * Must be declared before the init block, which registers networkCallback with it; declared
     * after, it would still be null during registration.
     */
    private val connectivityManager =
        getApplication<Application>().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * connected is seeded before the callback is registered, so the callback's first comparison
     * has a baseline value.
     */
    init {
        loadState = mainRepo.visibility
        message = mainRepo.title
        userProfile = mainRepo.detail
        schedule = mainRepo.pageResult
        alertEnabled = mainRepo.dismissed
        versionInfo = versionRepo.updateResult
        checked = mainRepo.retryEnabled
        settings = mainRepo.statusResult
        itemCount = mainRepo.uncheckedCount
        duration = mainRepo.checkedCount
        lastIndex = mainRepo.count
        position = mainRepo.totalCount
        score = mainRepo.pendingCount
        details = mainRepo.responseData
        connected.value =
            NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }
}
