/*
 * Loads a rota plan from ApiService on the io scheduler and publishes it to myRota on the main
 * thread. loadingState is shown on subscribe and hidden on every outcome. The caller's
 * CompositeDisposable owns the subscription.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.model.MyRotaRequest
import app.model.MyRotaResponse
import app.model.Result
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyRotaViewModel(

    private val apiInterface: ApiService
) {

    val loadingState = MutableLiveData<Visibility>()

    val errorMessage = MutableLiveData<String?>()

    val myRota = MutableLiveData<MyRotaResponse>()

    private fun onRotaStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onRotaResponse(result: Result<MyRotaResponse>) {
        handleRotaResponse(result)
    }

    private fun onRotaError(e: Throwable) {
        handleError(e)
    }

    /**
     * Posts the Throwable's localizedMessage, which may be null; errorMessage is nullable to allow
     * that.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }

    /**
     * Needs both a true status and non-null data; otherwise myRota keeps its previous value and no
     * error message is posted.
     */
    private fun handleRotaResponse(result: Result<MyRotaResponse>) {
        loadingState.value = Visibility.GONE
        val data = result.data
        if (result.status == true && data != null) {
            myRota.value = data
        }
    }

    fun loadMyRota(mCompositeDisposable: CompositeDisposable, myRotaRequest: MyRotaRequest) {
        mCompositeDisposable.add(
            apiInterface.getMyRotaPlan(myRotaRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRotaStarted(it) }
                .subscribe({ onRotaResponse(it) }, { onRotaError(it) })
        )
    }
}
