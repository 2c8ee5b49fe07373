package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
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

/**
 * Loads tasks, their timelines and infection control history, and updates task status. Each result
 * goes to its own observable value.
 */
class CareTasksViewModel(
    private val apiService: ApiService,
    private val dbHelper: RxDataRepository
) {

    val tasksList = q_2<List<Task>>()
    /**
     * Every request here posts its failure message to this one value, so the message alone does
     * not tell which request failed.
     */
    val errorMessage = q_2<String>()
    /**
     * Every request here shares this value. When requests overlap, the first one to finish or fail
     * hides loading while the others are still running.
     */
    val loadingState = q_2<Visibility>()
    val updatedStatus = q_2<AppointmentResponse>()
    val tasksTimeline = q_2<List<TaskTimelineEntry>>()
    val infectionControlTimeline =
        q_2<List<InfectionControlTimelineView>>()

    fun fetchInfectionControl(
        disposables: y6.a_2,
        taskActionId: Int
    ) {
        val disposable = apiService
            .getIcActionHistory(taskActionId)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingInfection(it)
            }
            .k(
                { onInfectionLoaded(it) },
                { onInfectionError(it) }
            )
        disposables.a(disposable)
    }

    fun loadTimeline(
        disposables: y6.a_2,
        qaActionId: Int
    ) {
        val disposable = apiService
            .getActionHistory(qaActionId)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingTimeline(it)
            }
            .k(
                { onTimelineLoaded(it) },
                { onTimelineError(it) }
            )
        disposables.a(disposable)
    }

    fun fetchTasks(
        disposables: y6.a_2,
        request: TaskQuery
    ) {
        val disposable = apiService
            .getViewAllTasks(request)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingTasks(it)
            }
            .k(
                { onTasksLoaded(it) },
                { onTasksError(it) }
            )
        disposables.a(disposable)
    }

    /**
     * Sends the new status. The server's reply, not the request, is published in updatedStatus.
     */
    fun updateTaskStatus(
        disposables: y6.a_2,
        request: UpdateTaskStatusRequest
    ) {
        val disposable = apiService
            .updateQaAction(request)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingStatus(it)
            }
            .k(
                { onStatusUpdated(it) },
                { onStatusUpdateError(it) }
            )
        disposables.a(disposable)
    }

    private fun showLoadingStatus(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onStatusUpdated(it: AppointmentResponse) {
        handleStatusUpdate(it)
    }

    private fun onStatusUpdateError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingTasks(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onTasksLoaded(it: GetTasksResponse) {
        handleTasksResponse(it)
    }

    private fun onTasksError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingTimeline(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onTimelineLoaded(it: TasksTimelineViewResponse) {
        handleTimelineResponse(it)
    }

    private fun onTimelineError(it: Throwable) {
        handleErrorResponse(it)
    }

    private fun showLoadingInfection(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onInfectionLoaded(it: GetInfectionControlTimelineViewResponse) {
        handleInfectionResponse(it)
    }

    private fun onInfectionError(it: Throwable) {
        handleErrorResponse(it)
    }

    /**
     * These handlers are public and can be called directly with a response. Each one hides loading
     * before it publishes.
     */
    fun handleTasksResponse(response: GetTasksResponse) {
        loadingState.m(Visibility.GONE)
        tasksList.m(response.tasksList)
    }

    fun handleErrorResponse(error: Throwable) {
        loadingState.m(Visibility.GONE)
        errorMessage.m(error.localizedMessage)
    }

    fun handleInfectionResponse(response: GetInfectionControlTimelineViewResponse) {
        loadingState.m(Visibility.GONE)
        infectionControlTimeline.m(
            response.infectionControlTasksTimelineView
        )
    }

    fun handleTimelineResponse(response: TasksTimelineViewResponse) {
        loadingState.m(Visibility.GONE)
        tasksTimeline.m(response.tasksTimelineViewList)
    }

    /**
     * The parameter shadows the property, so this. is needed to reach the observable value.
     */
    fun handleStatusUpdate(updatedStatus: AppointmentResponse) {
        loadingState.m(Visibility.GONE)
        this.updatedStatus.m(updatedStatus)
    }
}
