package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.CareHomeResponse
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileViewModel(private val apiInterface: ApiService, private val preferences: Preferences) {

    val visibility = q_2<Visibility>()

    val message = q_2<String>()

    val subtitle = q_2<String>()

    val extra = q_2<Any>()

    val profile = q_2<CareHomeResponse>()

    fun loadProfile(mCompositDisposible: a_2) {
        // The user id and login id are read from preferences on every call and are not cached
        // here.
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

    /**
     * The response is passed on unchanged, so profile may receive null.
     */
    private fun handleProfile(response: CareHomeResponse?) {
        visibility.value = Visibility.GONE
        profile.value = response
    }

    private fun handleError(error: Throwable?) {
        visibility.value = Visibility.GONE
        message.value = error?.message ?: "Unable to load profile"
    }

}
