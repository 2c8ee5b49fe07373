package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.model.IncidentLogResponse
import app.model.IncidentLookupsResponse
import app.model.IncidentRequest
import app.model.IncidentResponse
import app.model.RecordingMedia
import app.model.Result
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every request sets visibility to VISIBLE before its result handler runs. Every handler sets it
 * back to GONE.
 */
class IncidentViewModel(private val apiInterface: ApiService) {
    val title = q_2<String>()
    val visibility = q_2<Visibility>()
    val errorMessage = q_2<String>()
    val responseData = q_2<IncidentLookupsResponse>()
    val incidentData = q_2<IncidentLogResponse>()
    val listData = q_2<Result<List<RecordingMedia>>>()

    fun loadResidents(residentId: String, recordingID: String, mCompositDisposible: a_2) {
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

    fun createIncident(incidentRequest: IncidentRequest, mCompositDisposible: a_2) {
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

    fun loadIncidentResponse(incidentID: String, mCompositDisposible: a_2) {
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

    fun updateIncident(incidentID: String, loginId: String, mCompositDisposible: a_2) {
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
        // A null response throws at the !! after visibility is already GONE. A response with
        // status false leaves listData unchanged.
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
        // localizedMessage can be null, so errorMessage may receive null.
        errorMessage.value = error.localizedMessage
    }
}
