/*
 * Connects the observation screens to a repository. The init block swaps most LiveData properties
 * for the repository's own LiveData instances, so observers of this model receive whatever the
 * repository posts. Each request method first calls SessionWorkScheduler.scheduleSessionWork and
 * then checks NetworkUtils.isOnline. When online it forwards to the repository with the shared
 * CompositeDisposable. When offline it does nothing, reads local data, or, for the two save
 * methods, builds ObservationMasterList rows numbered from a downward-counting
 * preferences.offlineSequence and hands them to saveObservationMaster. The recordingIds list is
 * shared state that both save paths and sendRecordingBatch read, so callers fill it before those
 * calls.
 */
package app.viewmodel2

import android.app.Application
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.ControlValue
import app.model.FluidDetail
import app.model.FluidDetailResponse
import app.model.HomeEnquiryList
import app.model.ObservationCategory
import app.model.ObservationMasterList
import app.model.ObservationModel
import app.model.ObservationsSubCategoryModel
import app.model.OfferedFoodObsModel
import app.model.OrderDeleteRequest
import app.model.OrderDetail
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
import app.preferences.Preferences
import app.viewmodel.ObservationViewModel as ObservationsRepository
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.support.createLoggedImagePart
import app.support.getFileSizeMb
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The repository and preferences arrive as plain constructor parameters and are stored by init
 * into private fields, so members reach them only through those fields.
 */
class ObservationViewModel(application: Application, observationsRepo: ObservationsRepository, preferences: Preferences) : AndroidViewModel(application) {

    /**
     * Assigned once in init; every fetch, save, delete and upload in this class goes through it.
     */
    private val repository: ObservationsRepository
    /**
     * Passed into every repository call so that all the subscriptions they start share one
     * container, which onCleared clears.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Each MutableLiveData created in a property initializer here is replaced in init by a
     * repository instance, so the objects built on these lines are never seen by observers.
     */
    var residentsLiveData: MutableLiveData<OrderDetailResponse> = MutableLiveData()
        private set
    var responseLiveData: MutableLiveData<Result<String?>> = MutableLiveData()
        private set
    /**
     * Not bound to the repository. submitComment and submitResidentRecording set it with setValue,
     * so those two methods must run on the main thread; true means the request was handed to the
     * repository, not that it succeeded.
     */
    val saveStatus = MutableLiveData<Boolean>()
    var profileLiveData: MutableLiveData<Visibility> = MutableLiveData()
        private set
    var siteLiveData: MutableLiveData<String?> = MutableLiveData()
        private set
    /**
     * Its setter is public, unlike its neighbours, so assigning a new object here detaches it from
     * the repository's observationListLiveData.
     */
    var pendingLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    private var itemsLiveData: MutableLiveData<Any> = MutableLiveData()
    var notesLiveData: MutableLiveData<String> = MutableLiveData()
        private set
    var rosterLiveData: MutableLiveData<SaveObservationResponse> = MutableLiveData()
        private set
    var categoryLiveData: MutableLiveData<String> = MutableLiveData()
        private set
    var subCategoryLiveData: MutableLiveData<String> = MutableLiveData()
        private set
    var unitLiveData: MutableLiveData<String?> = MutableLiveData()
        private set
    private var controlLiveData: MutableLiveData<ResidentsList> = MutableLiveData()
    var observationsLiveData: MutableLiveData<List<ObservationCategory>> = MutableLiveData()
        private set
    var recordingsLiveData: MutableLiveData<List<ObservationsSubCategoryModel>> = MutableLiveData()
        private set
    var latestObservationLiveData: MutableLiveData<ProfilePicUploadResponse2> = MutableLiveData()
        private set
    /**
     * init binds this to the same repository recordListLiveData as observationsLiveData, so both
     * properties always deliver the same lists.
     */
    var observationsByDayLiveData: MutableLiveData<List<ObservationCategory>> = MutableLiveData()
        private set
    private var residentObservationLiveData: MutableLiveData<List<ResidentsFloorList>> = MutableLiveData()
    var controlsLiveData: MutableLiveData<List<HomeEnquiryList>?> = MutableLiveData()
        private set
    val categoryObservations: ArrayList<ObservationModel> = ArrayList()
    var hasAccessLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var readOnlyLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var recordingItems: ArrayList<OrderDetail> = ArrayList()
    var residentName: String = ""
    /**
     * Holds media paths for the current recording. The offline saves store it in every row and add
     * each file's size to offlineTotal, and sendRecordingBatch uploads each path; nothing in this
     * class clears it.
     */
    val recordingIds: ArrayList<String> = ArrayList()
    var isFirstLoad: Boolean = true
    var selectedRecordingIndex: Int = -1
    var pendingCount: Int? = 0
    var recordingTypeCode: String? = ""
    /**
     * Sent as the care-home argument by most fetches; it is an empty string until a caller sets
     * it, and the fetches send whatever it holds.
     */
    var careHomeId: String = ""
    /**
     * loadResident reads this instead of its residantID argument when the device is offline.
     */
    var offlineResidentId: String = ""
    var observationCategory: String? = ""
    var observationSubCategory: String? = ""
    var lastRecordingValue: String? = ""
    var observationsByCategory: Map<Int, List<ObservationModel>>? = null
    var hasPendingSync: Boolean = false
    /**
     * Read from preferences on every access. saveObservation writes it into CreatedBy and
     * ModifiedBy, and submitResidentRecording sends it with each request.
     */
    val userId: String
        get() = preferences.userId
    var sequence: Int = 0

