/*
 * Drives the app's offline features end to end under Robolectric: the download that fills the
 * local Room tables after a sign-in, and the upload of records saved with no network. Each test
 * signs in, builds activities from the intents the previous screen started, toggles connectivity
 * through the connectivity manager's shadow, and then steps unique WorkManager work
 * ("DOWNLOAD_WORK", "UPLOAD_WORK", "AUTO_SYNC_WORK") through the test driver with runToEnd.
 * Results are checked in three places: the "kitchen_database" file read through short-lived Room
 * instances, the "kitchen_preferences" file, and the stub server read over HTTP with the stored
 * access token. The test WorkManager must be installed before any screen queues work, which is why
 * workManager runs before each test, and reset puts the network and the WorkManager delegate back
 * afterwards.
 */
package com.valreto.kitchen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.dao.OrderStore
import app.di.KitchenAppComponent
import app.observation.ObservationBottomSheet
import com.valreto.kitchen.dao.ValretoDatabase
import com.valreto.kitchen.ui.activity.ConversationsActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.MessagesActivity
import com.valreto.kitchen.ui.activity.NewObservationActivity
import com.valreto.kitchen.ui.activity.OfflineConfigurationActivity
import com.valreto.kitchen.ui.activity.OfflineStatusActivity
import com.valreto.kitchen.workmanager.AutoSyncWorker
import com.valreto.kitchen.workmanager.ResidentsSyncWorker
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.addRow
import java.io.File

