package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.ChangePasswordRequest
import app.model.Result
import app.support.Visibility

/**
 * Unlike LoginViewModel, an error here leaves the stored auth token untouched; only errorMessage
 * and visibility change.
 */
class ChangePasswordViewModel(private val apiInterface: ApiService) {

    val message: q_2<String> = q_2()
    val visibility: q_2<Visibility> = q_2()
    val errorMessage: q_2<String> = q_2()

    fun changePassword(changePasswordRequest: ChangePasswordRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(apiInterface
            .updateUserPassword(changePasswordRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                showMessage(response)
            }, { error ->
                showError(error)
            })
        )
    }

    private fun showError(it: Throwable) {
        visibility.m(Visibility.GONE)
        errorMessage.m(it.localizedMessage)
    }

    /**
     * message is posted whatever result.status is, so a failed change also shows the server's
     * message.
     */
    private fun showMessage(result: Result<String>) {
        visibility.m(Visibility.GONE)
        message.m(result.message)
    }
}
