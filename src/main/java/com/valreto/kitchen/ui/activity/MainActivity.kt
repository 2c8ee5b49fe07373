/*
 * Signed-in home screen. It shows one section fragment at a time and opens every other screen for
 * a result, reloading the unread counts when each returns. Message, alert and task counts flow
 * from MainViewModel's online or offline LiveData into three fields, and each update calls
 * invalidateOptionsMenu so onPrepareOptionsMenu rewrites the titles. Log-out runs the offline
 * upload screen first and goes on only when it reports 101.
 */
package com.valreto.kitchen.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callback.FormCallback
import app.di.ViewModelFactory
import app.observation.FeedbackFragment
import app.observation.HomeFragment
import app.observation.MealPlannerFragment
import app.observation.OrdersFragment
import app.observation.UpcomingFragment
import app.preferences.Preferences
import app.viewmodel2.MainViewModel
import base.BaseActivity
import com.valreto.kitchen.R
import javax.inject.Inject

/**
 * The signed-in home: hosts the sections in frameLaayout (residents first) and opens every other
 * screen from its menu, which also carries the unread counts and the log-out.
 */
class MainActivity : BaseActivity(), HomeFragment.RefreshingData, FormCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: Preferences

    private lateinit var mainViewModel: MainViewModel

    private lateinit var noInternet: View

    /**
     * These hold the last known counts for the menu titles; online and offline observers write the
     * same fields, so whichever arrives last is shown.
     */
    private var messageCount = 0
    private var notificationCount = 0
    private var taskCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A care-home switch clears the synced flag: the offline data is fetched again first.
        if (!preferences.isDataSynced()) {
            // The flag is set before leaving so OfflineConfigurationActivity opens once, and the
            // early return skips the layout and observers.
            preferences.setDataSynced(true)
            startActivity(Intent(this, OfflineConfigurationActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        noInternet = findViewById(R.id.noInternet)

        mainViewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        // A missing value counts as disconnected.
        mainViewModel.connected.observe(this) { onConnectionChanged(it == true) }
        // Each count reads the first element of its nested list, so an empty or null response
        // gives 0.
        mainViewModel.userProfile.observe(this) { summary ->
            messageCount = summary?.TotalMessageCount?.firstOrNull()?.TotalMessageCount ?: 0
            invalidateOptionsMenu()
        }
        mainViewModel.schedule.observe(this) { response ->
            notificationCount = response?.messages?.AlertCount ?: 0
            invalidateOptionsMenu()
        }
        mainViewModel.settings.observe(this) { response ->
            taskCount = response?.OpenTasksCount?.firstOrNull()?.count?.firstOrNull()?.count ?: 0
            invalidateOptionsMenu()
        }
        // Offline, the same counts come from the local database.
        mainViewModel.lastIndex.observe(this) { messageCount = it ?: 0; invalidateOptionsMenu() }
        mainViewModel.position.observe(this) { notificationCount = it ?: 0; invalidateOptionsMenu() }
        mainViewModel.score.observe(this) { taskCount = it ?: 0; invalidateOptionsMenu() }
        // Permissions are stored only from a reply with status true; a failed reply keeps the old
        // ones.
        mainViewModel.details.observe(this) { response ->
            if (response != null && response.status) preferences.setPermissions(response.permissions)
        }
        mainViewModel.versionInfo.observe(this) { if (it != null) showUpdate(it) }
        // True clears the session through the view model and restarts the task at LoginActivity;
        // false or null does nothing.
        mainViewModel.alertEnabled.observe(this) {
            if (it == true) {
                mainViewModel.clearSession()
                goToLogin()
            }
        }
        mainViewModel.checked.observe(this) {
            if (it == true) Toast.makeText(this, getString(R.string.logout_failed), Toast.LENGTH_LONG).show()
        }

        // On recreation the fragment manager restores the shown section, so the home section is
        // added only on a first start.
        if (savedInstanceState == null) showSection(HomeFragment(), R.string.home)
        mainViewModel.loadConfig()
        mainViewModel.checkVersion()
    }

    override fun onResume() {
        super.onResume()
        // The inactivity log-out (SessionWorker) ends the session while the app is in the background.
        if (!preferences.isLoggedIn()) goToLogin()
    }

    private fun loadCounts(reload: Boolean) {
        // The reload flag goes to the schedule and score loads only; settings loads the same way
        // either time.
        mainViewModel.loadSchedule(reload)
        mainViewModel.loadScore(reload)
        mainViewModel.loadSettings()
    }

    /** Called with the first value as well, which loads the counts at the start. */
    private fun onConnectionChanged(isConnected: Boolean) {
        noInternet.visibility = if (isConnected) View.GONE else View.VISIBLE
        // Every connection change reloads with reload true, while returns from other screens use
        // false.
        loadCounts(true)
    }

    private fun showSection(fragment: Fragment, title: Int) {
        setTitle(title)
        // replace drops whichever section is showing, so only one sits in frameLaayout.
        supportFragmentManager.beginTransaction().replace(R.id.frameLaayout, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items are built in code in this order, and their ids must match the cases in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.menuHome, Menu.NONE, R.string.home)
        menu.add(Menu.NONE, R.id.menuUpcoming, Menu.NONE, R.string.upcoming)
        menu.add(Menu.NONE, R.id.menuOrders, Menu.NONE, R.string.orders)
        menu.add(Menu.NONE, R.id.menuFeedback, Menu.NONE, R.string.feedback)
        menu.add(Menu.NONE, R.id.menuMealPlanner, Menu.NONE, R.string.meal_planner)
        menu.add(Menu.NONE, R.id.menuMessages, Menu.NONE, R.string.messages)
        menu.add(Menu.NONE, R.id.menuNotifications, Menu.NONE, R.string.notifications)
        menu.add(Menu.NONE, R.id.menuTasks, Menu.NONE, R.string.Tasks)
        menu.add(Menu.NONE, R.id.menuMyRota, Menu.NONE, R.string.my_rota)
        menu.add(Menu.NONE, R.id.menuIncidents, Menu.NONE, R.string.incidents)
        menu.add(Menu.NONE, R.id.menuDishList, Menu.NONE, R.string.dish_list)
        menu.add(Menu.NONE, R.id.menuProfessionalContacts, Menu.NONE, R.string.professional_contacts)
        menu.add(Menu.NONE, R.id.menuMyProfile, Menu.NONE, R.string.my_profile)
        menu.add(Menu.NONE, R.id.menuChangePassword, Menu.NONE, R.string.changePassword)
        menu.add(Menu.NONE, R.id.menuChangeCareHome, Menu.NONE, R.string.change_care_home)
        menu.add(Menu.NONE, R.id.menuOfflineStatus, Menu.NONE, R.string.data_sync_status)
        menu.add(Menu.NONE, R.id.menuPostOfflineRecords, Menu.NONE, R.string.upload_offline_records)
        menu.add(Menu.NONE, R.id.menuLogout, Menu.NONE, R.string.logout)
        return true
    }

    /** The unread counts show beside their entries. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call skips any item that findItem does not return.
        menu.findItem(R.id.menuMessages)?.title = withCount(R.string.messages, messageCount)
        menu.findItem(R.id.menuNotifications)?.title = withCount(R.string.notifications, notificationCount)
        menu.findItem(R.id.menuTasks)?.title = withCount(R.string.Tasks, taskCount)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * E.g. 3 unread messages gives the messages string plus " (3)"; a count of 0 or less gives the
     * plain title.
     */
    private fun withCount(title: Int, count: Int): String =
        if (count > 0) getString(title) + " (" + count + ")" else getString(title)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Section items swap the fragment in place, all other items open a screen for a result,
        // and anything unhandled goes to the superclass.
        when (item.itemId) {
            R.id.menuHome -> showSection(HomeFragment(), R.string.home)
            R.id.menuUpcoming -> showSection(UpcomingFragment(), R.string.upcoming)
            R.id.menuOrders -> showSection(OrdersFragment(), R.string.orders)
            R.id.menuFeedback -> showSection(FeedbackFragment(), R.string.feedback)
            R.id.menuMealPlanner -> showSection(MealPlannerFragment(), R.string.meal_planner)
            R.id.menuMessages -> open(MessagesActivity::class.java)
            R.id.menuNotifications -> open(NotificationsActivity::class.java)
            R.id.menuTasks -> open(TasksActivity::class.java)
            R.id.menuMyRota -> open(MyRotaActivity::class.java)
            R.id.menuIncidents -> open(IncidentsActivity::class.java)
            R.id.menuDishList -> open(DishListActivity::class.java)
            R.id.menuProfessionalContacts -> open(ProfessionalContactsActivity::class.java)
            R.id.menuMyProfile -> open(MyProfileActivty::class.java)
            R.id.menuChangePassword -> open(ChangePasswordActivity::class.java)
            R.id.menuChangeCareHome -> open(ManageCareHomesActivity::class.java)
            R.id.menuOfflineStatus -> open(OfflineStatusActivity::class.java)
            R.id.menuPostOfflineRecords -> open(PostOfflineRecordsActivity::class.java)
            R.id.menuLogout -> logout()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items report true so the selection stops here.
        return true
    }

    private fun open(screen: Class<out Activity>) {
        // The request code routes the return into onActivityResult, which reloads the counts
        // whatever the result code.
        startActivityForResult(Intent(this, screen), REQUEST_SCREEN)
    }

    /**
     * The log-out needs the server; the offline records are uploaded first (PostOfflineRecords
     * returns 101 when done) and then the session is ended.
     */
    private fun logout() {
        // Connectivity is checked before the confirmation, so an offline user is told at once
        // instead of after the upload screen.
        if (!mainViewModel.isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.NoInternetConnection), Toast.LENGTH_LONG).show()
            return
        }
        // Confirming opens PostOfflineRecordsActivity under REQUEST_LOGOUT; cancelling does
        // nothing.
        AlertDialog.Builder(this)
            .setMessage(R.string.logout_confirmation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivityForResult(Intent(this, PostOfflineRecordsActivity::class.java), REQUEST_LOGOUT)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login screen cannot
        // reopen signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a log-out upload that reports 101 goes on to refreshDetails; a log-out upload
        // returning anything else, and every other screen, just reloads the counts.
        if (requestCode == REQUEST_LOGOUT && resultCode == 101) {
            mainViewModel.refreshDetails()
        } else {
            loadCounts(false)
        }
    }

    /** HomeFragment's pull-to-refresh reloads the counts as well. */
    override fun refreshData() {
        loadCounts(false)
    }

    /** A resident's observation form (resident and category ids, name, age, picture). */
    override fun onSubmit(fullName: String, relation: String, address: String, phone: String, msg: String) {
        // The five values go out in their given order as residentId, categoryId, residentName,
        // residentAge and profilePic, whatever the parameter names say.
        val intent = Intent(this, NewObservationActivity::class.java)
        intent.putExtra("residentId", fullName)
        intent.putExtra("categoryId", relation)
        intent.putExtra("residentName", address)
        intent.putExtra("residentAge", phone)
        intent.putExtra("profilePic", msg)
        startActivityForResult(intent, REQUEST_SCREEN)
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the log-out upload apart from every other
         * opened screen.
         */
        private const val REQUEST_SCREEN = 1
        private const val REQUEST_LOGOUT = 2
    }
}
