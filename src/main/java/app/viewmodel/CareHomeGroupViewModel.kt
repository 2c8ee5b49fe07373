/*
 * Runs two background loads for care home group data and publishes their results through LiveData
 * fields that a view observes. Each public method subscribes an RxJava stream on the IO scheduler
 * and switches results to the main thread. It adds the subscription to a CompositeDisposable
 * supplied by the caller, so clearing that container cancels pending work. Both loads share
 * loadingState and errorMessage: the subscribe hook turns loading on, and either the success
 * setter or showError turns it off. Call the load methods from the main thread, because the
 * loading hook runs on the subscribing thread and LiveData.setValue requires the main thread.
 */
package app.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.CareHomeResponse
import app.support.Visibility
import app.preferences.Preferences
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CareHomeGroupViewModel(
    private val apiService: ApiService,
    private val database: RxDataRepository,
    private val preferences: Preferences
) {

    /**
     * Publishes the Int emitted by database.resetDatabase() to groupCount. The doOnSubscribe hook
     * sits below subscribeOn, so it runs on the calling thread, not on IO.
     */
    @SuppressLint("CheckResult")
    fun loadGroupCount(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            database.resetDatabase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showLoading(disposable) }
                .subscribe(
                    { count -> onCountResponse(count) },
                    { error -> onCountError(error) }
                )
        )
    }

    private fun showLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onCountResponse(count: Int) {
        setGroupCount(count)
    }

    private fun onCountError(error: Throwable) {
        showError(error)
    }

    private fun setGroupCount(count: Int) {
        loadingState.value = Visibility.GONE
        groupCount.value = count
    }

    /**
     * Fetches care homes for the given group and user from apiService. The result is stored
     * unchanged in careHomeGroup, with no status check.
     */
    @SuppressLint("CheckResult")
    fun loadCareHomeGroup(
        mCompositeDisposable: CompositeDisposable,
        careHomeGroupId: String,
        userId: String
    ) {
        mCompositeDisposable.add(
            apiService.getCareHomes(careHomeGroupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showGroupLoading(disposable) }
                .subscribe(
                    { groupData -> onGroupResponse(groupData) },
                    { error -> onGroupError(error) }
                )
        )
    }

    private fun showGroupLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onGroupResponse(groupData: CareHomeResponse?) {
        setCareHomeGroup(groupData)
    }

    private fun setCareHomeGroup(groupData: CareHomeResponse?) {
        loadingState.value = Visibility.GONE
        careHomeGroup.value = groupData
    }

    private fun onGroupError(error: Throwable) {
        showError(error)
    }

    /**
     * Shared failure path for both loads. It hides loading first so the indicator does not stay
     * visible after an error, then exposes the throwable's localized message, which may be null.
     */
    private fun showError(error: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }

    /**
     * One loading flag is shared by both loads, so whichever finishes first hides it even if the
     * other is still running.
     */
    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String?>()
    val careHomeGroup = MutableLiveData<CareHomeResponse?>()
    val groupCount = MutableLiveData<Int>()
}
