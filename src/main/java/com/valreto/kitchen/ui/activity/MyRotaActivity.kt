/*
 * Shows rota data one week at a time, running Sunday to Saturday, for the user and facility held
 * in prefrence. Every way of changing the week builds a Calendar and passes it to loadWeek: the
 * first load, the two arrow clicks and a date picked in the dialog. loadWeek stores that Calendar
 * as the selected date, fills the view model's seven weekDays strings, updates the week label and
 * asks the view model to load that week. The response arrives through a LiveData observer that
 * fills the hour totals and the header line, and builds a fresh RotaAdapter. weekDays is the state
 * all these steps share: the arrow handlers and the adapter read it back, so loadWeek must fill it
 * before any of them run.
 */
package com.valreto.kitchen.ui.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RotaAdapter
import app.di.ViewModelFactory
import app.model.MyRotaRequest
import app.model.MyRotaResponse
import app.support.Visibility
import app.support.formatTwoDigits
import app.support.padTwoDigits
import app.viewmodel2.MyRotaViewModel
import com.valreto.kitchen.R
import app.preferences.Preferences
import base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SetTextI18n")
class MyRotaActivity : BaseActivity() {

    /**
     * Replaced by a new RotaAdapter on each rota response rather than updated in place.
     */
    private var adapter: RotaAdapter? = null
    private lateinit var myRotaViewModel: MyRotaViewModel

    lateinit var toolbar: Toolbar
    lateinit var progressBar: ProgressBar
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    lateinit var tvAvailable: TextView
    lateinit var tvPublishedUser: TextView
    private lateinit var noInternetLayout: LinearLayout

    /**
     * Must be assigned before onCreate reaches the ViewModelProvider call, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the user and facility ids for each rota request, so like viewModelFactory it has to
     * be set before the first loadWeek.
     */
    lateinit var prefrence: Preferences

