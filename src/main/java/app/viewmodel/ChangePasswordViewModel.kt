/*
 * Sends a password change request on the io scheduler and reports back on the main thread. The
 * server's result.message goes to message, and a failure's localized text goes to errorMessage.
 * visibility is VISIBLE on subscribe and GONE after either outcome.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.model.ChangePasswordRequest
import app.model.Result
import app.support.Visibility
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModel(private val apiInterface: ApiService) {

    val message: MutableLiveData<String> = MutableLiveData()
    val visibility: MutableLiveData<Visibility> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    fun changePassword(changePasswordRequest: ChangePasswordRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface
            .updateUserPassword(changePasswordRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                showMessage(response)
            }, { error ->
                showError(error)
            })
        )
    }

    private fun showError(it: Throwable) {
        visibility.value = Visibility.GONE
        errorMessage.value = it.localizedMessage
    }

    /**
     * message is posted whatever result.status is, so success and a server-side rejection differ
     * only in the text.
     */
    private fun showMessage(result: Result<String>) {
        visibility.value = Visibility.GONE
        message.value = result.message
    }
}
