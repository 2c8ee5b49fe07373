/*
 * Shows the user's tasks in a list and reloads it whenever a search, a status pick, a date-range
 * pick, a pull to refresh, a task edit or a local broadcast asks for one. Each trigger builds a
 * TaskQuery from a status code, the search text, a yyyy-MM-dd start and end, and the stored user
 * id and token, then passes it to TasksViewModel.loadTasks. The view model's LiveData then drives
 * the list, the toasts, the progress bar and the offline panel through the observers set in
 * onCreate. The filter fields (statusFilterIndex, dateFilterIndex and the cached date ranges) are
 * shared state that later reloads read back. The spinner listeners must therefore run before
 * onTaskUpdated or a status pick can rebuild the same query. Editing goes through a bottom sheet,
 * and its save result comes back through taskSummary.
 */
package com.valreto.kitchen.ui.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.AppointmentResponse
import app.model.TasksList
import app.model.TaskQuery
import app.model.UpdateTaskStatusRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valreto.kitchen.R
import app.preferences.Preferences
import app.adapter.SpinnerAdapter
import app.adapter.TaskAdapter
import app.viewmodel2.TasksViewModel
import app.support.Visibility
import base.BaseActivity
import app.di.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the TaskAdapter's edit listener, so a row's edit action ends up in onTaskEdit and opens
 * the edit sheet for that row's task.
 */
class TasksActivity : BaseActivity(), TaskAdapter.TaskEditListener {

    /**
     * Holds the last list delivered by taskCategories; onTasksLoaded replaces it with each
     * delivery.
     */
    private var tasks: List<TasksList> = ArrayList()
    /**
     * Must be assigned before onCreate builds tasksViewModel, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained through ViewModelProvider with this activity as owner, so its LiveData observers
     * registered with this activity follow this activity's lifecycle.
     */
    lateinit var tasksViewModel: TasksViewModel
    /**
     * Rebuilt for every non-empty list in updateTaskList. updateNetworkStatus checks isInitialized
     * because a network update can arrive before the first list does.
     */
    lateinit var taskAdapter: TaskAdapter
    lateinit var rv_tasks: RecyclerView
    lateinit var swipeToRefreshTasks: SwipeRefreshLayout
    /**
     * Holds the edit sheet that is showing or was shown last, so that a new sheet or a successful
     * update can dismiss it; it stays null until the first edit.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var TasksProgressBar: ProgressBar
    lateinit var noTasksMessage: TextView
    /**
     * The option order matters: the date listener treats positions 0 to 4 as Select, Today, This
     * Week, This Month and Custom, and dateFilterIndex stores that same number.
     */
    private var dateFilterOptions: MutableList<String> = mutableListOf()
    /**
     * A position here is not the code that is sent. The listeners map Select, All, Open, In
     * Progress, Completed and Deleted (positions 0 to 5) to codes 4, 0, 1, 2, 3 and 5.
     */
    private var statusFilterOptions: MutableList<String> = mutableListOf()
    lateinit var taskStatusFilter: Spinner
    lateinit var taskDateFilter: Spinner
    var calendar: Calendar = Calendar.getInstance()
    lateinit var searchview_Tasks: SearchView
    /**
     * yyyy-MM-dd date used as both ends of the range for Today. Both spinner listeners assign it
     * again, and onTaskUpdated reuses the stored value when dateFilterIndex is 1.
     */
    var todayDate: String = ""
    /**
     * Caches the current week's range. It is filled only when This Week is picked, and status
     * picks and onTaskUpdated then reuse it without computing it again.
     */
    var weekStart: String = ""
    var weekEnd: String = ""
    /**
     * Caches the current month's range. It is filled when This Month is picked and again in
     * resetFilters.
     */
    var monthStart: String = ""
    var monthEnd: String = ""
    /**
     * Holds the status code the last status pick sent, 0 to 5. Only the status listener
     * changes it, and it starts at 4. Callers pass it as the status argument as it stands.
     */
    var statusFilterIndex: Int = 4
    /**
     * Holds the status code the edit sheet's save sends, 1 to 3 from the sheet's spinner. Because
     * it is an activity field, it keeps the last pick from one sheet to the next until the sheet's
     * listener assigns it again.
     */
    var taskStatus: Int = 1
    lateinit var tv_StartDate: TextView
    lateinit var tv_EndDate: TextView
    /**
     * yyyy-MM-dd bounds of the Custom range, set by onStartDateChanged and onEndDateChanged.
     * String order matches date order because the format is fixed width and zero padded.
     */
    var customStartDate: String = ""
    var customEndDate: String = ""
    lateinit var cv_StartDate: RelativeLayout
    lateinit var cv_EndDate: RelativeLayout
    lateinit var llBack: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var tvProfileNm: TextView
    /**
     * Row holding the two date fields; it is shown only while Custom is the date filter.
     */
    lateinit var lv_datePicker: LinearLayout
    /**
     * Records the date spinner position (0 to 4) picked last. onTaskUpdated uses it to choose
     * which cached range to reuse, and resetFilters sets it back to 0.
     */
    var dateFilterIndex: Int = 0
    private lateinit var noInternet: LinearLayout
    private lateinit var tasksLayout: LinearLayout
    var searchEnabled: Boolean = false
    /**
     * onResume registers the task receiver with this manager and onPause unregisters it.
     */
    lateinit var manager: LocalBroadcastManager
    /**
     * Supplies the user id and access token put into every TaskQuery, and the user id in the
     * update request; it must be set before the first load runs.
     */
    lateinit var preferences: Preferences

