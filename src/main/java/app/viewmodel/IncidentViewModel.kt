/*
 * Loads and submits incident data through ApiService for an incident screen and exposes each
 * outcome through LiveData. Each public method subscribes one request on the io scheduler and
 * observes it on the main thread. It then routes the result to a private handler that writes one
 * field: listData, title, responseData or incidentData. All failures go through handleError, which
 * publishes the throwable's localized message to errorMessage. The caller owns the
 * CompositeDisposable and must call these methods on the main thread, because the subscribe-time
 * visibility write runs on the calling thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.model.IncidentLogResponse
import app.model.IncidentLookupsResponse
import app.model.IncidentRequest
import app.model.IncidentResponse
import app.model.RecordingMedia
import app.model.Result
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every request sets visibility to VISIBLE before its result handler runs. Every handler sets it
 * back to GONE.
 */
class IncidentViewModel(private val apiInterface: ApiService) {
    val title = MutableLiveData<String>()
    val visibility = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val responseData = MutableLiveData<IncidentLookupsResponse>()
    val incidentData = MutableLiveData<IncidentLogResponse>()
    val listData = MutableLiveData<Result<List<RecordingMedia>>>()

    /**
     * Fetches recording media for one resident and recording, and only a result whose status is
     * true reaches listData.
     */
    fun loadResidents(residentId: String, recordingID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getRecordingMediaDetails(residentId, recordingID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleList(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Sends the draft request. On success, the view receives the response message through title,
     * not the whole response.
     */
    fun createIncident(incidentRequest: IncidentRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.draftIncidents(incidentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleResult(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * The lookup response is published as received, without checking any status field.
     */
    fun loadIncidentResponse(incidentID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getIncidentLookup(incidentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleResponse(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Requests the incident log by incident id and login id. handleIncident publishes whatever
     * arrives to incidentData.
     */
    fun updateIncident(incidentID: String, loginId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getIncidentLogByID(incidentID, loginId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleIncident(it)
                }, {
                    handleError(it)
                }))
    }

    private fun handleList(response: Result<List<RecordingMedia>>?) {
        visibility.value = Visibility.GONE
        // The indicator is hidden first, so a result whose status is false still clears it while
        // listData keeps its previous value.
        if (response!!.status) {
            listData.value = response
        }
    }

    private fun handleIncident(response: IncidentLogResponse?) {
        visibility.value = Visibility.GONE
        incidentData.value = response
    }

    private fun handleResult(response: IncidentResponse?) {
        visibility.value = Visibility.GONE
        // Only a non-null response with status true publishes its message to title. Visibility is
        // set to GONE first.
        if (response != null && response.status) {
            title.value = response.message
        }
    }

    private fun handleResponse(response: IncidentLookupsResponse) {
        visibility.value = Visibility.GONE
        responseData.value = response
    }

    private fun handleError(error: Throwable) {
        visibility.value = Visibility.GONE
        // localizedMessage can be null for a throwable with no message, and then errorMessage is
        // set to null.
        errorMessage.value = error.localizedMessage
    }
}