    private lateinit var totalHoursText: TextView
    private lateinit var allocatedText: TextView
    private lateinit var selectedWeekText: TextView
    private lateinit var calendarLayout: LinearLayout
    private lateinit var leftArrow: ImageView
    private lateinit var rightArrow: ImageView
    private lateinit var rotaRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rota)

        bindViews()

        setSupportActionBar(toolbar)
        myRotaViewModel = ViewModelProvider(this, viewModelFactory)[MyRotaViewModel::class.java]

        // A null selectedDate means no week has been chosen yet, so the current date's week is
        // loaded.
        if (myRotaViewModel.getSelectedDate() == null) {
            val defaultCal = Calendar.getInstance()
            loadWeek(defaultCal)
        } else {
            // updatedCal is the same instance as selectedDate, so the one-day shift is applied to
            // the calendar that loadWeek then snaps to its week's Sunday.
            val updatedCal = myRotaViewModel.getSelectedDate()!!
            // Example: a stored date on Sunday the 14th becomes Saturday the 13th and reloads the
            // week of the 7th to the 13th. A stored Wednesday the 10th becomes the 9th and reloads
            // that same week.
            updatedCal.add(Calendar.DAY_OF_MONTH, -1)
            loadWeek(myRotaViewModel.getSelectedDate() as Calendar)
        }

        // Listeners are attached only after the first loadWeek, so weekDays is already filled when
        // an arrow click reads it.
        setListeners()
        setObservers()
    }

    fun bindViews() {
        toolbar = findViewById(R.id.toolbar)
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        totalHoursText = findViewById(R.id.tvTotalHours)
        allocatedText = findViewById(R.id.tvAllocated)
        tvAvailable = findViewById(R.id.tvAvailable)
        tvPublishedUser = findViewById(R.id.tvPublishedUser)
        selectedWeekText = findViewById(R.id.tvSelectedWeek)
        calendarLayout = findViewById(R.id.llCalender)
        leftArrow = findViewById(R.id.imgLeftArrow)
        rightArrow = findViewById(R.id.imgRightArrow)
        rotaRecyclerView = findViewById(R.id.recyclerViewMyRota)
        progressBar = findViewById(R.id.myRotaProgressBar)
        noInternetLayout = findViewById(R.id.llNoInternet)
        tvProfileNm.text = resources.getString(R.string.my_rota)
        llBack.setOnClickListener { onBackClick(it) }
    }

    private fun setObservers() {
        with(myRotaViewModel) {
            getRotaDetails().observe(this@MyRotaActivity, ::onRotaResponse)
            getLoadingStatus().observe(this@MyRotaActivity, ::onInternetStatusChanged)
            getCurrentRota().observe(this@MyRotaActivity, ::onLoadingChanged)
        }
    }

    private fun setListeners() {
        calendarLayout.setOnClickListener { onCalendarClick(it) }
        leftArrow.setOnClickListener { onPreviousWeekClick(it) }
        rightArrow.setOnClickListener { onNextWeekClick(it) }
    }

    private fun onNextWeekClick(view: View) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Index 6 is the Saturday of the shown week, and one day later is the next Sunday, so a
        // week of the 7th to the 13th moves to the 14th to the 20th.
        val secondDate = inputFormat.parse(myRotaViewModel.getWeekDays()[6]!!)
        val cal = Calendar.getInstance().apply {
            time = secondDate!!
        }
        cal.add(Calendar.DAY_OF_MONTH, 1)
        loadWeek(cal)
    }

    private fun onRotaResponse(it: MyRotaResponse) {
        it.Staff?.let { staff ->
            tvAvailable.text = if ((staff[0].AvailableHours.toString()).endsWith(".0")) {
                staff[0].AvailableHours.toInt().toString()
            } else {
                staff[0].AvailableHours.toString()
            }
            allocatedText.text = if ((staff[0].AllocatedHours.toString()).endsWith(".0")) {
                staff[0].AllocatedHours.toInt().toString()
            } else {
              staff[0].AllocatedHours.toString()
            }
            totalHoursText.text = staff[0].TotalShifts.toString()
        } ?: run {
            tvAvailable.text = getString(R.string.n_a)
            allocatedText.text = getString(R.string.n_a)
            totalHoursText.text = getString(R.string.n_a)
        }

        it.HeaderText?.let { headerList ->
            tvPublishedUser.text = headerList[0].HeaderText
        } ?: run {
            tvPublishedUser.text = "N/A"
        }

        // The adapter is rebuilt from the full response and the seven weekDays. requireNoNulls
        // throws IllegalArgumentException if any day is still null, which loadWeek prevents by
        // writing all seven.
        rotaRecyclerView.removeAllViews()
        adapter = RotaAdapter(it, myRotaViewModel.getWeekDays().requireNoNulls(), this)
        rotaRecyclerView.adapter = adapter
    }


    private fun onInternetStatusChanged(isInternet: Boolean) {
        if (!isInternet)
            noInternetLayout.visibility = View.VISIBLE
        else
            noInternetLayout.visibility = View.GONE
    }

    private fun onLoadingChanged(it: Visibility) {
        if (it == Visibility.VISIBLE)
            progressBar.visibility = View.VISIBLE
        else
            progressBar.visibility = View.GONE
    }

    private fun loadWeek(calendar: Calendar) {
        try {
            myRotaViewModel.setSelectedDate(calendar)

            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Setting DAY_OF_WEEK with Sunday as the first day moves the date back to the Sunday
            // of its week, so Wednesday the 10th becomes Sunday the 7th.
            calendar.apply {
                firstDayOfWeek = Calendar.SUNDAY
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }

            // Each pass writes one yyyy-MM-dd string and then advances a day. weekDays[0] is
            // therefore the Sunday and weekDays[6] the Saturday, and the passed calendar ends on
            // the following Sunday, the 14th in the example above.
            for (i in 0 until 7) {
                myRotaViewModel.getWeekDays()[i] = inputFormat.format(calendar.time)
                calendar.add(Calendar.DATE, 1)
            }

            val outputFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
            // The label reparses the first and last stored strings and formats each as day number
            // plus short month name, joined by a dash.
            selectedWeekText.text =
                "${outputFormat.format(inputFormat.parse(myRotaViewModel.getWeekDays()[0]!!)!!)} - " +
                        outputFormat.format(inputFormat.parse(myRotaViewModel.getWeekDays()[6]!!)!!)

            // The request carries weekDays[1], the Monday of the week, not the Sunday.
            val selectedRotaRequest = MyRotaRequest(
                prefrence.userId,
                prefrence.facilityId,
                myRotaViewModel.getWeekDays()[1]!!
            )

            myRotaViewModel.loadMyRota(selectedRotaRequest)

        } catch (e: Exception) {
        }
    }

    private fun onBackClick(view: View) {
        // RESULT_OK is set before finish so the calling screen receives it.
        setResult(RESULT_OK)
        finish()
    }

    private fun onCalendarClick(view: View) {
        // The picker opens seven days before selectedDate's day of the month.
        val currentSelectedDate = myRotaViewModel.getSelectedDate() as Calendar
        val year = currentSelectedDate.get(Calendar.YEAR)
        val month = currentSelectedDate.get(Calendar.MONTH)
        //month is 0 based
        val day = currentSelectedDate.get(Calendar.DAY_OF_MONTH) - 7
        // The callback only hands the chosen date to onDatePicked; cancelling the dialog never
        // calls it, so the current week stays loaded.
        val datePickerDialog =
            DatePickerDialog(
                this@MyRotaActivity, { view, year, monthOfYear, dayOfMonth ->
                    onDatePicked(
                        view,
                        year,
                        monthOfYear,
                        dayOfMonth
                    )
                },
                year,
                month,
                day
            )
        datePickerDialog.show()
    }

    private fun onDatePicked(
        picker: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // DatePicker months are zero-based, hence monthOfYear + 1: a March pick arrives as 2 and
        // is written as month 3 in the string parsed with yyyy-MM-dd.
        val pickedDate = "$year-${padTwoDigits(monthOfYear + 1)}-${formatTwoDigits(dayOfMonth)}"
        val finalDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(pickedDate)
        val cal = Calendar.getInstance().apply {
            time = finalDate!!
        }
        // loadWeek snaps the picked day to its Sunday, so picking any day of a week loads that
        // whole week.
        loadWeek(cal)
    }

    private fun onPreviousWeekClick(view: View) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDate = inputFormat.parse(myRotaViewModel.getWeekDays()[0]!!)
        val cal = Calendar.getInstance().apply {
            time = firstDate!!
        }
        // One day before the shown Sunday is the previous Saturday, which loadWeek snaps to that
        // week's Sunday, so a week starting the 14th moves to the one starting the 7th.
        cal.add(Calendar.DAY_OF_MONTH, -1)
        loadWeek(cal)
    }
}
