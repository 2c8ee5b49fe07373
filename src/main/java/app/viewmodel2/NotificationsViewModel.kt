/*
 * Connects screens to the notifications repository (AlertViewModel) through LiveData. In init,
 * most LiveData fields are swapped for the repository's own instances, so results that repository
 * calls post reach observers of the getters directly. Each action method schedules session work,
 * checks connectivity, and then calls the repository with the shared compositeDisposable. Offline,
 * approveAlert and rejectAlert save a local NotificationResolved record and loadNotifications
 * falls back to loadAlerts. The other loaders do nothing while offline.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.GroupResponse
import app.model.NotificationAlert
import app.model.NotificationResolved
import app.model.NotificationResolvedRequest
import app.model.SaveAlertsResponse
import app.model.SaveManualAlertRequest
import app.model.UsersResponse
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.AlertViewModel
import io.reactivex.disposables.CompositeDisposable

class NotificationsViewModel(application: Application, private val notificationsRepo: AlertViewModel, private val prefs: Preferences) : AndroidViewModel(application) {

    /**
     * Property initializers run before init, so these fresh MutableLiveData objects are replaced
     * at once by the repository's instances and never reach a caller.
     */
    private var visibilityState = MutableLiveData<Visibility>()
    private var notificationInfoMessage = MutableLiveData<String>()
    private var forceWarning = MutableLiveData<String>()
    /**
     * Declared val and not reassigned. This class sets its value only once, in init, so it holds
     * connectivity as of construction.
     */
    private val isNetworkAvailable = MutableLiveData<Boolean>()
    private var notificationAlertList = MutableLiveData<List<NotificationAlert>>()
    private var resolvedStatus = MutableLiveData<Boolean>()
    private var dismissedStatus = MutableLiveData<Boolean>()
    private var callSupportBar = MutableLiveData<SaveAlertsResponse>()
    private var filterIncidents = MutableLiveData<SaveAlertsResponse>()
    private var teamsList = MutableLiveData<List<UsersResponse>>()
    private var searchSelector = MutableLiveData<List<GroupResponse>>()
    private var divView = MutableLiveData<Boolean>()

    private val compositeDisposable = CompositeDisposable()

    init {
        // Each getter returns the repository's object. Without these assignments, observers would
        // watch empty LiveData that no repository call ever posts to.
        callSupportBar = notificationsRepo.saveResult
        visibilityState = notificationsRepo.visibility
        forceWarning = notificationsRepo.errorMessage
        notificationInfoMessage = notificationsRepo.message
        notificationAlertList = notificationsRepo.alerts
        resolvedStatus = notificationsRepo.manualAlertSaved
        dismissedStatus = notificationsRepo.alertSaved
        filterIncidents = notificationsRepo.alertDetail
        teamsList = notificationsRepo.staffList
        searchSelector = notificationsRepo.notificationList
        divView = notificationsRepo.loaded
        // Set synchronously from the main-thread constructor, so getNetworkStatus has a value
        // before anything observes it.
        isNetworkAvailable.value = NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
    }

    /**
     * The same compositeDisposable is passed to every repository call below, and clear() is called on
     * it once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
    /**
     * Returns the repository's notificationList LiveData, which was assigned in init.
     */
    fun searchSelectorl(): MutableLiveData<List<GroupResponse>>
    {
        return searchSelector
    }
    fun notificationTeamsList(): MutableLiveData<List<UsersResponse>>
    {
        return teamsList
    }
    fun getForceWarning(): MutableLiveData<String> {
        return forceWarning
    }

    fun getNetworkStatus(): MutableLiveData<Boolean> {
        return isNetworkAvailable
    }

    fun getVisibilityState(): MutableLiveData<Visibility> {
        return visibilityState
    }

    fun getCallSupportBar(): MutableLiveData<SaveAlertsResponse> {
        return callSupportBar
    }

    fun getDismissedStatus(): MutableLiveData<Boolean> {
        return dismissedStatus
    }

    fun getResolvedStatus(): MutableLiveData<Boolean> {
        return resolvedStatus
    }

    fun getNotificationAlertList(): MutableLiveData<List<NotificationAlert>> {
        return notificationAlertList
    }

    fun getDisplayStatus(): MutableLiveData<Boolean> {
        return divView
    }

    fun getFilterIncidents(): MutableLiveData<SaveAlertsResponse> {
        return filterIncidents
    }

    /**
     * Schedules session work, then loads the current user's alerts when online. Offline it only
     * schedules and leaves every LiveData unchanged.
     */
    fun clearAll() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            notificationsRepo.loadUserAlerts(prefs.userId
                    , compositeDisposable)
        }
    }

    fun approveAlert(notificationResolvedRequest: NotificationResolvedRequest, notificationAlert: NotificationAlert) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        // Set before the network check, so the alert passed to saveAlert carries IsCleared = true
        // in both branches. The caller's object is mutated in place.
        notificationAlert.IsCleared = true
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            // Online, the resolve request goes to the server and the alert is saved with no local
            // NotificationResolved record (null) and false as the last flag.
            notificationsRepo.resolveNotification(notificationResolvedRequest, compositeDisposable)
            notificationsRepo.saveAlert(compositeDisposable, notificationAlert, null,false)
        } else {
            // Offline, a NotificationResolved is built instead. Its id concatenates AlertID and
            // Type as text, so AlertID 42 with Type 3 gives "423", and the boolean field is true.
            notificationsRepo.saveAlert(compositeDisposable, notificationAlert, NotificationResolved(
                    notificationAlert.AlertID.toString() + notificationResolvedRequest.Type, true,
                    notificationAlert.AlertID, notificationResolvedRequest.Type,
                    notificationResolvedRequest.UserID),false)
        }
    }

    /**
     * Same branching as approveAlert, but IsCleared is not touched, the online call is
     * resolveNotificationAndRefresh, and saveAlert receives true as its last argument.
     */
    fun rejectAlert(notificationResolvedRequest: NotificationResolvedRequest, notificationAlert: NotificationAlert) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {

            notificationsRepo.resolveNotificationAndRefresh(notificationResolvedRequest, compositeDisposable)
            notificationsRepo.saveAlert(compositeDisposable, notificationAlert, null,true)
        } else {
            notificationsRepo.saveAlert(compositeDisposable, notificationAlert, NotificationResolved(
                    notificationAlert.AlertID.toString() + notificationResolvedRequest.Type, true,
                    notificationAlert.AlertID, notificationResolvedRequest.Type,
                    notificationResolvedRequest.UserID),true)
        }
    }

    fun sendNotification(title: String, description: String, includeStaff: Boolean, groupid: String,
                         staffArray: List<Int>) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            // careHomeId must hold a decimal integer. Integer.parseInt throws
            // NumberFormatException on an empty or non-numeric value. Offline, no request is built
            // and nothing is queued.
            val manualNotificationRequest = SaveManualAlertRequest(Integer.parseInt(prefs.careHomeId), title, description, prefs.userId, staffArray, includeStaff,groupid)
            notificationsRepo.saveManualAlert(manualNotificationRequest, compositeDisposable)
        }
    }

    fun getAlerts() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            // Runs only when online. With no connection, no repository call is made, so observers
            // keep their previous values.
            notificationsRepo.loadNotifications(compositeDisposable)
        }
    }

    fun refreshNotifications() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            // This loads the staff list, whose results surface through notificationTeamsList. It
            // does not reload notifications.
            notificationsRepo.loadStaffList(compositeDisposable)
        }
    }

    /**
     * Session work is scheduled only when isUpdated is true. Online, userId must parse as an Int;
     * offline, loadAlerts is called instead.
     */
    fun loadNotifications(isUpdated: Boolean) {
        if(isUpdated){
            val context = getApplication<Application>().applicationContext
            SessionWorkScheduler.scheduleSessionWork(context)
        }
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            // Integer.parseInt throws NumberFormatException here before resolveAlert is reached if
            // userId is not numeric.
            notificationsRepo.resolveAlert(Integer.parseInt(prefs.userId), compositeDisposable)
        } else {
            // Used only when there is no network, so the alert list can still be filled without a
            // server call.
            notificationsRepo.loadAlerts(compositeDisposable)
        }
    }

    fun hasNetworkConnection(): Boolean {
        // Checks connectivity on every call, unlike getNetworkStatus, whose value is fixed at
        // construction.
        return NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
    }
}
