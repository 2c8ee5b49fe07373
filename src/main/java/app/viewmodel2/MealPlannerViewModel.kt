/*
 * Drives meal planning screens by forwarding dish, meal-planner and image requests to two
 * repository objects and republishing their LiveData under its own names, so screens observe
 * repository results directly. Every request method first schedules session work, then checks
 * connectivity: online it sets loadingState true and calls the repository; offline it sets
 * loadingState false and, for dish lists, meal types and edited dates only, makes a different
 * repository call instead. Meal type names become IDs through mealPlannerDetails, so that lookup
 * needs a value before saves or date queries send a real ID. A registered network callback keeps
 * networkStatus current until onCleared unregisters it.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.model.DeleteResult
import app.model.DishItem3
import app.model.DishResponse
import app.model.GetMealPlannerRequest
import app.model.GetMealPlannerResponse
import app.model.KitchenLookupdata
import app.model.MealPlannerByIdResponse
import app.model.SaveDishRequest
import app.model.SaveMealPlannerRequest
import app.viewmodel.DishViewModel
import app.viewmodel.MealPlannerViewModel as MealPlannerRepository
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// AndroidViewModel, allowing access to the Application context
class MealPlannerViewModel(
    application: Application, // This is the application used to initialize the AndroidViewModel
    private val mealPlannerRepo: MealPlannerRepository,
    private val dishListRepo: DishViewModel,
    val preferences: Preferences
) : AndroidViewModel(application) {

    /**
     * Screen state held for callers; none of these fields are read by this class's own methods.
     */
    var pageIndex = 0
    var selectedDates: MutableList<String>? = null
    var selectedCalendar: Calendar? = null
    var selectedDate: String? = null
    var mealType: String = ""

    /**
     * Records the mode of the last saveMealPlanner call so it can be read after the save result
     * arrives; only that method changes it.
     */
    var isEditing = false
        private set // Setter remains private

    // Disposables cleared when the ViewModel is cleared
    private val disposables = CompositeDisposable()

    // LiveData objects to observe data changes related to network loading, dishes, and meal planners
    val loadingState = MutableLiveData<Boolean>()
    /**
     * These are the same objects the repositories hold, so a value the repository posts appears
     * here without any copying step.
     */
    val careHome: MutableLiveData<Visibility> = mealPlannerRepo.loadingState
    val mealPlannerId: MutableLiveData<String?> = mealPlannerRepo.mealPlannerMessage
    val mealPlannerStartDate: MutableLiveData<String?> = mealPlannerRepo.errorMessage
    val mealPlannerDishes: MutableLiveData<List<GetMealPlannerResponse>?> = mealPlannerRepo.mealPlanners
    val mealPlannerDishesByDay: MutableLiveData<List<GetMealPlannerResponse>> = mealPlannerRepo.cachedMealPlanners

    /**
     * The private backing property and public getter still hand out the same mutable object.
     */
    private val _dishSummaries: MutableLiveData<List<MealPlannerByIdResponse>> = mealPlannerRepo.dishes
    val dishSummaries: MutableLiveData<List<MealPlannerByIdResponse>>
        get() = _dishSummaries

    private val _dishListItems: MutableLiveData<List<DishItem3>?> = dishListRepo.dishes
    val dishListItems: MutableLiveData<List<DishItem3>?>
        get() = _dishListItems

    val mealPlannerDetails: MutableLiveData<KitchenLookupdata?> = dishListRepo.kitchenLookup
    val isMealPlannerEnabled: MutableLiveData<Boolean> = mealPlannerRepo.mealPlannerSaved
    val mealPlannerUpdate: MutableLiveData<DeleteResult> = mealPlannerRepo.mealPlannerDetail
    val mealPlannerSchedule: MutableLiveData<DishResponse> = mealPlannerRepo.savedDish
    val mealPlannerStatus: MutableLiveData<String?> = mealPlannerRepo.uploadMessage
    val isEnabled = MutableLiveData<Boolean>()

    // LiveData to observe network status changes
    val networkStatus = MutableLiveData<Boolean>()

    // Network callback object to listen for network changes
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Connectivity callbacks do not arrive on the main thread, which is why postValue is used
        // rather than assigning value.
        override fun onAvailable(network: Network) {
            // Set network status to true when a connection is established
            networkStatus.postValue(true)
        }

        override fun onLost(network: Network) {
            // Set network status to false when connection is lost
            networkStatus.postValue(false)
        }

        // Losing and unavailable events leave networkStatus unchanged.
        override fun onLosing(network: Network, maxMsToLive: Int) {}
        override fun onUnavailable() {}
    }

    // ConnectivityManager instance used to listen for network changes
    private val connectivityManager: ConnectivityManager =
        getApplication<Application>().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Must stay below networkCallback and connectivityManager, since initializers run in source
     * order and both are used here; networkStatus gets no value until a callback fires, while
     * loadingState starts from this synchronous check.
     */
    init {
        // Check initial network state and update loadingState LiveData when ViewModel is created
        val isInitiallyOnline = NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
        loadingState.value = isInitiallyOnline
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Clean up disposables and unregister network callback
        disposables.clear()
        // Without this the system keeps a reference to the callback, and through it to this
        // ViewModel, after it is cleared.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Pattern shared by the request methods: session work is scheduled even offline, and offline
     * only sets loadingState false with no repository call.
     */
    fun saveDish(saveDishRequest: SaveDishRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            mealPlannerRepo.saveDish(disposables, saveDishRequest)
        } else {
            loadingState.value = false
        }
    }

    fun saveMealPlanner(
        mealPlannerID: String, startDate: String, endDate: String, mealType: String,
        mealIDs: String, isEditing: Boolean, createdBy: String, modifiedBy: String, enabled: Boolean
    ) {
        val kitchenLookupData = mealPlannerDetails.value
        // Example: if mealTypeList holds an entry with mealType "Lunch" and mealTypeID 2, passing
        // "Lunch" sends 2; an unknown name, a null list or no lookup yet sends 0.
        val mealTypePosition = kitchenLookupData?.mealTypeList?.find { it.mealType == mealType }?.mealTypeID ?: 0

        val en = SaveMealPlannerRequest(
            mealPlannerID, startDate, endDate, preferences.getCareHomeId(), mealTypePosition,
            mealIDs, isEditing, createdBy, modifiedBy, enabled
        )

        // Set before the network check, so it changes even when the save is skipped offline.
        this.isEditing = isEditing

        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            mealPlannerRepo.saveMealPlanner(en, disposables)
        } else {
            loadingState.value = false
        }
    }

    fun uploadDishImage(DishID: RequestBody, multipartBody: List<MultipartBody.Part>) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            // The first form part is a constant text value, not derived from any argument.
            mealPlannerRepo.uploadDishImage(
                disposables, "13".toRequestBody(MultipartBody.FORM),
                DishID, multipartBody
            )
        } else {
            loadingState.value = false
        }
    }

    fun deleteDish(mealPlannerDishID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            mealPlannerRepo.deleteMealPlannerDish(mealPlannerDishID, disposables)
        } else {
            loadingState.value = false
        }
    }

    /**
     * Unlike most methods, offline still loads, calling loadDishList instead of loadDishDetails;
     * online the stored care home ID must parse as an Int.
     */
    fun loadDishList() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            dishListRepo.loadDishDetails(preferences.getCareHomeId().toInt(), disposables)
        } else {
            loadingState.value = false
            dishListRepo.loadDishList(disposables)
        }
    }

    /**
     * Online and offline use different repository calls, loadMenuOptions or loadKitchenLookup, so
     * something is loaded either way.
     */
    fun loadMealTypes() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            dishListRepo.loadMenuOptions(disposables)
        } else {
            loadingState.value = false
            dishListRepo.loadKitchenLookup(disposables)
        }
    }

    fun loadMealsForDate(date: String, mealType: String, edit: Boolean, selectedCalender: Calendar) {
        val mealTypeList = mealPlannerDetails.value?.mealTypeList
        val mealTypeId = mealTypeList?.find { it.mealType == mealType }?.mealTypeID ?: 0

        // The last two arguments are always opposites derived from edit.
        val getMealPlannerRequest = GetMealPlannerRequest(date, preferences.getCareHomeId(), mealTypeId, !edit, edit)
        // Pattern dd_MM in Locale.ENGLISH; a calendar set to 5 March gives "05_03". Only the
        // online edit path passes it on.
        val formattedDate = SimpleDateFormat("dd_MM", Locale.ENGLISH).format(selectedCalender.time)

        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            if (edit) {
                mealPlannerRepo.loadMealPlannersForDate(getMealPlannerRequest, disposables, formattedDate)
            } else {
                mealPlannerRepo.loadMealPlanners(getMealPlannerRequest, disposables)
            }
        } else {
            loadingState.value = false
            // Offline viewing loads nothing, so observers keep whatever they last held; offline
            // editing reads cached planners by the request's date and meal type ID.
            if (edit) {
                mealPlannerRepo.loadCachedMealPlanners(disposables, getMealPlannerRequest.date, getMealPlannerRequest.mealTypeID)
            }
        }
    }

    /**
     * Offline nothing is loaded, unlike loadDishList and loadMealTypes.
     */
    fun loadMealPlanner(mealPlannerID: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            loadingState.value = true
            mealPlannerRepo.loadDishes(mealPlannerID, disposables)
        } else {
            loadingState.value = false
        }
    }
}
