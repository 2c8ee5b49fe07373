/*
 * Exposes a password-change flow to the UI by republishing the LiveData of the wrapped repository
 * object. It also checks connectivity before each request is forwarded. The init block runs after
 * the property initializers, so the MutableLiveData instances created at declaration are replaced
 * by the repository's own instances.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.ChangePasswordRequest
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModel(
    application: Application,
    private val changePasswordRepo: app.viewmodel.ChangePasswordViewModel
) : AndroidViewModel(application) {
    val networkAvailable = MutableLiveData<Boolean>()

    var changeState = MutableLiveData<Visibility>()
        private set
    var statusMessage = MutableLiveData<String>()
        private set
    var errorMessage = MutableLiveData<String>()
        private set
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Session work is scheduled on every call, even offline. When there is no network, only
     * networkAvailable changes and the request is dropped.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            networkAvailable.value = true
            changePasswordRepo.changePassword(changePasswordRequest, disposables)
        } else networkAvailable.value = false
    }

    /**
     * statusMessage mirrors the repository's errorMessage, and errorMessage mirrors its message.
     * networkAvailable starts from a single connectivity check.
     */
    init {
        changeState = changePasswordRepo.visibility
        statusMessage = changePasswordRepo.errorMessage
        errorMessage = changePasswordRepo.message
        val context = getApplication<Application>().applicationContext
        networkAvailable.value = NetworkUtils.isNetworkAvailable(context)
    }
}
