/*
 * Runs the alert screens' API and local-database requests in the background and publishes their
 * results through LiveData fields. Every public method builds the same RxJava chain. Work runs on
 * the io scheduler and results arrive on the main thread. The flag is set VISIBLE on subscribe,
 * and a private handler sets it GONE and fills one field, while errors go to onRequestError. All
 * requests share the one visibility field, so whichever finishes first hides it. The longest path
 * starts at resolveAlert and runs through onNotificationResolved, showAlertNotifications,
 * onAlertSaveComplete and loadAlerts, and it ends by filling alerts.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.AllUsersResponse
import app.model.GroupResponse
import app.model.NotificationAlert
import app.model.NotificationResolved
import app.model.NotificationResolvedRequest
import app.model.NotificationsResponse
import app.model.Result
import app.model.SaveAlertsResponse
import app.model.SaveManualAlertRequest
import app.model.UsersResponse
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Each request hands its chain to the caller's CompositeDisposable and keeps no handle of its own,
 * so the caller decides how long requests live.
 */
class AlertViewModel(private val apiInterface: ApiService,
                     private val preferences: Preferences,
                     private val dbHelper: RxDataRepository) {

    /**
     * Progress flag shared by every request. doOnSubscribe sits below subscribeOn, so it sets
     * VISIBLE on the calling thread. The public methods must therefore be called on the main
     * thread, where LiveData setValue is allowed.
     */
    val visibility = MutableLiveData<Visibility>()

    /**
     * Receives the text of every failed request through onRequestError.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled only by onAlertListLoaded, with the list read from dbHelper.
     */
    val alerts: MutableLiveData<List<NotificationAlert>> = MutableLiveData()
    /**
     * Only ever set to true: by onAlertSaved for manual saves and by onAlertSaveStatus. A failed
     * or false-status request leaves it unchanged.
     */
    val manualAlertSaved: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only ever set to true: by onAlertSaved for non-manual saves and by onAlertStatusUpdated.
     */
    val alertSaved: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set through saveManualAlert, and only when the response is non-null with a true status.
     */
    val saveResult: MutableLiveData<SaveAlertsResponse> = MutableLiveData()
    /**
     * Set from loadUserAlerts under the same non-null, true-status rule.
     */
    val alertDetail: MutableLiveData<SaveAlertsResponse> = MutableLiveData()
    val staffList: MutableLiveData<List<UsersResponse>> = MutableLiveData()
    val notificationList: MutableLiveData<List<GroupResponse>> = MutableLiveData()
    /**
     * Becomes true after saveAlert succeeds. It is set after manualAlertSaved or alertSaved, so
     * observers of loaded see that flag already posted.
     */
    val loaded: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Writes the alert status to the local database, and notificationResolved may be null.
     * isManual is carried to onAlertSaved to choose between manualAlertSaved and alertSaved.
     */
    fun saveAlert(mCompositeDisposable: CompositeDisposable, alert: NotificationAlert, notificationResolved: NotificationResolved?, isManual: Boolean) {
        mCompositeDisposable.add(dbHelper
            .saveAlertStatus(alert,notificationResolved)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertSaved(response, isManual)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Sends the manual alert to the server and routes the SaveAlertsResponse to saveResult through
     * onAlertsFetched.
     */
    fun saveManualAlert(saveManualAlertRequest: SaveManualAlertRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .saveManualAlert(saveManualAlertRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertsFetched(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }
    /**
     * Reads alerts from dbHelper into alerts. It also runs as the last step of resolveAlert's
     * path, always inside the caller's disposable.
     */
    fun loadAlerts(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(dbHelper
            .observeAlerts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * The user and carehome ids are read from preferences at call time, so later changes reach
     * only the next call.
     */
    fun loadNotifications(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .getAllMessagesGroup(preferences.getUserId(), preferences.getCarehomeId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onNotificationListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Fetches notification alerts for id and the stored carehome id. The same CompositeDisposable
     * is passed on, so the follow-up save and reload are disposed together with this request.
     */
    fun resolveAlert(id: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .getNotificationAlert(id,preferences.getCarehomeId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onNotificationResolved(mCompositDisposible,response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * The users reach staffList only when the response status is true.
     */
    fun loadStaffList(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .getUsersByCarehomeID(preferences.getCarehomeId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onStaffListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Calls markAllAsRead for loginUserID and publishes the response to alertDetail.
     */
    fun loadUserAlerts(loginUserID: String , mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .markAllAsRead(loginUserID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertDetailFetched(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Sends the resolve request; a true status posts true to alertSaved.
     */
    fun resolveNotification(notificationResolvedRequest: NotificationResolvedRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .clearMarkAsResolved(notificationResolvedRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertStatusUpdated(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Sends the same request as resolveNotification, but a true status posts to manualAlertSaved
     * instead, so the caller picks which observer reacts.
     */
    fun resolveNotificationAndRefresh(notificationResolvedRequest: NotificationResolvedRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .clearMarkAsResolved(notificationResolvedRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertSaveStatus(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * id is ignored, so a finished save only triggers a reload. The reload goes into the same
     * CompositeDisposable as the save, so it shares the caller's lifetime.
     */
    private fun onAlertSaveComplete(id: Int?, mCompositeDisposable: CompositeDisposable) {
        visibility.value = Visibility.GONE
        loadAlerts(mCompositeDisposable)
    }

    private fun onAlertListLoaded(list: List<NotificationAlert>) {
        visibility.value = Visibility.GONE
        alerts.value = list
    }

    /**
     * A null result fails the !! check and throws. A false status leaves notificationList at its
     * previous value.
     */
    private fun onNotificationListLoaded(result: Result<List<GroupResponse>>?) {
        visibility.value = Visibility.GONE
        if (result!!.status) {
            notificationList.value = result.data
        }
    }

    /**
     * A null or false-status response only hides the progress flag, so saveResult observers see
     * successes alone.
     */
    private fun onAlertsFetched(response: SaveAlertsResponse?) {
        visibility.value = Visibility.GONE
        if (response != null && response.status) {
            saveResult.value = response
        }
    }

    private fun onAlertDetailFetched(response: SaveAlertsResponse?) {
        visibility.value = Visibility.GONE
        if (response != null && response.status) {
            alertDetail.value = response
        }
    }

    /**
     * As in onNotificationListLoaded, a null response throws at !!, and a false status keeps the
     * previous staffList.
     */
    private fun onStaffListLoaded(response: AllUsersResponse?) {
        visibility.value = Visibility.GONE
        if (response!!.status) {
            staffList.value = response.staffList
        }
    }

    /**
     * result.status is posted only inside the true branch, so alertSaved receives true on success
     * and nothing on failure.
     */
    private fun onAlertStatusUpdated(result: Result<String>) {
        visibility.value = Visibility.GONE
        if (result.status) {
            alertSaved.value = result.status
        }
    }

    private fun onAlertSaveStatus(result: Result<String>) {
        visibility.value = Visibility.GONE
        if (result.status) {
            manualAlertSaved.value = result.status
        }
    }

    // Stores any alerts returned by the server before reloading the local list
    private fun onNotificationResolved(mCompositDisposible: CompositeDisposable, result: Result<NotificationsResponse>) {
        visibility.value = Visibility.GONE
        // Every branch ends in a reload. With a true status and a non-null notificationAlert, the
        // alerts are saved first and loadAlerts follows from onAlertSaveComplete. A false status,
        // null data or a null notificationAlert goes straight to loadAlerts.
        if (result.status && result.data!=null) {
            if (result.data!!.notificationAlert!=null)
                showAlertNotifications(mCompositDisposible,result.data!!.notificationAlert!!)
            else loadAlerts(mCompositDisposible)
        } else loadAlerts(mCompositDisposible)
    }

    /**
     * Only manual picks the flag: manual=false posts true to alertSaved, then true to loaded.
     */
    private fun onAlertSaved(status: Int, manual: Boolean) {
        visibility.value = Visibility.GONE
        if (manual) {
            manualAlertSaved.value = true
        } else {
            alertSaved.value = true
        }
        loaded.value = true
    }

    /**
     * Stores the given alerts through dbHelper.saveAlerts. Success goes to onAlertSaveComplete,
     * which reloads the list.
     */
    private fun showAlertNotifications(mCompositeDisposable: CompositeDisposable, alerts: List<NotificationAlert>) {
        mCompositeDisposable.add(dbHelper
            .saveAlerts(alerts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                onAlertSaveComplete(response,mCompositeDisposable)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Resets visibility and posts the error text to errorMessage.
     */
    private fun onRequestError(error: Throwable) {
        visibility.value = Visibility.GONE
        // An exception with no message posts its toString, such as its class name, so errorMessage
        // never receives null from here.
        errorMessage.value = error.message ?: error.toString()
    }
}