    /**
     * Order matters here. Views are bound before the toolbar and listeners use them, and the view
     * model exists before the observers attach. The options are added before their adapters are
     * built, and both spinner listeners are in place before the final setSelection on the date
     * spinner.
     */
    @SuppressLint("SuspiciousIndentation", "SimpleDateFormat", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasks)

        // Fills every lateinit view field used below; touching any of them before this call would
        // throw.
        bindViews()
        // Seeds todayDate with the current date; both spinner listeners overwrite it when they
        // run.
        initTodayDate()

        setSupportActionBar(toolbar)

        // Taken here so that onResume, which runs after onCreate, can register the receiver.
        manager = LocalBroadcastManager.getInstance(this)

        // Needs viewModelFactory to be set already; the observers below all hang off this
        // instance.
        tasksViewModel = ViewModelProvider(this,viewModelFactory)[TasksViewModel::class.java]

        dateFilterOptions.add("Select")
        dateFilterOptions.add("Today")
        dateFilterOptions.add("This Week")
        dateFilterOptions.add("This Month")
        dateFilterOptions.add("Custom")

        statusFilterOptions.add("Select")
        statusFilterOptions.add("All")
        statusFilterOptions.add("Open")
        statusFilterOptions.add("In Progress")
        statusFilterOptions.add("Completed")
        statusFilterOptions.add("Deleted")
        val dateAdapter = SpinnerAdapter(this, dateFilterOptions)
        taskDateFilter.adapter = dateAdapter
        val statusAdapter = SpinnerAdapter(this, statusFilterOptions)
        taskStatusFilter.adapter = statusAdapter
        // Applies position 0 (Select) without animation before any status listener is attached.
        taskStatusFilter.setSelection(0, false)

        // Each message emitted on taskStatus is shown as a long toast.
        tasksViewModel.taskStatus.observe(this, Observer { message ->
            showToast(this, message)
        })

        // isOnline swaps the whole task layout for the offline panel and back again.
        tasksViewModel.isOnline.observe(this, Observer { isInternetAvailable ->
            updateInternetState(this, isInternetAvailable)
        })

        // networkAvailable switches the row actions on the current adapter, if one exists yet.
        tasksViewModel.networkAvailable.observe(this, Observer { isNetworkAvailable ->
            updateNetworkStatus(this, isNetworkAvailable)
        })

        // userData carries a Visibility value; updateLoadingState shows the progress bar only for
        // VISIBLE.
        tasksViewModel.userData.observe(this, Observer { isVisible ->
            updateLoadingState(this, isVisible)
        })

        // taskCategories delivers the task list, and each delivery rebuilds or hides the list
        // through onTasksLoaded.
        tasksViewModel.taskCategories.observe(this, Observer { list ->
            onTasksLoaded(this, list)
        })

