package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.CareHomeResponse
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable as a_2

class ProfileViewModel(private val apiInterface: ApiService, private val preferences: Preferences) {

    val visibility = q_2<Visibility>()

    val message = q_2<String>()

    val subtitle = q_2<String>()

    val extra = q_2<Any>()

    val profile = q_2<CareHomeResponse>()

    fun loadProfile(mCompositDisposible: a_2) {
        // The user id and login id are read from preferences on every call and are not cached
        // here.
        mCompositDisposible.a(apiInterface.getCareHomes(preferences.getUserId(), preferences.getLoginId())
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleProfile(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * The response is passed on unchanged, so profile may receive null.
     */
    private fun handleProfile(response: CareHomeResponse?) {
        visibility.m(Visibility.GONE)
        profile.m(response)
    }

    private fun handleError(error: Throwable?) {
        visibility.m(Visibility.GONE)
    }

}
