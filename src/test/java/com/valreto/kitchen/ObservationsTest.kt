/*
 * Robolectric tests cover recording, listing and commenting on resident observations as a manager
 * would. NewObservationActivity is built directly with the extras a resident's profile passes. A
 * category tile opens the ObservationBottomSheet under the tag "ADD_OBS", and saved values are
 * checked by reading the stub server over HTTP with the stored access token. The timeline, the
 * Upcoming section and the multi-log steps are reached through MainActivity and the fragments it
 * hosts. Offline cases clear the shadow ConnectivityManager's network, and @After restores it
 * after every test. Fall recordings that ask about an incident lead either to a comment dialog or
 * to LogIncidentActivity.
 */
package com.valreto.kitchen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.observation.AddMultiCategoryLogNotesFragment
import app.observation.AddMultiLogObservationsFragment
import app.observation.ObservationBottomSheet
import app.observation.ObservationsFragment
import app.observation.ResidentDetailsFragment
import app.observation.UpcomingFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.valreto.kitchen.ui.activity.LogIncidentActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.NewObservationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubserver.addRow
import stubserver.recordedNow
import stubserver.rows
import java.io.File
import java.util.Base64

/**
 * Fields are only the prefs getter and the PNG constant, so the tests share no state beyond the
 * app's stored preferences, database and the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class ObservationsTest {

    /**
     * This runs after every test, so the next test starts with a connected Wi-Fi network.
     */
    @After
    fun online() = setOnline(true)

    /** Opens NewObservationActivity with the extras ResidentDetailsFragment passes. */
    private fun openNewObservation(residentId: String, categoryId: String = ""): NewObservationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewObservationActivity::class.java)
            .putExtra("residentId", residentId).putExtra("categoryId", categoryId)
            .putExtra("residentName", "Resident $residentId").putExtra("residentAge", "Age 80").putExtra("profilePic", "")
        // setup() runs create, start and resume but does not make the window visible.
        return Robolectric.buildActivity(NewObservationActivity::class.java, intent).setup().get()
    }

    private fun NewObservationActivity.tiles(): RecyclerView? =
        findViewById<View>(android.R.id.content).let { root -> findAll(root).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rv_PagerFragmentRecyclerView && (it.adapter?.itemCount ?: 0) > 0 } }

    /**
     * The walk is depth-first with each group listed before its children, so index order follows
     * the layout's order.
     */
    private fun findAll(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    /** What the server holds now for [path], read with the signed-in user's token. */
    private fun serverGet(path: String): String {
        // The token comes from "kitchen_preferences" under "accessToken" and is sent as-is in the
        // Authorization header. An empty string is used if none is stored.
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE).getString("accessToken", "")
        val c = java.net.URL(TestServer.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", token)
        // The whole body is read as text. HttpURLConnection throws an IOException from inputStream
        // for an error status, so a refused request fails the test here.
        return c.inputStream.bufferedReader().readText()
    }

    /** Opens the category tile [index] and returns the entry form it shows. */
    private fun NewObservationActivity.openForm(index: Int): ObservationBottomSheet {
        waitUntil { tiles()?.findViewHolderForAdapterPosition(index) != null }
        // The tap goes to the view holder at that adapter position, so the tile must be attached,
        // which the wait above ensures.
        tiles()!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The wait holds until the bottom sheet has been added and its view created, since
        // requireView() would throw before that.
        waitUntil { (supportFragmentManager.findFragmentByTag("ADD_OBS") as? ObservationBottomSheet)?.view != null }
        return supportFragmentManager.findFragmentByTag("ADD_OBS") as ObservationBottomSheet
    }

    /**
     * The inputs come in layout order, so [0] and [1] are the first two entry fields of the form.
     */
    private fun ObservationBottomSheet.inputs() = findAll(requireView()).filterIsInstance<EditText>()

    // A category tile opens the entry form; the values typed are saved for the resident.
    @Test
    fun recordsAnObservationForAResident() {
        signIn("manager", "Manager@123")
        val activity = openNewObservation("102")
        val sheet = activity.openForm(0)
        sheet.inputs()[0].setText("131")
        sheet.inputs()[1].setText("79")
        sheet.requireView().findViewById<View>(R.id.obs_save).performClick()
        // The wait polls the server until a recording for resident 102 holds "131", so the save
        // has reached it.
        waitUntil { serverGet("observation/getObservationRecordings/102/1/50").contains("131") }
        // After a save the sheet is either being removed or already gone.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    // An entry with a photo: picked from the gallery, cropped, shown on the form, sent after the recording; the screen then closes.
    @Test
    fun recordsAnObservationWithAPhoto() {
        signIn("manager", "Manager@123")
        val activity = openNewObservation("103")
        val sheet = activity.openForm(0)
        sheet.inputs()[0].setText("118")
        sheet.inputs()[1].setText("76")
        sheet.requireView().findViewById<View>(R.id.obs_add_photo).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The photo button must start an ACTION_PICK for a result, the gallery pick.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The bytes of the base64 PNG constant become the picked file, so the app gets a real
        // image to decode.
        val png = File(activity.cacheDir, "arm.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        var started: ShadowActivity.IntentForResult? = null
        // started is a var because the lambda assigns it. Each poll pops one for-result intent and
        // stops when the crop activity's intent comes up.
        waitUntil { started = shadowOf(activity).nextStartedActivityForResult; started?.intent?.component?.className == CropImageActivity::class.java.name }
        val crop = started!!
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil { (sheet.requireView().findViewById<RecyclerView>(R.id.obs_photos).adapter?.itemCount ?: 0) == 1 }
        sheet.requireView().findViewById<View>(R.id.obs_save).performClick()
        waitUntil { activity.isFinishing }
        // The activity finishes with the result code 101 after the recording and its photo have
        // been sent.
        assertEquals(101, shadowOf(activity).resultCode)
        val saved = serverGet("observation/getObservationRecordings/103/1/50")
        assertTrue(saved.contains("118"))
        // Every recordingID in the returned JSON text is collected. At least one of them must have
        // media details naming a file.
        val ids = Regex("\"recordingID\":(\\d+)").findAll(saved).map { it.groupValues[1] }.toList()
        assertTrue(ids.any { serverGet("observation/GetRecordingMediaDetails/103/$it").contains("FileName") })
    }

    // The entry form's rules: a mandatory control left empty, then a value its pattern refuses, keep the form open.
    @Test
    fun formRefusesAMissingMandatoryValueAndAValueOutOfRange() {
        signIn("manager", "Manager@123")
        val sheet = openNewObservation("103").openForm(0)
        sheet.inputs()[0].setText("120")
        // With only the first field filled, saving raises the mandatory-field toast.
        assertEquals(sheet.getString(R.string.obs_fill_mandatory), toastAfter { sheet.requireView().findViewById<View>(R.id.obs_save).performClick() })
        // "7" is then typed into the second field and refused by its value check, so a second
        // toast is shown.
        sheet.inputs()[1].setText("7")
        assertEquals(sheet.getString(R.string.obs_invalid_value), toastAfter { sheet.requireView().findViewById<View>(R.id.obs_save).performClick() })
        assertTrue(sheet.isAdded)
        // The quoted "120" must not appear on the server, so neither refused save sent anything.
        assertFalse(serverGet("observation/getObservationRecordings/103/1/50").contains("\"120\""))
    }

    // An entry offline: the record is kept on the device and a sync is queued; nothing reaches the server.
    @Test
    fun offlineSaveQueuesTheRecord() {
        signIn("manager", "Manager@123")
        val activity = openNewObservation("104")
        val sheet = activity.openForm(0)
        // The network is dropped only after the form has opened, so the form itself loads online.
        setOnline(false)
        sheet.inputs()[0].setText("141")
        sheet.inputs()[1].setText("91")
        sheet.requireView().findViewById<View>(R.id.obs_save).performClick()
        waitUntil { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("AUTO_SYNC_WORK").get().isNotEmpty() }
        // The queued sync must be waiting as ENQUEUED, not already running or finished.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("AUTO_SYNC_WORK").get()[0].state)
        // The network is restored only to read the server, which must not hold the offline value.
        setOnline(true)
        assertFalse(serverGet("observation/getObservationRecordings/104/1/50").contains("141"))
    }

    /** Signs in (unless [signedIn]), opens the main screen and [resident]'s profile on its Observation tab; returns the screen and the timeline. */
    private fun openTimeline(resident: String, signedIn: Boolean = false): Pair<MainActivity, RecyclerView> {
        if (!signedIn) signIn("manager", "Manager@123")
        // dataSynced is set before MainActivity is built, so the main screen starts from that
        // stored flag.
        prefs.edit().putBoolean("dataSynced", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val residents = main.findViewById<RecyclerView>(R.id.rv_ResidanceRecyclerView)
        waitUntil { rowWith(residents, resident) != null }
        // The tap goes to cardlayout inside the resident's row, which opens
        // ResidentDetailsFragment.
        rowWith(residents, resident)!!.findViewById<View>(R.id.cardlayout).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is ResidentDetailsFragment && it.view != null } }
        val details = main.supportFragmentManager.fragments.first { it is ResidentDetailsFragment }
        // Tapping the Observation tab fills the fragment's recycler_view, which is returned
        // together with the screen.
        details.requireView().findViewById<View>(R.id.tvobservation).performClick()
        return main to details.requireView().findViewById(R.id.recycler_view)
    }

    // The resident's profile, Observation tab: the recordings, newest day first.
    @Test
    fun timelineShowsTheResidentsObservations() {
        val (_, timeline) = openTimeline("Edith Walker")
        waitUntil { rowWith(timeline, "Blood Pressure") != null }
        val row = texts(rowWith(timeline, "Blood Pressure")!!)
        assertTrue(row.any { it.contains("Blood Pressure") })
        // The check needs an element exactly equal to "84", not one containing it.
        assertTrue(row.toString(), "84" in row) // a multi-control recording shows each control's value
        // The first ten characters of recording 2's CreatedDate are its yyyy-MM-dd part.
        val day = TestServer.server.rows("recordings").first { it.get("recordingID").asInt == 2 }.get("CreatedDate").asString.take(10)
        val header = rowWith(timeline, "Blood Pressure")!!.findViewById<TextView>(R.id.tv_rowObservation_Title) // the day above its entries
        // That date is parsed and reformatted as dd/MM/yyyy, the form the row's day header must
        // show.
        assertEquals(java.time.LocalDate.parse(day).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), header?.text?.toString())
        assertEquals(View.VISIBLE, header!!.visibility)
    }

    // The timeline offline: the timeline read from the device keeps one day's observations under one date, whatever their times.
    @Test
    fun offlineTimelineKeepsADaysObservationsUnderOneDate() {
        // Yesterday's ISO date is used, so both rows fall on one past day.
        val day = java.time.LocalDate.now().minusDays(1).toString()
        // Two recordings for resident 104 share that day: id 9301 at 09:00 and id 9302 at 17:30.
        for ((id, time) in listOf(9301 to "09:00", 9302 to "17:30")) TestServer.server.addRow("recordings", """{"recordingID": $id, "FK_ResidentID": "104",
            "FK_CareHomeID": "1", "FK_ObservationID": "104001", "FK_SubCategoryID": 1, "FK_SubCategoryControlID": 0, "categoryID": 1,
            "observationcategoryname": "Vital Signs", "subcategoryName": "Blood Pressure", "masterSubCategoryID": "1", "IsMultiControl": false,
            "IsMarkforHandover": false, "RecordingValue": "120/80", "UnitofMeasureValue": "", "ResultValue": "120/80", "CreatedBy": "3",
            "CreatedDate": "${day}T$time:00", "ModifiedBy": "3", "ModifiedDate": "${day}T$time:00", "isMultiLog": false, "controlDetails": []}""")
        val (main, timeline) = openTimeline("George Taylor")
        // This counts the device's stored observation rows for resident 104. Both test rows must
        // be kept locally before the offline reload can show them.
        val stored = { SQLiteDatabase.openDatabase(main.getDatabasePath("kitchen_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM ObservationMasterList WHERE fk_residantid = ?", arrayOf("104")).use { it.moveToFirst(); it.getInt(0) } } }
        waitUntil { rowWith(timeline, "Blood Pressure") != null && stored() == 2 }
        // The current adapter is kept only to detect, by identity, when the timeline gets a new
        // one.
        val online = timeline.adapter

        // A push about a new observation while the device is offline reloads the timeline from the device.
        setOnline(false)
        // The push is simulated with a local broadcast whose action is "New Observation".
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("New Observation"))
        waitUntil { timeline.adapter !== online }
        // Both recordings sit under one day, so the offline timeline has a single item instead of
        // one per time.
        assertEquals(1, timeline.adapter!!.itemCount)
    }

    /** The manager's main screen, on the Upcoming section. */
    private fun openUpcoming(): Pair<MainActivity, UpcomingFragment> {
        signIn("manager", "Manager@123")
        prefs.edit().putBoolean("dataSynced", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The Upcoming menu item replaces the fragment in frameLaayout, which is polled until it
        // holds UpcomingFragment.
        shadowOf(main).clickMenuItem(R.id.menuUpcoming)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.frameLaayout) is UpcomingFragment }
        val upcoming = main.supportFragmentManager.findFragmentById(R.id.frameLaayout) as UpcomingFragment
        return main to upcoming
    }

    // Upcoming, Orders tab: today's orders, each with its day, taker and dishes, also in a reused row.
    @Test
    fun upcomingListsTodaysOrders() {
        val (_, upcoming) = openUpcoming()
        val list = upcoming.requireView().findViewById<RecyclerView>(R.id.rv_upcoming_orders)
        // The run block taps the Orders tab and returns false. Each failed check therefore taps
        // the tab again until the list holds more than one order.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 || run { upcoming.requireView().findViewById<View>(R.id.tv_upcoming_orders).performClick(); false } }
        // The unchecked cast lets the test call createViewHolder and bindViewHolder with the base
        // ViewHolder type.
        @Suppress("UNCHECKED_CAST") val orders = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // This binds the given row into the given holder and returns how many dish lines that
        // row's layout then holds.
        val dishLines = { row: Int, holder: RecyclerView.ViewHolder ->
            orders.bindViewHolder(holder, row)
            holder.itemView.findViewById<ViewGroup>(R.id.ll_rowOnservationLayout).childCount
        }
        val reused = orders.createViewHolder(list, 0)
        dishLines(orders.itemCount - 1, reused)
        // The reused holder is bound first with the last order, then with the first. Its dish
        // count must equal a fresh holder's count for the first order, so a rebind may not keep
        // old lines. For example, if the last order has 3 dishes and the first has 1, the reused
        // row must show 1, not 4.
        assertEquals(dishLines(0, orders.createViewHolder(list, 0)), dishLines(0, reused))
        val today = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(java.util.Date())
        // Both the date and the taker line of the first order must carry today's date in
        // dd/MM/yyyy.
        assertEquals(today, reused.itemView.findViewById<TextView>(R.id.order_date).text.toString())
        assertTrue(reused.itemView.findViewById<TextView>(R.id.order_takenby).text.contains(today))
    }

    // Upcoming, Staff tab: what is due, and a tap starts that observation.
    @Test
    fun upcomingListsDueObservationsAndStartsOne() {
        val (main, upcoming) = openUpcoming()
        upcoming.requireView().findViewById<View>(R.id.tv_Staff).performClick()
        val list = upcoming.requireView().findViewById<RecyclerView>(R.id.rv_UpcomingObservation)
        // The Staff tab is tapped again on each failed check, as with the Orders tab, until at
        // least one due observation is listed.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 || run { upcoming.requireView().findViewById<View>(R.id.tv_Staff).performClick(); false } }
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.titleId).text.isNotEmpty())
        row.findViewById<View>(R.id.notesButtonId).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewObservationActivity::class.java.name, started.component?.className)
        // The residentName extra on the started intent must be one of the texts the tapped row
        // shows.
        assertTrue(texts(row).contains(started.getStringExtra("residentName")))
        val form = Robolectric.buildActivity(NewObservationActivity::class.java, started).setup().get()
        settle()
        // Built from that intent, the observation screen opens the entry form on its own, without
        // a tile tap.
        waitUntil { (form.supportFragmentManager.findFragmentByTag("ADD_OBS") as? ObservationBottomSheet)?.view != null }
    }

    // Several observations at once, through the multi-log steps.
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun recordsSeveralObservationsAtOnce() {
        // The 411dp by 2400dp screen from @Config gives a tall window, so more rows of the nested
        // multi-log lists are laid out at once.
        signIn("manager", "Manager@123")
        val (activity, categories) = openMultiLog("105")
        // Ticking a category shows its sub-categories in the row's nested rvSubCategoryDetails
        // list.
        val vitals = tick(categories, "Vital Signs").findViewById<RecyclerView>(R.id.rvSubCategoryDetails)
        waitUntil { rowWith(vitals, "Pulse") != null }
        // The value goes into the first input of the Pulse row.
        findAll(rowWith(vitals, "Pulse")!!).filterIsInstance<EditText>()[0].setText("72")
        val walk = tick(categories, "Mobility & Falls").findViewById<RecyclerView>(R.id.rvSubCategoryDetails)
        waitUntil { rowWith(walk, "Walk") != null }
        findAll(rowWith(walk, "Walk")!!).filterIsInstance<EditText>()[0].setText("250")
        // The first Next leaves the value step for the notes step.
        activity.findViewById<View>(R.id.btNext).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AddMultiCategoryLogNotesFragment && it.view != null } }
        activity.findViewById<EditText>(R.id.et_note).setText("Walked to the lounge")
        // A second Next, after the note, shows a confirmation dialog, and its yes button sends all
        // entries.
        activity.findViewById<View>(R.id.btNext).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_yes).performClick()
        // The server must then hold the note and both values, 250 and 72.
        waitUntil { serverGet("observation/getObservationRecordings/105/1/50").let { it.contains("Walked to the lounge") && it.contains("250") && it.contains("72") } }
    }

    // The multi-log's rules: a category, then a sub-category, then a value are asked for; the notes step needs a note.
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun multiLogAsksForWhatIsMissing() {
        signIn("manager", "Manager@123")
        val (activity, categories) = openMultiLog("104")
        // The lambda returns Unit so it fits the () -> Unit parameter of messageAfter.
        val next = { activity.findViewById<View>(R.id.btNext).performClick(); Unit }
        // Next with nothing ticked shows the select-category dialog.
        assertEquals(activity.getString(R.string.please_select_category), messageAfter(next))
        val vitals = tick(categories, "Vital Signs").findViewById<RecyclerView>(R.id.rvSubCategoryDetails)
        // A ticked category with no sub-category chosen gives the select-sub-category dialog.
        assertEquals(activity.getString(R.string.please_select_sub_category), messageAfter(next))
        waitUntil { rowWith(vitals, "Pulse") != null }
        findAll(rowWith(vitals, "Pulse")!!).filterIsInstance<CheckBox>()[0].isChecked = true
        // Pulse is now ticked but has no value, so the recording-value dialog comes next.
        assertEquals(activity.getString(R.string.please_enter_recording_value), messageAfter(next))
        findAll(rowWith(vitals, "Pulse")!!).filterIsInstance<EditText>()[0].setText("64")
        next()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AddMultiCategoryLogNotesFragment && it.view != null } }
        // An empty note on the notes step is refused with a toast, not a dialog.
        assertEquals("Please enter note", toastAfter { activity.findViewById<View>(R.id.btNext).performClick() })
    }

    /** The message of the dialog [action] opens; the dialog is then closed with its button. */
    private fun messageAfter(action: () -> Unit): String {
        // The previous latest dialog is remembered, so a dialog that was already showing is not
        // taken for the new one.
        val before = ShadowDialog.getLatestDialog()
        action()
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The positive button closes the dialog, so the next check starts without it showing.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    /** Opens the multi-log list of categories for [residentId]. */
    private fun openMultiLog(residentId: String): Pair<NewObservationActivity, RecyclerView> {
        val activity = openNewObservation(residentId)
        // The tiles must have loaded before the multi-log button is tapped.
        waitUntil { activity.tiles() != null }
        activity.findViewById<View>(R.id.btn_NewObservation).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AddMultiLogObservationsFragment && it.view != null } }
        settle()
        // The categories list is the recycler_view in AddMultiLogObservationsFragment's view.
        // settle() above lets the fragment finish showing it.
        return activity to activity.supportFragmentManager.fragments.first { it is AddMultiLogObservationsFragment }.requireView().findViewById(R.id.recycler_view)
    }

    /** Ticks [category] in the multi-log list and returns its row once its sub-categories show. */
    private fun tick(categories: RecyclerView, category: String): View {
        waitUntil { rowWith(categories, category) != null }
        val row = rowWith(categories, category)!!
        // Setting isChecked in code fires the checkbox's change listener as a tap would. settle()
        // lets the sub-category list that appears finish its animation.
        row.findViewById<CheckBox>(R.id.checkbox_category).isChecked = true
        settle()
        return row
    }

    // From the multi-log, the resident's repositioning so far today.
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun repositioningHistoryShowsTodaysPositions() {
        TestServer.server.recordedNow(4)
        signIn("manager", "Manager@123")
        val (activity, categories) = openMultiLog("102")
        val subs = tick(categories, "Repositioning").findViewById<RecyclerView>(R.id.rvSubCategoryDetails)
        waitUntil { rowWith(subs, "Position") != null }
        // The history button on the Position row opens ObservationsFragment with that
        // sub-category's positions.
        rowWith(subs, "Position")!!.findViewById<View>(R.id.obs_history).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ObservationsFragment && it.view != null } }
        val history = activity.supportFragmentManager.fragments.first { it is ObservationsFragment }.requireView().findViewById<RecyclerView>(R.id.rv_observationIcons)
        waitUntil { (history.adapter?.itemCount ?: 0) > 0 }
        settle()
        // At least one text in the history list must mention "Position".
        assertTrue(findAll(history).filterIsInstance<TextView>().any { it.text.contains("Position") })
    }

    // The repositioning history is online only: offline the popup says so instead of listing.
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun repositioningHistoryNeedsTheNetwork() {
        signIn("manager", "Manager@123")
        val (activity, categories) = openMultiLog("102")
        val subs = tick(categories, "Repositioning").findViewById<RecyclerView>(R.id.rvSubCategoryDetails)
        waitUntil { rowWith(subs, "Position") != null }
        // The network is dropped after the sub-categories have loaded, so only the history request
        // sees it offline.
        setOnline(false)
        rowWith(subs, "Position")!!.findViewById<View>(R.id.obs_history).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ObservationsFragment && it.view != null } }
        val popup = activity.supportFragmentManager.fragments.first { it is ObservationsFragment }.requireView()
        waitUntil { popup.findViewById<View>(R.id.noInternet).visibility == View.VISIBLE }
        // Offline, the history list stays hidden while the no-internet view shows.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.rv_observationIcons).visibility)
    }

    /** Records an "Unwitnessed fall" (the sub-category that asks about an incident) for [residentId]. */
    private fun recordAFall(residentId: String, where: String): NewObservationActivity {
        signIn("manager", "Manager@123")
        val activity = openNewObservation(residentId)
        // Tile 2 is the third category, and selection 2 is the third sub-category in its spinner.
        val sheet = activity.openForm(2)
        val chooser = sheet.requireView().findViewById<Spinner>(R.id.obs_subcategory)
        chooser.setSelection(2)
        settle()
        sheet.inputs()[0].setText(where)
        sheet.requireView().findViewById<View>(R.id.obs_save).performClick()
        // The wait holds until a dialog with a no button is showing: the question of whether to
        // log the fall as an incident.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_no) != null }
        return activity
    }

    // The fall is not logged as an incident; a comment is asked for (and required) and kept on the recording.
    @Test
    fun commentsOnAnIncidentLinkedObservation() {
        val activity = recordAFall("101", "Found by the lounge door")
        // Answering no opens a comment dialog instead of the incident form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_no).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_save_comment) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Saving with an empty comment is refused with a toast.
        assertEquals(activity.getString(R.string.please_log_Observation), toastAfter { dialog.findViewById<View>(R.id.btn_save_comment).performClick() })
        dialog.findViewById<TextView>(R.id.etComment).text = "Checked over, no injury"
        dialog.findViewById<View>(R.id.btn_save_comment).performClick()
        // The comment must reach the server on that resident's recording.
        waitUntil { serverGet("observation/getObservationRecordings/101/1/50").contains("Checked over, no injury") }

        // The comment opens from the fall's entry on the resident's timeline.
        val (_, timeline) = openTimeline("Edith Walker", signedIn = true)
        // signedIn = true skips a second sign-in and reuses the session from the fall recording.
        waitUntil { rowWith(timeline, "Found by the lounge door") != null }
        entryIcon(rowWith(timeline, "Found by the lounge door")!!, "Found by the lounge door")!!.performClick()
        // The comment is shown in tvReason of the dialog that the entry's icon opens.
        assertEquals("Checked over, no injury", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvReason).text.toString())
    }

    // A comment is online only: offline the comment is not sent and the user is told.
    @Test
    fun commentNeedsTheNetwork() {
        val activity = recordAFall("103", "Found in the garden")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_no).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_save_comment) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etComment).text = "Offline note"
        setOnline(false)
        // Offline, saving the comment raises the no-connection toast.
        assertEquals(activity.getString(R.string.NoInternetConnection), toastAfter { dialog.findViewById<View>(R.id.btn_save_comment).performClick() })
        setOnline(true)
        // After reconnecting, the server must not hold the comment, so nothing was queued and sent
        // later either.
        assertFalse(serverGet("observation/getObservationRecordings/103/1/50").contains("Offline note"))
    }

    // A comment's other branch: logged as an incident, the incident form opens on the new incident.
    @Test
    fun incidentLinkedObservationOpensTheIncidentForm() {
        val activity = recordAFall("102", "Found in the corridor")
        // Answering yes starts LogIncidentActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exitDialog_yes).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LogIncidentActivity::class.java.name, started.component?.className)
        // The incident id arrives as a string extra and must parse to a positive number.
        assertTrue(started.getStringExtra("INCIDENT_LOG_ID")!!.toInt() > 0)
    }

    /**
     * A getter, so each access fetches the preferences again instead of holding an instance.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE)

    private fun setOnline(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network stands for offline. A connected Wi-Fi NetworkInfo stands for
        // online.
        if (!on) shadowOf(cm).setActiveNetworkInfo(null)
        else shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    private fun toastAfter(action: () -> Unit): String {
        // Earlier toasts are cleared first, so the returned text belongs to this action. If
        // several toasts show, only the last one counts.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The row of [rv] (bound as the adapter binds it) that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View? {
        @Suppress("UNCHECKED_CAST")
        val a = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // The first pass checks only positions whose holders are attached. A text that merely
        // contains the search string counts as a match.
        for (i in 0 until a.itemCount) {
            val shown = rv.findViewHolderForAdapterPosition(i)?.itemView
            if (shown != null && texts(shown).any { it.contains(text) }) return shown
        }
        // The second pass creates a fresh holder of each position's view type and binds it off
        // screen. Binding errors are caught and that position is skipped. The view returned here
        // is detached, so for example item 25 of 30 can be found and clicked even when only 10
        // rows are laid out.
        for (i in 0 until a.itemCount) {
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            runCatching { a.bindViewHolder(holder, i) }.onSuccess { if (texts(holder.itemView).any { it.contains(text) }) return holder.itemView }
        }
        return null
    }

    /**
     * The photo test decodes this base64 text with java.util.Base64 and writes the bytes as the
     * picked gallery file.
     */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

    /** Lets the expand animations of the multi-log list run to their end. */
}
