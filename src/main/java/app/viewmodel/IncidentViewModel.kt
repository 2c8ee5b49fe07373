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

/**
 * Every request sets visibility to VISIBLE before its result handler runs. Every handler except
 * handleResult sets it back to GONE.
 */
class IncidentViewModel(private val apiInterface: ApiService) {
    val title = q_2<String>()
    val visibility = q_2<Visibility>()
    val errorMessage = q_2<String>()
    val responseData = q_2<IncidentLookupsResponse>()
    val incidentData = q_2<IncidentLogResponse>()
    val listData = q_2<Result<List<RecordingMedia>>>()

    fun loadResidents(residentId: String, recordingID: String, mCompositDisposible: a_2) {
        mCompositDisposible.a(apiInterface.getRecordingMedia(residentId, recordingID)
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleList(it)
                }, {
                    handleError(it)
                }))
    }

    fun createIncident(incidentRequest: IncidentRequest, mCompositDisposible: a_2) {
        mCompositDisposible.a(apiInterface.draftIncidents(incidentRequest)
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleResult(it)
                }, {
                    handleError(it)
                }))
    }

    fun loadIncidentResponse(incidentID: String, mCompositDisposible: a_2) {
        mCompositDisposible.a(apiInterface.getIncidentLookup(incidentID)
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleResponse(it)
                }, {
                    handleError(it)
                }))
    }

    fun updateIncident(incidentID: String, loginId: String, mCompositDisposible: a_2) {
        mCompositDisposible.a(apiInterface.getIncidentLog(incidentID, loginId)
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleIncident(it)
                }, {
                    handleError(it)
                }))
    }

    private fun handleList(response: Result<List<RecordingMedia>>?) {
        visibility.m(Visibility.GONE)
        // A null response throws at the !! after visibility is already GONE. A response with
        // status false leaves listData unchanged.
        if (response!!.status) {
            listData.m(response)
        }
    }

    private fun handleIncident(response: IncidentLogResponse?) {
        visibility.m(Visibility.GONE)
        incidentData.m(response)
    }

    private fun handleResult(response: IncidentResponse?) {
        // Only a non-null response with status true publishes its message to title. Visibility is
        // left unchanged here.
        if (response != null && response.status) {
            title.m(response.message)
        }
    }

    private fun handleResponse(response: IncidentLookupsResponse) {
        visibility.m(Visibility.GONE)
        responseData.m(response)
    }

    private fun handleError(error: Throwable) {
        visibility.m(Visibility.GONE)
        // localizedMessage can be null, so errorMessage may receive null.
        errorMessage.m(error.localizedMessage)
    }
}
