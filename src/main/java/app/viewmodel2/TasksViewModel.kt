/*
 * Exposes task lists, timelines and status results owned by tasksRepo and tracks connectivity in
 * two ways. In init its LiveData fields are rebound to tasksRepo's instances, and a
 * ConnectivityManager callback is registered that posts true or false to networkAvailable as
 * networks appear and disappear. onCleared unregisters that callback and clears the shared
 * disposables. updateTaskStatus, loadTasks, startTask and cancelTask each schedule session work,
 * record reachability in isOnline, and call tasksRepo only when online. checkNetwork sets
 * networkAvailable on demand.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.InfectionControlTimelineView
import app.model.AppointmentResponse
import app.model.Task
import app.model.TaskQuery
import app.model.TaskTimelineEntry
import app.model.UpdateTaskStatusRequest
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import app.viewmodel.CareTasksViewModel

class TasksViewModel(
    application: Application,
    private val tasksRepo: CareTasksViewModel
) : AndroidViewModel(application) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set by each request method from a reachability check, separate from networkAvailable, which
     * follows the system callback and checkNetwork.
     */
    val isOnline = MutableLiveData<Boolean>()
    var userData = MutableLiveData<Visibility>()
        private set
    var taskStatus = MutableLiveData<String>()
        private set
    var taskCategories = MutableLiveData<List<Task>>()
        private set
    var taskSummary = MutableLiveData<AppointmentResponse>()
        private set
    var taskGroups = MutableLiveData<List<TaskTimelineEntry>>()
        private set
    val networkAvailable = MutableLiveData<Boolean>()
    var taskItems = MutableLiveData<List<InfectionControlTimelineView>>()
        private set
    /**
     * Looked up from the application context, so holding it in a ViewModel ties it to no Activity.
     */
    private val connectivityManager =
        application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Each matching network reports on its own, so the value follows the latest event from any of
     * them; onUnavailable and onLosing leave it unchanged.
     */
    private var networkCallback = object : ConnectivityManager .NetworkCallback() {

        // Callbacks arrive off the main thread, so values are posted
        override fun onAvailable(network: Network) {
            networkAvailable.postValue(true)
        }

        override fun onUnavailable() {
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {

        }

        override fun onLost(network: Network) {
            networkAvailable.postValue(false)
        }
    }

    init {
        userData = tasksRepo.loadingState
        taskStatus = tasksRepo.errorMessage
        taskCategories = tasksRepo.tasksList
        taskSummary = tasksRepo.updatedStatus
        taskGroups = tasksRepo.tasksTimeline
        taskItems = tasksRepo.infectionControlTimeline


        // Registering with a default request makes the system call onAvailable for networks
        // already up, giving networkAvailable a first value soon after construction.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    /**
     * Unregistering is needed because the system keeps the callback, and with it this ViewModel's
     * LiveData, and would keep posting after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun updateTaskStatus(updateTaskStatusRequest: UpdateTaskStatusRequest) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable( getApplication<Application>().applicationContext)) {
            isOnline.value = true
            tasksRepo.updateTaskStatus( disposables,updateTaskStatusRequest)
        } else {
            isOnline.value = false
        }
    }

    fun loadTasks(getTasksRequest: TaskQuery) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable( getApplication<Application>().applicationContext)) {
            isOnline.value = true
            tasksRepo.fetchTasks(disposables,getTasksRequest)
        } else {
            isOnline.value = false
        }
    }

    /**
     * The id goes to tasksRepo.fetchInfectionControl; cancelTask below passes its id to
     * loadTimeline in the same way.
     */
    fun startTask(id: Int) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable( getApplication<Application>().applicationContext)) {
            isOnline.value = true
            tasksRepo.fetchInfectionControl(disposables,id)
        } else {
            isOnline.value = false
        }

    }

    fun cancelTask(id: Int) {
        SessionWorkScheduler.scheduleSessionWork( getApplication<Application>().applicationContext)
        if (NetworkUtils.isNetworkAvailable( getApplication<Application>().applicationContext)) {
            isOnline.value = true
            tasksRepo.loadTimeline(disposables,id)
        } else {
            isOnline.value = false

        }
    }
    /**
     * Uses setValue, so unlike the network callback it must run on the main thread.
     */
    fun checkNetwork() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        networkAvailable.value = NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
    }

}
