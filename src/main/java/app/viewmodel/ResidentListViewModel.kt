/*
 * Loads resident contact details for a care home and publishes them to residents, along with a
 * loading flag and error text. loadResidents runs the request on the io scheduler and delivers on
 * the main thread. It registers the subscription with the caller's CompositeDisposable, which
 * controls cancellation.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.model.ContactDetails
import app.model.ContactDetailsResponse
import app.support.Visibility
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ResidentListViewModel(
    private val apiService: ApiService
) {

    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val residents = MutableLiveData<List<ContactDetails>>()

    fun loadResidents(disposables: CompositeDisposable, careHomeId: String) {
        val disposable = apiService
            .getContactProfessionDetails(careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(it) }
            .subscribe(
                { onResidentsLoaded(it) },
                { onResidentsFailed(it) }
            )

        disposables.add(disposable)
    }

    private fun showLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onResidentsLoaded(response: ContactDetailsResponse) {
        handleResidents(response)
    }

    private fun onResidentsFailed(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * Reached only when the request itself throws; a reply with a false status does not come here.
     */
    private fun showError(throwable: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = throwable.localizedMessage
    }

    private fun handleResidents(response: ContactDetailsResponse) {
        loadingState.value = Visibility.GONE

        // When status is false the loader still hides, but residents keeps its previous value and
        // no error message is set.
        if (response.status) {
            residents.value = response.details
        }
    }
}
