/*
 * Loads task lists, action histories and infection-control histories from the API and sends task
 * status updates, exposing each result, a loading flag and error text as LiveData. Each public
 * fetch runs its request on the io scheduler and delivers on the main thread. It shows
 * loadingState on subscribe and hides it in its handle method on success, or in
 * handleErrorResponse on failure. Subscriptions go into the caller's CompositeDisposable, which
 * decides when they are cancelled. All four requests share one loadingState, so when calls
 * overlap, whichever finishes first sets it to GONE while the others may still be running.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.InfectionControlTimelineView
import app.model.GetInfectionControlTimelineViewResponse
import app.model.GetTasksResponse
import app.model.Task
import app.model.TaskQuery
import app.model.TaskTimelineEntry
import app.model.TasksTimelineViewResponse
import app.model.AppointmentResponse
import app.model.UpdateTaskStatusRequest
import app.support.Visibility
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CareTasksViewModel(
    private val apiService: ApiService,
    private val dbHelper: RxDataRepository
) {

    val tasksList = MutableLiveData<List<Task>>()
    /**
     * Holds the localizedMessage of whichever request failed last; it can be set to null when the
     * throwable carries no message.
     */
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Visibility>()
    /**
     * Receives the server's reply to updateTaskStatus, not the request that was sent.
     */
    val updatedStatus = MutableLiveData<AppointmentResponse>()
    val tasksTimeline = MutableLiveData<List<TaskTimelineEntry>>()
    val infectionControlTimeline =
        MutableLiveData<List<InfectionControlTimelineView>>()

    /**
     * Requests the infection-control history for one action id; the list lands in
     * infectionControlTimeline.
     */
    fun fetchInfectionControl(
        disposables: CompositeDisposable,
        taskActionId: Int
    ) {
        val disposable = apiService
            .getICActionHistoryByICActionID(taskActionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingInfection(it)
            }
            .subscribe(
                { onInfectionLoaded(it) },
                { onInfectionError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Requests the action history for one action id; the list lands in tasksTimeline.
     */
    fun loadTimeline(
        disposables: CompositeDisposable,
        qaActionId: Int
    ) {
        val disposable = apiService
            .getActionHistoryByActionID(qaActionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingTimeline(it)
            }
            .subscribe(
                { onTimelineLoaded(it) },
                { onTimelineError(it) }
            )
        disposables.add(disposable)
    }

    fun fetchTasks(
        disposables: CompositeDisposable,
        request: TaskQuery
    ) {
        val disposable = apiService
            .getViewAllTasksList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingTasks(it)
            }
            .subscribe(
                { onTasksLoaded(it) },
                { onTasksError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Sends the status change; on success the server's AppointmentResponse is published to
     * updatedStatus.
     */
    fun updateTaskStatus(
        disposables: CompositeDisposable,
        request: UpdateTaskStatusRequest
    ) {
        val disposable = apiService
            .updateQAAction(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingStatus(it)
            }
            .subscribe(
                { onStatusUpdated(it) },
                { onStatusUpdateError(it) }
            )
        disposables.add(disposable)
    }

    private fun showLoadingStatus(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onStatusUpdated(it: AppointmentResponse) {
        handleStatusUpdate(it)
    }

    private fun onStatusUpdateError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingTasks(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onTasksLoaded(it: GetTasksResponse) {
        handleTasksResponse(it)
    }

    private fun onTasksError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingTimeline(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onTimelineLoaded(it: TasksTimelineViewResponse) {
        handleTimelineResponse(it)
    }

    private fun onTimelineError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingInfection(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onInfectionLoaded(it: GetInfectionControlTimelineViewResponse) {
        handleInfectionResponse(it)
    }

    private fun onInfectionError(it: Throwable) {
        handleErrorResponse(it)
    }

    /**
     * Each handle method sets loadingState to GONE before publishing its data. Because LiveData
     * dispatches setValue synchronously, observers see the loader hidden before the new data
     * arrives.
     */
    fun handleTasksResponse(response: GetTasksResponse) {
        loadingState.value = Visibility.GONE
        tasksList.value = response.tasksList
    }

    /**
     * All four failure paths end here; the list and timeline values keep whatever they last held,
     * and only errorMessage changes.
     */
    fun handleErrorResponse(error: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }

    fun handleInfectionResponse(response: GetInfectionControlTimelineViewResponse) {
        loadingState.value = Visibility.GONE
        infectionControlTimeline.value = 
            response.infectionControlTasksTimelineView
        
    }

    fun handleTimelineResponse(response: TasksTimelineViewResponse) {
        loadingState.value = Visibility.GONE
        tasksTimeline.value = response.tasksTimelineViewList
    }

    fun handleStatusUpdate(updatedStatus: AppointmentResponse) {
        loadingState.value = Visibility.GONE
        // The explicit this is needed because the parameter shadows the property of the same name.
        this.updatedStatus.value = updatedStatus
    }
}
