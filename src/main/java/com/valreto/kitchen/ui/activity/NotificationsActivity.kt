/*
 * Shows the user's notification alerts in a list backed by NotificationsViewModel, and lets them
 * resolve, clear or mark all alerts through a confirmation dialog. onCreate binds the views, asks
 * the ViewModel to load data, then observes its LiveData to update the list, progress bar, buttons
 * and toasts. The same alerts list is shared with the adapter, so dialog actions edit it in place
 * and then notify the adapter. While the screen is resumed, a local "New Notification" broadcast
 * reloads the list, and a display-status signal schedules a one-time sync job.
 */
package com.valreto.kitchen.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.adapter.NotificationAdapter
import app.di.ViewModelFactory
import app.model.NotificationAlert
import app.model.NotificationResolvedRequest
import app.observation.CreateAlertFragment
import app.support.Visibility
import app.viewmodel2.NotificationsViewModel

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.AutoSyncWorker

import app.preferences.Preferences

import base.BaseActivity

import javax.inject.Inject

class NotificationsActivity : BaseActivity(), NotificationAdapter.NotificationListener {

    /**
     * Role id "1" is the only role for which the add button is ever shown.
     */
    @Inject lateinit var preferences: Preferences
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var backLayout: LinearLayout
    lateinit var profileName: TextView
    lateinit var noDataText: TextView
    lateinit var markAllFab: FloatingActionButton
    lateinit var addFab: FloatingActionButton
    lateinit var adapter: NotificationAdapter
    /**
     * The same list instance is handed to every adapter built here, so clearing, adding or
     * removing items here changes what the adapter shows once it is notified.
     */
    private val alerts = mutableListOf<NotificationAlert>()
    /**
     * Replaced on each showActionDialog call, so the click handlers always dismiss the most
     * recently built dialog.
     */
    private var alertDialog: AlertDialog? = null
    private val notificationReceiver = NotificationReceiver()
    /**
     * Set in onCreate and used by the onResume/onPause pair to register and unregister the
     * receiver.
     */
    lateinit var manager: LocalBroadcastManager
    @Inject lateinit var viewModelFactory : ViewModelFactory
    private lateinit var notificationsViewModel: NotificationsViewModel

    /**
     * Needs setContentView to have run and preferences to be injected, since it reads the role id.
     */
    private fun initViews() {
        swipeRefreshLayout = findViewById(R.id.swipeToRefresh_notifications)
        backLayout = findViewById(R.id.llBack)
        recyclerView = findViewById(R.id.rv_allNotifications)
        progressBar = findViewById(R.id.progress_allNotifications)
        profileName = findViewById(R.id.tvProfileNm)
        noDataText = findViewById(R.id.tvNodataNotifications)
        addFab = findViewById(R.id.fabAdd)
        markAllFab = findViewById(R.id.fabMarkAll)
        profileName.text = resources.getString(R.string.notifications)

        markAllFab.setOnClickListener {
            // "a" never reads the index, so -1 is only a placeholder.
            showActionDialog(-1, "a")
        }

        if (preferences.getRoleId() != "1"){
            addFab.visibility = View.GONE
        }

        addFab.setOnClickListener {
            CreateAlertFragment.create().show(supportFragmentManager, "")
        }

        backLayout.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }


