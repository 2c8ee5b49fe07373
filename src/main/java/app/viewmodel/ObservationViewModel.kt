/*
 * Runs observation-related remote and local data calls and publishes their results through
 * LiveData fields. Each public method builds an Rx stream from ApiService or RxDataRepository,
 * runs it on the IO scheduler, switches to the main thread, sets loadingState to VISIBLE on
 * subscribe, and hands the result to a private handler that sets it back to GONE. Handlers that
 * get a status flag post only on success (status true, often also non-null data), so failures
 * mostly just hide the loader. Each Disposable goes into the caller's CompositeDisposable, so the
 * caller decides when pending requests are cancelled.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.carer.model.SaveIncidentFormObservationResponse
import app.dao.RxDataRepository
import app.model.FluidDetailResponse
import app.model.HomeEnquiryList
import app.model.HomeEnquiryListResponse
import app.model.ObservationCategory
import app.model.ObservationIconsDataResponse
import app.model.ObservationMasterList
import app.model.ObservationsSubCategoryModel
import app.model.OfferedFoodObsModel
import app.model.OrderDeleteRequest
import app.model.OrderDetailResponse
import app.model.ProfilePicUploadResponse2
import app.model.ResidentCareItems
import app.model.ResidentsFloorList
import app.model.ResidentsList
import app.model.Result
import app.model.SaveIncidentCommentRequest
import app.model.SaveIncidentFormObservationRequest
import app.model.SaveMultiObservationRecordingRequest
import app.model.SaveObservationRecordingRequest
import app.model.SaveObservationResponse
import app.model.CareHomeApprovedEnquiryListRequest
import app.preferences.Preferences
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no request state besides the LiveData fields; apiInterface serves the remote calls,
 * dbHelper the local ones (observeCategories, observeRooms, saveObservationEntry), and preferences
 * supplies only the user id for the enquiry-list request.
 */
