/*
 * Gives dish screens one ViewModel that fronts the DishViewModel repository. Its LiveData fields
 * are replaced in init by the repository's instances, so the repository's results reach observers
 * directly. Each action follows the same steps: schedule session work, check the network, set
 * loading, and forward the call to the repository along with the shared CompositeDisposable. A
 * ConnectivityManager callback is registered in init and removed in onCleared, and it keeps
 * networkAvailable updated.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.DishItem3
import app.model.DishResponse
import app.model.KitchenLookupdata
import app.model.SaveDishRequest
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.DishViewModel
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DishListViewModel(
    application: Application,
    private val dishListRepo: DishViewModel,
    private val preferences: Preferences
) : AndroidViewModel(application) {
    var dishState = MutableLiveData<Visibility>()
        private set
    var dishName = MutableLiveData<String?>()
        private set
    /**
     * This field is not taken from the repository. It becomes true when a request is sent, false
     * when the device is offline, and starts with the result of the initial connectivity check.
     */
    val loading = MutableLiveData<Boolean?>()
    private var dishImageUrl = MutableLiveData<String?>()
    var dishes = MutableLiveData<List<DishItem3>?>()
        private set
    var dishDetail = MutableLiveData<KitchenLookupdata?>()
        private set
    var saveResult = MutableLiveData<DishResponse>()
        private set
    var dishId = MutableLiveData<String?>()
        private set
    var dishDescription = MutableLiveData<String?>()
        private set
    var dishCategory = MutableLiveData<String?>()
        private set
    var favoriteDishes = MutableLiveData<List<DishItem3>?>()
        private set
    private val disposables = CompositeDisposable()

    /**
     * Clearing the disposables drops pending repository work. Unregistering is paired with the
     * registration in init, so the system stops delivering callbacks to this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * This property is declared before init, so it is initialized by the time init registers the
     * callback. onCleared only runs after construction, so it can use it safely.
     */
    private val connectivityManager = getApplication<Application>().applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    val networkAvailable = MutableLiveData<Boolean>()

    /**
     * Connectivity callbacks arrive off the main thread, so postValue is used. onUnavailable and
     * onLosing leave networkAvailable unchanged.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkAvailable.postValue(true)
        }

        override fun onLost(network: Network) {
            networkAvailable.postValue(false)
        }

        override fun onUnavailable() {}
        override fun onLosing(network: Network, maxMsToLive: Int) {}
    }

    fun loadDishDetail(dishId: Int) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.loadDish(disposables, dishId)
        } else loading.value = false
    }

    fun removeDishMedia(DishMediaId: String, DishID: String) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.deleteDishMedia(disposables, DishMediaId, DishID)
        } else loading.value = false
    }

    /**
     * Online, this loads details for the kitchen id stored in preferences; toInt throws
     * NumberFormatException if that value is not numeric. Offline, it still calls loadDishList
     * instead of stopping.
     */
    fun loadDishes() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.loadDishDetails(preferences.getKitchenId().toInt(), disposables)
        } else {
            loading.value = false
            dishListRepo.loadDishList(disposables)
        }
    }

    /**
     * Online, this asks the repository for menu options. Offline, it falls back to
     * loadKitchenLookup.
     */
    fun loadAllDishes() {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.loadMenuOptions(disposables)
        } else {
            loading.value = false
            dishListRepo.loadKitchenLookup(disposables)
        }
    }

    fun deleteDish(dishId: Int) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.deleteDish(disposables, dishId)
        } else loading.value = false
    }

    fun saveDish(saveDishRequest: SaveDishRequest) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.saveDish(disposables, saveDishRequest)
        } else loading.value = false
    }

    /**
     * The first form field is always the constant "13" sent as a form body. The caller supplies
     * DishID and the media parts.
     */
    fun uploadDishImage(DishID: RequestBody, multipartBody: List<MultipartBody.Part>) {
        val context = getApplication<Application>().applicationContext
        SessionWorkScheduler.scheduleSessionWork(context)
        if (NetworkUtils.isNetworkAvailable(context)) {
            loading.value = true
            dishListRepo.uploadDishMedia(
                disposables,
                "13".toRequestBody(MultipartBody.FORM), DishID, multipartBody
            )
        } else loading.value = false
    }

    /**
     * These are the field mappings: dishName is errorMessage, dishImageUrl is message, dishDetail
     * is kitchenLookup, dishId is successMessage, dishDescription is saveMessage, dishCategory is
     * uploadMessage, and favoriteDishes is dishOptions.
     */
    init {
        dishState = dishListRepo.loadingState
        dishName = dishListRepo.errorMessage
        dishImageUrl = dishListRepo.message
        dishes = dishListRepo.dishes
        dishDetail = dishListRepo.kitchenLookup
        saveResult = dishListRepo.saveDishResponse
        dishId = dishListRepo.successMessage
        dishDescription = dishListRepo.saveMessage
        dishCategory = dishListRepo.uploadMessage
        favoriteDishes = dishListRepo.dishOptions
        val context = getApplication<Application>().applicationContext
        loading.value = NetworkUtils.isNetworkAvailable(context)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }
}
