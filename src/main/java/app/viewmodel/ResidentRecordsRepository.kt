/*
 * Loads resident, observation, enquiry, floor and care-plan data with RxJava, from either the
 * ApiService network calls or the RxDataRepository local store, and publishes each result into a
 * MutableLiveData field for observers. Every public load call does its work on the io scheduler
 * and delivers on the main thread. It adds its subscription to the caller's CompositeDisposable,
 * so disposing that container cancels the work. Several network results are published first and
 * then written locally through a matching save method. All calls share loadingVisibility: most set
 * it VISIBLE on subscribe, and every success or error handler sets it GONE, with failures also
 * reported through errorMessage.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.BaseDataModel
import app.model.CareHomeApprovedEnquiryListRequest
import app.model.CarePlanMarkReadRequest
import app.model.CarePlanMarkReadResponse
import app.model.CarePlanPdfResponse
import app.model.EnquiryDetailsListModel
import app.model.EnquiryDetailsModel
import app.model.HomeEnquiryList
import app.model.HomeEnquiryListResponse
import app.model.NarrativeBindingItem
import app.model.ObservationDatesModel
import app.model.ObservationIconsDataResponse
import app.model.ObservationMasterList
import app.model.ObservationNewDataModel
import app.model.ObservationResponse
import app.model.ObservationsDataModel
import app.model.OverDueResponse
import app.model.RecordingMedia
import app.model.RepositioningData
import app.model.Result
import app.model.ResidentCareItems
import app.model.ResidentGP
import app.model.ResidentsFloorList
import app.model.ResidentsList
import app.model.ResidentsListResponse
import app.model.RiskAssessmentPdf
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ResidentRecordsRepository(
    private val apiInterface: ApiService,
    private val dbHelper: RxDataRepository,
    private val preferences: Preferences
) {

    /**
     * Receives Throwable.localizedMessage from showError, which can be null when the exception
     * carries no message.
     */
    val errorMessage = MutableLiveData<String>()
    val floorList = MutableLiveData<List<ResidentsFloorList>>()
    val careHomeData = MutableLiveData<Result<List<RecordingMedia>>>()
    /**
     * Every call in this class shares this field, so the last handler to run decides its value;
     * one call finishing can hide the indicator while another is still pending.
     */
    val loadingVisibility = MutableLiveData<Visibility>()
    var statusData = MutableLiveData<ResidentGP>()
        private set
    /**
     * Filled from the network in handleSegmentsResponse and from the database in publishSegments,
     * so observers see whichever arrived last.
     */
    val segmentList = MutableLiveData<List<NarrativeBindingItem>>()
    val filePath = MutableLiveData<String>()
    /**
     * Filled sorted by name from two paths: network results in handleEnquiriesList and database
     * rows in publishSortedEnquiries.
     */
    val enquiryList = MutableLiveData<List<HomeEnquiryList>>()
    val residentLiveData = MutableLiveData<ResidentsList>()
    /**
     * Private backing fields; the getter properties below expose these same instances.
     */
    private val singleResultData = MutableLiveData<ObservationDatesModel>()
    private val saveResultData = MutableLiveData<Any>()
    private val observationsData = MutableLiveData<List<ObservationsDataModel>>()
    private val observationDetailsList = MutableLiveData<List<ObservationMasterList>>()
    private val observationsByDate = MutableLiveData<Map<String, List<BaseDataModel>>>()
    private val observationIconsList = MutableLiveData<List<ResidentCareItems>>()
    private val observationMastersList = MutableLiveData<List<OverDueResponse>>()
    private val configData = MutableLiveData<RepositioningData>()
    private val saveStatusData = MutableLiveData<Any>()
    private val residentList = MutableLiveData<List<EnquiryDetailsModel>>()
    val pdfFileName = MutableLiveData<String>()

    /**
     * Each getter returns the MutableLiveData itself rather than a read-only LiveData, so callers
     * can also set values on it.
     */
    val singleResult: MutableLiveData<ObservationDatesModel>
        get() = singleResultData
    val saveResult: MutableLiveData<Any>
        get() = saveResultData
    val observationList: MutableLiveData<List<ObservationsDataModel>>
        get() = observationsData
    val observationDetails: MutableLiveData<List<ObservationMasterList>>
        get() = observationDetailsList
    val observationsByDateMap: MutableLiveData<Map<String, List<BaseDataModel>>>
        get() = observationsByDate
    val observationIconsListLive: MutableLiveData<List<ResidentCareItems>>
        get() = observationIconsList
    val observationMasters: MutableLiveData<List<OverDueResponse>>
        get() = observationMastersList
    val config: MutableLiveData<RepositioningData>
        get() = configData
    val saveStatus: MutableLiveData<Any>
        get() = saveStatusData
    val residentList2: MutableLiveData<List<EnquiryDetailsModel>>
        get() = residentList

    /**
     * Fetches observations for two dates and hands the merged list to handleObservationResult,
     * which publishes and saves it like a single-date load. Unlike the other loads, it does not
     * set loadingVisibility to VISIBLE on subscribe, although its handlers still set it GONE.
     */
    fun loadCombinedObservations(
        residentId: String,
        date1: String,
        date2: String,
        mCompositDisposible: CompositeDisposable
    ) {
        // Each request is subscribed on io, so zip runs the two concurrently rather than one after
        // the other.
        val todayObs = apiInterface.getObservationRecordingsByDate(residentId, date1, "0")
            .subscribeOn(Schedulers.io())
        val lastObs = apiInterface.getObservationRecordingsByDate(residentId, date2, "0")
            .subscribeOn(Schedulers.io())
        mCompositDisposible.add(
            // Merges the observations of both dates into a single response
            Single.zip(todayObs, lastObs, BiFunction { now, last ->
                val merged = arrayListOf<ObservationsDataModel>()

                // result!! throws when either response has no result, and zip routes that to the
                // error path. Order is kept: with 3 items for date1 and 2 for date2, the merged
                // list has 5, with date1's items at indices 0 to 2.
                merged.addAll(now.result!!.data)
                merged.addAll(last.result!!.data)

                ObservationNewDataModel(
                    result = ObservationResponse(
                        data = ArrayList(merged)
                    )
                )

            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleObservationResult(mCompositDisposible, it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Single-date version of loadCombinedObservations; it shares handleObservationResult, so the
     * published value and the saved rows have the same shape.
     */
    fun loadObservationsByDate(
        residentId: String,
        date1: String,
        mCompositDisposible: CompositeDisposable
    ) {
        // doOnSubscribe sits below subscribeOn, so its callback runs on the thread that calls
        // subscribe, and setting LiveData.value off the main thread throws; these load methods
        // must therefore be called on the main thread.
        mCompositDisposible.add(
            apiInterface.getObservationRecordingsByDate(residentId, date1, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { handleObservationResult(mCompositDisposible, it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Loads one page of recordings, sized by page and size; handleObservationsResponse publishes
     * the page as it is and saves the observation records nested inside it.
     */
    fun loadResidentDetails(residantId: String, page: Int, size: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getObservationRecordings(residantId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { handleObservationsResponse(mCompositDisposible, it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Reads from the local database only. residentId.toInt() runs before anything is subscribed,
     * so a non-numeric id throws to the caller instead of reaching showError.
     */
    fun loadResidentSummary(mCompositeDisposable: CompositeDisposable, residentId: String) {
        mCompositeDisposable.add(dbHelper.observeEnquiries(residentId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishResidents(it) }, { showError(it) }))
    }

    /**
     * Marks a care-plan entry as read; the response publishes nothing and only hides the loading
     * indicator. loginUserID is converted with toInt before the request is built, so a non-numeric
     * value throws to the caller.
     */
    fun markCarePlanRead(
        eventID: Int,
        readID: Int,
        loginUserID: String,
        mCompositeDisposable: CompositeDisposable
    ) {
        val entry = CarePlanMarkReadRequest(eventID, readID, loginUserID.toInt())
        mCompositeDisposable.add(apiInterface.updateReadDate(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.handleSaveStatus(response) }, { this.showError(it) }))
    }


    /**
     * Loads the observation dates for a resident into singleResult without writing them to the
     * database.
     */
    fun loadResidentEntry(residentId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getObservationDates(residentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.publishSingleResult(response) }, { this.showError(it) })
        )
    }

    /**
     * Reads resident alerts from the database into segmentList, the same field that
     * loadResidentRecord fills from the network.
     */
    fun loadEnquiryDetails(
        mCompositeDisposable: CompositeDisposable,
        residentId: String
    ) {
        mCompositeDisposable.add(dbHelper.observeResidentAlerts(residentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishSegments(it) }, { showError(it) }))

    }

    /**
     * Database counterpart of loadResidentObservations: it publishes the stored icons without
     * saving them. residentId.toInt() throws to the caller for non-numeric input.
     */
    fun loadResidentFromDb(mCompositeDisposable: CompositeDisposable, residentId: String) {
        mCompositeDisposable.add(
            dbHelper.observeIcons(residentId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe({ publishObservationIcons(it) }, { showError(it) })
        )
    }

    /**
     * Fetches icons from the network; on a true status the handler publishes them and then stores
     * them tagged with this resident id.
     */
    fun loadResidentObservations(residantId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getObservationIcons(residantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    {
                        handleObservationIconsResponse(
                            mCompositDisposible,
                            it,
                            residantId
                        )
                    },
                    { showError(it) })
        )
    }

    /**
     * Reads stored observation records into observationDetails; a null list leaves the previous
     * value in place.
     */
    fun loadObservationDetails(residantId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper.observeObservations(residantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishObservationDetails(it) }, { showError(it) }))
    }

    /**
     * Fetches the overdue list for enquiryID, publishes it and saves it keyed by the same id.
     */
    fun loadEnquiries(enquiryID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getOverdueList(enquiryID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe(
                { response ->
                    this.handleObservationMastersResponse(
                        mCompositDisposible,
                        response,
                        enquiryID
                    )
                },
                { this.showError(it) }
            )
        )
    }


    /**
     * Database counterpart of loadEnquiries; it publishes the stored overdue rows into
     * observationMasters.
     */
    fun loadResidentEnquiries(mCompositeDisposable: CompositeDisposable, residentId: String) {
        mCompositeDisposable.add(dbHelper.observeOverDues(residentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishObservationMasters(it) }, { showError(it) }))

    }

    /**
     * Reads every stored floor into floorList, the same field that loadCareHome fills from the
     * network.
     */
    fun loadEntries(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(dbHelper.observeFloors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishFloorList(it) }, { showError(it) }))
    }

    /**
     * Fetches repositioning details for the resident into config; nothing is stored locally.
     */
    fun loadConfig(residentId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getRepositioningDetails(residentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.publishConfig(response) }, { this.showError(it) })
        )
    }

    /**
     * Reads stored rooms and publishes them into enquiryList sorted by name with
     * NullSafeNameComparator, which gives the same order that NameComparator gives fetched lists.
     */
    fun loadObservationMasterList(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(dbHelper.observeRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ publishSortedEnquiries(it) }, { showError(it) }))
    }

    /**
     * Fetches the floor list for a care home; handleFloorResponse publishes it and stores it
     * locally.
     */
    fun loadCareHome(careHomeId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getResidentFloorList(careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe(
                { response -> this.handleFloorResponse(mCompositDisposible, response) },
                { this.showError(it) }
            )
        )
    }

    /**
     * Fetches the resident's narrative segments; handleSegmentsResponse publishes them and then
     * stores them with ids derived from residentID.
     */
    fun loadResidentRecord(
        residentID: String,
        careHomeID: String,
        loginUserID: String,
        mCompositeDisposable: CompositeDisposable
    ) {
        mCompositeDisposable.add(
            apiInterface.getResidentNarrativeStory(residentID, careHomeID, loginUserID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    {
                        handleSegmentsResponse(
                            mCompositeDisposable,
                            residentID,
                            it
                        )
                    },
                    { showError(it) })
        )
    }

    /**
     * Requests one page of approved enquiries for the user and care home held in preferences; the
     * second and third request arguments are fixed for every call.
     */
    fun addResidentEntry(pageIndex: Int, mCompositDisposible: CompositeDisposable) {
        val request = CareHomeApprovedEnquiryListRequest(
            pageIndex,
            "",
            3,
            preferences.getUserId().toInt(),
            preferences.getCareHomeId().toInt()
        )
        mCompositDisposible.add(apiInterface.getCareHomeApprovedEnquiryList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.handleEnquiriesList(mCompositDisposible, response) }, { this.showError(it) })
        )
    }

    /**
     * Requests the care-plan PDF; the API takes careHomeID before residentID. A true status
     * publishes response.filePath into filePath, and nothing is stored.
     */
    fun loadRecordingDetails(
        residentID: String,
        careHomeID: String,
        loginUserID: String,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(apiInterface.downloadCareplanPDF(careHomeID, residentID, loginUserID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.handleFilePath(response) }, { this.showError(it) }))
    }

    /**
     * Fetches the PDF details for one recording; only the first entry's file name reaches
     * pdfFileName.
     */
    fun loadRecordingPdf(recordingID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getObservationPDFFile(recordingID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.handlePdfResponse(response) }, { this.showError(it) }))
    }

    /**
     * Fetches residents through getResidents; handleResidentSummary publishes them into the field
     * behind residentList2 and stores them.
     */
    fun loadResidentInfo(residantId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getResidents(residantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    {
                        handleResidentSummary(
                            it,
                            mCompositDisposible
                        )
                    },
                    { showError(it) })
        )

    }

    /**
     * Fetches media for one recording and publishes the whole Result into careHomeData when its
     * status is true; nothing is stored.
     */
    fun loadRecordingForResident(
        residentId: String,
        recordingID: String,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(apiInterface.getRecordingMediaDetails(residentId, recordingID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
            .subscribe({ response -> this.handleCareHomeResponse(response) }, { this.showError(it) })
        )
    }
    /**
     * A false status or an empty data list leaves pdfFileName unchanged, so observers keep the
     * previous file name. With two entries, only data[0].PdfFilename is used.
     */
    private fun handlePdfResponse(response: RiskAssessmentPdf) {
        loadingVisibility.value = Visibility.GONE
        if (response != null && response.status && response.data != null && response.data!!.isNotEmpty()) {
            pdfFileName.value = response.data!![0].PdfFilename
        }
    }

    /**
     * On a false status or null data, nothing is published or saved and no error is reported; only
     * the loading indicator is hidden.
     */
    private fun handleObservationIconsResponse(
        compositeDisposable: CompositeDisposable,
        response: Result<ObservationIconsDataResponse>,
        residantId: String
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response.status && response.data != null) {
            observationIconsList.value = response.data!!.observationIconsData
            saveObservationIcons(compositeDisposable, response.data!!.observationIconsData, residantId)
        }

    }

    /**
     * Publishes the page, then flattens each data item's response list and each response's
     * observation records into one list for saveObservations.
     */
    private fun handleObservationsResponse(
        compositeDisposable: CompositeDisposable,
        response: Result<List<ObservationsDataModel>>
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response.status) {
            observationsData.value = response.data
            var observations = arrayListOf<ObservationMasterList>()
            // Each record is marked as not needing sync before saving. These are the same objects
            // just published in observationsData, so observers see the flag change too. Example:
            // two data items, each with one response holding three records, give six saved
            // records; a null response list or a null record list adds none.
            response.data?.let { dataList ->
                dataList.forEach { dataItem ->
                    dataItem.observationResponseList?.forEach { observationResponse ->
                        (observationResponse.observationMasterList ?: emptyList()).forEach {
                            it.isNeedToSync = false
                            observations.add(it)
                        }
                    }
                }
            }
            // Runs even when the flattened list is empty.
            saveObservations(compositeDisposable, observations)
        } else {
            // A false status publishes null, so observers must handle a missing list.
            observationsData.value = null
        }
    }

    /**
     * Publishes and stores the resident list only when the status is true and data is present.
     */
    private fun handleResidentSummary(
        response: Result<EnquiryDetailsListModel>,
        compositeDisposable: CompositeDisposable
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response.status && response.data != null) {
            residentList.value = response.data!!.residentList
            saveResidentList(compositeDisposable, response.data!!.residentList)
        }
    }

    private fun handleEnquiriesList(
        compositeDisposable: CompositeDisposable,
        response: HomeEnquiryListResponse?
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response!!.status && response.enquiryList != null) {
            // Sorts by lower-cased FullName with null names first, the same order
            // publishSortedEnquiries gives database rows. The check above ensures enquiryList is
            // non-null here, so the emptyList fallback is not reached.
            val data = response.enquiryList?.let { it.sortedWith(NameComparator<Any>()) }
            enquiryList.value = data
            val list = data ?: emptyList()
            saveEnquiries(compositeDisposable, list)
        }
    }

    /**
     * Publishes and stores the floor list when the status is true and the list is present.
     */
    private fun handleFloorResponse(
        compositeDisposable: CompositeDisposable,
        response: ResidentsListResponse?
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response!!.status && response.floorList != null) {
            floorList.value = response.floorList
            saveFloorList(compositeDisposable, response.floorList ?: emptyList())
        }
    }

    /**
     * Checks only that result is non-null, with no status flag; result.data must itself be
     * non-null, because it is read without a null check.
     */
    private fun handleObservationResult(
        compositeDisposable: CompositeDisposable,
        response: ObservationNewDataModel
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response.result != null) {
            Log.d("Obs Date1", response.toString())
            observationsData.value = response.result!!.data
            var observations = arrayListOf<ObservationMasterList>()
            // Same flattening as handleObservationsResponse: every nested observation record is
            // marked as not needing sync and collected for saveObservations.
            response.result!!.data.forEach { dataItem ->
                dataItem.observationResponseList?.forEach { observationResponse ->
                    (observationResponse.observationMasterList ?: emptyList()).forEach {
                        it.isNeedToSync = false
                        observations.add(it)
                    }
                }
            }
            saveObservations(compositeDisposable, observations)
        } else {
            observationsData.value = null
        }
    }

    /**
     * With a true status, the data is published and saved under enquiryID even if it is null, so
     * saveOverDues receives whatever the server sent.
     */
    private fun handleObservationMastersResponse(
        compositeDisposable: CompositeDisposable,
        response: Result<List<OverDueResponse>>,
        enquiryID: String
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response.status) {
            observationMastersList.value = response.data
            saveObservationMasters(compositeDisposable, enquiryID, response.data)
        }
    }

    /**
     * Publishes the segments first; saveSegmentsAndSync then stamps and stores those same objects.
     */
    private fun handleSegmentsResponse(
        compositeDisposable: CompositeDisposable, residentId: String,
        response: Result<List<NarrativeBindingItem>>?
    ) {
        loadingVisibility.value = Visibility.GONE
        if (response!!.status && response.data != null) {
            segmentList.value = response.data
            saveSegmentsAndSync(compositeDisposable, response.data, residentId)
        }
    }

    /**
     * Both branches have the same effect: the loading indicator is hidden and nothing is
     * published.
     */
    private fun handleSaveStatus(response: CarePlanMarkReadResponse) {
        loadingVisibility.value = Visibility.GONE
        if (response.status) {
            loadingVisibility.value = Visibility.GONE
        }
    }

    private fun handleFilePath(response: CarePlanPdfResponse?) {
        loadingVisibility.value = Visibility.GONE
        if (response!!.status) {
            filePath.value = response.filePath
        }
    }

    /**
     * Tags each segment with residentId and builds its id by appending SegmentID to residentId as
     * text; for example, residentId "12" and SegmentID 5 give "125". A null list is saved as an
     * empty list.
     */
    private fun saveSegmentsAndSync(
        compositeDisposable: CompositeDisposable,
        list: List<NarrativeBindingItem>?,
        residentId: String
    ) {
        list?.forEach {
            it.residentId = residentId
            it.id = residentId + it.SegmentID
        }
        val segments = list ?: arrayListOf()

        // The save emits a count that is ignored; its completion only hides the loading indicator.
        compositeDisposable.add(
            dbHelper.saveNarratives(segments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onSaveCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Stores the resident list; as with the other save methods, its result only hides the loading
     * indicator.
     */
    private fun saveResidentList(
        compositeDisposable: CompositeDisposable,
        residentList: List<EnquiryDetailsModel>
    ) {
        compositeDisposable.add(
            dbHelper.saveEnquiries(residentList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onStoreCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Shares onEnquiryCountReceived with saveEnquiries; either callback only hides the indicator.
     */
    private fun saveFloorList(
        compositeDisposable: CompositeDisposable,
        list: List<ResidentsFloorList>
    ) {
        compositeDisposable.add(
            dbHelper.saveResidentFloors(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onEnquiryCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Stores the already sorted enquiry list through saveResidents.
     */
    private fun saveEnquiries(
        compositeDisposable: CompositeDisposable,
        list: List<HomeEnquiryList>
    ) {
        compositeDisposable.add(
            dbHelper.saveResidents(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onEnquiryCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Stores overdue rows keyed by the id passed as residentId, which loadEnquiries supplies as
     * its enquiryID; a null list is passed through as it is.
     */
    private fun saveObservationMasters(
        compositeDisposable: CompositeDisposable,
        residentId: String,
        list: List<OverDueResponse>?
    ) {
        compositeDisposable.add(
            dbHelper.saveOverDues(residentId, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * The only public save method, so callers outside this class can store observation records
     * with the same loading and error handling.
     */
    fun saveObservations(
        mCompositDisposible: CompositeDisposable,
        observationMasterList: List<ObservationMasterList>
    ) {
        mCompositDisposible.add(
            dbHelper.saveObservations(observationMasterList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onSaveCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    private fun saveObservationIcons(
        compositeDisposable: CompositeDisposable,
        list: List<ResidentCareItems>?,
        residantId: String
    ) {
        // Every icon gets residentID from residantId.toInt(), which throws on a non-numeric id; a
        // null list is stored as empty.
        list?.forEach { it.residentID = residantId.toInt() }
        val icons = list ?: arrayListOf<ResidentCareItems>()
        compositeDisposable.add(
            dbHelper.saveResidentIcons(icons, residantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingVisibility.value = Visibility.VISIBLE }
                .subscribe(
                    { onSaveCountReceived(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Publishes the entire Result rather than just its data, so observers also see the status.
     */
    private fun handleCareHomeResponse(response: Result<List<RecordingMedia>>?) {
        loadingVisibility.value = Visibility.GONE
        if (response!!.status) {
            careHomeData.value = response
        }
    }

    private fun publishSegments(list: List<NarrativeBindingItem>) {
        loadingVisibility.value = Visibility.GONE
        segmentList.value = list
    }

    private fun publishObservationDetails(list: List<ObservationMasterList>?) {
        loadingVisibility.value = Visibility.GONE
        if (list != null) {
            observationDetailsList.value = list
        }
    }

    private fun publishObservationMasters(list: List<OverDueResponse>) {
        loadingVisibility.value = Visibility.GONE
        observationMastersList.value = list
    }

    private fun publishObservationIcons(list: List<ResidentCareItems>) {
        loadingVisibility.value = Visibility.GONE
        observationIconsList.value = list
    }

    /**
     * Sorts on the main thread before publishing; null and empty names come first.
     */
    private fun publishSortedEnquiries(list: List<HomeEnquiryList>) {
        loadingVisibility.value = Visibility.GONE
        enquiryList.value = list.sortedWith(NullSafeNameComparator<Any>())
    }

    private fun publishResidents(residents: List<EnquiryDetailsModel>) {
        loadingVisibility.value = Visibility.GONE
        residentList.value = residents
    }

    private fun publishFloorList(list: List<ResidentsFloorList>) {
        loadingVisibility.value = Visibility.GONE
        floorList.value = list
    }

    private fun publishConfig(response: RepositioningData) {
        loadingVisibility.value = Visibility.GONE
        if (response != null) {
            configData.value = response
        }
    }

    private fun publishSingleResult(response: ObservationDatesModel) {
        loadingVisibility.value = Visibility.GONE
        singleResultData.value = response
    }

    /**
     * The four count callbacks ignore the saved count and only hide the loading indicator.
     */
    private fun onStoreCountReceived(count: Int) {
        loadingVisibility.value = Visibility.GONE

    }

    private fun onEnquiryCountReceived(count: Int) {
        loadingVisibility.value = Visibility.GONE

    }

    private fun onSaveCountReceived(count: Int) {
        loadingVisibility.value = Visibility.GONE

    }

    private fun onCountReceived(count: Int) {
        loadingVisibility.value = Visibility.GONE

    }

    /**
     * Every failure path ends here: it hides the indicator and publishes the exception's
     * localizedMessage, which may be null.
     */
    private fun showError(e: Throwable) {
        loadingVisibility.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }
}
