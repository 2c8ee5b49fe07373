/*
 * Feeds a dashboard screen by turning local repository count streams and API calls into LiveData
 * values that a view can observe. Each load method subscribes on the io scheduler and delivers on
 * the Android main thread. It then passes the result to one private handler, which writes one or
 * two LiveData fields. Only loadNotifications and loadUser show the busy indicator when they
 * subscribe, and every failure path goes through handleError. No call order is required, but
 * repeated calls start parallel subscriptions, and whichever delivers last sets the field.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.MessagesSummary
import app.model.Result
import app.model.RolePermissionResponse
import app.model.TasksCountResponse
import app.model.UnclearNotificationCountRequest
import app.model.UnclearNotificationCountResponse
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DashboardViewModel(private val apiInterface: ApiService, private val preferences: Preferences, private val dbHelper: RxDataRepository) {
    private val errorText = MutableLiveData<String>()

    val visibility = MutableLiveData<Visibility>()

    val title = MutableLiveData<String>()

    val detail = MutableLiveData<MessagesSummary>()

    val dismissed = MutableLiveData<Boolean>()

    val pageResult = MutableLiveData<UnclearNotificationCountResponse>()

    val retryEnabled = MutableLiveData<Boolean>()

    val statusResult = MutableLiveData<TasksCountResponse>()

    val uncheckedCount = MutableLiveData<Int>()

    val checkedCount = MutableLiveData<Int>()

    val count = MutableLiveData<Int>()

    val totalCount = MutableLiveData<Int>()

    val pendingCount = MutableLiveData<Int>()

    val responseData = MutableLiveData<RolePermissionResponse>()

    /**
     * Routes each emitted unread count by the flag. With count true, a value of 5 lands in
     * checkedCount; with false, it lands in uncheckedCount, and the other field keeps its previous
     * value.
     */
    fun loadCount(mCompositDisposible: CompositeDisposable, count: Boolean) {
        // The subscription is added to the caller's CompositeDisposable, so clearing or disposing
        // it cancels the work and no handler writes here afterwards.
        mCompositDisposible.add(dbHelper.observeUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    handleCount(it, count)
                }, {
                    handleError(it)
                }))
    }

    fun loadNotifications(mCompositDisposible: CompositeDisposable) {
        // The role id is read from preferences when this method is called, not when the request
        // completes.
        mCompositDisposible.add(apiInterface.getRolePemrissionsByRoleID(preferences.getRoleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls this method, so the caller must
                    // be on the main thread for this LiveData write.
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleResponse(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Requests the messages summary for the given positions and care home. A result whose status
     * is false is dropped by handleDetail without touching detail or visibility.
     */
    fun loadCareHomeItems(careHomePosition: Int, residentsPosition: Int, careHomeId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getMessagesSummary(careHomePosition, residentsPosition, careHomeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    handleDetail(it)
                }, {
                    handleError(it)
                }))
    }

    fun loadUnclearCount(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper.observeLatestCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    setCount(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * The response reaches pageResult only when its status is true; otherwise the previous value
     * stays.
     */
    fun loadUnclearNotificationCount(unclearNotificationCountRequest: UnclearNotificationCountRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getUnClearMessages(unclearNotificationCountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    handlePageResult(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Mirrors the repository's visible-count stream into totalCount, and each emission overwrites
     * the previous value.
     */
    fun loadSummary(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper.observeVisibleCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    setTotalCount(it)
                }, {
                    handleError(it)
                }))
    }

    fun loadRecordCount(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper.observeDishCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    setPendingCount(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Calls the logout endpoint for userId. Any successful emission sets dismissed to true,
     * whatever the response holds.
     */
    fun loadUser(userId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.logout(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleSuccess(it)
                }, {
                    handleError(it)
                    // This runs after handleError, so the indicator is already hidden when retry
                    // is offered. This is the only request that enables retry.
                    retryEnabled.value = true
                }))
    }

    fun loadUserCareHome(userid: String, careHomeId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getAllQATaskList(userid, careHomeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({
                    handleStatus(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * The throwable is not read, so the only effect of a failure here is that visibility becomes
     * GONE.
     */
    private fun handleError(error: Throwable) {
        visibility.value = Visibility.GONE
    }

    private fun handleResponse(response: RolePermissionResponse) {
        visibility.value = Visibility.GONE
        // The response is published as received, with no status check.
        responseData.value = response
    }

    /**
     * Unwraps the Result, so detail receives response.data rather than the wrapper, and only when
     * status is true.
     */
    private fun handleDetail(response: Result<MessagesSummary>) {
        if (response.status) {
            detail.value = response.data
        }
    }

    private fun handlePageResult(response: UnclearNotificationCountResponse) {
        if (response.status) {
            pageResult.value = response
        }
    }

    private fun handleStatus(response: TasksCountResponse) {
        if (response.status) {
            statusResult.value = response
        }
    }


    /**
     * The response is not read, so a null Result still counts as success.
     */
    private fun handleSuccess(response: Result<String>?) {
        visibility.value = Visibility.GONE
        dismissed.value = true
    }

    private fun handleCount(it: Int, count: Boolean) {
        if (count) {
            checkedCount.value = it
        } else uncheckedCount.setValue(it)
    }

    private fun setCount(counta: Int) {
        count.value = counta
    }

    private fun setTotalCount(counta: Int) {
        totalCount.value = counta
    }

    private fun setPendingCount(counta: Int) {
        pendingCount.value = counta
    }
}
