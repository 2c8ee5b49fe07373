/*
 * Reports offline sync status by republishing the summary LiveData of a SummaryViewModel
 * repository and tracking connectivity. Construction registers a network callback and immediately
 * triggers one summary load plus a connectivity check. The saved-value accessors read last-sync
 * dates from Preferences. onCleared drops pending work and unregisters the callback.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.NeedToSyncCountModel
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.SummaryViewModel
import io.reactivex.disposables.CompositeDisposable

class OfflineStatusViewModel(
    application: Application,
    private val preferences: Preferences,
    private val offlineStatusRepo: SummaryViewModel
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    private val connectivityManager =
        getApplication<Application>().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkAvailable = MutableLiveData<Boolean>()
    var statusState = MutableLiveData<Visibility>()
        private set
    var statusMessage = MutableLiveData<String>()
        private set
    var offlineStatus = MutableLiveData<NeedToSyncCountModel>()
        private set

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * This schedules session work and loads the summary without checking the network first.
     */
    private fun refreshOfflineState() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        offlineStatusRepo.loadSummary(disposables)
    }

    /**
     * The getter names do not match what they read. Token returns the message sync date, user id
     * the alert sync date, language the observation sync date, and region the order sync date.
     */
    fun getSavedToken(): String = preferences.getLastMessageSyncDate()

    fun getSavedUserId(): String = preferences.getLastAlertSyncDate()

    fun getSavedLanguage(): String = preferences.getLastObservationSyncDate()

    fun getSavedRegion(): String = preferences.getLastOrderSyncDate()

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkAvailable.postValue(true)
        }

        override fun onLost(network: Network) {
            networkAvailable.postValue(false)
        }

        override fun onUnavailable() {}
        override fun onLosing(network: Network, maxMsToLive: Int) {}
    }

    /**
     * The summary request starts before the check. The value is posted, so it reaches observers
     * asynchronously, possibly after a value posted by the callback.
     */
    private fun updateNetworkStatus() {
        refreshOfflineState()
        val context = getApplication<Application>().applicationContext
        networkAvailable.postValue(NetworkUtils.isNetworkAvailable(context))
    }

    /**
     * networkCallback is declared above this block, so it already exists when it is registered.
     */
    init {
        statusState = offlineStatusRepo.visibility
        statusMessage = offlineStatusRepo.message
        offlineStatus = offlineStatusRepo.summary
        // Monitor network connectivity
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        // Trigger an initial network check.
        updateNetworkStatus()
    }
}
