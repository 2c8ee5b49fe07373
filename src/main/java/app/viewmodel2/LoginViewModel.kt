/*
 * Backs the login screen by pointing its LiveData fields at instances owned by the login and
 * update repositories, so any result those repositories post reaches observers of this view model
 * directly. Each network action first schedules session work. Then, only if a network is
 * available, it sets loading to true and passes the request, with the shared CompositeDisposable,
 * to a repository; offline it sets loading to false and makes no call. handleLoginResult saves the
 * bearer token and, for permitted role IDs, the user's details to Preferences. onCleared clears
 * the shared disposables, ending every subscription started here.
 */
package app.viewmodel2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.AppUpdateModel
import app.model.ForgotPasswordResponse
import app.model.LoginFormState
import app.model.LoginRequest
import app.model.LoginResult
import app.model.ResetPasswordRequest
import app.preferences.Preferences
import io.reactivex.disposables.CompositeDisposable
import app.support.AppConfig
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.AppUpdateViewModel
import app.viewmodel.LoginViewModel as LoginRepository
import com.valreto.kitchen.R

class LoginViewModel(private val loginRepo: LoginRepository, private val versionRepo: AppUpdateViewModel, application: Application, private val preferences: Preferences) :
    AndroidViewModel(application) {

    /**
     * Written only by the two validate methods below; a null resource ID in the state means that
     * field has no error.
     */
    val validation = MutableLiveData<LoginFormState?>()

    /**
     * Set from the user's first-time flag only when handleLoginResult accepts the role.
     */
    val firstTimeLogin=MutableLiveData<Boolean>()

    /**
     * Receives a value only when handleLoginResult rejects the user's role.
     */
    val error = MutableLiveData<String?>()

    /**
     * Set to true before each request; in this class it is set to false only on the offline
     * branches.
     */
    val loading = MutableLiveData<Boolean>()



    /**
     * Shared by every repository call here so that onCleared can dispose all outstanding requests
     * at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Has no initializer, so the first init block must assign it before handleLoginResult can use
     * it.
     */
    private val allowedRoleIds: ArrayList<String>


    /**
     * The instance created here is replaced in the second init block; private set keeps outside
     * code from breaking that link.
     */
    var loadState: MutableLiveData<Visibility> = MutableLiveData()
        private set

    /**
     * Same pattern as the other actions: schedule session work, then either start the request with
     * loading set to true, or set loading to false when offline.
     */
    fun checkSession() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.checkSession(disposables)
        } else {
            loading.value = false
        }
    }


    fun recoverUsername(username: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.loadUserByName(username, disposables)
        } else {
            loading.value = false
        }
    }


    /**
     * Like every private-set LiveData below, this placeholder is swapped in init for a
     * repository-owned instance (here the repository's errorMessage).
     */
    var userName: MutableLiveData<String> = MutableLiveData()
        private set

    var message: MutableLiveData<String> = MutableLiveData()
        private set

    var loginResult: MutableLiveData<LoginResult> = MutableLiveData()
        private set


    var profile: MutableLiveData<ForgotPasswordResponse> = MutableLiveData()
        private set


    var retryCount: MutableLiveData<Int> = MutableLiveData()
        private set


    var badgeCount: MutableLiveData<Int> = MutableLiveData()
        private set


    var versionInfo: MutableLiveData<AppUpdateModel> = MutableLiveData()
        private set

    /**
     * clear() disposes pending subscriptions so repository callbacks stop firing after the screen
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun logout() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.loadCurrentUser(disposables)
        } else {
            loading.value = false
        }
    }



    /**
     * Role IDs are strings and matched with contains, so only exact text matches pass; for example
     * "01" would not match "1".
     */
    init {
        // Only users with one of these role IDs may sign in
        allowedRoleIds = arrayListOf(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "21",
            "22",
            "23",
            "24"
        )
    }

    /**
     * Must stay below the property declarations above it. Kotlin runs initializers in text order,
     * so moving it earlier would let those declarations overwrite the repository instances with
     * fresh, unconnected LiveData.
     */
    init {
        loadState = loginRepo.visibility
        userName = loginRepo.errorMessage
        message = loginRepo.resetMessage
        loginResult = loginRepo.loginResponse
        profile = loginRepo.userData
        retryCount = loginRepo.resultCode
        badgeCount = loginRepo.passwordResult
        versionInfo = versionRepo.updateResult
    }


    /**
     * Writes the token before checking the role. A null token writes an empty string to both
     * AppConfig.value and Preferences, and a token "abc" is stored as "Bearer abc".
     */
    fun handleLoginResult(loginResult: LoginResult) {

        val user = loginResult.user
        if (loginResult.accessToken != null) {
            AppConfig.value = "Bearer " + loginResult.accessToken
            preferences.setAccessToken("Bearer " + loginResult.accessToken)
        } else {
            AppConfig.value = ""
            preferences.setAccessToken("")
        }

        // If the role is not in the list, setLoggedIn is not called and no user details are
        // written.
        if (allowedRoleIds.contains(user.roleID)) {
            preferences.setLoggedIn(true)
            firstTimeLogin.value = user.ISFisrtTime
            preferences.setCareHomeId(user.fk_carehomeid)
            preferences.setCareHomeGroup(user.CarehomeGroup.toString())
            preferences.setUserId(user.id)
            preferences.setUserName(user.loginUserName)
            preferences.setRoleId(user.roleID)
            // Only spaces are encoded. For example, an upload path "img/a b.png" becomes the base
            // URL followed by "img/a%20b.png".
            val path = (AppConfig.profileImageBaseUrl + user.UploadPath).replace(
                " ",
                "%20"
            )
            preferences.setProfileImageUrl(path)
            preferences.setDesignation(user.designation)
            preferences.setManualAlert(user.IsManualAlert)
        } else {
            error.value = ""
        }
    }


    /**
     * An empty username emits an error state. If both fields are filled, it emits a valid state.
     * If the username is filled but the password is empty, nothing is emitted, so the previous
     * state remains.
     */
    fun validateCredentials(username: String, password: String) {
        if (TextUtils.isEmpty(username)) {
            validation.value = LoginFormState(R.string.enter_username, null, false)
        }
        if (username.isNotEmpty() && password.isNotEmpty()) {
            validation.value = LoginFormState(
                null,
                null, true)
        }
    }

    /**
     * Mirrors validateCredentials for the password field: an empty username with a filled password
     * leaves the previous state unchanged.
     */
    fun validatePasswordInput(username: String, password: String) {
        if (TextUtils.isEmpty(password)) {
            validation.value = LoginFormState(null, R.string.invalid_password, false)
        }
        if (username.isNotEmpty() && password.isNotEmpty()) {
            validation.value = LoginFormState(
                null, null, true)
        }
    }


    /**
     * The request carries the stored device ID along with the credentials; the result arrives
     * through loginResult.
     */
    fun login(username: String, password: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.login(LoginRequest(username, password, preferences.getDeviceId()), disposables)
        } else {
            loading.value = false
        }
    }

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.resetPassword(resetPasswordRequest, disposables)
        } else {
            loading.value = false
        }
    }



    /**
     * The result is delivered through versionInfo, which is the update repository's updateResult.
     */
    fun checkAppVersion() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loading.value = true
            versionRepo.checkForUpdate(disposables)
        } else {
            loading.value = false
        }
    }
}
