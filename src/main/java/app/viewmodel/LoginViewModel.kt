package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.ForgotPasswordResponse
import app.model.LoginRequest
import app.model.LoginResult
import app.model.ResetPasswordRequest
import app.model.Result
import app.preferences.Preferences
import app.support.AppConfig
import app.support.Visibility

/**
 * loginApi serves only login; resetPassword and forgotPassword go through api.
 */
class LoginViewModel(private val loginApi: ApiService,
                     private val preferences: Preferences,
                     private val api: ApiService,
                     private val dbHelper: RxDataRepository) {

    val loginResponse: q_2<LoginResult> = q_2()
    val visibility: q_2<Visibility> = q_2()
    val errorMessage: q_2<String> = q_2()
    val resetMessage: q_2<String> = q_2()
    /**
     * Only this class can replace userData; callers can only read it.
     */
    var userData: q_2<ForgotPasswordResponse> = q_2()
        private set
    val resultCode: q_2<Int> = q_2()
    val passwordResult: q_2<Int> = q_2()

    fun login(loginRequest: LoginRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(loginApi
            .login(loginRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                setLoginToken(response)
            }, { error ->
                showError(error)
            })
        )
    }

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(api
            .resetPassword(resetPasswordRequest)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                setResetResult(response)
            }, { error ->
                showError(error)
            })
        )
    }
    /**
     * The unread count from the database is posted to resultCode.
     */
    fun loadCurrentUser(mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(dbHelper
            .observeUnreadCount()
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                setResultCode(response)
            }, { error ->
                showError(error)
            })
        )
    }

    /**
     * Resets the local database. The Int result goes to passwordResult, not resultCode.
     */
    fun checkSession(mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(dbHelper
            .resetDatabase()
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            // clear the stored preferences once the database has been reset
            .h {
                preferences.clear()
                return@h it
            }
            .k({ response ->
                setCheckResult(response)
            }, { error ->
                showError(error)
            })
        )
    }

    fun loadUserByName(UserName: String, mCompositDisposible: y6.a_2) {
        mCompositDisposible.a(api
            .forgotPassword(UserName)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { visibility.m(Visibility.VISIBLE) }
            .k({ response ->
                setUserData(response)
            }, { error ->
                showError(error)
            })
        )
    }

    /**
     * Any failure in this class clears the token in both AppConfig and preferences, so no token
     * remains in either store.
     */
    private fun showError(it: Throwable) {
        visibility.m(Visibility.GONE)
        val message = it.message
        if (message != null) {
            Log.e("ERROR:", message)
        }
        errorMessage.m(it.localizedMessage)
        AppConfig.setValue("")
        preferences.setAuthToken("")
    }
    private fun setUserData(response: ForgotPasswordResponse?) {
        visibility.m(Visibility.GONE)
        userData.m(response)
    }
    private fun setResultCode(it: Int) {
        visibility.m(Visibility.GONE)
        resultCode.m(it)
    }

    /**
     * A reset clears the token in both stores whatever result.status is.
     */
    private fun setResetResult(result: Result<String>) {
        visibility.m(Visibility.GONE)
        resetMessage.m(result.message)
        AppConfig.setValue("")
        preferences.setAuthToken("")
    }

    /**
     * Both stores hold the token with a "Bearer " prefix, for example accessToken "abc" becomes
     * "Bearer abc".
     */
    private fun setLoginToken(s: LoginResult) {
        visibility.m(Visibility.GONE)
        loginResponse.m(s)
        AppConfig.setValue("Bearer ${s.accessToken}")
        preferences.setAuthToken("Bearer ${s.accessToken}")
    }

    private fun setCheckResult(it: Int) {
        visibility.m(Visibility.GONE)
        passwordResult.m(it)
    }
}
