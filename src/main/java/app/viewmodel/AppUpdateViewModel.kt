/*
 * Asks the server whether an app update is available and publishes the reply to updateResult on
 * the main thread; a failed request is discarded and leaves updateResult unchanged. checkForUpdate
 * builds the request and runs it on the io scheduler. It hands the subscription to the caller's
 * CompositeDisposable, so clearing that container cancels a check that is still running.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.di.NetworkModule
import app.model.AppUpdateModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AppUpdateViewModel(
    private val apiService: ApiService
) {

    val updateResult = MutableLiveData<AppUpdateModel>()

    fun checkForUpdate(mCompositDisposible: CompositeDisposable) {

        val compositeDisposable = apiService
            .isApkUpdated(NetworkModule.baseUrl() + "api/IsUpdateAvailable/Nutrition%20App/1.2.3/Android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onCheckStarted(it) }
            .subscribe(
                { onUpdateResponse(it) },
                { onUpdateError(it) }
            )

        mCompositDisposible.add(compositeDisposable)
    }

    private fun onCheckStarted(disposable: Disposable) {
        // Nothing to do when the check starts
    }

    private fun onUpdateResponse(response: AppUpdateModel) {
        storeUpdateResult(response)
    }

    private fun onUpdateError(throwable: Throwable) {
        onErrorIgnored(throwable)
    }

    private fun storeUpdateResult(response: AppUpdateModel) {
        // Setting value is only allowed on the main thread, and the observeOn step in
        // checkForUpdate makes sure the callback runs there.
        updateResult.value = response
        print(response)
    }

    private fun onErrorIgnored(throwable: Throwable) {
        // Errors are ignored
    }
}
