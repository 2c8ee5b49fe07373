/*
 * Drives the manager's alerts, QA tasks and rota screens under Robolectric, seeding rows into the
 * stub server's tables before opening each screen. Every test starts from a fresh sign-in and a
 * MainActivity, opens a screen by clicking a menu item, then builds whichever activity that click
 * started, using the started intent. List contents are read by forcing a RecyclerView layout and
 * collecting row texts. waitUntil polls the main looper until the expected rows or toast appear
 * and no app network call is pending. Offline cases clear the ConnectivityManager shadow's active
 * network, and some restore the saved value afterwards.
 */
package com.valreto.kitchen

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.dao.ValretoDatabase
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.MyRotaActivity
import com.valreto.kitchen.ui.activity.NotificationsActivity
import com.valreto.kitchen.ui.activity.TasksActivity
import com.valreto.kitchen.ui.activity.TasksTimelineViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.addRow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Alerts, QA tasks and the weekly rota, each opened from the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    /**
     * The screen every menu click starts from; reassigned after a second user signs in, so later
     * opens go through that user's session.
     */
    private lateinit var main: MainActivity

    @Before
    fun signInAsManager() {
        // signIn stores the session first, so the MainActivity built next starts signed in instead
        // of sending the test back to the launcher.
        signIn("manager", "Manager@123")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    // ---- helpers ----

    private fun <T : Activity> openController(menuId: Int, screen: Class<T>): ActivityController<T> {
        // A menu click can start more than one activity, so intents for other screens are drained
        // and discarded until one names the wanted class.
        shadowOf(main).clickMenuItem(menuId)
        var intent = shadowOf(main).nextStartedActivity
        while (intent.component?.className != screen.name) intent = shadowOf(main).nextStartedActivity
        // The found intent is passed on so the screen gets its extras; visible() attaches the
        // window so views can be clicked and laid out.
        return Robolectric.buildActivity(screen, intent).setup().visible()
    }

    /**
     * Most tests need only the activity; openController stays separate for the rota test that
     * calls recreate() on the controller.
     */
    private fun <T : Activity> open(menuId: Int, screen: Class<T>): T = openController(menuId, screen).get()

    /**
     * A getter, so the service is looked up again on each use rather than held across tests.
     */
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Takes the network away and returns what it was, for [online]. */
    private fun offline(): NetworkInfo? = connectivity.activeNetworkInfo.also { shadowOf(connectivity).setActiveNetworkInfo(null) }

    /**
     * Restores what offline() returned; passing null leaves the device offline.
     */
    private fun online(network: NetworkInfo?) = shadowOf(connectivity).setActiveNetworkInfo(network)

    /** Lays every row out and returns them. */
    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView creates no child rows until measured and laid out, so it is forced to a
        // fixed 1080 by 20000 pixel box, tall enough to hold every row these short lists have.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Reads the TextView with the given id from each row in order; a row without that view throws.
     */
    private fun RecyclerView.texts(id: Int): List<String> = rows().map { it.findViewById<TextView>(id).text.toString() }

    /**
     * Throws NoSuchElementException when no row shows that text, failing the test at once instead
     * of returning null.
     */
    private fun RecyclerView.row(id: Int, text: String): View = rows().first { it.findViewById<TextView>(id).text.toString() == text }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun Spinner.pick(position: Int) {
        // Selecting alone only posts the listener, so settle() lets it run, along with any reload
        // it starts.
        setSelection(position)
        settle()
    }

    private fun toastAfter(action: () -> Unit): String {
        // Cleared first, so a toast left over from an earlier step cannot end the wait.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun confirm(): String {
        // The latest dialog is taken as the confirmation the preceding click opened; its title is
        // read before yes is pressed and returned so callers can check which question was asked.
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<TextView>(R.id.tv_exitDialog_title).text.toString()
        dialog.findViewById<Button>(R.id.btn_exitDialog_yes).performClick()
        return title
    }

    /**
     * Shifts today by offset days and formats it as yyyy-MM-dd; for example, -3 gives the date
     * three days back, which addAlert and addTask extend with a time of day.
     */
    private fun day(offset: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, offset)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.time)
    }

    /**
     * to is spliced into the JSON unquoted, so it must already be a JSON array of user ids such as
     * ["2"]; resolved sets both IsActionTaken and IsResolved, and every alert is created today at
     * 08:00.
     */
    private fun addAlert(id: Int, title: String, to: String, resolved: Boolean = false) = TestServer.server.addRow("alerts",
        """{"AlertID":$id,"AlertType":2,"FK_MasterAlertID":0,"AlertModule":"ManualAlert","AlertTrigger":"Manual","AlertTitle":"$title",
        "AlertText":"$title.","ActionTimeLimit":null,"ActionTakenDatTime":null,"ActionTakenBy_UserID":null,"IsEscalated":false,
        "IsActionTaken":$resolved,"IsActive":true,"IsCleared":false,"IsResolved":$resolved,"CreatedDate":"${day(0)}T08:00:00","UploadPath":"",
        "ActualFilename":"","SentBy":"Admin","FK_CareHomeID":"1","Recipients":$to,"ReadBy":[],"ClearedBy":[]}""")

    /**
     * The id fills several fields, so id 9211 yields TaskID QA-9211, Area "Area 9211" and notes
     * "Action 9211", which later assertions read back; status and type go in as given, and the
     * user defaults to 2.
     */
    private fun addTask(id: Int, status: Int, assigned: String, type: String = "Audit", user: Int = 2) = TestServer.server.addRow("tasks",
        """{"ID":$id,"TaskID":"QA-$id","FK_UserID":$user,"FK_CareHomeID":1,"AssignedBy":"Sarah Jones","Area":"Area $id",
        "ActionRequiredNotes":"Action $id","AdditonalComments":"","Status":$status,"ActionType":"$type","AssignedDate":"${assigned}T09:00:00",
        "CreatedDate":"${assigned}T09:00:00","IsPublished":true,"IsActive":true,"Reassigned":false}""")

    private fun NotificationsActivity.list() = findViewById<RecyclerView>(R.id.rv_allNotifications)

    private fun NotificationsActivity.titles() = list().texts(R.id.tv_notificationItem_Name)

    private fun NotificationsActivity.alert(title: String) = list().row(R.id.tv_notificationItem_Name, title)

    private fun TasksActivity.list() = findViewById<RecyclerView>(R.id.rv_Tasks)

    /**
     * A hidden list yields no ids, so a wait on ids never passes on rows left from before the list
     * was hidden.
     */
    private fun TasksActivity.ids() = if (list().visibility == View.VISIBLE) list().texts(R.id.task_id) else emptyList()

    /**
     * Runs both menu callbacks on a fresh RoboMenu so the title reflects the current unread count;
     * the tests treat a title equal to R.string.notifications as no unread alerts.
     */
    private fun unreadTitle(): String {
        val menu = RoboMenu(main)
        main.onCreateOptionsMenu(menu)
        main.onPrepareOptionsMenu(menu)
        return menu.findItem(R.id.menuNotifications).title.toString()
    }

    // ---- alerts ----

    @Test
    fun managerSeesTheAlertsSentToThem() {
        // The two alerts differ only in their recipient, and the manager is expected to see only
        // the one sent to user 2.
        addAlert(9101, "Sluice room door left open", """["2"]""")
        addAlert(9102, "Chef only alert", """["4"]""")
        val screen = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "Sluice room door left open" in screen.titles() }
        assertFalse("Chef only alert" in screen.titles())
        val row = screen.alert("Sluice room door left open")
        // An unresolved alert offers resolve but not clear.
        assertTrue(row.shown(R.id.img_resolveNotification))
        assertFalse(row.shown(R.id.img_clearNotification))
        assertEquals("Sent by Admin", row.findViewById<TextView>(R.id.tv_notificationItem_User).text.toString())

        addAlert(9103, "Lift out of order", """["2"]""")
        // The broadcast makes the open screen reload, so the third alert appears without
        // reopening.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent("New Notification"))
        waitUntil { "Lift out of order" in screen.titles() }
    }

    @Test
    fun resolvingAnAlertResolvesItForEveryoneButClearingOnlyForMe() {
        // Both alerts go to users 1 and 2, so the admin signed in later sees them too.
        addAlert(9201, "Hoist due for service", """["1","2"]""")
        addAlert(9202, "Call bell fixed", """["1","2"]""", resolved = true)
        val screen = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "Call bell fixed" in screen.titles() }

        screen.alert("Hoist due for service").findViewById<View>(R.id.img_resolveNotification).performClick()
        // confirm() runs inside toastAfter: it checks the dialog's question and presses yes, and
        // the toast that follows is compared with the success string.
        assertEquals(screen.getString(R.string.markResolveSuccessful), toastAfter { assertEquals(screen.getString(R.string.doYouWishToMarkResolve), confirm()) })
        assertTrue(screen.alert("Hoist due for service").shown(R.id.card_notificationItem_resolved))

        screen.alert("Call bell fixed").findViewById<View>(R.id.img_clearNotification).performClick()
        assertEquals(screen.getString(R.string.alertClearSuccessfully), toastAfter { assertEquals(screen.getString(R.string.doYouWishToClearAlert), confirm()) })
        // The cleared row leaves the open list at once; reopening the screen then shows it is not
        // fetched back from the server.
        assertFalse("Call bell fixed" in screen.titles())
        val again = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "Hoist due for service" in again.titles() }
        assertFalse("Call bell fixed" in again.titles())

        // The inactivity log-out ends the session; then another user signs in on the same device.
        RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE).edit().putBoolean("loggedIn", false).apply()
        // Signing in as admin uses the same server store, so the manager's resolve and clear are
        // already recorded there.
        signIn("admin", "Admin@123")
        // Rebuilt so the next menu click runs under the admin's session instead of the manager's.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val admin = open(R.id.menuNotifications, NotificationsActivity::class.java)
        // The admin still sees the alert the manager cleared, and the alert the manager resolved
        // shows as resolved.
        waitUntil { "Call bell fixed" in admin.titles() && "Hoist due for service" in admin.titles() }
        assertTrue(admin.alert("Hoist due for service").shown(R.id.card_notificationItem_resolved))
    }

    @Test
    fun markingAllAlertsReadEmptiesTheUnreadCount() {
        addAlert(9401, "New menu published", """["2"]""")
        // Waits for the unread title to change, so the app has seen the new alert before its list
        // is opened.
        waitUntil { unreadTitle() != main.getString(R.string.notifications) }
        val screen = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "New menu published" in screen.titles() }
        screen.findViewById<FloatingActionButton>(R.id.fabMarkAll).performClick()
        assertEquals(screen.getString(R.string.alertMarkAllSuccessfully), toastAfter { assertEquals(screen.getString(R.string.doYouWishToMarkAll), confirm()) })
        // Going back does not deliver a result to main, so the RESULT_OK is fed in for the request
        // that started NotificationsActivity, and main then recounts unread alerts.
        screen.onBackPressed()
        shadowOf(main).receiveResult(Intent(main, NotificationsActivity::class.java), Activity.RESULT_OK, null)
        waitUntil { unreadTitle() == main.getString(R.string.notifications) }
    }

    @Test
    fun offlineAResolvedOrClearedAlertIsKeptOnTheDeviceAndQueued() {
        // The saved network is put back at the online() call below.
        val network = offline()
        // With nothing fetched yet, the offline screen shows its offline message and hides
        // mark-all.
        val empty = open(R.id.menuNotifications, NotificationsActivity::class.java)
        val noData = empty.findViewById<TextView>(R.id.tvNodataNotifications)
        waitUntil { noData.visibility == View.VISIBLE }
        assertEquals(empty.getString(R.string.offlineNoNotificationsAvailable), noData.text.toString())
        assertFalse(empty.findViewById<View>(R.id.fabMarkAll).visibility == View.VISIBLE)

        online(network)
        addAlert(9501, "Medication fridge too warm", """["2"]""")
        val online = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "Medication fridge too warm" in online.titles() }

        // The returned network is dropped; the device stays offline for the rest of this test.
        offline()
        // The alert still lists offline because it was fetched while online a moment ago.
        val screen = open(R.id.menuNotifications, NotificationsActivity::class.java)
        waitUntil { "Medication fridge too warm" in screen.titles() }
        screen.alert("Medication fridge too warm").findViewById<View>(R.id.img_resolveNotification).performClick()
        assertEquals(screen.getString(R.string.markResolveSuccessful), toastAfter { confirm() })
        screen.alert("Medication fridge too warm").findViewById<View>(R.id.img_clearNotification).performClick()
        assertEquals(screen.getString(R.string.alertClearSuccessfully), toastAfter { confirm() })

        // Opens the app's Room database by file name on the test thread to read the actions it
        // queued; it is closed even when the wait times out.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ValretoDatabase::class.java, "kitchen_database").allowMainThreadQueries().build()
        try {
            // Resolve and clear must have queued exactly the two flag types m and c for this
            // alert.
            waitUntil { db.getIds().getObservationFlags(true)!!.filter { it.AlertId == 9501 }.map { it.Type }.toSet() == setOf("m", "c") }
        } finally {
            db.close()
        }
        // single() fails unless exactly one AUTO_SYNC_WORK entry exists, and it must still be
        // ENQUEUED, not yet run.
        val sync = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("AUTO_SYNC_WORK").get()
        assertEquals(WorkInfo.State.ENQUEUED, sync.single().state)
        val later = open(R.id.menuNotifications, NotificationsActivity::class.java)
        // Waits for either rows or the no-data message, so the absence check below runs on a
        // settled screen.
        waitUntil { later.titles().isNotEmpty() || later.findViewById<View>(R.id.tvNodataNotifications).visibility == View.VISIBLE }
        assertFalse("Medication fridge too warm" in later.titles())
    }

    // ---- tasks ----

    @Test
    fun tasksAreListedAndFilteredByDateStatusAndSearch() {
        // Statuses 1, 3, 2 and 3, dated three days back, today, today and three days back; the
        // default filter is expected to list 9111 and 9113 but not 9112.
        addTask(9111, 1, day(-3))
        addTask(9112, 3, day(0))
        addTask(9113, 2, day(0))
        addTask(9114, 3, day(-3))
        val screen = open(R.id.menuTasks, TasksActivity::class.java)
        waitUntil { screen.ids().containsAll(listOf("QA-9111", "QA-9113")) }
        assertFalse("QA-9112" in screen.ids())

        // Day filter position 1 is expected to keep today's 9113 and drop 9111 from three days
        // back.
        screen.findViewById<Spinner>(R.id.taskDayFilter).pick(1)
        waitUntil { "QA-9113" in screen.ids() && "QA-9111" !in screen.ids() }

        // Status position 4 is expected to list the status-3 task from today and drop the status-2
        // one.
        screen.findViewById<Spinner>(R.id.taskStatusFilter).pick(4)
        waitUntil { "QA-9112" in screen.ids() && "QA-9113" !in screen.ids() }

        // The search keeps the status picked and drops the date bounds.
        screen.findViewById<SearchView>(R.id.searchview_tasks).setQuery("QA-911", true)
        // The exact list comparison also checks order: both status-3 tasks, 9112 before 9114,
        // whatever their dates.
        waitUntil { screen.ids() == listOf("QA-9112", "QA-9114") }
    }

    /**
     * The click opens a DatePickerDialog; Calendar.MONTH and updateDate both count months from
     * zero, so the value passes straight through before the positive button is pressed.
     */
    private fun View.pickDate(offset: Int) {
        performClick()
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, offset)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aCustomRangeListsItsTasksAndNeedsAnEndOnOrAfterItsStart() {
        addTask(9121, 1, day(-3))
        addTask(9122, 1, day(0))
        val screen = open(R.id.menuTasks, TasksActivity::class.java)
        waitUntil { "QA-9122" in screen.ids() }
        // Day filter position 4 is expected to reveal the custom start and end date pickers.
        screen.findViewById<Spinner>(R.id.taskDayFilter).pick(4)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lv_DatePicker).visibility)
        screen.findViewById<View>(R.id.cvStartDate).pickDate(-4)
        // An end date one day before the start is refused with this exact toast text.
        assertEquals("End date is lesser than start date", toastAfter { screen.findViewById<View>(R.id.cvEndDate).pickDate(-5) })
        screen.findViewById<View>(R.id.cvEndDate).pickDate(-2)
        // A range from four to two days back holds 9121, three days back, but not today's 9122.
        waitUntil { "QA-9121" in screen.ids() && "QA-9122" !in screen.ids() }
    }

    @Test
    fun editingATaskSavesItsStatusAndNotes() {
        addTask(9211, 1, day(0))
        val screen = open(R.id.menuTasks, TasksActivity::class.java)
        waitUntil { "QA-9211" in screen.ids() }
        screen.list().row(R.id.task_id, "QA-9211").findViewById<View>(R.id.task_edit).performClick()
        // Edit opens a dialog, so the latest dialog is taken as the edit sheet.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Area 9211", sheet.findViewById<TextView>(R.id.task_environment).text.toString())
        sheet.findViewById<Spinner>(R.id.task_status_spinner).pick(1)
        sheet.findViewById<EditText>(R.id.et_task_notes).setText("Bins emptied")
        assertEquals("Task Updated", toastAfter { sheet.findViewById<Button>(R.id.bt_task_save).performClick() })
        // A successful save closes the sheet.
        assertFalse(sheet.isShowing)
        // Status spinner position 1 is expected to show as in progress, with the notes prefixed
        // "Notes : ".
        waitUntil { screen.ids().contains("QA-9211") && screen.list().row(R.id.task_id, "QA-9211").shown(R.id.task_status_in_progress) }
        assertEquals("Notes : Bins emptied", screen.list().row(R.id.task_id, "QA-9211").findViewById<TextView>(R.id.task_notes).text.toString())
    }

    @Test
    fun aTaskEditedUnderAllStaysListed() {
        addTask(9221, 1, day(0))
        val screen = open(R.id.menuTasks, TasksActivity::class.java)
        // The status filter is moved to position 1 before editing, and the task must stay listed
        // after its status is set to completed.
        screen.findViewById<Spinner>(R.id.taskStatusFilter).pick(1)
        waitUntil { "QA-9221" in screen.ids() }
        screen.list().row(R.id.task_id, "QA-9221").findViewById<View>(R.id.task_edit).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<Spinner>(R.id.task_status_spinner).pick(2)
        assertEquals("Task Updated", toastAfter { sheet.findViewById<Button>(R.id.bt_task_save).performClick() })
        waitUntil { "QA-9221" in screen.ids() && screen.list().row(R.id.task_id, "QA-9221").shown(R.id.task_status_completed) }
    }

    /**
     * Opening the timeline must start TasksTimelineViewActivity, built from that intent so it
     * receives the task's extras.
     */
    private fun openTimeline(id: Int): TasksTimelineViewActivity {
        val screen = open(R.id.menuTasks, TasksActivity::class.java)
        waitUntil { "QA-$id" in screen.ids() }
        screen.list().row(R.id.task_id, "QA-$id").findViewById<View>(R.id.task_timeline).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(TasksTimelineViewActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TasksTimelineViewActivity::class.java, intent).setup().visible().get()
    }

    /**
     * An empty list is returned while the timeline is hidden, so waits do not pass on partial
     * contents.
     */
    private fun TasksTimelineViewActivity.notes() = findViewById<RecyclerView>(R.id.rv_tasksTimeline).let {
        if (it.visibility == View.VISIBLE) it.texts(R.id.tv_tasks_action_notes) else emptyList()
    }

    @Test
    fun aTaskHistoryShowsEachChange() {
        addTask(9311, 2, day(-1))
        // FK_ActionID matches the task's ID, so this history entry is expected under task 9311,
        // after the task's own "Action 9311" note.
        TestServer.server.addRow("taskHistory", """{"HistoryID":9311,"FK_ActionID":9311,"TimelineHeader":"In Progress","TimelineText":"Started the audit",
            "TaskID":"QA-9311","CreatedBy":"Tom Brown","CreatedOn":"${day(0)}T10:15:00","IsActive":true,"IsAdditonalCommentsChanged":true,"UploadPath":"","ActualFilename":""}""")
        val timeline = openTimeline(9311)
        waitUntil { timeline.notes() == listOf("Action 9311", "Started the audit") }
        assertEquals("QA-9311", timeline.findViewById<TextView>(R.id.taskID).text.toString())
    }

    @Test
    fun anInfectionControlTaskShowsItsOwnHistory() {
        addTask(9321, 2, day(-1), type = "InfectionControl")
        // An InfectionControl task reads its history from this table, keyed by ICActionID; the
        // expected notes hold only this entry, without the task's action notes.
        TestServer.server.addRow("infectionControl", """{"ICActionID":9321,"TimelineHeader":"Raised","TimelineText":"Hand gel dispenser empty","TaskID":"QA-9321",
            "Environment":"Lounge","CreatedBy":"Sarah Jones","CreatedOn":"${day(-1)}T09:00:00","IsActive":true,"IsAdditonalCommentsChanged":false,"UploadPath":"","ActualFilename":""}""")
        val timeline = openTimeline(9321)
        waitUntil { timeline.notes() == listOf("Hand gel dispenser empty") }
    }

    // ---- rota ----

    private fun MyRotaActivity.week() = findViewById<TextView>(R.id.tvSelectedWeek).text.toString()

    /**
     * Date text has its line breaks turned into spaces, while status text is kept raw, so a shift
     * reads E, a line break, then the times.
     */
    private fun MyRotaActivity.days() = findViewById<RecyclerView>(R.id.recyclerViewMyRota).let { list ->
        list.rows().map { it.findViewById<TextView>(R.id.tvDate).text.toString().replace("\n", " ") to it.findViewById<TextView>(R.id.tvStatus).text.toString() }
    }

    /**
     * Setting firstDayOfWeek before DAY_OF_WEEK makes the calendar move to the Sunday of the
     * current week in any locale; weeks then moves whole weeks, and the label runs to the Saturday
     * six days on, in dd MMM form.
     */
    private fun weekOf(weeks: Int): String {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        cal.add(Calendar.DAY_OF_MONTH, 7 * weeks)
        val format = SimpleDateFormat("dd MMM", Locale.ENGLISH)
        val start = format.format(cal.time)
        cal.add(Calendar.DAY_OF_MONTH, 6)
        return start + " - " + format.format(cal.time)
    }

    @Test
    fun myRotaShowsThisWeekFromSundayToSaturday() {
        val rota = open(R.id.menuMyRota, MyRotaActivity::class.java)
        // Rows can appear before their data, so the wait also needs Monday's status to be filled.
        waitUntil { rota.days().size == 7 && rota.days()[1].second.isNotEmpty() }
        assertEquals(weekOf(0), rota.week())
        val days = rota.days()
        assertTrue(days[0].first, days[0].first.startsWith("Sun"))
        // Sunday and Saturday show the day-off string, and Monday and Friday the early shift; the
        // totals below are compared as shown text.
        assertEquals(rota.getString(R.string.d_o), days[0].second)
        assertEquals("E\n07:00 - 15:00", days[1].second)
        assertEquals("E\n07:00 - 15:00", days[5].second)
        assertEquals(rota.getString(R.string.d_o), days[6].second)
        assertEquals("40", rota.findViewById<TextView>(R.id.tvAllocated).text.toString())
        assertEquals("5", rota.findViewById<TextView>(R.id.tvTotalHours).text.toString())
    }

    @Test
    fun theWeekArrowsMoveAWholeWeekAndTheWeekSurvivesARotation() {
        // The controller is kept so the activity can be recreated later in this test.
        val controller = openController(R.id.menuMyRota, MyRotaActivity::class.java)
        var rota = controller.get()
        waitUntil { rota.days().size == 7 }
        // One step right and then two steps left end one week before the current one.
        rota.findViewById<View>(R.id.imgRightArrow).performClick()
        assertEquals(weekOf(1), rota.week())
        rota.findViewById<View>(R.id.imgLeftArrow).performClick()
        rota.findViewById<View>(R.id.imgLeftArrow).performClick()
        assertEquals(weekOf(-1), rota.week())
        // Recreating the activity keeps the chosen week, and its days load again for that week.
        rota = controller.recreate().get()
        assertEquals(weekOf(-1), rota.week())
        waitUntil { rota.days().firstOrNull()?.first?.startsWith("Sun") == true && rota.days()[1].second == "E\n07:00 - 15:00" }
    }

    @Test
    fun tasksAndRotaNeedTheNetwork() {
        // The network is not restored; both screens open offline.
        offline()
        val tasks = open(R.id.menuTasks, TasksActivity::class.java)
        waitUntil { tasks.findViewById<View>(R.id.llNoInternet).visibility == View.VISIBLE }
        // Offline, the tasks content is GONE and only the no-internet view shows.
        assertEquals(View.GONE, tasks.findViewById<View>(R.id.tasksLayout).visibility)
        val rota = open(R.id.menuMyRota, MyRotaActivity::class.java)
        waitUntil { rota.findViewById<View>(R.id.llNoInternet).visibility == View.VISIBLE }
        // The rota rows may exist, but none has a status offline.
        assertTrue(rota.days().all { it.second.isEmpty() })
    }
}