    /**
     * Read from preferences on every access; submitResidentRecording and the code 15 and 16
     * fetches send it.
     */
    val facilityId: String
        get() = preferences.facilityId
    var hasUnsavedChanges: Boolean = false
    var selectedObservation: ObservationCategory? = null

    /**
     * The getters above use this property, not the constructor parameter; they run only on access,
     * after init has assigned it.
     */
    private val preferences: Preferences
    var categoryName: String? = null
    var isRequired = false
    /**
     * Both save methods set it to "32" when the request, or any item of a multi request, has
     * FK_SubCategoryID 32, and to null otherwise.
     */
    var subCategoryCode: String? = null
        private set
    var isDirty: Boolean = false

    val isLoadingLiveData = MutableLiveData<Boolean>()
    var selectedObservations: List<ObservationCategory> = ArrayList()
    var categoriesLiveData: MutableLiveData<List<ResidentCareItems>> = MutableLiveData()
        private set
    var lastObservationLiveData: MutableLiveData<OfferedFoodObsModel> = MutableLiveData()
        private set
    var previousObservationLiveData: MutableLiveData<OfferedFoodObsModel> = MutableLiveData()
        private set

    var categorySpinner: AppCompatSpinner? = null
    var residentSpinner: AppCompatSpinner? = null

    /** Kept for the multi-log form; its listeners clear them when the fluid choice changes. */
    var rememberedRadioButtonId: Int? = null
    var holder: Any? = null
    var selectedItem: Any? = null

    var selectedCategoryId: Int? = null
    var selectedSubCategoryId: Int? = null
    var selectedControl: FluidDetail? = null
    var residentStatusLiveData: MutableLiveData<OrderDetailResponse> = MutableLiveData()
        private set
    var observationStatusLiveData: MutableLiveData<FluidDetailResponse> = MutableLiveData()
        private set
    var observationSummaryLiveData: MutableLiveData<FluidDetailResponse> = MutableLiveData()
        private set
    /**
     * Runs after every property initializer above, so these assignments win. A caller that grabs a
     * LiveData reference and then replaces the public pendingLiveData would drift from the
     * repository.
     */
    init {
        this.repository = observationsRepo
        this.preferences = preferences
        this.profileLiveData = observationsRepo.loadingState
        this.siteLiveData = observationsRepo.errorMessageLiveData
        this.pendingLiveData = observationsRepo.observationListLiveData
        this.itemsLiveData = observationsRepo.objectLiveData
        this.notesLiveData = observationsRepo.messageLiveData
        this.controlLiveData = observationsRepo.orderLiveData
        this.responseLiveData = observationsRepo.stringResponseLiveData
        this.observationsLiveData = observationsRepo.recordListLiveData
        this.recordingsLiveData = observationsRepo.itemListLiveData
        this.latestObservationLiveData = observationsRepo.successLiveData
        this.rosterLiveData = observationsRepo.saveResponseLiveData
        this.categoryLiveData = observationsRepo.responseLiveData
        this.subCategoryLiveData = observationsRepo.errorLiveData
        this.unitLiveData = observationsRepo.toastLiveData
        this.hasAccessLiveData = observationsRepo.successFlagLiveData
        this.observationsByDayLiveData = observationsRepo.recordListLiveData
        this.residentObservationLiveData = observationsRepo.residentObservationLiveData
        this.residentsLiveData = observationsRepo.residentLiveData
        this.readOnlyLiveData = observationsRepo.loaderFlagLiveData
        this.controlsLiveData = observationsRepo.enquiryListLiveData
        this.categoriesLiveData = observationsRepo.categoryListLiveData
        this.lastObservationLiveData = observationsRepo.observationResponseLiveData
        this.previousObservationLiveData = observationsRepo.observationSaveLiveData
        this.residentStatusLiveData = observationsRepo.residentUpdateLiveData
        this.observationStatusLiveData = observationsRepo.mediaResponseLiveData
        this.observationSummaryLiveData = observationsRepo.mediaSaveLiveData
    }

