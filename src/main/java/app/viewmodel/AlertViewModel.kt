package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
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

/**
 * Each request hands its chain to the caller's y6.a_2 and keeps no handle of its own, so the
 * caller decides how long requests live.
 */
class AlertViewModel(private val apiInterface: ApiService,
                     private val preferences: Preferences,
                     private val dbHelper: RxDataRepository) {

    /**
     * Set to VISIBLE inside every chain and back to GONE in every result and error handler.
     */
    val visibility = q_2<Visibility>()

    val errorMessage: q_2<String> = q_2()
    val message: q_2<String> = q_2()
    val alerts: q_2<List<NotificationAlert>> = q_2()
    val manualAlertSaved: q_2<Boolean> = q_2()
    val alertSaved: q_2<Boolean> = q_2()
    val saveResult: q_2<SaveAlertsResponse> = q_2()
    val alertDetail: q_2<SaveAlertsResponse> = q_2()
    val staffList: q_2<List<UsersResponse>> = q_2()
    val notificationList: q_2<List<GroupResponse>> = q_2()
    val loaded: q_2<Boolean> = q_2()

    /**
     * isManual picks the signal: manual saves post to manualAlertSaved, others to alertSaved.
     * loaded becomes true either way, and the Int from saveAlertStatus is not used.
     */
    fun saveAlert(mCompositeDisposable: y6.a_2, alert: NotificationAlert, notificationResolved: NotificationResolved?, isManual: Boolean) {
        mCompositeDisposable.a(dbHelper
            .saveAlertStatus(alert,notificationResolved)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertSaved(response, isManual)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    fun saveManualAlert(saveManualAlertRequest: SaveManualAlertRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .saveManualAlert(saveManualAlertRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertsFetched(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }
    fun loadAlerts(mCompositeDisposable: y6.a_2) {
        mCompositeDisposable.a(dbHelper
            .observeAlerts()
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    fun loadNotifications(mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .getAllGroupMessages(preferences.getUserId(), preferences.getCarehomeId())
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onNotificationListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * The fetched alerts decide whether anything is stored locally before the list reloads (see
     * onNotificationResolved).
     */
    fun resolveAlert(id: Int, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .getNotificationAlerts(id,preferences.getCarehomeId())
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onNotificationResolved(mCompositDisposible,response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    fun loadStaffList(mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .getUsersByCarehome(preferences.getCarehomeId())
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onStaffListLoaded(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    fun loadUserAlerts(loginUserID: String , mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .markAllAsRead(loginUserID)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertDetailFetched(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    fun resolveNotification(notificationResolvedRequest: NotificationResolvedRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .clearMarkAsResolved(notificationResolvedRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertStatusUpdated(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Same request as resolveNotification, but success is posted to manualAlertSaved instead of
     * alertSaved.
     */
    fun resolveNotificationAndRefresh(notificationResolvedRequest: NotificationResolvedRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .clearMarkAsResolved(notificationResolvedRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertSaveStatus(response)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * id is ignored, so a finished save only triggers a reload. The reload goes into the same
     * y6.a_2 as the save, so it shares the caller's lifetime.
     */
    private fun onAlertSaveComplete(id: Int?, mCompositeDisposable: y6.a_2) {
        visibility.m(Visibility.GONE)
        loadAlerts(mCompositeDisposable)
    }

    private fun onAlertListLoaded(list: List<NotificationAlert>) {
        visibility.m(Visibility.GONE)
        alerts.m(list)
    }

    private fun onNotificationListLoaded(result: Result<List<GroupResponse>>?) {
        visibility.m(Visibility.GONE)
        // A false status leaves notificationList unchanged, so observers keep the previous list.
        if (result!!.status) {
            notificationList.m(result.data)
        }
    }

    private fun onAlertsFetched(response: SaveAlertsResponse?) {
        visibility.m(Visibility.GONE)
        // Null or failed responses post nothing; only a successful response reaches saveResult.
        if (response != null && response.status) {
            saveResult.m(response)
        }
    }

    private fun onAlertDetailFetched(response: SaveAlertsResponse?) {
        visibility.m(Visibility.GONE)
        if (response != null && response.status) {
            alertDetail.m(response)
        }
    }

    private fun onStaffListLoaded(response: AllUsersResponse?) {
        visibility.m(Visibility.GONE)
        if (response!!.status) {
            staffList.m(response.staffList)
        }
    }

    private fun onAlertStatusUpdated(result: Result<String>) {
        visibility.m(Visibility.GONE)
        if (result.status) {
            // Only true is ever posted here, because the value is result.status inside its own
            // check.
            alertSaved.m(result.status)
        }
    }

    private fun onAlertSaveStatus(result: Result<String>) {
        visibility.m(Visibility.GONE)
        if (result.status) {
            manualAlertSaved.m(result.status)
        }
    }

    // Stores any alerts returned by the server before reloading the local list
    private fun onNotificationResolved(mCompositDisposible: y6.a_2, result: Result<NotificationsResponse>) {
        // Every branch ends in loadAlerts, either directly or after saveAlerts completes. A false
        // status, null data or a null alert list skips the local store.
        visibility.m(Visibility.GONE)
        if (result.status && result.data!=null) {
            if (result.data!!.notificationAlert!=null)
                showAlertNotifications(mCompositDisposible,result.data!!.notificationAlert!!)
            else loadAlerts(mCompositDisposible)
        } else loadAlerts(mCompositDisposible)
    }

    private fun onAlertSaved(status: Int, manual: Boolean) {
        visibility.m(Visibility.GONE)
        if (manual) {
            manualAlertSaved.m(true)
        } else {
            alertSaved.m(true)
        }
        loaded.m(true)
    }

    private fun showAlertNotifications(mCompositeDisposable: y6.a_2, alerts: List<NotificationAlert>) {
        mCompositeDisposable.a(dbHelper
            .saveAlerts(alerts)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                onAlertSaveComplete(response,mCompositeDisposable)
            }, { error ->
                onRequestError(error)
            })
        )
    }

    /**
     * Only resets visibility. No error text is posted to errorMessage or message from this class.
     */
    private fun onRequestError(error: Throwable) {
        visibility.m(Visibility.GONE)
    }
}
