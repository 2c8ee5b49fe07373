package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.AppUpdateModel

/**
 * Asks the server whether an update is available and publishes the reply in updateResult.
 */
class AppUpdateViewModel(
    private val apiService: ApiService
) {

    val updateResult = q_2<AppUpdateModel>()

    fun checkForUpdate(mCompositDisposible: y6.a_2) {

        val compositeDisposable = apiService
            .postToUrl("https://appadmin.vendor.example/api/IsUpdateAvailable/Nutrition%20App/1.2.3/Android")
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { onCheckStarted(it) }
            .k(
                { onUpdateResponse(it) },
                { onUpdateError(it) }
            )

        mCompositDisposible.a(compositeDisposable)
    }

    private fun onCheckStarted(disposable: y6.b_2) {
        // Nothing to do when the check starts
    }

    private fun onUpdateResponse(response: AppUpdateModel) {
        storeUpdateResult(response)
    }

    /**
     * A failed check posts nothing, so updateResult keeps its previous value and observers get no
     * signal of the failure.
     */
    private fun onUpdateError(throwable: Throwable) {
        onErrorIgnored(throwable)
    }

    private fun storeUpdateResult(response: AppUpdateModel) {
        updateResult.m(response)
        print(response)
    }

    private fun onErrorIgnored(throwable: Throwable) {
        // Errors are ignored
    }
}
