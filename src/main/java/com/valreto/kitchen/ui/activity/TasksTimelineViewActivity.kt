/*
 * Shows the history of one task passed in through the intent, using one of two list adapters
 * chosen by the task's action type. onCreate binds the views, reads the task, gets TasksViewModel
 * and starts a load, and swipe-to-refresh repeats that load. Results come back through the view
 * model's taskGroups and taskItems LiveData. Each emission replaces the matching list and calls
 * renderTimeline, which fills the header and swaps the RecyclerView adapter or shows the empty
 * message. bindViews must run before any view is touched, and tasksViewModel must exist before
 * either fetch method is called.
 */
package com.valreto.kitchen.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valreto.kitchen.R

import app.model.InfectionControlTimelineView
import app.model.TaskTimelineEntry
import app.model.TasksList

import app.adapter.TaskTimelineAdapter
import app.adapter.TimelineAdapter

import app.viewmodel2.TasksViewModel

import app.di.ViewModelFactory

import app.preferences.Preferences

import base.BaseActivity

import java.text.SimpleDateFormat
import java.util.Date

class TasksTimelineViewActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var preferences: Preferences

    lateinit var tasksViewModel: TasksViewModel
    lateinit var progressBar: ProgressBar // PROGRESSBAR
    lateinit var noTasksMessage: TextView // NO TASKS MESSAGE
    lateinit var rv_tasks: RecyclerView // RECYCLERVIEW
    lateinit var swipeToRefreshTasks: SwipeRefreshLayout // SWIPE-TO-REFRESH
    lateinit var llBack: LinearLayout // BACKBTN
    lateinit var toolbar: Toolbar // TOOLBAR
    lateinit var tvProfileNm: TextView // TEXTVIEW

    // TASK INFORMATION
    private var taskData: TasksList? = null

    /**
     * Holds the rows for every task whose action type is not "InfectionControl". It is filled from
     * taskGroups.
     */
    private var managementTimeline : MutableList<TaskTimelineEntry> = mutableListOf()
    /**
     * Holds the rows for "InfectionControl" tasks. It is filled from taskItems.
     */
    private var infectionTimeline : MutableList<InfectionControlTimelineView> = mutableListOf()

    lateinit var managementTimelineAdapter: TaskTimelineAdapter
    lateinit var if_TimelineViewAdapter: TimelineAdapter
    lateinit var taskId: TextView // TASK ID
    lateinit var taskRaisedBy: TextView // TASK RAISEDBY
    lateinit var taskRaisedOn: TextView // TASK RAISEDON
    lateinit var task_Location: TextView // TASK LOCATION
    lateinit var task_Descripton: TextView // TASK DESCRIPTION

    /**
     * Parses date with inFormat, then switches the same SimpleDateFormat to outFormat with
     * applyPattern and formats the parsed value. For example, input in "yyyy-MM-dd'T'HH:mm:ss.SSS"
     * comes out as "dd/MM/yyyy HH:mm". A null or empty date returns "", and any parse error is
     * caught and also returns "".
     */
    private fun formatDate(
        date: String?,
        inFormat: String,
        outFormat: String
    ): String {
        return try {
            val newDate: Date?
            var outDate: String? = ""
            // Built with the default locale, so parsing and formatting follow the device's locale
            // settings.
            val spf = SimpleDateFormat(inFormat)
            if (!date.isNullOrEmpty()) {
                newDate = spf.parse(date)
                spf.applyPattern(outFormat)
                outDate = spf.format(newDate)
            }
            return outDate!!
        } catch (e: Exception) {
            return ""
        }

    }
    
    // Load Infection Control Timeline Data
    fun fetchInfectionControlTimeline(){
        // Does nothing when taskData is null. Otherwise it asks the view model's startTask for
        // this task's id.
        taskData?.let {
            tasksViewModel.startTask(it.id)
        }
    }

    // Load Management Timeline Data
    fun fetchManagementTimeline(){
        // Does nothing when taskData is null. Otherwise it asks the view model's cancelTask for
        // this task's id.
        taskData?.let {
            tasksViewModel.cancelTask(it.id)
        }
    }

    fun bindViews(){
        progressBar = findViewById(R.id.progress_timeline)
        noTasksMessage = findViewById(R.id.tv_notasksTimeLineMessage)
        rv_tasks = findViewById(R.id.rv_tasksTimeline)
        swipeToRefreshTasks = findViewById(R.id.swipeToRefresh_TimeLine)
        llBack = findViewById(R.id.llBack)
        toolbar = findViewById(R.id.toolbar)
        tvProfileNm = findViewById(R.id.tvProfileNm)

        taskId = findViewById(R.id.taskID)
        taskRaisedBy = findViewById(R.id.tv_task_RaisedBy)
        taskRaisedOn = findViewById(R.id.tv_task_RaisedOn)
        task_Location = findViewById(R.id.tv_task_Place)
        task_Descripton = findViewById(R.id.tv_task_description)

        tvProfileNm.text = resources.getString(R.string.Task_Timeline)

        llBack.setOnClickListener{
            // The caller gets RESULT_OK, with no data, whenever the back control is used.
            setResult(RESULT_OK)
            finish()
        }
    }

    fun renderTimeline(){
        // Any value other than exactly "InfectionControl" uses the management branch, and that
        // includes a null taskData.
        if (taskData?.actionType == "InfectionControl"){
            if (infectionTimeline.isNotEmpty()){
                // The header fields are only written when there are rows. An empty list keeps
                // whatever the header showed before.
                taskData?.let {
                    taskId.text = it.taskID
                    taskRaisedBy.text = it.assignedBy
                    taskRaisedOn.text = formatDate(it.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy HH:mm")
                    task_Location.text = it.area
                    task_Descripton.text = it.actionRequired
                }

                // Each render builds a new adapter and layout manager from the current list rather
                // than updating the existing adapter.
                noTasksMessage.visibility = View.GONE
                rv_tasks.visibility = View.VISIBLE
                //        --------------RECYCLER VIEW--------------
                if_TimelineViewAdapter = TimelineAdapter(this@TasksTimelineViewActivity, infectionTimeline)
                rv_tasks.layoutManager = LinearLayoutManager(this@TasksTimelineViewActivity)
                rv_tasks.adapter = if_TimelineViewAdapter
                rv_tasks.invalidate()
            }
            else{
                // The list is empty here, so the empty-state message replaces the RecyclerView.
                if(infectionTimeline.size <= 0){
                    noTasksMessage.visibility = View.VISIBLE
                    rv_tasks.visibility = View.GONE
                }
            }
        }
        else{
            if (managementTimeline.isNotEmpty()){
                taskData?.let {
                    taskId.text = it.taskID
                    taskRaisedBy.text = it.assignedBy
                    taskRaisedOn.text = formatDate(it.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy HH:mm")
                    task_Location.text = it.area
                    task_Descripton.text = it.actionRequired
                }

                noTasksMessage.visibility = View.GONE
                rv_tasks.visibility = View.VISIBLE
                //        --------------RECYCLER VIEW--------------
                managementTimelineAdapter = TaskTimelineAdapter(this@TasksTimelineViewActivity, managementTimeline)
                rv_tasks.layoutManager = LinearLayoutManager(this@TasksTimelineViewActivity)
                rv_tasks.adapter = managementTimelineAdapter
                rv_tasks.invalidate()
            }
            else{
                if(managementTimeline.size <= 0){
                    noTasksMessage.visibility = View.VISIBLE
                    rv_tasks.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasks_timeline)
        bindViews()
        setSupportActionBar(toolbar)

        // If the "TASK_DATA" extra is missing, taskData stays null, both fetches do nothing and
        // the screen renders through the management branch.
        taskData = intent.getParcelableExtra("TASK_DATA")
        // viewModelFactory is lateinit, so it must be assigned before onCreate reaches this line.
        tasksViewModel = ViewModelProvider(this, viewModelFactory)[TasksViewModel::class.java]

        // Each status string from the view model is shown as a long toast.
        tasksViewModel.taskStatus.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        tasksViewModel.isOnline.observe(this) {
            if (!it)
                Toast.makeText(this, "No Internet Available", Toast.LENGTH_LONG).show()
        }

        swipeToRefreshTasks.setOnRefreshListener {
            // The refresh spinner is cleared at once. It does not wait for new data to arrive.
            swipeToRefreshTasks.isRefreshing = false
            if (taskData?.actionType == "InfectionControl"){
                fetchInfectionControlTimeline()
            }
            else{
                fetchManagementTimeline()
            }
        }

        // The load starts before the list observers are registered. LiveData still hands the
        // latest value to an observer when it becomes active, so an early result is not lost.
        if (taskData?.actionType == "InfectionControl"){
            fetchInfectionControlTimeline()
        }
        else{
            fetchManagementTimeline()
        }

        // Each emission replaces the list with a mutable copy. Because renderTimeline checks the
        // action type, an emission on the other stream only re-renders the current view.
        tasksViewModel.taskGroups.observe(this){ it ->
            managementTimeline = it.toMutableList()
            renderTimeline()
        }

        tasksViewModel.taskItems.observe(this){ it ->
            infectionTimeline = it.toMutableList()
            renderTimeline()
        }
    }
}
