/*
 * Holds rota screen state and forwards rota requests to the MyRotaViewModel imported as
 * MyRotaRepo. init shares the repository's loading, error and rota LiveData and seeds
 * loadingStatus with the current connectivity. loadMyRota schedules session work; only when online
 * does it mark loading and ask the repository, and offline it just posts false.
 */
package app.viewmodel2

import android.app.Application
import app.model.MyRotaRequest
import app.model.MyRotaResponse
import app.support.Visibility
import app.support.isNetworkAvailable
import app.support.scheduleSessionWork
import app.viewmodel.MyRotaViewModel as MyRotaRepo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Calendar

class MyRotaViewModel(application: Application,myRotaRepo: MyRotaRepo) :
    AndroidViewModel(application) {

    private var errorMessage = MutableLiveData<String?>()
    private val loadingStatus = MutableLiveData<Boolean>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var currentRota = MutableLiveData<Visibility>()
    private var rotaDetails = MutableLiveData<MyRotaResponse>()
    /**
     * Stays null until setSelectedDate is called.
     */
    private var selectedDate: Calendar? = null
    private val rotaRepo:MyRotaRepo

    init {
        rotaRepo=myRotaRepo
        currentRota=rotaRepo.loadingState
        errorMessage=rotaRepo.errorMessage
        rotaDetails=rotaRepo.myRota
        // Seeded at construction, so observers get a true or false value before any load runs.
        loadingStatus.value = isNetworkAvailable(getApplication<Application>()
            .applicationContext)
    }
    /**
     * Seven null slots, returned by reference from getWeekDays so callers fill them in place.
     */
    private val weekDays = arrayOfNulls<String>(7)

    fun loadMyRota(myRotaRequest: MyRotaRequest) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            loadingStatus.value = true
            rotaRepo
                .loadMyRota(disposables,myRotaRequest)
        }else
            loadingStatus.value = false
    }

    fun getSelectedDate() = selectedDate

    fun getWeekDays() = weekDays

    fun getLoadingStatus() = loadingStatus

    fun getCurrentRota() = currentRota

    fun getRotaDetails() = rotaDetails
    fun setSelectedDate(selectedDate: Calendar?) {
        this.selectedDate=selectedDate
    }

    override fun onCleared() {
        // Subscriptions are cleared before the superclass cleanup runs.
        disposables.clear()
        super.onCleared()
    }
}