        // Only a submit reloads. onQueryTextChange returns false without loading, so typing alone
        // changes nothing.
        searchview_Tasks.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // searchEnabled stays false, so every submit
                // reloads using the text typed. query is asserted non-null.
                if (!searchEnabled) {
                    // The submit query keeps the current status code but sends empty start and end
                    // dates, so a typed search runs without the picked date range.
                    var taskQuery = TaskQuery(
                        statusFilterIndex, query!!.toString(),
                        "", "",
                        preferences.getUserId(), preferences.getAccessToken()
                    )
                    tasksViewModel.loadTasks(taskQuery)
                } else {
                    searchEnabled = false
                }
                // Returning false lets SearchView carry out its default submit handling after the
                // load has started.
                return false
            }
            // Text changes are left to SearchView and trigger no query.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        // A pull clears both filters and reloads; see onRefresh.
        swipeToRefreshTasks.setOnRefreshListener { onRefresh(this) }
        // taskSummary carries the result of updateTaskStatus. onTaskUpdated shows a toast on
        // success and reloads with the current filters in either case.
        tasksViewModel.taskSummary.observe(this, Observer { t0Value ->
            onTaskUpdated(this, t0Value)
        })

        // One formatter serves both spinner listeners below; onEndDateChanged's string comparison
        // depends on this zero-padded yyyy-MM-dd shape.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        taskDateFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Clears the search without submitting it. The loads below read the query after
                // the clear, so they send empty search text.
                searchview_Tasks.setQuery("", false)
                // Each branch stores its position in dateFilterIndex and computes its range. It
                // then picks the status code from the status spinner's current position.
                when (position) {
                    // Select clears the range: todayDate is emptied and passed as both ends.
                    0 -> {
                        //Select
                        lv_datePicker.visibility = View.GONE
                        dateFilterIndex = 0
                        todayDate = ""
                        // Status Select sends 4 and Deleted keeps 5. The positions between shift
                        // down by one, so All sends 0 and Completed sends 3.
                        when (taskStatusFilter.selectedItemPosition) {
                            0 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        4,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        0,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }


                            2 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        1,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }


                            3 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        2,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }
                            4 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        3,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }
                            5 -> {
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        5,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }
                        }
                    }

                    1 -> {
                        //Today
                        lv_datePicker.visibility = View.GONE
                        dateFilterIndex = 1
                        // Computed again on each pick, so the day is the one current when Today is
                        // chosen; that same date fills both ends of the range.
                        todayDate = simpleDateFormat.format(Calendar.getInstance().time)
                        when (taskStatusFilter.selectedItemPosition) {
                            0 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            5 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }

                    }

                    2 -> {
                        //This week
                        lv_datePicker.visibility = View.GONE
                        dateFilterIndex = 2
                        // A local calendar that shadows the activity field, so computing the week
                        // leaves the field untouched.
                        val calendar = Calendar.getInstance()
                        // Moves to the locale's first day of the current week. With a Sunday start
                        // and today a Wednesday, weekStart is the Sunday three days back.
                        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                        weekStart = simpleDateFormat.format(calendar.time)
                        // Six days after the first day gives the last day of the same week, which
                        // is the Saturday in the example above; DAY_OF_MONTH addition rolls into
                        // the next month when needed.
                        calendar.add(Calendar.DAY_OF_MONTH, 6)
                        weekEnd = simpleDateFormat.format(calendar.time)
                        when (taskStatusFilter.selectedItemPosition) {
                            0 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            5 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }

                    }

                    3 -> {
                        //This Month
                        lv_datePicker.visibility = View.GONE
                        dateFilterIndex = 3
                        val calendar = Calendar.getInstance()
                        // Covers day 1 to the month's real last day, for example 1 to 29 in a
                        // leap-year February or 1 to 31 in March.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        monthStart = simpleDateFormat.format(calendar.time)
                        // getActualMaximum reads the length of this calendar's own month, so short
                        // months end on their real last day.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                        monthEnd = simpleDateFormat.format(calendar.time)
                        when (taskStatusFilter.selectedItemPosition) {
                            0 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            5 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                        }
                    }

                    // Custom loads nothing yet. It shows the date row, clears both labels and
                    // waits for the pickers, and the load runs only once an end date passes the
                    // check in onEndDateChanged.
                    4 -> {
                        dateFilterIndex = 4
                        // New calendars are made on each pick of Custom and start at today. The
                        // listeners below capture them, so each pick replaces the earlier pair and
                        // the click handlers that used them.
                        val calendar = Calendar.getInstance()
                        val endCalendar = Calendar.getInstance()
                        lv_datePicker.visibility = View.VISIBLE
                        tv_StartDate.text = ""
                        tv_EndDate.text = ""
                        // Writes the chosen day into the captured calendar, so the next opening of
                        // the start picker begins on it. DatePickerDialog months are zero-based,
                        // matching Calendar.MONTH.
                        val startDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, monthOfYear)
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            val date = calendar.time
                            onStartDateChanged(date)
                        }
                        // Only updates endCalendar; onEndDateChanged decides whether the date is
                        // kept.
                        val endDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            endCalendar.set(Calendar.YEAR, year)
                            endCalendar.set(Calendar.MONTH, monthOfYear)
                            endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            val date = endCalendar.time
                            onEndDateChanged(date)
                        }
                        // The picker opens on the captured start calendar, which holds today until
                        // a start date is chosen.
                        cv_StartDate.setOnClickListener {
                            val customStarDate = DatePickerDialog(
                                this@TasksActivity,
                                startDate,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                            customStarDate.show()
                        }
                        // the end date picker opens on the start calendar's date
                        cv_EndDate.setOnClickListener {
                            val customEndDate = DatePickerDialog(
                                this@TasksActivity,
                                endDate,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                            customEndDate.show()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Every status pick stores its code in statusFilterIndex and reloads with the range cached
        // for the date spinner's current position.
        taskStatusFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A new Calendar is taken here, so this is the date at the moment the status is
                // picked.
                todayDate = simpleDateFormat.format(Calendar.getInstance().time)
                when (position) {
                    0 -> {
                        // Select stores 4, the same code the date listener and resetFilters send
                        // for it.
                        statusFilterIndex = 4
                        when (taskDateFilter.selectedItemPosition) {
                            // No date filter: the date just computed is replaced by an empty value
                            // and sent as both ends.
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        4,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            // Uses the date computed at the top of this handler, not the one
                            // stored when Today was picked.
                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            // weekStart and weekEnd are the values saved when This Week was last
                            // picked; they are not computed again here.
                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            // monthStart and monthEnd come from the last This Month pick or
                            // resetFilters, whichever ran last.
                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            // Sends the custom bounds stored by the date handlers exactly as they
                            // are at this moment.
                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    4,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }

                    1 -> {
                        // All stores 0, the code the date listener also sends for this position.
                        statusFilterIndex = 0
                        when (taskDateFilter.selectedItemPosition) {
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        0,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    0,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }

                    2 -> {
                        statusFilterIndex = 1
                        when (taskDateFilter.selectedItemPosition) {
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        1,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    1,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }

                    3 -> {
                        statusFilterIndex = 2
                        when (taskDateFilter.selectedItemPosition) {
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        2,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    2,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }

                    4 -> {
                        statusFilterIndex = 3
                        when (taskDateFilter.selectedItemPosition) {
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        3,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    3,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }

                    5 -> {
                        // Deleted keeps its position number, 5, as its code.
                        statusFilterIndex = 5
                        when (taskDateFilter.selectedItemPosition) {
                            0 -> {
                                todayDate = ""
                                tasksViewModel.loadTasks(
                                    TaskQuery(
                                        5,
                                        searchview_Tasks.query.toString(),
                                        todayDate,
                                        todayDate,
                                        preferences.getUserId(),
                                        preferences.getAccessToken()
                                    )
                                )
                            }

                            1 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    todayDate,
                                    todayDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            2 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    weekStart,
                                    weekEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            3 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    monthStart,
                                    monthEnd,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )

                            4 -> tasksViewModel.loadTasks(
                                TaskQuery(
                                    5,
                                    searchview_Tasks.query.toString(),
                                    customStartDate,
                                    customEndDate,
                                    preferences.getUserId(),
                                    preferences.getAccessToken()
                                )
                            )
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Applies Select to the date spinner once both listeners are in place.
        taskDateFilter.setSelection(0)

    }

    /**
     * Hands RESULT_OK to the caller, the same result the back row in bindViews sets, before the
     * activity closes.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initTodayDate() {
        // Uses the same yyyy-MM-dd shape as every other date this activity sends.
        todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
    }

    /**method binds the views to xml*/
    @SuppressLint("AppCompatCustomView")
    private fun bindViews() {
        TasksProgressBar = findViewById(R.id.progress_tasks)
        noTasksMessage = findViewById(R.id.tv_notasksMessage)
        rv_tasks = findViewById(R.id.rv_Tasks)
        taskStatusFilter = findViewById(R.id.taskStatusFilter)
        taskDateFilter = findViewById(R.id.taskDayFilter)
        swipeToRefreshTasks = findViewById(R.id.swipeToRefresh_tasksList)
        llBack = findViewById(R.id.llBack)
        toolbar = findViewById(R.id.toolbar)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        lv_datePicker = findViewById(R.id.lv_DatePicker)
        tv_StartDate = findViewById(R.id.tvStartDate)
        tv_EndDate = findViewById(R.id.tvEndDate)
        cv_StartDate = findViewById(R.id.cvStartDate)
        cv_EndDate = findViewById(R.id.cvEndDate)
        searchview_Tasks = findViewById(R.id.searchview_tasks)
        noInternet = findViewById(R.id.llNoInternet)
        tasksLayout = findViewById(R.id.tasksLayout)

        // The toolbar title comes from string resources, not from the layout.
        tvProfileNm.text = resources.getString(R.string.Tasks)

        // The back row also reports RESULT_OK before closing, matching onBackPressed.
        llBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateTaskList(list: List<TasksList>) {
        if (list.isNotEmpty()) {
            with(noTasksMessage) { visibility = View.GONE }
            with(rv_tasks) { visibility = View.VISIBLE }
            taskAdapter = TaskAdapter(this, list,this)
            rv_tasks.layoutManager = LinearLayoutManager(this)
            rv_tasks.adapter = taskAdapter
            // Asks the view model to check the network again; updateNetworkStatus applies the
            // state to whichever adapter exists when networkAvailable emits.
            tasksViewModel.checkNetwork()
            taskAdapter.notifyDataSetChanged()
        } else if (list.isEmpty()) {
            with(noTasksMessage) { visibility = View.VISIBLE }
            with(rv_tasks) { visibility = View.GONE }
        }
    }

    private fun showToast(activity: TasksActivity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only one of the offline panel and the task layout is visible at a time.
     */
    private fun updateInternetState(activity: TasksActivity, isInternetAvailable: Boolean) {
        if (isInternetAvailable) {
            activity.noInternet.visibility = View.GONE
            activity.tasksLayout.visibility = View.VISIBLE
        } else {
            activity.noInternet.visibility = View.VISIBLE
            activity.tasksLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateNetworkStatus(activity: TasksActivity, networkStatus: Boolean) {
        // The isInitialized check on the property reference keeps taskAdapter untouched before the
        // first non-empty list creates it; until then the update is dropped rather than saved.
        if (activity::taskAdapter.isInitialized) {
            // Rebinds every row so the actions appear or disappear together.
            activity.taskAdapter.setShowActions(networkStatus)
            activity.taskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Any value other than VISIBLE hides the bar.
     */
    private fun updateLoadingState(activity: TasksActivity, state: Visibility) {
        if (state == Visibility.VISIBLE) {
            activity.TasksProgressBar.visibility = View.VISIBLE
        } else {
            activity.TasksProgressBar.visibility = View.GONE
        }
    }

    private fun onTasksLoaded(activity: TasksActivity, list: List<TasksList>) {
        // Stores the list before the view update, so tasks already matches what is shown.
        activity.tasks = list
        activity.updateTaskList(list)
    }

    private fun onRefresh(activity: TasksActivity) {
        // The swipe indicator stops before the reload even starts, so it is never left spinning
        // while loading.
        with(activity.swipeToRefreshTasks) { isRefreshing = false }
        activity.resetFilters()
    }

    /**
     * Runs after every update result. Success shows a toast and closes the open edit sheet, and
     * failure leaves the sheet open. Both then clear the search and reload with statusFilterIndex
     * and the range cached for dateFilterIndex.
     */
    private fun onTaskUpdated(activity: TasksActivity, response: AppointmentResponse) {
        if (response.status) {
            Toast.makeText(activity, "Task Updated", Toast.LENGTH_LONG).show()
            if (activity.bottomSheetDialog != null) {
                if (activity.bottomSheetDialog!!.isShowing) {
                    activity.bottomSheetDialog!!.dismiss()
                }
            }
        }
        // Cleared without submitting, so the query read below is empty.
        activity.searchview_Tasks.setQuery("", false)
        // dateFilterIndex 3 has no case of its own: else serves it with the month range, and any
        // other value falls there too.
        when(activity.dateFilterIndex) {
            0 -> {
                // Index 0 sends empty bounds directly instead of reading todayDate.
                activity.tasksViewModel.loadTasks(
                    TaskQuery(
                        activity.statusFilterIndex,
                        activity.searchview_Tasks.query.toString(),
                        "",
                        "",
                        activity.preferences.getUserId(),
                        activity.preferences.getAccessToken()
                    )
                )
            }

            // todayDate holds the day stored when Today or a status was last picked; it is not
            // computed again for this reload.
            1 -> {
                //Today
                activity.tasksViewModel.loadTasks(
                    TaskQuery(
                        activity.statusFilterIndex,
                        activity.searchview_Tasks.query.toString(),
                        activity.todayDate,
                        activity.todayDate,
                        activity.preferences.getUserId(),
                        activity.preferences.getAccessToken()
                    )
                )
            }

            2 -> {
                //This week
                activity.tasksViewModel.loadTasks(
                    TaskQuery(
                        activity.statusFilterIndex,
                        activity.searchview_Tasks.query.toString(),
                        activity.weekStart, activity.weekEnd,
                        activity.preferences.getUserId(),
                        activity.preferences.getAccessToken()
                    )
                )
            }

            // Sends the custom bounds as last stored, including an end that was set before a later
            // change of start.
            4 -> {
                //Custom
                activity.tasksViewModel.loadTasks(
                    TaskQuery(
                        activity.statusFilterIndex,
                        activity.searchview_Tasks.query.toString(),
                        activity.customStartDate,
                        activity.customEndDate,
                        activity.preferences.getUserId(),
                        activity.preferences.getAccessToken()
                    )
                )
            }

            else -> {
                //This Month
                activity.tasksViewModel.loadTasks(
                    TaskQuery(
                        activity.statusFilterIndex,
                        activity.searchview_Tasks.query.toString(),
                        activity.monthStart,
                        activity.monthEnd,
                        activity.preferences.getUserId(),
                        activity.preferences.getAccessToken()
                    )
                )
            }
        }
    }

    /**
     * Puts both spinners back on Select without animation, hides the custom row and sets
     * dateFilterIndex to 0. It then reloads with code 4, empty dates and the current search text.
     */
    private fun resetFilters() {
        taskStatusFilter.setSelection(0, false)
        taskDateFilter.setSelection(0, false)
        lv_datePicker.visibility = View.GONE
        dateFilterIndex = 0
        // Only the month range is computed again here; the week range keeps its earlier value
        // until This Week is picked again.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        monthStart = simpleDateFormat.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        monthEnd = simpleDateFormat.format(calendar.time)

        // The search view is not cleared here, so any text left in it still applies to this load.
        tasksViewModel.loadTasks(
            TaskQuery(
                4,
                searchview_Tasks.query.toString(),
                "",
                "",
                preferences.getUserId(),
                preferences.getAccessToken()
            )
        )
    }

    @SuppressLint("InflateParams")
    private fun showEditTaskSheet(taskData: TasksList) {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing) {
                bottomSheetDialog!!.dismiss()
            }
        }

        // Inflated with no parent because the dialog becomes its parent through setContentView.
        val taskEditSheetLayout = layoutInflater.inflate(R.layout.edit_task_bottomsheet_layout, null)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(taskEditSheetLayout)
        // Touching outside does not close the sheet; only the close button or a successful update
        // does.
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        bottomSheetDialog!!.show()
        // Views are looked up on the dialog after setContentView. The non-null assertions below
        // throw if the layout lacks any of these ids, except the notes field, which is
        // null-checked.
        val taskCloseButton = bottomSheetDialog!!.findViewById<ImageView>(R.id.taskBottomSheetClose)
        val environmentName = bottomSheetDialog!!.findViewById<TextView>(R.id.task_environment)
        val actionRequiredName = bottomSheetDialog!!.findViewById<TextView>(R.id.task_actionRequired)
        val taskStatusSpinner = bottomSheetDialog!!.findViewById<Spinner>(R.id.task_status_spinner)
        val taskSpecialNotesEditText = bottomSheetDialog!!.findViewById<EditText>(R.id.et_task_notes)
        val taskSave = bottomSheetDialog!!.findViewById<Button>(R.id.bt_task_save)
        var taskNotes = ""

        // Positions 0 to 2 here stand for status codes 1 to 3. That mapping serves both the
        // starting selection and the listener below.
        val taskStatusOptions: MutableList<String> = mutableListOf()
        taskStatusOptions.add("Open")
        taskStatusOptions.add("In Progress")
        taskStatusOptions.add("Completed")

        val taskStatusAdapter = SpinnerAdapter(this, taskStatusOptions)
        taskStatusSpinner!!.adapter = taskStatusAdapter

        taskCloseButton!!.setOnClickListener {
            bottomSheetDialog!!.dismiss()
        }

        // Converts the task's stored code back to a position, so status 2 selects position 1, In
        // Progress. A null status gives -1.
        taskStatusSpinner.setSelection((taskData.status ?: 0) - 1)

        if (taskSpecialNotesEditText != null) {
            taskSpecialNotesEditText.setText(taskData.additionalComments)
        }

        environmentName!!.text = taskData.area
        actionRequiredName!!.text = taskData.actionRequired

        // Stores each pick in the taskStatus field, which the save handler reads.
        taskStatusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        taskStatus = 1
                    }

                    1 -> {
                        taskStatus = 2
                    }

                    2 -> {
                        taskStatus = 3
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        taskSave!!.setOnClickListener {
            // Read at save time. If the notes view is missing, the ?. call yields null and
            // toString turns it into the text "null".
            taskNotes = taskSpecialNotesEditText?.text.toString()
            // Id, area, action and type come from the task as shown. Only status and notes come
            // from the sheet, and the user id from preferences.
            val request = UpdateTaskStatusRequest(
                taskData.id, taskData.area, taskData.actionRequired,
                taskStatus, taskNotes, taskData.actionType, preferences.getUserId()
            )
            tasksViewModel.updateTaskStatus(request)
            // The taskSummary observer registered in onCreate dismisses the sheet when the
            // response reports success. On failure the sheet stays open so the edit can be retried.
        }
    }

    /**
     * TaskAdapter calls this for a row's edit action.
     */
    override fun onTaskEdit(tasksList: TasksList) {
        showEditTaskSheet(tasksList)
    }

    @SuppressLint("SimpleDateFormat")
    fun onEndDateChanged(date: Date) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val requiredEndDate = sdf.format(date).compareTo(customStartDate)
        if (requiredEndDate >= 0) {
            tv_EndDate.text = currentFormat.format(date)
            customEndDate = sdf.format(date)
            applyStatusFilter()
        } else {
            Toast.makeText(this, "End date is lesser than start date", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reloads for the Custom range with the status code mapped from the status spinner position,
     * using the same table as the spinner listeners; it leaves statusFilterIndex unchanged.
     */
    private fun applyStatusFilter() {
        when (taskStatusFilter.selectedItemPosition) {
            0 -> tasksViewModel.loadTasks(
                TaskQuery(
                    4,
                    searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(), preferences.getAccessToken()
                )
            )

            1 -> tasksViewModel.loadTasks(
                TaskQuery(
                    0, searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(),
                    preferences.getAccessToken()
                )
            )

            2 -> tasksViewModel.loadTasks(
                TaskQuery(
                    1,
                    searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(), preferences.getAccessToken()
                )
            )

            3 -> tasksViewModel.loadTasks(
                TaskQuery(
                    2, searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(), preferences.getAccessToken()
                )
            )

            4 -> tasksViewModel.loadTasks(
                TaskQuery(
                    3, searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(), preferences.getAccessToken()
                )
            )

            5 -> tasksViewModel.loadTasks(
                TaskQuery(
                    5,
                    searchview_Tasks.query.toString(),
                    customStartDate, customEndDate,
                    preferences.getUserId(), preferences.getAccessToken()
                )
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun onStartDateChanged(date: Date) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        tv_StartDate.text = currentFormat.format(date)
        customStartDate = sdf.format(date)
    }

    /**
     * Paired with onResume, so the receiver is registered only while the activity is in the
     * foreground; broadcasts sent while it is paused do not reach it.
     */
    override fun onPause() {
        super.onPause()
        manager.unregisterReceiver(taskUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        manager.registerReceiver(
            taskUpdateReceiver, IntentFilter("Task")
        )
    }

    /**
     * Created with the activity, so the same instance is registered and unregistered each time.
     */
    private val taskUpdateReceiver = TaskUpdateReceiver()

    /**
     * An inner class, so it can call the activity's resetFilters. A Task broadcast resets both
     * filters and reloads the list.
     */
    inner class TaskUpdateReceiver : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            val taskAction = intent.action

            when (taskAction) {
                "Task" -> resetFilters()
                else -> Toast.makeText(context, "Action Not Found", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
