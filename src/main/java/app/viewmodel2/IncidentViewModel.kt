/*
 * Holds the working state of an incident form and forwards its network requests to incidentsRepo.
 * Pending resident contacts, visitor contacts and involved residents are kept in lists. Each add,
 * remove or update method edits its list in place and then reassigns it to the matching LiveData,
 * so observers redraw. In init, several LiveData fields are rebound to incidentsRepo's instances
 * and loadIncidents runs straight away. Every request method schedules session work first and
 * calls the repository only when the network is reachable, with one CompositeDisposable cleared in
 * onCleared.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.IncidentContact
import app.model.IncidentLogResponse
import app.model.IncidentLookupsResponse
import app.model.IncidentRequest
import app.model.IncidentResidentInvolved
import app.model.LocationOfIncident
import app.model.Manager
import app.model.NatureOfIncidentType
import app.model.ReasonFall
import app.model.RecordingMedia
import app.model.Resident
import app.model.Result
import app.model.StaffList
import app.model.TreatmentLocation
import app.model.TypeOfIncident
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility

class IncidentViewModel(
    application: Application,
    private val preferences: Preferences,
    private val incidentsRepo: app.viewmodel.IncidentViewModel

) : AndroidViewModel(application) {
    /**
     * The setters are private, yet the lists themselves are mutable and are the very objects
     * pushed into the matching LiveData below, so an edit through either reference shows in both.
     */
    var pendingResidents = ArrayList<IncidentContact>()
        private set
    var pendingVisitors = ArrayList<IncidentContact>()
        private set
    var incidents = ArrayList<IncidentResidentInvolved>()
        private set
    /**
     * Set true right before each repository request, and false when offline instead of sending.
     */
    val isLoading = MutableLiveData<Boolean>()
    var statusMessage = MutableLiveData<String>()
        private set
    var userProfile = MutableLiveData<Visibility>()
        private set
    var incidentCount = MutableLiveData<String>()
        private set
    var incidentDetail = MutableLiveData<IncidentLookupsResponse>()
        private set
    var residentProfile = MutableLiveData<IncidentLogResponse>()
        private set
    private var incidentData = MutableLiveData<Result<List<RecordingMedia>>>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    var medications: ArrayList<LocationOfIncident> = ArrayList()
        private set
    var vitals: ArrayList<NatureOfIncidentType> = ArrayList()
        private set
    var activities: ArrayList<TreatmentLocation> = ArrayList()
        private set
    var meals: ArrayList<TypeOfIncident> = ArrayList()
        private set
    var documents: ArrayList<Resident> = ArrayList()
        private set
    var appointments: ArrayList<StaffList> = ArrayList()
        private set
    var contacts: ArrayList<Manager> = ArrayList()
        private set
    var diagnoses: ArrayList<ReasonFall> = ArrayList()
        private set
    val pendingResidentsData = MutableLiveData<List<IncidentContact>>()
    val pendingVisitorsData = MutableLiveData<List<IncidentContact>>()
    val incidentsData = MutableLiveData<List<IncidentResidentInvolved>>()
    var selectedResidentId = "0"

    /** What part two of the form collects; part one sends it with the incident. */
    var isRiddor = 0
    /**
     * Flags start at 0 and text fields start empty; their public setters let part two fill them
     * in.
     */
    var riddorOutcome = ""
    var isSafeguardingAlert = 0
    var isCqcCompleted = 0
    var cqcRefNumber = ""
    var cqcOutcome = ""
    var isAgenciesReported = 0
    var agenciesOutcome = ""

    /**
     * Declaration order matters: isLoading and disposables are initialised above this block, so
     * the loadIncidents call below can use them, and constructing this ViewModel already requests
     * incidents for preferences.careHomeId when online.
     */
    init {
        statusMessage = incidentsRepo.title
        userProfile = incidentsRepo.visibility
        incidentCount = incidentsRepo.errorMessage
        incidentDetail = incidentsRepo.responseData
        residentProfile = incidentsRepo.incidentData
        incidentData = incidentsRepo.listData
        loadIncidents()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Offline, the request is dropped rather than queued, and only isLoading reports it.
     */
    fun submitIncident(incidentRequest: IncidentRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            incidentsRepo.createIncident(incidentRequest, disposables)
        } else {
            isLoading.value = false
        }
    }

    fun addResident(fullName: String, address: String, contact: String, isResident: Boolean) {

        // The two branches differ only in isOtherContact: 1 for residents and 0 for visitors.
        // Both ids start at 0, and the current user is recorded as creator and modifier.
        if (isResident) {
            pendingResidents.add(
                IncidentContact(
                    otherContactID = 0,
                    fK_IncidentLogID = 0,
                    fullName = fullName,
                    address = address,
                    contactNumber = contact,
                    isOtherContact = 1,
                    createdBy = preferences.userId.toInt(),
                    modifiedBy = preferences.userId.toInt()
                )
            )
            // Reassigning the same list still notifies observers, because setValue dispatches on
            // every call regardless of equality.
            pendingResidentsData.value = pendingResidents
        } else {
            pendingVisitors.add(
                IncidentContact(
                    otherContactID = 0,
                    fK_IncidentLogID = 0,
                    fullName = fullName,
                    address = address,
                    contactNumber = contact,
                    isOtherContact = 0,
                    createdBy = preferences.userId.toInt(),
                    modifiedBy = preferences.userId.toInt()
                )
            )
            pendingVisitorsData.value = pendingVisitors
        }

    }

    /**
     * Each call appends, so adding the same resident twice gives two entries. Arguments are
     * positional: residentId third, preferences.careHomeId fourth, the current user twice, then
     * the constants 1, 0 and an empty string, with residentName last.
     */
    fun addIncident(
        residentId: Int,
        residentName: String,
        isEscalated: Int,
        familyMemberName: String,
        reason: String,
    ) {
        incidents.add(
            IncidentResidentInvolved(
                0,
                0,
                residentId,
                preferences.careHomeId.toInt(),
                isEscalated,
                familyMemberName,
                reason,
                preferences.userId.toInt(),
                preferences.userId.toInt(),
                1,
                0,
                "",
                residentName
            )
        )

        incidentsData.value = incidents
    }

    /**
     * index must be within the chosen list or removeAt throws IndexOutOfBoundsException; later
     * items shift down by one, so removing index 1 of three moves the old index 2 to 1.
     */
    fun removeResident(index: Int, isResident: Boolean) {
        if (isResident) {
            pendingResidents.removeAt(index)
            pendingResidentsData.value = pendingResidents
        } else {
            pendingVisitors.removeAt(index)
            pendingVisitorsData.value = pendingVisitors
        }

    }

    fun removeIncident(index: Int) {
        incidents.removeAt(index)
        incidentsData.value = incidents
    }

    /**
     * Edits the stored IncidentContact in place, keeping its ids, isOtherContact and creator
     * fields; position must be valid for the current list.
     */
    fun updateResident(fullName: String, address: String, number: String, position: Int, isResident: Boolean) {
        if (isResident) {
            pendingResidents[position].fullName = fullName
            pendingResidents[position].address = address
            pendingResidents[position].contactNumber = number
            pendingResidentsData.value = pendingResidents
        } else {
            pendingVisitors[position].fullName = fullName
            pendingVisitors[position].address = address
            pendingVisitors[position].contactNumber = number
            pendingVisitorsData.value = pendingVisitors
        }
    }

    /**
     * Only these five fields change; the care home, user ids and constants set by addIncident stay
     * as they were.
     */
    fun updateIncident(resident: Int, residentName: String, escalated: Int, familyMemberName: String, reason: String, position: Int) {
        incidents[position].fk_ResidentID = resident
        incidents[position].residentName = residentName
        incidents[position].isEscalateToFamily = escalated
        incidents[position].familyMemberName = familyMemberName
        incidents[position].reason = reason
        incidentsData.value = incidents
    }

    /**
     * Follows the same online check as submitIncident, sending the incident id together with
     * preferences.userId.
     */
    fun resolveIncident(incidentID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            incidentsRepo.updateIncident(incidentID, preferences.userId,disposables)

        } else {
            isLoading.value = false
        }
    }

    fun loadIncidents() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            incidentsRepo.loadIncidentResponse(preferences.careHomeId, disposables)
        } else {
            isLoading.value = false

        }
    }

    /**
     * The parameter it is an index into incidents. Nothing is requested when offline or when that
     * entry's recordingId is null, and isLoading is never touched. Otherwise the entry's
     * fk_ResidentID, turned into a string, and its recordingId go to loadResidents.
     */
    fun downloadRecording(it: Int) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            incidents[it].recordingId?.let { it1 ->
                incidentsRepo.loadResidents(
                    incidents[it].fk_ResidentID.toString(),
                    it1, disposables
                )
            }
        }
    }

}
