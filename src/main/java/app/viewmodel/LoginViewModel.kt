/*
 * Handles sign-in, password reset, the forgotten-password lookup and two local-database actions.
 * Each runs as an RxJava chain on the io scheduler, with results on the main thread. A successful
 * login stores a bearer token in both AppConfig.value and preferences. A reset result, or a
 * failure of any chain, blanks both, so they stay equal. All requests share one visibility field:
 * it is set VISIBLE on subscribe and GONE by whichever handler runs.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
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
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(private val loginApi: ApiService,
                     private val preferences: Preferences,
                     private val api: ApiService,
                     private val dbHelper: RxDataRepository) {

    val loginResponse: MutableLiveData<LoginResult> = MutableLiveData()
    val visibility: MutableLiveData<Visibility> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val resetMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Outside code can observe it but cannot replace the instance, because the setter is private.
     */
    var userData: MutableLiveData<ForgotPasswordResponse> = MutableLiveData()
        private set
    val resultCode: MutableLiveData<Int> = MutableLiveData()
    val passwordResult: MutableLiveData<Int> = MutableLiveData()

    /**
     * Uses loginApi, while every other server call here uses api.
     */
    fun login(loginRequest: LoginRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(loginApi
            .login(loginRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                setLoginToken(response)
            }, { error ->
                showError(error)
            })
        )
    }

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(api
            .resetPassword(resetPasswordRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                setResetResult(response)
            }, { error ->
                showError(error)
            })
        )
    }
    fun loadCurrentUser(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper
            .observeUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                setResultCode(response)
            }, { error ->
                showError(error)
            })
        )
    }

    fun checkSession(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper
            .resetDatabase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            // clear the stored preferences once the database has been reset
            .map {
                // This map sits after observeOn, so preferences.clear runs on the main thread and
                // only after resetDatabase emits. If the reset fails, map is skipped, the
                // preferences stay, and showError runs instead.
                preferences.clear()
                return@map it
            }
            .subscribe({ response ->
                setCheckResult(response)
            }, { error ->
                showError(error)
            })
        )
    }

    fun loadUserByName(UserName: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(api
            .forgotPassword(UserName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { visibility.value = Visibility.VISIBLE }
            .subscribe({ response ->
                setUserData(response)
            }, { error ->
                showError(error)
            })
        )
    }

    /**
     * Runs for every failure in this class, including local-database ones, and logs only when a
     * message exists. It also blanks AppConfig.value and the stored token.
     */
    private fun showError(it: Throwable) {
        visibility.value = Visibility.GONE
        val message = it.message
        if (message != null) {
            Log.e("ERROR:", message)
        }
        errorMessage.value = it.localizedMessage
        AppConfig.value = ""
        preferences.setAuthToken("")
    }
    private fun setUserData(response: ForgotPasswordResponse?) {
        visibility.value = Visibility.GONE
        userData.value = response
    }
    /**
     * Receives the value emitted by observeUnreadCount.
     */
    private fun setResultCode(it: Int) {
        visibility.value = Visibility.GONE
        resultCode.value = it
    }

    private fun setResetResult(result: Result<String>) {
        // Posts result.message without checking result.status, and blanks the token as showError
        // does.
        visibility.value = Visibility.GONE
        resetMessage.value = result.message
        AppConfig.value = ""
        preferences.setAuthToken("")
    }

    private fun setLoginToken(s: LoginResult) {
        visibility.value = Visibility.GONE
        loginResponse.value = s
        // For accessToken abc, both stores receive "Bearer abc"; AppConfig.value is set before
        // preferences.
        AppConfig.value = "Bearer ${s.accessToken}"
        preferences.setAuthToken("Bearer ${s.accessToken}")
    }

    /**
     * Receives the value emitted by resetDatabase, after preferences have been cleared.
     */
    private fun setCheckResult(it: Int) {
        visibility.value = Visibility.GONE
        passwordResult.value = it
    }
}