class ObservationViewModel(
    private val apiInterface: ApiService, private val dbHelper: RxDataRepository,
    private val preferences: Preferences
) {


    /**
     * Written by fetchResidentCategories, and only when the order-details response has status true
     * and non-null data.
     */
    val residentLiveData = MutableLiveData<OrderDetailResponse>()


    val observationListLiveData = MutableLiveData<List<Any>>()

    val objectLiveData = MutableLiveData<Any>()

    /**
     * One flag shared by every request and not counted, so when two calls overlap the first
     * handler to run sets GONE while the other is still pending.
     */
    val loadingState = MutableLiveData<Visibility>()
    /**
     * Set only by handleSuccessResponse, when a media upload comes back with success false; it
     * carries the server's message.
     */
    val errorMessageLiveData = MutableLiveData<String?>()
    val messageLiveData = MutableLiveData<String>()
    private val observationLiveData = MutableLiveData<ResidentsList>()

    /**
     * Returns the same MutableLiveData instance as observationLiveData, so callers can still write
     * to it through this getter.
     */
    val orderLiveData: MutableLiveData<ResidentsList> get() = observationLiveData

    /**
     * Receives the whole Result from deleteOrder, and only when its status is true; a failed
     * delete posts nothing here.
     */
    val stringResponseLiveData = MutableLiveData<Result<String?>>()// delete order

    val successLiveData = MutableLiveData<ProfilePicUploadResponse2>()// upload recording media

    /**
     * Fed from two sources, fetchResidentDetails (remote) and fetchObservation (local repository);
     * whichever result arrives last is what observers see.
     */
    val recordListLiveData = MutableLiveData<List<ObservationCategory>>()

    val itemListLiveData = MutableLiveData<List<ObservationsSubCategoryModel>>()

    /**
     * Posted by saveObservation and saveMultiObservation when the server reports status true, and
     * by saveObservationMaster with a response built locally from the saved id.
     */
    val saveResponseLiveData = MutableLiveData<SaveObservationResponse>() // save Observation

    /**
     * Carries residentObj from a successful incident-form save; failures go to errorLiveData
     * instead.
     */
    val responseLiveData = MutableLiveData<String>()

    val errorLiveData = MutableLiveData<String>()
    /**
     * Set to null after a successful remote save so a stale message is cleared, and to a fixed
     * error text when saveObservation, saveMultiObservation or saveObservationMaster fails.
     */
    val toastLiveData = MutableLiveData<String?>()

    /**
     * Only true is ever posted, from handleCommentResponse; a failed comment save leaves the
     * previous value.
     */
    val successFlagLiveData = MutableLiveData<Boolean>()
    /**
     * Set true on every save result, whether or not its status is true, but not when the save call
     * errors.
     */
    val loaderFlagLiveData = MutableLiveData<Boolean>()

    val residentObservationLiveData = MutableLiveData<List<ResidentsFloorList>>()

    /**
     * Nullable because handleEnquiryItems posts null when the repository emits a null list;
     * uploadObservationType and fetchObservationIcons both write here, already sorted by name.
     */
    val enquiryListLiveData = MutableLiveData<List<HomeEnquiryList>?>()

    /**
     * Holds observationIconsData from fetchResidentRecords when the response has status true and
     * data.
     */
    val categoryListLiveData = MutableLiveData<List<ResidentCareItems>>()

    /**
     * Filled by fetchCategoryObservations; observationSaveLiveData below is filled by
     * fetchEnquiries from the same endpoint, so each caller observes its own field.
     */
    val observationResponseLiveData = MutableLiveData<OfferedFoodObsModel>()

    val observationSaveLiveData = MutableLiveData<OfferedFoodObsModel>()

    val residentUpdateLiveData = MutableLiveData<OrderDetailResponse>()

    /**
     * Filled by fetchRecording; mediaSaveLiveData below gets the same getFluidObservationDetails
     * result through fetchRecordingDetail, so the two callers don't see each other's responses.
     */
    val mediaResponseLiveData = MutableLiveData<FluidDetailResponse>()

    val mediaSaveLiveData = MutableLiveData<FluidDetailResponse>()

    /**
     * Loads observation categories for one resident in one care home from the API into
     * recordListLiveData.
     */
    fun fetchResidentDetails(
        careHomeId: String,
        residentId: String,
        mCompositDisposible: CompositeDisposable
    ) {
        val observable = apiInterface.getObservationCategoryDetails(careHomeId, residentId)
        // subscribeOn puts the call on an IO thread and observeOn brings the handlers back to the
        // main thread, where LiveData.value may be set; doOnSubscribe runs on the thread that
        // calls this method, so that too must be the main thread.
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleResidentListResponse(response) },
                { error -> handleGenericError(error) }
            )
        // The caller's CompositeDisposable owns the request: disposing or clearing it cancels the
        // call, neither handler runs, and loadingState stays as it was.
        mCompositDisposible.add(disposable)
    }

    /**
     * A status false response changes only the loader; with status true, data is posted as it is,
     * so a null list reaches observers.
     */
    private fun handleResidentListResponse(response: Result<List<ObservationCategory>>) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            recordListLiveData.value = response.data
        }
    }

    /**
     * Unlike most calls here, errors go through showError and reach errorLiveData, and success
     * posts residentObj to responseLiveData.
     */
    fun saveIncidentFormObservation(
        saveIncidentFormObservationRequest: SaveIncidentFormObservationRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        val observable =
            apiInterface.saveIncidentFromObservation(saveIncidentFormObservationRequest)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleFileResponse(response) },
                { error -> showError(error) }
            )
        mCompositDisposible.add(disposable)
    }


    /**
     * Reads the categories stored under observationId from the local repository; results land in
     * the same recordListLiveData as fetchResidentDetails.
     */
    fun fetchObservation(observationId: String, mCompositeDisposable: CompositeDisposable) {

        val observable = dbHelper.observeCategories(observationId)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { observationEntry -> handleObservationMasterList(observationEntry) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(disposable)
    }

    /**
     * A null list keeps the previous value while an empty list is posted; there is no status
     * check, since the repository returns the list directly.
     */
    private fun handleObservationMasterList(list: List<ObservationCategory>?) {
        loadingState.value = Visibility.GONE

        list?.let {
            recordListLiveData.value = list
        }
    }

    /**
     * The throwable is dropped: observers get no error value, only the loader turning off.
     */
    private fun handleGenericError(error: Throwable?) {
        loadingState.value = Visibility.GONE
    }

    private fun handleStringResponse(response: Result<String?>) {// delete order
        loadingState.value = Visibility.GONE
        if (response.status) {
            stringResponseLiveData.value = response
        }
    }

    /**
     * The upload reports its outcome in success: true posts the whole response to successLiveData,
     * false posts its message to errorMessageLiveData; a network error bypasses both through
     * handleGenericError.
     */
    private fun handleSuccessResponse(response: ProfilePicUploadResponse2) {// upload recording media
        loadingState.value = Visibility.GONE
        if (response.success) {
            successLiveData.value = response
        } else {
            errorMessageLiveData.value = response.message
        }
    }

    /**
     * Sends a single observation recording; shares handleSaveResult and onRecordingError with
     * saveMultiObservation, so both feed the same LiveData fields.
     */
    fun saveObservation(
        mCompositDisposible: CompositeDisposable,
        observationModel: SaveObservationRecordingRequest
    ) {
        val observable = apiInterface.saveObservationRecording(observationModel)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { respose -> handleSaveResult(respose) },
                { error -> onRecordingError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    /**
     * loaderFlagLiveData is set before the status check so observers learn the save finished even
     * when status is false, in which case nothing else is posted.
     */
    private fun handleSaveResult(response: SaveObservationResponse) {
        loadingState.value = Visibility.GONE
        loaderFlagLiveData.value = true
        if (response.status) {
            saveResponseLiveData.value = response
            toastLiveData.value = null
        }
    }

    /**
     * The throwable's own message is not shown; every failure of the three save calls gives the
     * same text.
     */
    private fun onRecordingError(error: Throwable?) {
        loadingState.value = Visibility.GONE
        toastLiveData.value = "There  was an issue while recording the Observation"
    }

    /**
     * Requests the observation icons for one resident and publishes them as categoryListLiveData.
     */
    fun fetchResidentRecords(
        residantId: String,
        mCompositDisposible: CompositeDisposable
    ) {
        val observable =
            apiInterface.getObservationIcons(residantId)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response ->
                    handleObservationIconsResponse(
                        mCompositDisposible,
                        response,
                        residantId
                    )
                },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    /**
     * Posts only when status is true and data is non-null; data is read into a local first so the
     * null check applies to the value that is then used.
     */
    private fun handleObservationIconsResponse(
        compositeDisposable: CompositeDisposable,
        response: Result<ObservationIconsDataResponse>,
        text: String
    ) {
        loadingState.value = Visibility.GONE
        val data = response.data
        if (response.status && data != null) {
            categoryListLiveData.value = data.observationIconsData
        }
    }

    /**
     * Requests offered-food observation details for a resident, care home and category; the result
     * goes to observationSaveLiveData.
     */
    fun fetchEnquiries(
        residantId: String, careHomeId: String, categoryID: String,
        mCompositDisposible: CompositeDisposable
    ) {
        val observable =
            apiInterface.getOfferedFoodObservationDetails(residantId, careHomeId, categoryID)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { u -> handleObservationSaveData(mCompositDisposible, u) },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    /**
     * status is compared with true, so a null status counts as failure, as does null data; in both
     * cases only the loader changes.
     */
    private fun handleObservationSaveData(
        compositeDisposable: CompositeDisposable,
        response: OfferedFoodObsModel
    ) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            observationSaveLiveData.value = response
        }
    }

    /**
     * Same request as fetchEnquiries, but the result goes to observationResponseLiveData.
     */
    fun fetchCategoryObservations(
        residantId: String, careHomeId: String, categoryID: String,
        mCompositDisposible: CompositeDisposable
    ) {
        val observable =
            apiInterface.getOfferedFoodObservationDetails(residantId, careHomeId, categoryID)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { u -> handleObservationDataResponse(mCompositDisposible, u) },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    private fun handleObservationDataResponse(
        compositeDisposable: CompositeDisposable,
        response: OfferedFoodObsModel
    ) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            observationResponseLiveData.value = response
        }
    }

    /**
     * Loads fluid observation details for one recording into mediaResponseLiveData.
     */
    fun fetchRecording(
        mCompositeDisposable: CompositeDisposable, residentId: String,
        recordingId: String
    ) {
        val observable = apiInterface.getFluidObservationDetails(residentId, recordingId)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { m -> handleMediaResponse(m) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(disposable)
    }

    private fun handleMediaResponse(response: FluidDetailResponse) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            mediaResponseLiveData.value = response
        }
    }

    /**
     * Requests one page from getCareHomeApprovedEnquiryList; pageNumber and pageSize pass straight
     * into the request, along with the logged-in user id.
     */
    fun uploadObservationType(
        pageNumber: Int, mCompositDisposible: CompositeDisposable,
        pageSize: Int
    ) {
        // preferences.userId() is converted with toInt() before any stream exists, so a
        // non-numeric id throws NumberFormatException to the caller with no loader shown.
        val observable = apiInterface.getCareHomeApprovedEnquiryList(
            CareHomeApprovedEnquiryListRequest(
                pageNumber,
                "",
                3,
                preferences.userId().toInt(),
                pageSize
            )
        )
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { a -> handleEnquiryListResponse(a) },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    /**
     * Sorts by FullName ignoring case, stores the sorted list back into response.enquiryList, then
     * posts it. Example: names "bob", "Alice" and null come out as null, "Alice", "bob", since a
     * missing name compares as the empty string.
     */
    private fun handleEnquiryListResponse(response: HomeEnquiryListResponse) {
        loadingState.value = Visibility.GONE
        if (response.status && response.enquiryList != null) {
            response.enquiryList =
                response.enquiryList?.let { it.sortedWith(EnquiryNameComparator()) }
            enquiryListLiveData.value = response.enquiryList
        }
    }

    /**
     * Same request as fetchRecording, but the result goes to mediaSaveLiveData.
     */
    fun fetchRecordingDetail(
        mCompositeDisposable: CompositeDisposable, residentId: String,
        recordingId: String
    ) {
        val observable = apiInterface.getFluidObservationDetails(residentId, recordingId)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { m -> handleMediaSaveResponse(m) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(disposable)
    }

    private fun handleMediaSaveResponse(response: FluidDetailResponse) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            mediaSaveLiveData.value = response
        }
    }

    /**
     * Requests order details for a resident and posts them to residentLiveData.
     */
    fun fetchResidentCategories(
        mCompositeDisposable: CompositeDisposable,
        residentId: String
    ) {
        val observable = apiInterface.getOrderDetails(residentId)
        val mCompositeDisposableobject = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { orderResponse -> handleResidentDetailResponse(orderResponse) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(mCompositeDisposableobject)
    }

    private fun handleResidentDetailResponse(response: OrderDetailResponse) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            residentLiveData.value = response
        }
    }

    /**
     * Sends the recording's fields as separate RequestBody parts plus the media file parts in one
     * multipart call; outcome handling is in handleSuccessResponse.
     */
    fun uploadRecordingMedia(
        mCompositDisposible: CompositeDisposable,
        recordingID: RequestBody,
        fK_ResidentID: RequestBody, fK_CareHomeID: RequestBody,
        requestUploadTypeId: RequestBody, fK_MediaType: RequestBody,
        LoggedinUserId: RequestBody, multipartBody: List<MultipartBody.Part>
    ) {
        val observable = apiInterface.saveObservationMedia(
            recordingID, fK_ResidentID,
            fK_CareHomeID, requestUploadTypeId, fK_MediaType, LoggedinUserId,
            multipartBody
        )
        val mCompositeDisposableObservation = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleSuccessResponse(response) },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(mCompositeDisposableObservation)
    }

    /**
     * Requests order details for a resident's recording; success goes to residentUpdateLiveData,
     * kept apart from residentLiveData.
     */
    fun fetchResidentOrder(
        mCompositeDisposable: CompositeDisposable,
        residentId: String, recordingId: String
    ) {
        val observable = apiInterface.getOrderDetailsByRecordingId(residentId, recordingId)
        val mCompositeDisposableOrder = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleResidentUpdateResponse(response) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(mCompositeDisposableOrder)
    }

    private fun handleResidentUpdateResponse(response: OrderDetailResponse) {
        loadingState.value = Visibility.GONE
        if (response.status == true && response.data != null) {
            residentUpdateLiveData.value = response
        }
    }

    /**
     * Reads HomeEnquiryList items from the repository's observeRooms stream and posts them, sorted
     * by name, to enquiryListLiveData.
     */
    fun fetchObservationIcons(mCompositeDisposable: CompositeDisposable) {
        val observable = dbHelper.observeRooms()
        val mCompositeDisposableRooms = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { enquiry -> handleEnquiryItems(enquiry) },
                { error -> handleGenericError(error) }
            )
        mCompositeDisposable.add(mCompositeDisposableRooms)
    }

    /**
     * Unlike handleObservationMasterList, a null list is posted as null rather than skipped; a
     * non-null list is sorted with EnquiryNameSorter, which orders the same way as
     * EnquiryNameComparator.
     */
    private fun handleEnquiryItems(list: List<HomeEnquiryList>?) {
        loadingState.value = Visibility.GONE

        val enquiryList = list?.let {
            it.sortedWith(EnquiryNameSorter())
        }
        enquiryListLiveData.value = enquiryList
    }

    /**
     * Sends several observation recordings in one request; results are handled exactly like
     * saveObservation.
     */
    fun saveMultiObservation(
        mCompositDisposible: CompositeDisposable,
        multiObservationModel: SaveMultiObservationRecordingRequest
    ) {
        val observable =
            apiInterface.saveObservationMultiRecording(multiObservationModel)
        val observationDisposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { respose -> handleSaveResult(respose) },
                { error -> onRecordingError(error) }
            )
        mCompositDisposible.add(observationDisposable)
    }

    /**
     * Saves the entries to the local repository instead of the API; the repository emits an id,
     * which publishSaveResult turns into a save response.
     */
    fun saveObservationMaster(
        mCompositDisposible: CompositeDisposable,
        observationMasterList: List<ObservationMasterList>,
        observationCategories: Int?,
        date: String,
        name: String,
        role: String
    ) {
        val observable = dbHelper.saveObservationEntry(
            observationMasterList,
            observationCategories,
            date,
            name,
            role
        )
        val observationDisposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { id -> publishSaveResult(id) },
                { error -> onRecordingError(error) }
            )
        mCompositDisposible.add(observationDisposable)
    }

    /**
     * Builds a status true response carrying the id so observers of saveResponseLiveData handle a
     * local save the same way as a remote one; loaderFlagLiveData is set first, as in
     * handleSaveResult.
     */
    private fun publishSaveResult(id: Int?) {
        loadingState.value = Visibility.GONE
        loaderFlagLiveData.value = true
        val response = SaveObservationResponse(true, id as Int, "success")
        saveResponseLiveData.value = response
    }

    /**
     * Sends the delete request; only a successful Result reaches stringResponseLiveData, and
     * network errors just hide the loader.
     */
    fun deleteOrder(
        orderDeleteRequest: OrderDeleteRequest, mCompositDisposible: CompositeDisposable
    ) {
        val observable = apiInterface.deleteResidentOrders(orderDeleteRequest)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleStringResponse(response) },
                { error -> handleGenericError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    // observation Incident Form

    fun saveIncidentComment(
        saveIncidentCommentRequest: SaveIncidentCommentRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        // Updates comments on an incident log; success sets successFlagLiveData and errors reach
        // errorLiveData through showError.
        val observable =
            apiInterface.updateIncidentLogComments(saveIncidentCommentRequest)
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe(
                { response -> handleCommentResponse(response) },
                { error -> showError(error) }
            )
        mCompositDisposible.add(disposable)
    }

    /**
     * A status false response posts nothing, so observers learn the call ended only from the
     * loader.
     */
    private fun handleCommentResponse(response: SaveIncidentFormObservationResponse) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            successFlagLiveData.value = response.status
        }
    }

    private fun handleFileResponse(response: SaveIncidentFormObservationResponse) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            responseLiveData.value = response.residentObj
        }
    }

    /**
     * localizedMessage may be null, so errorLiveData can receive null when the throwable carries
     * no message.
     */
    private fun showError(error: Throwable?) {
        loadingState.value = Visibility.GONE
        errorLiveData.value = error?.localizedMessage
    }

}