    /**
     * Clears the shared container so repository subscriptions started by this model stop
     * delivering after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * When offline the delete is dropped: nothing is queued and no LiveData is touched here.
     */
    fun deleteOrder(orderDeleteRequest: OrderDeleteRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.deleteOrder(orderDeleteRequest, disposables)
    }

    /**
     * Fetches resident records for careHomeId when online, and does nothing when offline.
     */
    fun fetchRecordings() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchResidentRecords(careHomeId, disposables)
    }

    /**
     * Fetches one recording for careHomeId when online, and does nothing when offline.
     */
    fun fetchRecording(recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchRecording(disposables, careHomeId, recordingID)
    }

    /**
     * Same guard as fetchRecording but calls the repository's detail fetch.
     */
    fun fetchRecordingDetail(recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchRecordingDetail(disposables, careHomeId, recordingID)
    }

    /**
     * The request object is built before the connectivity check. When offline it is discarded and
     * saveStatus becomes false, so a caller sees the failure only through that LiveData.
     */
    fun submitComment(residantID: String, recordingID: String, comments: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        val request = SaveIncidentCommentRequest(residantID, recordingID, comments)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) {
            saveStatus.value = true
            repository.saveIncidentComment(request, disposables )
        } else {
            saveStatus.value = false
        }
    }


    /**
     * Adds facilityId and userId from preferences to the caller's two IDs. saveStatus behaves as
     * in submitComment.
     */
    fun submitResidentRecording(residantID: String, recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        val request = SaveIncidentFormObservationRequest(facilityId, userId, residantID, recordingID)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) {
            saveStatus.value = true
            repository.saveIncidentFormObservation(request, disposables )
        } else {
            saveStatus.value = false
        }
    }

    /**
     * When online the residantID argument drives the fetch. When offline the argument is ignored
     * and the local lookup uses offlineResidentId, which must be set first.
     */
    fun loadResident(residantID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) {
            repository.fetchResidentDetails(preferences.facilityId, residantID, disposables)
        } else {
            repository.fetchObservation(offlineResidentId, disposables)
        }
    }

    /**
     * Clears no local state. When online it asks the repository for resident categories of
     * careHomeId.
     */
    fun clearRecordings() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchResidentCategories(disposables, careHomeId)
    }

    /**
     * When online it requests the resident order for careHomeId and the given recording.
     */
    fun markRecording(recordingID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchResidentOrder(disposables, careHomeId, recordingID)
    }

    /**
     * Sends the fixed code string "15" with careHomeId and facilityId to the category observation
     * fetch.
     */
    fun fetchObservationsForCode15() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchCategoryObservations(careHomeId, facilityId, "15", disposables
        )
    }

    /**
     * Sends the fixed code string "16" with careHomeId and facilityId to the enquiry fetch.
     */
    fun fetchObservationsForCode16() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.fetchEnquiries(careHomeId, facilityId, "16", disposables)
    }

    /**
     * facilityId must parse as an Int, or toInt throws NumberFormatException. When offline the
     * fallback fetches observation icons and ignores categoryId.
     */
    fun fetchCategoryObservations(categoryId: Int) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) repository.uploadObservationType(preferences.facilityId.toInt(), disposables, categoryId) else repository.fetchObservationIcons(disposables)
    }

    /**
     * When online the caller's request goes out with the user stamped in. When offline the request
     * is turned into one local ObservationMasterList row with its own sequence number.
     */
    fun saveObservation(observationRequest: SaveObservationRecordingRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        // Set before the connectivity branch, so it reflects the latest save attempt whether or
        // not it was sent.
        subCategoryCode = if (observationRequest.FK_SubCategoryID == 32) "32" else null
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) {
            // Mutates the caller's request object, so the caller sees CreatedBy and ModifiedBy
            // changed after the call.
            observationRequest.CreatedBy = userId
            observationRequest.ModifiedBy = userId
            repository.saveObservation(disposables, observationRequest)
        } else {
            // Takes the next offline number by counting down. For example, if preferences holds
            // -4, the row and the saveObservationMaster call both get -5.
            preferences.offlineSequence -= 1
            // The three formats give the row's date, US-style timestamp and ISO-style timestamp,
            // all in the Europe/London zone, from the single instant captured in now.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat.timeZone = TimeZone.getTimeZone("Europe/London")
            val timeFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            timeFormat.timeZone = TimeZone.getTimeZone("Europe/London")
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            dateTimeFormat.timeZone = TimeZone.getTimeZone("Europe/London")
            val now = Date()
            val controlDetails = observationRequest.ControlDetailsRequest
            val controlValues = ArrayList<ControlValue>()
            // Keeps only each control's offline result value, in the same order as
            // ControlDetailsRequest.
            for (controlDetail in controlDetails) {
                val value = controlDetail.ResultValueOffline
                controlValues.add(ControlValue(value))
            }
            // Add the size of the attached recordings to the stored offline total
            var total = preferences.offlineTotal
            if (recordingIds.size > 0) {
                // Each stored path adds its getFileSizeMb value to the running total; for example,
                // two files of 1.5 and 0.5 raise a stored 3.0 to 5.0.
                for (recordingId in recordingIds) total += getFileSizeMb(recordingId)
            }
            preferences.offlineTotal = total
            // The arguments are positional. The leading true, the empty string, the author as
            // "name (role)", the sequence number and the attachment flag (recordingIds non-empty)
            // are the values this code fills in itself.
            val item = ObservationMasterList(
                true,
                observationRequest.FK_CareHomeID,
                observationRequest.FK_ObservationID,
                observationRequest.IsMarkforHandover,
                observationRequest.ModifiedBy,
                observationRequest.UnitofMeasureValue,
                observationRequest.FK_SubCategoryID,
                observationRequest.FK_SubCategoryControlID,
                observationRequest.ResultValue,
                observationRequest.ControlDetailsRequest,
                if (recordingIds.isEmpty()) emptyList() else recordingIds,
                observationRequest.FK_ResidentID,
                "",
                null,
                null,
                preferences.userName + " (" + preferences.userRole + ")",
                dateFormat.format(now),
                dateTimeFormat.format(now),
                observationRequest.observationcategorynameOffline,
                timeFormat.format(now),
                observationRequest.RecordingValue,
                observationRequest.subCategoryNameOffline,
                observationRequest.resultValueOffline,
                preferences.offlineSequence,
                recordingIds.size > 0,
                false,
                false,
                null,
                null,
                false,
                observationRequest.IsMultiControl,
                controlValues,
                null,
                null
            )
            // saveObservationMaster takes a list, so the single row is wrapped in a one-element
            // list.
            val observations = ArrayList<ObservationMasterList>()
            observations.add(item)
            // This timestamp is taken from a fresh Calendar read with milliseconds, so it can
            // differ slightly from the now used inside the row.
            val formattedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("Europe/London") }.format(Calendar.getInstance().time)
            repository.saveObservationMaster(
                disposables,
                observations,
                preferences.offlineSequence,
                formattedTime,
                preferences.userName,
                preferences.userRole
            )
        }
    }

    /**
     * When offline the multi request becomes one row per item plus a "MultiLog" group row, and all
     * of them are stored in a single saveObservationMaster call.
     */
    fun saveMultiObservation(multiObservationRequest: SaveMultiObservationRecordingRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        // The find already requires 32, so subCategoryCode is "32" exactly when some item has that
        // sub-category.
        val subCategory = multiObservationRequest.observationRecording.find { it.FK_SubCategoryID == 32 }
        subCategoryCode = if (subCategory != null && subCategory.FK_SubCategoryID == 32) "32" else null
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext)) {
            repository.saveMultiObservation(disposables, multiObservationRequest)
        } else {
            // Reserves one number for the group row before the item rows take theirs;
            // offlineSequence keeps it for later use.
            preferences.offlineSequence -= 1
            val offlineSequence = preferences.offlineSequence
            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat1.timeZone = TimeZone.getTimeZone("Europe/London")
            val dateFormat2 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            dateFormat2.timeZone = TimeZone.getTimeZone("Europe/London")
            val dateFormat3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            dateFormat3.timeZone = TimeZone.getTimeZone("Europe/London")
            val now = Date()
            // observationRecording must be non-empty, since the group entry reads index 0 for the
            // resident and recording value.
            val items = ArrayList<SaveObservationRecordingRequest>()
            // Copies the caller's items into a new list so the group entry can be appended without
            // changing the request.
            items.addAll(multiObservationRequest.observationRecording)
            // Group entry for the multi-log; it takes the sequence number reserved above
            items.add(SaveObservationRecordingRequest(
                "MultiLog",
                "MultiLog",
                "",
                "",
                "",
                "",
                multiObservationRequest.observationRecording[0].FK_ResidentID,
                false,
                preferences.userId,
                multiObservationRequest.observationRecording[0].RecordingValue,
                "",
                "",
                0,
                0,
                false,
                ControlDetailsRequest = mutableListOf()
            ))
            // Worked example with a stored -10 and two items: the group reserves -11, item one
            // takes -12, item two takes -13, and the group row itself keeps -11.
            val observations = ArrayList<ObservationMasterList>()
            for (item in items) {
                // Only real items advance the counter. The group row relies on having its name
                // equal to "MultiLog", so an item with that name would share the group number.
                if (item.observationcategorynameOffline != "MultiLog") preferences.offlineSequence -= 1
                val controlValues = ArrayList<ControlValue>()
                val controls = item.ControlDetailsRequest
                for (control in controls) {
                    val offlineValue = control.ResultValueOffline
                    controlValues.add(ControlValue(offlineValue))
                }
                // Unlike the single save, this row carries FK_SubCategoryID as text and passes
                // true in the later flag slot. The last-but-one argument is the group number for
                // items and 0 for the group row.
                val observation = ObservationMasterList(
                    true,
                    item.FK_CareHomeID,
                    item.FK_ObservationID,
                    item.IsMarkforHandover,
                    item.ModifiedBy,
                    item.UnitofMeasureValue,
                    item.FK_SubCategoryID,
                    item.FK_SubCategoryControlID,
                    item.ResultValue,
                    item.ControlDetailsRequest,
                    if (recordingIds.isEmpty()) emptyList() else recordingIds,
                    item.FK_ResidentID,
                    item.FK_SubCategoryID.toString(),
                    null,
                    null,
                    preferences.userName + " (" + preferences.userRole + ")",
                    dateFormat1.format(now),
                    dateFormat3.format(now),
                    item.observationcategorynameOffline,
                    dateFormat2.format(now),
                    item.RecordingValue,
                    item.subCategoryNameOffline,
                    item.resultValueOffline,
                    if (item.observationcategorynameOffline == "MultiLog") offlineSequence else preferences.offlineSequence,
                    recordingIds.size > 0,
                    false,
                    false,
                    null,
                    null,
                    true,
                    item.IsMultiControl,
                    controlValues,
                    if (item.observationcategorynameOffline == "MultiLog") 0 else offlineSequence,
                    null
                )
                // Every row, the group row included, carries the same recordingIds and attachment
                // flag.
                observations.add(observation)
            }
            // The batch is saved under the group number, which is not the last number taken; for
            // example, -11 rather than -13.
            val observationSequence = offlineSequence
            val formattedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("Europe/London") }.format(Calendar.getInstance().time)
            repository.saveObservationMaster(
                disposables,
                observations,
                observationSequence,
                formattedTime,
                preferences.userName,
                preferences.userRole
            )
        }
    }

    /**
     * Multipart parts are built from recordingIds before the connectivity check, so file access
     * happens even when offline and nothing is then sent.
     */
    fun sendRecordingBatch(recordingID: String, fK_ResidentID: String) {
        val parts = mutableListOf<MultipartBody.Part>()
        // Each part is named by the text after the last slash, so "/a/b/photo.jpg" gives
        // "photo.jpg" and a path with no slash is used whole. The !! throws if
        // createLoggedImagePart returns null.
        recordingIds.forEachIndexed { _, media ->
            parts.add(createLoggedImagePart(media, media.split("/").last())!!)
        }
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isOnline(getApplication<Application>().applicationContext))
        // The form fields go in a fixed order: recording ID, resident ID, facilityId, the literals
        // "9" and "1", then userId, followed by all media parts.
        repository.uploadRecordingMedia(disposables,recordingID.toRequestBody(MultipartBody.FORM),fK_ResidentID.toRequestBody(MultipartBody.FORM),preferences.facilityId.toRequestBody(MultipartBody.FORM),"9".toRequestBody(MultipartBody.FORM),"1".toRequestBody(MultipartBody.FORM),preferences.userId.toRequestBody(MultipartBody.FORM),parts)
    }


}
