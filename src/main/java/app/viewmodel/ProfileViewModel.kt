/*
 * Loads the care homes for the signed-in user and publishes them to profile, showing visibility as
 * busy while the request runs. loadProfile reads the user id and login id from preferences when it
 * is called. The single result or failure then goes to handleProfile or handleError on the main
 * thread. The caller owns the CompositeDisposable and can cancel the request through it.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.model.CareHomeResponse
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileViewModel(private val apiInterface: ApiService, private val preferences: Preferences) {

    val visibility = MutableLiveData<Visibility>()

    val message = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val extra = MutableLiveData<Any>()

    val profile = MutableLiveData<CareHomeResponse>()

    fun loadProfile(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getCareHomes(preferences.getUserId(), preferences.getLoginId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleProfile(it)
                }, {
                    handleError(it)
                }))
    }

    private fun handleProfile(response: CareHomeResponse?) {
        visibility.value = Visibility.GONE
        profile.value = response
    }

    private fun handleError(error: Throwable?) {
        visibility.value = Visibility.GONE
        // A throwable without a message yields the fixed fallback text, so message is never set to
        // null here.
        message.value = error?.message ?: "Unable to load profile"
    }

}
