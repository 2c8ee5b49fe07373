package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.ContactDetails
import app.model.ContactDetailsResponse
import app.support.Visibility

/**
 * Loads the residents of one care home and publishes loading, error and list values for observers.
 */
class ResidentListViewModel(
    private val apiService: ApiService
) {

    val loadingState = q_2<Visibility>()
    val errorMessage = q_2<String>()
    val residents = q_2<List<ContactDetails>>()

    fun loadResidents(disposables: y6.a_2, careHomeId: String) {
        val disposable = apiService
            .getContactProfessionDetails(careHomeId)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c { showLoading(it) }
            .k(
                { onResidentsLoaded(it) },
                { onResidentsFailed(it) }
            )

        disposables.a(disposable)
    }

    private fun showLoading(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onResidentsLoaded(response: ContactDetailsResponse) {
        handleResidents(response)
    }

    private fun onResidentsFailed(throwable: Throwable) {
        showError(throwable)
    }

    private fun showError(throwable: Throwable) {
        loadingState.m(Visibility.GONE)
        errorMessage.m(throwable.localizedMessage)
    }

    /**
     * Loading is hidden for every response. When status is false, residents keeps its previous
     * value and no error message is posted.
     */
    private fun handleResidents(response: ContactDetailsResponse) {
        loadingState.m(Visibility.GONE)

        if (response.status) {
            residents.m(response.details)
        }
    }
}