/**
 * Runs on the JVM, with Robolectric's shadows standing in for the Android framework classes the
 * screens and workers call.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {

    /**
     * These are getters rather than stored values, so each read goes to the application of the
     * current test instead of keeping one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The file name has to match the one the app reads and writes. The tests set "dataSynced" and
     * "autoSyncCount" in it, and read "accessToken", the last-sync dates and "residentsPageNumber"
     * from it.
     */
    private val prefs get() = app.getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE)
    /**
     * The connectivity manager whose shadow online and networkReturns change; the screens register
     * their network callbacks on the same instance.
     */
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** WorkManager's test driver, with the worker factory of the app's own component. */
    @Before
    fun workManager() {
        // The value is thrown away; the property is read only so that whatever its initialization
        // does happens before any worker or screen is created.
        TestServer.server
        // SynchronousExecutor runs each worker on the thread that triggers it. The worker factory
        // comes from a newly built KitchenAppComponent, so the workers get the app's dependencies
        // rather than being created by reflection.
        val config = Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(KitchenAppComponent.builder().application(app).build().workerFactory())
            .build()
        // This has to run before any activity queues work, or the queued work would go to a
        // WorkManager that the test driver cannot step.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
    }

    /** Back to the network and to the WorkManager the application set up, for the tests after these. */
    @After
    fun reset() {
        // Gives the shadow an active connected network again, so a test that ended offline does
        // not leave a null active network behind.
        online(true)
        // WorkManagerImpl keeps the test instance in a static delegate. Clearing it stops
        // WorkManager.getInstance in a later test from returning this test's instance and its
        // finished work.
        WorkManagerImpl.setDelegate(null)
    }

    // ---- helpers ----

    private fun online(on: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(
        if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
    )

    /** The network comes back: what the system tells the callbacks the screens registered. */
    private fun networkReturns() {
        // Connectivity is set first, so callbacks that check the active network from onAvailable
        // find it connected.
        online(true)
        // The network id has no meaning here; only the onAvailable call matters to the callbacks.
        val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        // The registered callbacks are called by hand, once each, so every screen listening for a
        // returning network reacts as it would on a device.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** Lets the unique work [name] run, every step's network constraint met, until all of it has finished. */
    private fun runToEnd(name: String): List<WorkInfo> {
        // The instance set up by workManager; the driver below belongs to the same test init.
        val wm = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        try {
            // Each pass reads the step list again. Chained steps stay BLOCKED until the ones
            // before them succeed, so one pass frees only the steps that are ENQUEUED now; a
            // seven-step chain takes at least seven passes. The limit passed here is 60_000.
            waitUntil(60_000) {
                val infos = wm.getWorkInfosForUniqueWork(name).get()
                // Met from a background thread: with the synchronous executor the step runs there, off the main thread, as on a device.
                infos.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { offMain { driver.setAllConstraintsMet(it.id) } }
                // An empty list keeps the wait going, because the name may not have been queued
                // yet. isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a failed step
                // also ends the wait, and callers check the states themselves.
                infos.isNotEmpty() && infos.all { it.state.isFinished }
            }
        } finally {
            // This runs even when the wait times out. WorkManager tags every step with its
            // worker's class name, which contains dots, so the first tag without a dot is a custom
            // one, or "null" when a step has none.
            println("$name: " + wm.getWorkInfosForUniqueWork(name).get().map { it.tags.firstOrNull { t -> !t.contains('.') } + "=" + it.state })
        }
        // The list is read again after the wait, so the states returned are the final ones and not
        // those of the last poll.
        return wm.getWorkInfosForUniqueWork(name).get()
    }

    /**
     * A new single-thread executor is made for each call. get() blocks the caller until the block
     * returns, and an exception thrown in the block reaches the caller wrapped in an
     * ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    /**
     * Opens the same database file by name as the app does. allowMainThreadQueries is needed
     * because the tests run on the main thread. The instance is closed after the block, so each
     * call reads what the app has written up to that moment.
     */
    private fun <T> dao(block: (OrderStore) -> T): T {
        val db = Room.databaseBuilder(app, ValretoDatabase::class.java, "kitchen_database").allowMainThreadQueries().build()
        try {
            return block(db.getIds())
        } finally {
            db.close()
        }
    }

    /**
     * Counts rows with raw SQL through the open helper, so the table name has to match the Room
     * entity table name exactly, spelling included.
     */
    private fun count(table: String): Int {
        val db = Room.databaseBuilder(app, ValretoDatabase::class.java, "kitchen_database").allowMainThreadQueries().build()
        try {
            // COUNT(*) always returns exactly one row, so moveToFirst succeeds even when the table
            // is empty and getInt(0) then gives 0. use closes the cursor.
            return db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }
        } finally {
            db.close()
        }
    }

    /** What the server holds now for [path], read with the signed-in user's token. */
    private fun serverGet(path: String): String {
        // The stored token goes out as the Authorization header exactly as stored, or as an empty
        // string when none is stored.
        val c = java.net.URL(TestServer.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", prefs.getString("accessToken", ""))
        // HttpURLConnection throws from inputStream on a status of 400 or above, so a refused
        // request fails the test instead of returning a body.
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * The same as serverGet, but it sends a JSON body by POST.
     */
    private fun serverPost(path: String, json: String): String {
        val c = java.net.URL(TestServer.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", prefs.getString("accessToken", ""))
        c.setRequestProperty("Content-Type", "application/json")
        // Writing the body and closing the stream happen before inputStream is read, which is when
        // the request completes.
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun openMain(): MainActivity {
        // commit writes synchronously, not in the background as apply does, so the flag is on disk
        // before MainActivity is built and reads it.
        prefs.edit().putBoolean("dataSynced", true).commit()
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Pops started activities until one of [screen] comes, as the app started it. */
    private fun Activity.started(screen: Class<*>): Intent {
        // Intents for other screens are taken off the queue and dropped until one for screen
        // appears; if none ever appears, waitUntil decides when to stop.
        while (true) {
            waitUntil { shadowOf(this).peekNextStartedActivity() != null }
            val next = shadowOf(this).nextStartedActivity
            // An intent with no explicit component has a null class name and is skipped like any
            // other non-matching intent.
            if (next.component?.className == screen.name) return next
        }
    }

    private fun openStatus(main: MainActivity): OfflineStatusActivity {
        // Robolectric records the intent the menu handler starts but does not launch it, so the
        // next line builds the activity from that intent.
        shadowOf(main).clickMenuItem(R.id.menuOfflineStatus)
        // visible() attaches the window, so the views can be measured and their text read.
        return Robolectric.buildActivity(OfflineStatusActivity::class.java, main.started(OfflineStatusActivity::class.java)).setup().visible().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Walks the view tree depth first, with each group listed before its children; the root view
     * is included whatever its type.
     */
    private fun findAll(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    /**
     * A RecyclerView creates children only when it is laid out, so it is measured and laid out at
     * a fixed 1080 by 4000. Only the rows that fit in that height are returned.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Opens the new-observation screen as a resident's profile does and fills tile [index]'s form, then saves it. */
    private fun recordObservation(residentId: String, vararg values: String, goOffline: Boolean) {
        // The extras the observation screen is given; categoryId is an empty string.
        val intent = Intent(app, NewObservationActivity::class.java)
            .putExtra("residentId", residentId).putExtra("categoryId", "")
            .putExtra("residentName", "Resident $residentId").putExtra("residentAge", "Age 80").putExtra("profilePic", "")
        val activity = Robolectric.buildActivity(NewObservationActivity::class.java, intent).setup().get()
        // This is a lambda so that the tree is searched again on each call and a list that gets
        // replaced is still found. It picks the first list with this id that has items.
        val tiles = { findAll(activity.findViewById(android.R.id.content)).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rv_PagerFragmentRecyclerView && (it.adapter?.itemCount ?: 0) > 0 } }
        // The clicked tile is always the one at adapter position 0; the function takes no index.
        waitUntil { tiles()?.findViewHolderForAdapterPosition(0) != null }
        tiles()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sheet is looked up by the "ADD_OBS" tag and must have its view before its inputs can
        // be filled.
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("ADD_OBS") as? ObservationBottomSheet)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ADD_OBS") as ObservationBottomSheet
        // The network goes away only after the tiles and the sheet have loaded, so only the save
        // happens offline.
        if (goOffline) online(false)
        val inputs = findAll(sheet.requireView()).filterIsInstance<EditText>()
        // Values go to the EditTexts in the depth-first order findAll gives. Passing more values
        // than there are inputs throws IndexOutOfBoundsException.
        values.forEachIndexed { i, v -> inputs[i].setText(v) }
        sheet.requireView().findViewById<View>(R.id.obs_save).performClick()
        // The sheet being removed is taken as the sign that the save has run.
        waitUntil { !sheet.isAdded || sheet.isRemoving }
    }

    // ---- The download for offline use ----

    // After a sign-in the download screen runs the whole chain, then goes on to the main screen;
    // each worker's rows are in the local tables, and the status screen shows the last-sync dates.
    @Test
    fun signingInDownloadsEverythingForOfflineUse() {
        signIn("manager", "Manager@123")
        // Once set up, this screen is what queues "DOWNLOAD_WORK" for runToEnd to step.
        val screen = Robolectric.buildActivity(OfflineConfigurationActivity::class.java).setup().get()
        val steps = runToEnd("DOWNLOAD_WORK")
        // Seven steps, every one of them SUCCEEDED.
        assertEquals(7, steps.size)
        assertTrue(steps.all { it.state == WorkInfo.State.SUCCEEDED })
        // The screen moves to MainActivity only after the chain has finished, so this wait comes
        // after runToEnd.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)

        // Room entity table names, kept exactly as the entities spell them. Every one of them must
        // hold at least one row after the download.
        val tables = listOf("ObservationsCatagory", "NotificationAlert", "UsersResponse", "UserDetails", "UpComingOrdersResponse",
            "UpcomingEventsReponse", "DishTypeList", "MealTypeList", "GetMealPlannerResponse", "OffFeedbackModel", "FeedbackDetailModel",
            "DishItem", "OrderResidentsModel", "MessagesSummaryData", "MessagesData", "HomeEnquiryList", "EnquiryDetailsModel",
            "NarrativeBindingItems", "OverDueResponse", "Iconsitems", "ObservationMasterList", "TasksList")
        assertTrue(tables.all { count(it) > 0 })
        dao { db ->
            assertTrue(db.getAllObservations()!!.any { it.ObservationCategoryName == "Vital Signs" })
            assertTrue(db.getAlertList()!!.any { it.UserName?.contains("Tom") == true })
            assertTrue(db.getMessageLinks()!!.isNotEmpty())
            // getCategories must return exactly five rows.
            assertEquals(5, db.getCategories()!!.size)
            assertTrue(db.getObservationCategories()!!.isNotEmpty())
        }
        assertTrue(count("TasksList") > 0)

        // openMain sets dataSynced, so MainActivity opens normally instead of sending the user
        // back to the download.
        val status = openStatus(openMain())
        waitUntil { status.text(R.id.tvObsLastSyncDate).isNotEmpty() }
        // The status screen shows each stored last-sync date exactly as stored; an empty
        // preference would match an empty field, which is why the wait above comes first.
        assertEquals(prefs.getString("lastObservationSyncDate", ""), status.text(R.id.tvObsLastSyncDate))
        assertEquals(prefs.getString("lastMessageSyncDate", ""), status.text(R.id.tvMsgLastSyncDate))
        assertEquals(prefs.getString("lastAlertSyncDate", ""), status.text(R.id.tvNotiLastSyncDate))
    }

    // The download after a care-home switch: the main screen sends the user to the download again, which fetches the new home's residents
    // from its first page, whatever page the first home's download ended on.
    @Test
    fun aCareHomeSwitchDownloadsTheNewHome() {
        // A user with two care homes, so there is a second home to switch to.
        TestServer.server.addRow("users", """{"User_Id": "9302", "LoginUserName": "ot.switch", "Password": "Switch@123", "FirstName": "Sid", "LastName": "Swift",
            "Email": "ot.switch@example.org", "MobileNumber": "07700 909302", "FK_RoleID": "2", "Designation": "Home Manager", "FK_CarehomeID": "1",
            "CareHomes": [1, 2], "CarehomeGroup": 1, "UploadPath": "", "ActualFilename": "", "ISFisrtTime": false, "IsManualAlert": 1,
            "IsActive": true, "ContractedHours": "37.5"}""")
        signIn("ot.switch", "Switch@123")
        // The controller is kept so the screen can be destroyed before the switch.
        val first = Robolectric.buildActivity(OfflineConfigurationActivity::class.java).setup()
        assertTrue(runToEnd("DOWNLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
        // Destroying the first download screen means only the second one below reacts to the
        // second chain.
        first.pause().stop().destroy()
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.menuChangeCareHome)
        val homes = Robolectric.buildActivity(com.valreto.kitchen.ui.activity.ManageCareHomesActivity::class.java,
            main.started(com.valreto.kitchen.ui.activity.ManageCareHomesActivity::class.java)).setup().visible().get()
        val list = homes.findViewById<RecyclerView>(R.id.rvCareHomes)
        // The home list fills asynchronously; the row is found by its text.
        waitUntil { list.rows().any { texts(it).contains("Willow Court") } }
        list.rows().first { texts(it).contains("Willow Court") }.findViewById<View>(R.id.cvCareHome).performClick()
        // Confirms the switch in the dialog it shows.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()

        // The switch starts MainActivity, which in turn starts the download screen; each is built
        // from the intent the one before it started.
        val again = Robolectric.buildActivity(MainActivity::class.java, homes.started(MainActivity::class.java)).setup().get()
        val download = Robolectric.buildActivity(OfflineConfigurationActivity::class.java, again.started(OfflineConfigurationActivity::class.java)).setup().get()
        assertTrue(runToEnd("DOWNLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
        waitUntil { download.isFinishing }
        val residents = dao { db -> db.getCategories()!!.map { it.toString() } }
        // After the second download the rows must include "Harold" and must not include "Edith".
        assertTrue(residents.any { it.contains("Harold") } && residents.none { it.contains("Edith") })
    }

    // The download's other branch: skipping goes on to the main screen, and the download goes on behind it.
    @Test
    fun skippingTheDownloadLeavesItRunning() {
        signIn("manager", "Manager@123")
        val screen = Robolectric.buildActivity(OfflineConfigurationActivity::class.java).setup().get()
        // Skipping brings up a dialog, and its OK button leads on to MainActivity.
        screen.findViewById<View>(R.id.tvSkip).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals(MainActivity::class.java.name, screen.started(MainActivity::class.java).component?.className)
        assertTrue(screen.isFinishing)
        // Read right after the skip, before any step is driven: no step may have been cancelled.
        val steps = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DOWNLOAD_WORK").get()
        assertTrue(steps.none { it.state == WorkInfo.State.CANCELLED })
        // The same chain then still runs to the end with every step SUCCEEDED.
        assertTrue(runToEnd("DOWNLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
    }

    // The residents' download: the residents come ten a page, the paging stops once the total has come, and the next download starts on page one.
    @Test
    fun residentsArePagedUntilTheTotalHasCome() {
        // The path is relative to the working directory the tests run in; the first seeded
        // resident is used as a template for the new ones.
        val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject
        val model = seed.getAsJsonArray("residents")[0].asJsonObject
        TestServer.server.apply {
            // A care home and a manager of their own, so this user's home has only the residents
            // added below.
            addRow("careHomes", """{"CareHomeID": 93, "FK_CareHomeGroupID": 93, "LocationName": "Paging Place", "Address": "3 Page Row",
                "City": "Leeds", "Postcode": "LS3 3PP", "PhoneNumber": "0113 496 0093"}""")
            addRow("users", """{"User_Id": "9301", "LoginUserName": "ot.pager", "Password": "Pager@123", "FirstName": "Pam", "LastName": "Page",
                "Email": "ot.pager@example.org", "MobileNumber": "07700 909301", "FK_RoleID": "2", "Designation": "Home Manager", "FK_CarehomeID": "93",
                "CareHomes": [93], "CarehomeGroup": 93, "UploadPath": "", "ActualFilename": "", "ISFisrtTime": false, "IsManualAlert": 1,
                "IsActive": true, "ContractedHours": "37.5"}""")
            // Twelve residents at ten a page come as two pages: ten, then two. After the second
            // page 10 + 2 = 12 reaches the total, so the worker has to stop there.
            for (i in 1..12) {
                // deepCopy keeps each row separate from the template; EnquiryID runs from 9301 to
                // 9312.
                val r = model.deepCopy()
                r.addProperty("EnquiryID", 9300 + i)
                r.addProperty("FK_CareHomeID", 93)
                r.addProperty("FirstName", "Pager$i")
                addRow("residents", r.toString())
            }
        }
        signIn("ot.pager", "Pager@123")
        // TestListenableWorkerBuilder builds this one worker directly, outside any queue, with the
        // app's worker factory.
        val worker = TestListenableWorkerBuilder<ResidentsSyncWorker>(app)
            .setWorkerFactory(KitchenAppComponent.builder().application(app).build().workerFactory()).build()
        // Called off the main thread, with get() waiting for the worker's result.
        val result = offMain { worker.startWork().get() }
        assertEquals(androidx.work.ListenableWorker.Result.success(), result)
        val names = dao { db -> db.getCategories()!!.map { it.toString() } }
        // Twelve rows means both pages were stored and none twice.
        assertEquals(12, names.size)
        // The stored page number goes back to 1 after the last page, so the next download starts
        // at page one.
        assertEquals(1, prefs.getInt("residentsPageNumber", 0))
    }

    // ---- What was recorded offline goes up ----

    // An observation saved offline shows as pending on the status screen; when the network comes
    // back the screen uploads it, the server's list has it, and the device's copy is marked synced.
    @Test
    fun offlineObservationIsPendingThenUploadedWhenTheNetworkReturns() {
        signIn("manager", "Manager@123")
        // Resident "101"; the two values go into the sheet's first two inputs, and the save
        // happens with no network.
        recordObservation("101", "146", "86", goOffline = true)
        // countSingleObservations(true, false) returns 1: the saved reading is on the device.
        assertEquals(1, dao { it.countSingleObservations(true, false) })
        val status = openStatus(openMain())
        // The exact text the status screen shows for one pending record.
        waitUntil { status.text(R.id.tvObsStatus) == "1 records are pending" }
        assertEquals(status.getString(R.string.offline), status.text(R.id.tvNetworkStatus))

        // The callbacks tell the status screen the network is back, and the screen then queues
        // "UPLOAD_WORK".
        networkReturns()
        waitUntil { status.text(R.id.tvNetworkStatus) == status.getString(R.string.online) }
        assertTrue(runToEnd("UPLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
        // The server's recordings for resident 101 include the saved value.
        assertTrue(serverGet("observation/getObservationRecordings/101/1/50").contains("146"))
        // Back to 0 once the upload has gone through.
        assertEquals(0, dao { it.countSingleObservations(true, false) })
        waitUntil { status.text(R.id.tvObsStatus) == status.getString(R.string.completed) }
    }

    // A message sent and a conversation read offline queue the auto-sync; it queues the
    // uploads, and the message reaches the server and the read mark is cleared from the device.
    @Test
    fun autoSyncUploadsAnOfflineMessageAndReadMark() {
        signIn("manager", "Manager@123")
        // An unread message from sender "3" to receiver "2", dated today, so the conversation is
        // on the server before the download.
        TestServer.server.addRow("messages", """{"messageID": 9601, "FK_SenderID": "3", "FK_ReceiverID": "2", "IsGroupMessage": false, "FK_LU_MessageType": 1,
            "MessageText": "Offline test: unread", "IsManintainceJob": false, "careHomeID": "1", "CreatedDateTime": "${today}T06:00:00",
            "IsActive": true, "ReadBy": [], "photos": []}""")
        // The download for offline use, as after the sign-in: the conversation is on the device.
        Robolectric.buildActivity(OfflineConfigurationActivity::class.java).setup()
        // The download's states are not checked here; it only has to put the conversation on the
        // device.
        runToEnd("DOWNLOAD_WORK")
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.menuMessages)
        val messages = Robolectric.buildActivity(MessagesActivity::class.java, main.started(MessagesActivity::class.java)).setup().visible().get()
        waitUntil { messages.findViewById<RecyclerView>(R.id.rv_allMessages).rows().any { it.findViewById<TextView>(R.id.tv_name_messageItem).text == "Tom Brown" } }
        // Going offline before the conversation opens makes both the read and the send happen with
        // no network.
        online(false)
        messages.findViewById<RecyclerView>(R.id.rv_allMessages).rows().first { it.findViewById<TextView>(R.id.tv_name_messageItem).text == "Tom Brown" }.performClick()
        val chat = Robolectric.buildActivity(ConversationsActivity::class.java, messages.started(ConversationsActivity::class.java)).setup().visible().get()
        chat.findViewById<EditText>(R.id.et_sendMessage).setText("Offline test: the fluids chart is updated")
        chat.findViewById<View>(R.id.img_sendMessage).performClick()
        // getResidentsList(true) holding rows is what this test takes as the read mark stored on
        // the device.
        waitUntil { dao { it.getResidentsList(true)!!.isNotEmpty() } }
        assertTrue(dao { it.getPendingMessages()!!.isNotEmpty() })

        // No callbacks are called here; the auto-sync work was queued while offline, and runToEnd
        // meets its constraint.
        online(true)
        assertTrue(runToEnd("AUTO_SYNC_WORK").single().state == WorkInfo.State.SUCCEEDED)
        val uploads = runToEnd("UPLOAD_WORK")
        // The auto-sync queues seven upload steps.
        assertEquals(7, uploads.size)
        assertTrue(uploads.all { it.state == WorkInfo.State.SUCCEEDED })
        // The conversation as the server holds it, with sender and receiver swapped relative to
        // the seeded message.
        val conversation = serverPost("notification/GetMessages",
            """{"FK_SenderID": "2", "FK_ReceiverID": "3", "IsGroupMessage": false, "PageNumber": 1, "PageSize": 50}""")
        assertTrue(conversation.contains("Offline test: the fluids chart is updated"))
        assertTrue(dao { it.getResidentsList(true)!!.isEmpty() })
        assertTrue(dao { it.getPendingMessages()!!.isEmpty() })
        // The seeded unread message is still in the conversation after the uploads.
        assertTrue(conversation.contains("Offline test: unread"))
        // The message summary for user 2; the entry for user "3" must report zero unread, so the
        // read mark reached the server.
        val tom = JsonParser.parseString(serverGet("notification/GetAllMessagesSummary/2/0/true/1")).asJsonObject.getAsJsonObject("data")
            .getAsJsonArray("MessagesData").map { it.asJsonObject }.first { it.get("UserId").asString == "3" }
        assertEquals(0, tom.get("UnreadMessageCount").asInt)
    }

    // The auto-sync's cap: once the auto-sync count has reached the limit, the auto-sync queues no upload.
    @Test
    fun autoSyncQueuesNothingOnceTheCapIsReached() {
        signIn("manager", "Manager@123")
        // 100 is the count this test treats as having reached the cap.
        prefs.edit().putInt("autoSyncCount", 100).commit()
        val worker = TestListenableWorkerBuilder<AutoSyncWorker>(app)
            .setWorkerFactory(KitchenAppComponent.builder().application(app).build().workerFactory()).build()
        // The worker still returns success when it queues nothing.
        assertEquals(androidx.work.ListenableWorker.Result.success(), offMain { worker.startWork().get() })
        // Nothing at all was queued under "UPLOAD_WORK", not even a step that has finished.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPLOAD_WORK").get().isEmpty())
    }

    // The rule a sync rests on: a record the server refuses stays on the device, still pending, for the next sync.
    @Test
    fun aRefusedUploadKeepsTheRecordForTheNextSync() {
        signIn("manager", "Manager@123")
        // Resident "9999" is the one whose record the server refuses.
        recordObservation("9999", "152", "88", goOffline = true)
        assertEquals(1, dao { it.countSingleObservations(true, false) })
        online(true)
        assertTrue(runToEnd("AUTO_SYNC_WORK").single().state == WorkInfo.State.SUCCEEDED)
        // The step states are not checked, since a refused upload may end a step other than
        // SUCCEEDED.
        runToEnd("UPLOAD_WORK")
        // The record is still there and still counted as pending.
        assertEquals(1, dao { it.countSingleObservations(true, false) })
    }

    /**
     * ISO date in the default time zone; it is used both in the rows the tests add and in the
     * server URLs they read back.
     */
    private val today get() = java.time.LocalDate.now().toString()

    /**
     * Adds an order for today and one detail row; the detail's id is the same as the order's.
     */
    private fun addOrder(id: Int, residentId: Int, mealTypeId: Int, dishId: Int) {
        TestServer.server.addRow("orders", """{"ResidentOrderID": $id, "FK_ResidentID": $residentId, "FK_CareHomeID": "1", "FK_MealTypeID": $mealTypeId,
            "OrderDate": "$today", "IsResidentChoice": false, "IsPreviousOrder": false, "OrderInstructions": "", "CreatedBy": "2", "CreatedDate": "${today}T08:00:00"}""")
        TestServer.server.addRow("orderDetails", """{"ResidentOrderDetailsID": $id, "ResidentOrderID": $id, "FK_DishID": $dishId, "IsActive": true, "ModifiedDate": "${today}T08:00:00"}""")
    }

    /**
     * Creates and binds a view holder for every adapter position without attaching it, so rows
     * beyond the visible height are included, unlike rows(). Each call makes new views, and clicks
     * on them reach whatever listeners were set while binding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.boundRows(): List<View> = (0 until (adapter?.itemCount ?: 0)).map { i ->
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }

    /**
     * Throws NoSuchElementException when no row has the text.
     */
    private fun RecyclerView.rowWith(text: String): View = boundRows().first { texts(it).any { t -> t.contains(text) } }

    /** The Orders section on [mealType]: the row of [resident] under [dish]. */
    private fun orderOf(main: MainActivity, mealType: String, dish: String, resident: String): View {
        // The Orders menu item puts a fragment in frameLaayout; its view is then searched.
        shadowOf(main).clickMenuItem(R.id.menuOrders)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.frameLaayout)?.view != null }
        val orders = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)!!.requireView()
        val chips = orders.findViewById<ViewGroup>(R.id.chipGroup)
        // Waits for the meal-type chip to appear, then clicks it.
        waitUntil { (0 until chips.childCount).any { (chips.getChildAt(it) as TextView).text == mealType } }
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == mealType }.performClick()
        val rv = orders.findViewById<RecyclerView>(R.id.rvOrders)
        // A lambda, because every boundRows call binds fresh views and the nested list has to be
        // fetched again each time.
        val residents = { rv.rowWith(dish).findViewById<RecyclerView>(R.id.rvOrderDetails) }
        // Waits for both the dish row and the resident row inside it.
        waitUntil { rv.boundRows().any { texts(it).any { t -> t.contains(dish) } } && residents().boundRows().any { texts(it).any { t -> t.contains(resident) } } }
        return residents().rowWith(resident)
    }

    /**
     * The most recently shown dialog that is still showing; throws when there is none.
     */
    private fun shownDialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing }

    // An order cancelled and a feedback given offline go up before the log-out: the upload
    // screen runs the chain and hands back 101; the server's order shows the cancellation and has the feedback.
    @Test
    fun logOutUploadsTheOfflineOrdersAndFeedbackFirst() {
        // Two orders for today at meal type 1, for residents 102 and 105.
        addOrder(9601, 102, 1, 2)
        addOrder(9602, 105, 1, 8)
        signIn("manager", "Manager@123")
        // The flag is set here directly instead of through openMain, because this screen also
        // needs visible().
        prefs.edit().putBoolean("dataSynced", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val eggs = orderOf(main, "Breakfast", "Scrambled eggs", "Arthur")
        online(false)
        // The order is cancelled offline, with a reason entered in the dialog.
        eggs.findViewById<View>(R.id.ivDelete).performClick()
        shownDialog().findViewById<EditText>(R.id.etReason).setText("Offline test: gone to hospital")
        shownDialog().findViewById<View>(R.id.btnSave).performClick()
        // The cancellation is stored as an unsynced order.
        waitUntil { dao { it.getAllUnSyncedCount(true) }.ordersCount >= 1 }
        orderOf(main, "Breakfast", "Orange juice", "Dorothy").findViewById<View>(R.id.ivFeedback).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is app.observation.AddFeedbackFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.first { it is app.observation.AddFeedbackFragment }.requireView()
        // A rating of 2 with a comment.
        sheet.findViewById<android.widget.RatingBar>(R.id.feedback_Rating).rating = 2f
        sheet.findViewById<EditText>(R.id.et_feedback_Rating).setText("Offline test: too cold")
        sheet.findViewById<View>(R.id.btnPublish).performClick()
        // Both records have been stored: at least one order and one feedback.
        waitUntil { dao { it.getAllUnSyncedCount(true) }.let { it.ordersCount + it.feedBackCount } >= 2 }
        // The sheet closes once its save is done; online before that, it would reload the orders from the server.
        waitUntil { main.supportFragmentManager.fragments.none { it is app.observation.AddFeedbackFragment } }

        // Back online before the log-out, so the upload screen can run the chain.
        online(true)
        shadowOf(main).clickMenuItem(R.id.menuLogout)
        waitUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog && it.isShowing } }
        // The positive button of the log-out confirmation.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last { it.isShowing }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val started = main.started(com.valreto.kitchen.ui.activity.PostOfflineRecordsActivity::class.java)
        val screen = Robolectric.buildActivity(com.valreto.kitchen.ui.activity.PostOfflineRecordsActivity::class.java, started).setup()
        // A rotation while it waits keeps the chain: none of it is cancelled and started again.
        val chain = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPLOAD_WORK").get().map { it.id }.toSet()
        // The controller applies a landscape configuration; get() afterwards returns the activity
        // as it stands after the change.
        screen.configurationChange(android.content.res.Configuration(app.resources.configuration).apply {
            orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        val upload = screen.get()
        // The same set of ids: the rotation did not replace the chain.
        assertEquals(chain, runToEnd("UPLOAD_WORK").map { it.id }.toSet())
        waitUntil { upload.isFinishing }
        // The upload screen ends with result code 101.
        assertEquals(101, shadowOf(upload).resultCode)
        // The uploads reach the server on their own threads.
        waitUntil { serverGet("Kitchen/GetOrderDetails/1/$today/1").contains("Offline test: gone to hospital") }
        waitUntil { serverGet("Kitchen/ConsolidatedFeedback/1/$today").contains("Offline test: too cold") }
        // Nothing unsynced is left on the device.
        assertEquals(0, dao { it.getAllUnSyncedCount(true) }.let { it.ordersCount + it.feedBackCount })
    }

    // An alert resolved offline is resolved on the server after the auto-sync's uploads.
    @Test
    fun anAlertResolvedOfflineIsResolvedOnTheServer() {
        // A manual alert with recipient "2", not yet resolved.
        TestServer.server.addRow("alerts", """{"AlertID":9601,"AlertType":2,"FK_MasterAlertID":0,"AlertModule":"ManualAlert","AlertTrigger":"Manual",
            "AlertTitle":"Offline test: freezer alarm","AlertText":"Freezer alarm.","IsEscalated":false,"IsActionTaken":false,"IsActive":true,
            "IsCleared":false,"IsResolved":false,"CreatedDate":"${today}T08:00:00","UploadPath":"","ActualFilename":"","SentBy":"Admin",
            "FK_CareHomeID":"1","Recipients":["2"],"ReadBy":[],"ClearedBy":[]}""")
        signIn("manager", "Manager@123")
        val main = openMain()
        // Opens a new notifications screen each time it is called.
        fun openAlerts(): com.valreto.kitchen.ui.activity.NotificationsActivity {
            shadowOf(main).clickMenuItem(R.id.menuNotifications)
            return Robolectric.buildActivity(com.valreto.kitchen.ui.activity.NotificationsActivity::class.java,
                main.started(com.valreto.kitchen.ui.activity.NotificationsActivity::class.java)).setup().visible().get()
        }
        fun com.valreto.kitchen.ui.activity.NotificationsActivity.alert() =
            findViewById<RecyclerView>(R.id.rv_allNotifications).rows().firstOrNull { it.findViewById<TextView>(R.id.tv_notificationItem_Name).text == "Offline test: freezer alarm" }
        // Opened once online so the alert is loaded, then opened again offline, where the resolve
        // happens.
        val first = openAlerts()
        waitUntil { first.alert() != null }
        online(false)
        val screen = openAlerts()
        waitUntil { screen.alert() != null }
        screen.alert()!!.findViewById<View>(R.id.img_resolveNotification).performClick()
        shownDialog().findViewById<View>(R.id.btn_exitDialog_yes).performClick()
        // getObservationFlags(true) holds alert 9601 once the offline resolve has been stored.
        waitUntil { dao { it.getObservationFlags(true)!!.any { a -> a.AlertId == 9601 } } }

        online(true)
        assertTrue(runToEnd("AUTO_SYNC_WORK").single().state == WorkInfo.State.SUCCEEDED)
        assertTrue(runToEnd("UPLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
        // The alerts the server returns for user 2, page 1.
        val alerts = JsonParser.parseString(serverGet("notification/getNotificationAlert/2/1")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("NotificationAlert").map { it.asJsonObject }
        assertTrue(alerts.first { it.get("AlertID").asInt == 9601 }.get("IsResolved").asBoolean)
        // The local record of the resolve is removed after the upload.
        assertTrue(dao { it.getObservationFlags(true)!!.none { a -> a.AlertId == 9601 } })
    }

    // Several observations logged at once offline go up as one multi-log after the auto-sync.
    @Test
    fun aMultiLogSavedOfflineIsUploaded() {
        signIn("manager", "Manager@123")
        // The same extras recordObservation uses, for resident "103".
        val intent = Intent(app, NewObservationActivity::class.java)
            .putExtra("residentId", "103").putExtra("categoryId", "")
            .putExtra("residentName", "Resident 103").putExtra("residentAge", "Age 80").putExtra("profilePic", "")
        val activity = Robolectric.buildActivity(NewObservationActivity::class.java, intent).setup().get()
        waitUntil { findAll(activity.findViewById(android.R.id.content)).any { it is RecyclerView && it.id == R.id.rv_PagerFragmentRecyclerView && (it.adapter?.itemCount ?: 0) > 0 } }
        // Opens the multi-log flow instead of a single tile.
        activity.findViewById<View>(R.id.btn_NewObservation).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is app.observation.AddMultiLogObservationsFragment && it.view != null } }
        val categories = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Looks only at the rows laid out within rows()'s fixed height.
        fun RecyclerView.named(text: String) = rows().firstOrNull { texts(it).contains(text) }
        waitUntil { categories.named("Mobility & Falls") != null }
        val walk = categories.named("Mobility & Falls")!!
        // Checking the category shows its subcategory list.
        walk.findViewById<android.widget.CheckBox>(R.id.checkbox_category).isChecked = true
        waitUntil { walk.findViewById<RecyclerView>(R.id.rvSubCategoryDetails).named("Walk") != null }
        // The first input of the "Walk" row.
        findAll(walk.findViewById<RecyclerView>(R.id.rvSubCategoryDetails).named("Walk")!!).filterIsInstance<EditText>()[0].setText("175")
        activity.findViewById<View>(R.id.btNext).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is app.observation.AddMultiCategoryLogNotesFragment && it.view != null } }
        activity.findViewById<EditText>(R.id.et_note).setText("Offline test: walked to the garden")
        // Offline only for the final save, after the notes are entered.
        online(false)
        activity.findViewById<View>(R.id.btNext).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_yes).performClick()
        // countMultiLogs(true, true, "MultiLog") is above zero once the save is stored.
        waitUntil { dao { it.countMultiLogs(true, true, "MultiLog") } > 0 }

        online(true)
        assertTrue(runToEnd("AUTO_SYNC_WORK").single().state == WorkInfo.State.SUCCEEDED)
        assertTrue(runToEnd("UPLOAD_WORK").all { it.state == WorkInfo.State.SUCCEEDED })
        // The server's recordings for resident 103 include the note.
        assertTrue(serverGet("observation/getObservationRecordings/103/1/50").contains("Offline test: walked to the garden"))
        assertEquals(0, dao { it.countMultiLogs(true, true, "MultiLog") })
    }
}