    // type: "a" marks all alerts, "c" clears the alert at index, "m" marks it resolved
    private fun showActionDialog(index: Int, type: String) {
        // Not cancelable, so only the close icon, Yes or No can dismiss it.
        val builder = AlertDialog.Builder(this).apply {
            setCancelable(false)
        }
        val view = LayoutInflater.from(this).inflate(R.layout.cancle_dialog, null, false)
        builder.setView(view)
        alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout visible.
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = view.findViewById<TextView>(R.id.tv_exitDialog_title)
        val yesBtn = view.findViewById<Button>(R.id.btn_exitDialog_yes)
        val noBtn = view.findViewById<Button>(R.id.btn_exitDialog_no)
        val cancel = view.findViewById<ImageView>(R.id.img_cancelDialogClose)
        cancel.setOnClickListener { alertDialog!!.dismiss() }
        // Any other type keeps the layout's default title, and Yes then only dismisses.
        when (type) {
            "c" -> {
                title.text = getString(R.string.doYouWishToClearAlert)
            }

            "m" -> {
                title.text = getString(R.string.doYouWishToMarkResolve)
            }

            "a" -> {
                title.text = getString(R.string.doYouWishToMarkAll)
            }
        }
        yesBtn.setOnClickListener {
            when (type) {
                "c" -> {
                    // The request and the ViewModel call read alerts[index] before removeAt;
                    // afterwards the index points at the next item. For example, with 3 alerts and
                    // index 1, the old item 2 becomes item 1.
                    val clear = NotificationResolvedRequest(alerts[index].AlertID, type, preferences.getUserId())
                    notificationsViewModel.approveAlert(clear, alerts[index])
                    alerts.removeAt(index)
                    adapter.notifyDataSetChanged()
                }

                "m" -> {
                    val resolve = NotificationResolvedRequest(alerts[index].AlertID, type, preferences.getUserId())
                    notificationsViewModel.rejectAlert(resolve, alerts[index])
                    // Sets the flag locally so the row updates at once, without waiting for a
                    // reload.
                    alerts[index].IsResolved = true
                    adapter.notifyDataSetChanged()
                }

                "a" -> {
                    // The list is not changed here; the getFilterIncidents observer reloads it
                    // after the ViewModel reports back.
                    notificationsViewModel.clearAll()
                }

            }
            alertDialog!!.dismiss()
        }
        noBtn.setOnClickListener {
            alertDialog!!.dismiss()
        }
        alertDialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        initViews()
        // Needs viewModelFactory to be injected before this line runs.
        notificationsViewModel = ViewModelProvider(this, viewModelFactory)[NotificationsViewModel::class.java]
        manager = LocalBroadcastManager.getInstance(this)
        notificationsViewModel.loadNotifications(false)
        notificationsViewModel.refreshNotifications()
        notificationsViewModel.getAlerts()
        // Observers are attached after the load calls; LiveData still delivers its latest value to
        // each observer once the activity is active.
        notificationsViewModel.getForceWarning().observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        // The network observer first shows both buttons and then hides add again for non-"1"
        // roles, so it keeps the same role rule as initViews.
        notificationsViewModel.getNetworkStatus().observe(this) { isOnline ->
            if (isOnline) {
                addFab.visibility = View.VISIBLE
                markAllFab.visibility = View.VISIBLE
                if (preferences.getRoleId() != "1"){
                    addFab.visibility = View.GONE
                }
            } else {
                addFab.visibility = View.GONE
                markAllFab.visibility = View.GONE
            }
        }

        notificationsViewModel.getVisibilityState().observe(this) { state ->
            if (state == Visibility.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        }

        // Handled once: setting the value back to false stops a later observer, such as one after
        // rotation, from scheduling the sync again. The false update it causes is ignored.
        notificationsViewModel.getDisplayStatus().observe(this) { status ->
            if (status) {
                scheduleAutoSync()
                notificationsViewModel.getDisplayStatus().value = false
            }
        }

        // Each non-empty emission builds a new adapter and layout manager. An empty or null
        // emission only clears the shared list and shows the offline or online empty message.
        notificationsViewModel.getNotificationAlertList().observe(this) { notificationalerts ->
            alerts.clear()
            if (notificationalerts.isNullOrEmpty()) {
                // The first emission may be empty before any adapter exists, and reading an
                // uninitialized lateinit property would throw.
                if (::adapter.isInitialized) {
                    adapter.notifyDataSetChanged()
                }
                if (notificationsViewModel.hasNetworkConnection()) {
                    noDataText.text = getString(R.string.noNotificationsAvailable)
                } else {
                    noDataText.text = getString(R.string.offlineNoNotificationsAvailable)
                }
                noDataText.visibility = View.VISIBLE
            } else {
                alerts.addAll(notificationalerts)
                adapter = NotificationAdapter(this, alerts, this)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
                if (alerts.size<=0) {
                    if (notificationsViewModel.hasNetworkConnection()) {
                        noDataText.text = getString(R.string.noNotificationsAvailable)
                    } else {
                        noDataText.text = getString(R.string.offlineNoNotificationsAvailable)
                    }
                    noDataText.visibility = View.VISIBLE
                } else {
                    noDataText.visibility = View.GONE
                }
            }
        }


        // Only true shows the toast and sets RESULT_OK; false or null does nothing.
        notificationsViewModel.getResolvedStatus().observe(this) { flag ->
            if (flag == true) {
                Toast.makeText(this, getString(R.string.markResolveSuccessful), Toast.LENGTH_LONG).show()
                setResult(RESULT_OK)
            }
        }

        notificationsViewModel.getDismissedStatus().observe(this) { flag ->
            if (flag == true) {
                Toast.makeText(this, getString(R.string.alertClearSuccessfully), Toast.LENGTH_LONG).show()
                setResult(RESULT_OK)
            }
        }

        // Every emission, whatever its value, shows the mark-all toast and reloads the list.
        notificationsViewModel.getFilterIncidents().observe(this) {
            Toast.makeText(this, R.string.alertMarkAllSuccessfully, Toast.LENGTH_SHORT).show()
            notificationsViewModel.loadNotifications(false)
        }

        // The pull-to-refresh spinner stops at once; the progress bar driven by getVisibilityState
        // shows loading instead.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            notificationsViewModel.loadNotifications(false)
        }

    }

    /**
     * Paired with onResume, so broadcasts are only handled while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        manager.unregisterReceiver(notificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        manager.registerReceiver(notificationReceiver, IntentFilter("New Notification"))
    }

    /**
     * The position comes from the adapter and is used directly as an index into alerts.
     */
    override fun onResolve(position: Int) {
        showActionDialog(position, "m")
    }

    override fun onClear(position: Int) {
        showActionDialog(position, "c")
    }

    /**
     * The job needs a connected network. REPLACE cancels any pending job with the same unique
     * name, so at most one auto-sync stays queued.
     */
    private fun scheduleAutoSync() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val work = OneTimeWorkRequest.Builder(AutoSyncWorker::class.java).addTag("AUTO_SYNC").setConstraints(constraints).build()
        WorkManager.getInstance(this).enqueueUniqueWork("AUTO_SYNC_WORK", ExistingWorkPolicy.REPLACE, work)
    }

    /**
     * Sets RESULT_OK on back, the same as the back layout does.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }
    /**
     * An inner class so it can reach notificationsViewModel. The registered filter only lets "New
     * Notification" through, so the else branch only runs if some other action arrives.
     */
    inner class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "New Notification" -> notificationsViewModel.loadNotifications(true)
                else -> Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
            }
        }
    }
}
