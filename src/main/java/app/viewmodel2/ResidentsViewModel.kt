/*
 * Drives resident screens: each load method first schedules session work, then, when NetworkUtils
 * reports the device online, asks the repository for remote data, and otherwise falls back to a
 * local read or does nothing. Results are not returned; screens observe the repository's objects
 * held in the public properties. Observation browsing shares observationRecords and
 * observationIndex across several methods, and paged loading uses page and pageSize. Construction
 * registers a network callback that feeds connected and starts loadResidents; onCleared disposes
 * pending requests and unregisters the callback.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.ObservationDatesResultsData
import app.model.ResidentsFloorList
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.viewmodel.ResidentRecordsRepository

class ResidentsViewModel(
    application: Application,
    private val residentsRepo: ResidentRecordsRepository,
    private val preferences: Preferences
) : AndroidViewModel(application) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    val loading = MutableLiveData<Boolean>()

    /**
     * These properties are the repository's objects captured once at construction; if the
     * repository later replaces one, this ViewModel keeps the old one.
     */
    var resident = residentsRepo.loadingVisibility
        private set
    private var residentName = residentsRepo.errorMessage


    var residentStatus = residentsRepo.residentLiveData
        private set

    private var residentDetail = residentsRepo.saveResult

    var residentList = residentsRepo.enquiryList
        private set

    /**
     * Paging state read by loadPagedObservations; this class never changes page or hasMore, so
     * callers advance them, while pageSize stays 20 for every request.
     */
    var page = 1
    private var pageSize = 20
    var hasMore = true
    var viewType = 0

    var quickNotesList = residentsRepo.residentList2
        private set

    var summary = residentsRepo.config
        private set
    var medication = residentsRepo.statusData
        private set
    private var alerts = residentsRepo.floorList
    var diaries = residentsRepo.observationIconsListLive
        private set

    var charts = residentsRepo.observationList
        private set
    private var groupedRecords = residentsRepo.observationsByDateMap
    var observationsResult = residentsRepo.careHomeData
        private set
    var careplans = residentsRepo.observationMasters
        private set
    var incidents = residentsRepo.observationDetails
        private set
    var selectedRecordId = residentsRepo.pdfFileName
        private set
    var documentList = residentsRepo.segmentList
        private set
    var documentName = residentsRepo.filePath
        private set
    var quickNotes = residentsRepo.singleResult
        private set

    /**
     * Runs from init as well as from screens; online it passes the preference care home id as an
     * Int, offline it reads the local observation master list.
     */
    fun loadResidents() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.addResidentEntry(preferences.careHomeId.toInt(), disposables )
        } else {
            residentsRepo.loadObservationMasterList(disposables)
        }

    }

    /**
     * Uses the careHomeId property declared below, which starts empty, not the preferences value,
     * so set it first; online it also sends both preference ids.
     */
    fun loadRecords() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadResidentRecord(careHomeId, preferences.careHomeId, preferences.loginUserId, disposables )
        } else {
            residentsRepo.loadEnquiryDetails(disposables, careHomeId)
        }
    }

    /**
     * Offline this does nothing: no local fallback and no state change.
     */
    fun addEntry(residentID: String, careHomeID: String,loginUserID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadRecordingDetails(residentID, careHomeID, loginUserID, disposables )
        }
    }


    var observationIndex = 0

    /**
     * Dates that drive observation browsing; loadNextObservation needs at least two entries and
     * loadObservationDetail at least one, each with a non-null observationDate, or indexing or !!
     * throws.
     */
    var observationRecords: ArrayList<ObservationDatesResultsData> = arrayListOf()

    fun loadNextObservation(residantid: String) {
        // The index is reset to 0 just before the check below, so charts is cleared on every
        // online call; afterwards the index is left at 1.
        observationIndex = 0
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            if (observationIndex == 0) {
                charts.value = null
            }
            Log.d("Obs Date1", observationRecords[observationIndex].observationDate!!.toString())
            Log.d("Obs Date1", observationRecords[(observationIndex) + 1].observationDate!!.toString())
            // Passes the date at index 0 followed by the date at index 1, then leaves
            // observationIndex at 1 for refreshObservationDetail.
            residentsRepo.loadCombinedObservations(residantid, observationRecords[observationIndex].observationDate!!, observationRecords[(observationIndex) + 1].observationDate!!, disposables )
            observationIndex = 1
        } else {
            residentsRepo.loadObservationDetails(residantid, disposables)
        }
    }

    /**
     * Refreshes connected on demand with setValue, whereas the network callback posts its values.
     */
    fun updateConnected(){
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        connected.value = NetworkUtils.isOnline(getApplication<Application>().applicationContext)
    }

    /**
     * Always uses the first date because the index is reset to 0, and clears charts before the
     * online request.
     */
    fun loadObservationDetail(residantid: String) {
        observationIndex = 0
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            if (observationIndex == 0) {
                charts.value = null
            }
            residentsRepo.loadObservationsByDate(residantid, observationRecords[observationIndex].observationDate!!, disposables )
        } else {
            residentsRepo.loadObservationDetails(residantid, disposables)
        }
    }

    fun loadResident(residantid: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadResidentEntry(residantid, disposables )
        }
    }

    fun loadMedication(residantid: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadResidentObservations(residantid, disposables )
        }
        else {
            residentsRepo.loadResidentFromDb(disposables,residantid)
        }
    }
    fun loadEnquiry(enquiryID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadEnquiries(enquiryID, disposables )
        }
        else {
            residentsRepo.loadResidentEnquiries(disposables,enquiryID )
        }
    }

    /**
     * Sets loading true only when a request starts and false when offline; nothing here resets it
     * after the request.
     */
    fun loadIncidents(residentId: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            loading.value=true
            residentsRepo.loadConfig(residentId, disposables )
        }
        else {
            loading.value=false
        }
    }

    /**
     * When isAction is true, session work is not scheduled, but the online or offline load still
     * runs.
     */
    fun loadCareplans(isAction: Boolean) {
        if(!isAction) {
            SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        }
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadCareHome(preferences.careHomeId, disposables)
        }
        else {
            residentsRepo.loadEntries(disposables)
        }

    }

    fun loadIncidentsFor(residantid: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadResidentInfo(residantid, disposables )
        }
        else {
            residentsRepo.loadResidentSummary(disposables,residantid )
        }
    }


    /**
     * Sends the logged-in user id from preferences with both ids; loading follows the same rule as
     * loadIncidents.
     */
    fun markCarePlanRead(eventID: Int, readID: Int) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            loading.value=true
            residentsRepo.markCarePlanRead(eventID, readID, preferences.loginUserId, disposables )
        }
        else {
            loading.value=false
        }
    }



    fun loadPagedObservations(residantid: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            // Page 1 clears charts so a new first page does not show earlier results; later pages
            // leave charts as it is.
            if (page == 1) {
                charts.value = null
            }
            residentsRepo.loadResidentDetails(residantid, page, pageSize, disposables )
        } else {
            residentsRepo.loadObservationDetails(residantid, disposables)
        }
    }

    fun deleteRecording(recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadRecordingPdf(recordingID, disposables )
        }
    }

    var careHomeId:String=""

    /**
     * Online state from the network callback and updateConnected; it may hold no value until one
     * of them runs.
     */
    val connected = MutableLiveData<Boolean>()
    /**
     * These fields must stay above the second init block: property initializers and init blocks
     * run in source order, so moving that block up would use them before they are set.
     */
    private val connectivityManager =
        (application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Posted, not set, because callbacks arrive off the main thread; onLosing and
            // onUnavailable leave connected unchanged.
            connected.postValue(true)

        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
        }

        override fun onLost(network: Network) {
            connected.postValue(false)

        }

        override fun onUnavailable() {
        }
    }

    init {
        // Registers with a default NetworkRequest, then starts loadResidents, so data loading
        // begins as soon as the ViewModel is created.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        loadResidents()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Without this, ConnectivityManager keeps calling the callback and holds on to this
        // ViewModel after it is destroyed.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
    fun updateRecording(recidentId: String, recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            residentsRepo.loadRecordingForResident(recidentId, recordingID, disposables )
        }
    }

    fun refreshObservationDetail(residantid: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            // Unlike loadObservationDetail it keeps the current index, so after
            // loadNextObservation it reloads the date at index 1 and does not clear charts.
            residentsRepo.loadObservationsByDate(residantid, observationRecords[observationIndex].observationDate!!, disposables)
        } else {
        residentsRepo.loadObservationDetails(residantid, disposables)
        }

    }

    /**
     * Returns a new list holding the same elements as the current value of alerts, or an empty
     * list when there is none, so callers can change it without touching the observed list.
     */
    fun floorListCopy(): List<ResidentsFloorList> {
        val copyList = ArrayList<ResidentsFloorList>()
        alerts.value?.let {
            for (group in it) {
                copyList.add(group)
            }
        }
        return copyList
    }
}
