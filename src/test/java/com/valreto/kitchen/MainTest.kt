/*
 * Exercises the kitchen app's signed-in screens under Robolectric against a shared stub server:
 * the main menu and its sections, logging out and the idle-session worker, profile and password
 * editing, switching care homes, professional contacts, web pages and push messages. The Staff
 * object adds its own users, alerts, messages and tasks to the server once per process, and each
 * test forces that through the @Before hook before doing anything else. Most tests sign in, build
 * MainActivity, pick a menu entry and rebuild the started screen from the intent it sent. Shared
 * preferences are read back to check what screens stored, and going offline is simulated by
 * clearing the active network.
 */
package com.valreto.kitchen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.KitchenAppComponent
import app.observation.HomeFragment
import app.observation.OrdersFragment
import app.observation.UpcomingFragment
import app.preferences.Preferences
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.valreto.kitchen.fcm.FirebaseService
import com.valreto.kitchen.ui.activity.ChangePasswordActivity
import com.valreto.kitchen.ui.activity.DishListActivity
import com.valreto.kitchen.ui.activity.IncidentsActivity
import com.valreto.kitchen.ui.activity.LoginActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.ManageCareHomesActivity
import com.valreto.kitchen.ui.activity.MessagesActivity
import com.valreto.kitchen.ui.activity.MyProfileActivty
import com.valreto.kitchen.ui.activity.MyRotaActivity
import com.valreto.kitchen.ui.activity.NotificationsActivity
import com.valreto.kitchen.ui.activity.OfflineStatusActivity
import com.valreto.kitchen.ui.activity.PostOfflineRecordsActivity
import com.valreto.kitchen.ui.activity.ProfessionalContactsActivity
import com.valreto.kitchen.ui.activity.TasksActivity
import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml
import com.valreto.kitchen.ui.activity.WebViewActivity
import com.valreto.kitchen.workmanager.SessionWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.addRow
import java.io.File

/** Issues 4 and 12: the main screen, the session, the profile, password, care homes, contacts, web pages and push. */
@RunWith(RobolectricTestRunner::class)

class MainTest {

    /**
     * A getter rather than a stored value, so every use reads the application Robolectric
     * currently holds.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app writes, so tests can check what screens stored, such as
     * loggedIn, fullName and permissions.
     */
    private val prefs get() = app.getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE)

    /** Staff of this file's own, so no other test's writes (or ours) get in the way. */
    private object Staff {
        // Kotlin's lazy on a singleton object runs this block at most once, so repeated @Before
        // calls do not add duplicate rows.
        val added by lazy {
            val s = TestServer.server
            // A care home that only the badge user belongs to, so its alert and messages are not
            // mixed with rows other tests add to the shared homes.
            s.addRow("careHomes", """{"CareHomeID": 91, "FK_CareHomeGroupID": 91, "LocationName": "Badger Lodge", "Address": "1 Sett Lane",
                "City": "Leeds", "Postcode": "LS9 9ZZ", "PhoneNumber": "0113 496 0091"}""")
            // Each user gets a separate login so tests that change a password or profile do not
            // disturb the others; the badge user is the only one tied to home 91.
            user(s, 9101, "mt.badges", "Badges@123", "Bea", "Dawes", "91", "[91]", 91)
            user(s, 9102, "mt.profile", "Profile@123", "Pat", "Rowe", "1", "[1]", 1)
            user(s, 9103, "mt.password", "Password@123", "Paul", "Ward", "1", "[1]", 1)
            // This user alone lists two care homes, which the care-home switch test needs to have
            // something to switch to.
            user(s, 9104, "mt.switch", "Switch@123", "Sam", "Hale", "1", "[1, 2]", 1)
            user(s, 9105, "mt.picture", "Picture@123", "Pia", "Cole", "1", "[1]", 1)
            user(s, 9106, "mt.rules", "Rules@1234", "Rita", "Lane", "1", "[1]", 1)
            // One uncleared, unresolved and unread alert for home 91, which the notifications menu
            // entry is expected to count as 1.
            s.addRow("alerts", """{"AlertID": 9101, "AlertType": 1, "FK_MasterAlertID": 3, "AlertModule": "Observations", "AlertTrigger": "Overdue",
                "AlertTitle": "Badger alert", "AlertText": "One for the badge", "IsEscalated": false, "IsActionTaken": false, "IsActive": true,
                "IsCleared": false, "IsResolved": false, "CreatedDate": "2026-01-02T09:00:00", "UploadPath": "", "ActualFilename": "",
                "SentBy": "System", "FK_CareHomeID": "91", "Recipients": [], "ReadBy": [], "ClearedBy": []}""")
            // Two messages to user 9101 that only user 2 has read, so both count as unread for the
            // badge user.
            for (id in 9101..9102) {
                // The minute comes from the id: 9101 gives minute 01 and 9102 gives minute 02, so
                // the two rows get distinct times.
                s.addRow("messages", """{"messageID": $id, "FK_SenderID": "2", "FK_ReceiverID": "9101", "IsGroupMessage": false, "FK_LU_MessageType": 1,
                    "MessageText": "Unread $id", "IsManintainceJob": false, "careHomeID": "91", "CreatedDateTime": "2026-01-02T10:0${id - 9100}:00",
                    "IsActive": true, "ReadBy": ["2"], "photos": []}""")
            }
            // Three tasks with statuses 1, 2 and 3 are added, while the tasks menu entry is
            // expected to show 2, so one of those statuses is not counted as open.
            for ((id, status) in listOf(9101 to 1, 9102 to 2, 9103 to 3)) {
                s.addRow("tasks", """{"ID": $id, "TaskID": "QA-$id", "FK_UserID": 9101, "FK_CareHomeID": 91, "AssignedBy": "Sarah Jones",
                    "Area": "Kitchen", "ActionRequiredNotes": "Task $id", "AdditonalComments": "", "Status": $status, "ActionType": "Audit",
                    "AssignedDate": "2026-01-02T09:00:00", "CreatedDate": "2026-01-02T09:00:00", "IsPublished": true, "IsActive": true, "Reassigned": false}""")
            }
            // The block must end in true because the @Before hook passes its value to check, which
            // throws on false.
            true
        }

        // Adds one user row; home is the current care home id as a string, homes is a JSON array
        // of every home the user may switch to, and group is the care home group.
        private fun user(s: stubserver.StubServer, id: Int, login: String, password: String, first: String, last: String, home: String, homes: String, group: Int) {
            // The mobile number is built from the id, so user 9102 gets "07700 99102", the value
            // the profile test expects to see.
            s.addRow("users", """{"User_Id": "$id", "LoginUserName": "$login", "Password": "$password", "FirstName": "$first", "LastName": "$last",
                "Email": "$login@example.org", "MobileNumber": "07700 9$id", "FK_RoleID": "2", "Designation": "Home Manager", "FK_CarehomeID": "$home",
                "CareHomes": $homes, "CarehomeGroup": $group, "UploadPath": "", "ActualFilename": "", "ISFisrtTime": false, "IsManualAlert": 1,
                "IsActive": true, "ContractedHours": "37.5"}""")
        }
    }

    /**
     * Runs before every test so the Staff rows exist whatever order the tests run in.
     */
    @Before
    fun server() {
        // Reading added triggers the lazy block the first time only.
        check(Staff.added)
    }

    /**
     * Defaults to the manager account, which the tests use when the user's own data does not
     * matter.
     */
    private fun openMain(user: String = "manager", password: String = "Manager@123"): MainActivity {
        // The sign-in happens before the activity is built, so MainActivity starts with a
        // signed-in session.
        signIn(user, password)
        // setup drives the activity through create, start and resume, so its menu and first
        // section exist when this returns.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Picks a menu entry of the main screen and opens the screen it starts, with the intent it passes. */
    private fun <T : Activity> MainActivity.open(item: Int, screen: Class<T>): T {
        // Clicking the menu item runs the activity's own item handler.
        shadowOf(this).clickMenuItem(item)
        // nextStartedActivity removes the intent from the queue, so a later call sees only what
        // was started after this click.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        // Building from the captured intent hands the new screen exactly the extras the main
        // screen put in.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The menu as the user sees it when opening it. */
    private fun MainActivity.menuTitle(item: Int): String {
        // A new menu on every call, so a check repeated inside waitUntil sees titles as they are
        // at that moment.
        val menu = RoboMenu(this)
        // Create and then prepare, the same order the framework uses, so counts set while
        // preparing the menu show up in the titles.
        onCreateOptionsMenu(menu)
        onPrepareOptionsMenu(menu)
        return menu.findItem(item).title.toString()
    }

    /**
     * The fragment currently shown in the main screen's content container.
     */
    private fun MainActivity.section() = supportFragmentManager.findFragmentById(R.id.frameLaayout)

    private fun toastAfter(action: () -> Unit): String {
        // Clearing first stops a toast from an earlier step from satisfying the wait below.
        ShadowToast.reset()
        action()
        // The toast can come from an asynchronous server reply, hence the wait instead of reading
        // it at once.
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun goOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, app code that checks connectivity sees no network; it only
        // affects screens and actions that check after this call.
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    // ---- The main screen ----

    @Test
    fun mainScreenOpensOnTheResidentsAndReachesEverySection() {
        val main = openMain()
        waitUntil { main.section() is HomeFragment }
        // Upcoming, orders and home swap fragments in place rather than starting activities, so
        // the test waits on the fragment type.
        shadowOf(main).clickMenuItem(R.id.menuUpcoming)
        waitUntil { main.section() is UpcomingFragment }
        assertEquals(main.getString(R.string.upcoming), main.title.toString())
        shadowOf(main).clickMenuItem(R.id.menuOrders)
        waitUntil { main.section() is OrdersFragment }
        shadowOf(main).clickMenuItem(R.id.menuHome)
        waitUntil { main.section() is HomeFragment }

        val screens = mapOf(
            R.id.menuMessages to MessagesActivity::class.java, R.id.menuNotifications to NotificationsActivity::class.java,
            R.id.menuTasks to TasksActivity::class.java, R.id.menuMyRota to MyRotaActivity::class.java,
            R.id.menuIncidents to IncidentsActivity::class.java, R.id.menuDishList to DishListActivity::class.java,
            R.id.menuProfessionalContacts to ProfessionalContactsActivity::class.java, R.id.menuMyProfile to MyProfileActivty::class.java,
            R.id.menuChangePassword to ChangePasswordActivity::class.java, R.id.menuChangeCareHome to ManageCareHomesActivity::class.java,
            R.id.menuOfflineStatus to OfflineStatusActivity::class.java, R.id.menuPostOfflineRecords to PostOfflineRecordsActivity::class.java)
        // Each started intent is taken off the queue right after its click, so every menu item is
        // paired with the activity it started.
        for ((item, screen) in screens) {
            shadowOf(main).clickMenuItem(item)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun menuShowsTheUnreadMessagesAlertsAndOpenTasks() {
        val main = openMain("mt.badges", "Badges@123")
        // Counts arrive from the server asynchronously, so the titles are rebuilt until all three
        // match at once.
        waitUntil {
            // Titles append the count in brackets: 2 unread messages, 1 alert and 2 open tasks
            // from the Staff rows.
            main.menuTitle(R.id.menuMessages) == main.getString(R.string.messages) + " (2)" &&
                main.menuTitle(R.id.menuNotifications) == main.getString(R.string.notifications) + " (1)" &&
                main.menuTitle(R.id.menuTasks) == main.getString(R.string.Tasks) + " (2)"
        }
    }

    @Test
    fun rolePermissionsAreKeptAndShowTheCarePlanReadButton() {
        openMain()
        // Permissions are stored only once the main screen has fetched them, so reading earlier
        // would find nothing.
        waitUntil { prefs.contains("permissions") }
        // Module 33 is the permission the test reads as the care-plan one; the manager role must
        // hold read, write and delete on it.
        val carePlan = Preferences(prefs).getModulePermission(33)
        assertTrue(carePlan.CanRead && carePlan.CanWrite && carePlan.CanDelete)
        // The page gets the same intent in this test and the next, so a visible or hidden button
        // here depends on the stored permission alone.
        assertEquals(View.VISIBLE, openCarePlanPage().findViewById<View>(R.id.markBtn).visibility)
    }

    /** The care-plan page as its list row opens it, for a section with its read button on. */
    private fun openCarePlanPage(): WbViewAcitivityHtml {
        // careReadBtn is true, so the intent asks for the read button; the extras match what a
        // list row passes.
        val intent = Intent(app, WbViewAcitivityHtml::class.java).putExtra("carePlan", "<p>Diet</p>").putExtra("carePlanName", "Diet")
            .putExtra("careEventID", 5).putExtra("careReadID", 6).putExtra("careReadBtn", true).putExtra("position", 0)
        return Robolectric.buildActivity(WbViewAcitivityHtml::class.java, intent).setup().get()
    }

    @Test
    fun roleWithoutCarePlanReadingSeesNoReadButton() {
        // The chef role is used because its stored permission for module 33 denies reading.
        openMain("chef", "Chef@123")
        waitUntil { prefs.contains("permissions") }
        assertFalse(Preferences(prefs).getModulePermission(33).CanRead)
        assertEquals(View.GONE, openCarePlanPage().findViewById<View>(R.id.markBtn).visibility)
    }

    @Test
    fun offlineMainScreenShowsTheBanner() {
        signIn("manager", "Manager@123")
        // Going offline before building the screen is what makes it find no network when it
        // starts.
        goOffline()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noInternet).visibility)
    }

    // ---- Logging out ----

    @Test
    fun logOutUploadsFirstThenEndsTheSession() {
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.menuLogout)
        // Logging out first asks for confirmation; the positive button goes ahead.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The upload screen opens after asynchronous work, so the test waits for a started
        // activity to appear.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val upload = shadowOf(main).nextStartedActivity
        // Pending offline records go up before the session ends, so the upload screen comes first.
        assertEquals(PostOfflineRecordsActivity::class.java.name, upload.component?.className)

        // Hands the main screen the upload screen's reply, with 101 as the result code and no
        // data, which lets logout continue.
        shadowOf(main).receiveResult(upload, 101, null)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The session flag, the stored user id and the screen itself all have to be cleared for
        // the logout to count.
        assertFalse(prefs.getBoolean("loggedIn", false))
        assertEquals("", Preferences(prefs).getUserId())
        assertTrue(main.isFinishing)
    }

    @Test
    fun logOutNeedsTheNetwork() {
        val main = openMain()
        goOffline()
        // The click alone must show the toast; no dialog or upload screen comes first when
        // offline.
        val reply = toastAfter { shadowOf(main).clickMenuItem(R.id.menuLogout) }
        assertEquals(main.getString(R.string.NoInternetConnection), reply)
        // Offline, the session stays as it was.
        assertTrue(prefs.getBoolean("loggedIn", false))
    }

    /**
     * The worker is built with the app component's worker factory, so it gets the same
     * dependencies it would get from WorkManager.
     */
    private fun sessionWorker() = TestListenableWorkerBuilder<SessionWorker>(app)
        .setWorkerFactory(KitchenAppComponent.builder().application(app).build().workerFactory())
        .build()

    @Test
    fun idleSessionLogsOutAndReturnsToTheLogin() {
        signIn("manager", "Manager@123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening the main screen must enqueue unique work named SESSION_WORKER.
        val pending = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SESSION_WORKER").get()
        // The delay is 30 minutes: 30 × 60 × 1000 = 1,800,000 milliseconds, and the work must
        // still be waiting.
        assertTrue(pending.any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == 30 * 60 * 1000L })

        // The delay has passed: WorkManager runs the worker.
        assertEquals(ListenableWorker.Result.success(), sessionWorker().startWork().get())
        // The default is true, so this passes only if the worker stored loggedIn as false, not
        // merely if the key is missing.
        assertFalse(prefs.getBoolean("loggedIn", true))
        // The worker has no activity, so the login screen is started from the application context.
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // CLEAR_TASK drops the screens behind the login, so back does not return to a signed-in
        // screen.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // Back in front, the main screen goes to the login too.
        main.pause().resume()
        // Resuming checks the session again, so a screen already open when the session ended also
        // sends the user to the login.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun sessionWorkerDoesNothingWhenNoOneIsLoggedIn() {
        // No sign-in in this test, so the worker finds no session yet still reports success.
        assertEquals(ListenableWorker.Result.success(), sessionWorker().startWork().get())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    // ---- Profile and password ----

    @Test
    fun profileIsShownEditedAndKept() {
        val main = openMain("mt.profile", "Profile@123")
        val profile = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        // The profile loads from the server, so the test waits for the first name before reading
        // the other fields.
        waitUntil { profile.text(R.id.text_firstname) == "Pat" }
        assertEquals("Rowe", profile.text(R.id.text_lastname))
        // "07700 9" plus the id 9102 gives the expected "07700 99102".
        assertEquals("07700 99102", profile.text(R.id.text_mobilenumber))
        assertEquals("mt.profile@example.org", profile.text(R.id.text_email))
        // The role field shows the Designation value from the user row.
        waitUntil { profile.text(R.id.spinner_myprofileRole) == "Home Manager" }

        profile.type(R.id.text_firstname, "Patricia")
        profile.type(R.id.text_mobilenumber, "07700 900555")
        profile.type(R.id.text_jobTitle, "Deputy Manager")
        assertEquals("Profile updated successfully.", toastAfter { profile.findViewById<Button>(R.id.btn_save).performClick() })
        // The profile screen reports RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
        // The stored full name joins the new first name with the unchanged last name.
        assertEquals("Patricia Rowe", prefs.getString("fullName", ""))

        // Opening the profile again reads back from the server, so these checks show the change
        // was kept there, with the untouched email the same.
        val again = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { again.text(R.id.text_firstname) == "Patricia" }
        assertEquals("07700 900555", again.text(R.id.text_mobilenumber))
        assertEquals("Deputy Manager", again.text(R.id.text_jobTitle))
        assertEquals("mt.profile@example.org", again.text(R.id.text_email))
    }

    @Test
    fun profileAsksForTheNamesAndAFullMobileNumber() {
        val main = openMain("mt.profile", "Profile@123")
        val profile = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { profile.text(R.id.text_lastname) == "Rowe" }

        // An empty first name is caught on the screen when saving, before anything is sent.
        profile.type(R.id.text_firstname, "")
        profile.findViewById<Button>(R.id.btn_save).performClick()
        assertEquals(profile.getString(R.string.enter_fname), profile.findViewById<TextInputLayout>(R.id.lltext_firstname).error)
        profile.type(R.id.text_firstname, "Pat")
        // Typing again clears the error without another save, so the field's error follows its
        // text.
        assertEquals(null, profile.findViewById<TextInputLayout>(R.id.lltext_firstname).error)

        profile.type(R.id.text_lastname, "")
        profile.findViewById<Button>(R.id.btn_save).performClick()
        assertEquals(profile.getString(R.string.enter_lname), profile.findViewById<TextInputLayout>(R.id.lltext_lastname).error)
        profile.type(R.id.text_lastname, "Rowe")

        // A too-short mobile number gets its error as it is typed, without pressing save.
        profile.type(R.id.text_mobilenumber, "0770090")
        assertEquals(profile.getString(R.string.enter_mobilenum), profile.findViewById<TextInputLayout>(R.id.lltext_mobilenumber).error)
    }

    @Test
    fun offlineProfileIsReadOnlyFromTheLocalCopy() {
        val main = openMain("mt.profile", "Profile@123")
        val online = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { online.text(R.id.text_lastname) == "Rowe" }
        assertEquals(View.VISIBLE, online.findViewById<View>(R.id.btn_save).visibility)
        // Letting the first screen finish its work first gives it time to store the local copy the
        // offline screen reads.
        settle()

        goOffline()
        val offline = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { offline.text(R.id.text_lastname) == "Rowe" }
        // Offline the screen still shows the stored profile but hides save and disables editing.
        assertEquals(View.GONE, offline.findViewById<View>(R.id.btn_save).visibility)
        assertFalse(offline.findViewById<View>(R.id.text_firstname).isEnabled)
    }

    @Test
    fun profilePictureIsChangedAndRemoved() {
        // Both permissions are granted beforehand so picking a picture goes straight to the choice
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = openMain("mt.picture", "Picture@123")
        val profile = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { profile.text(R.id.text_firstname) == "Pia" }

        // Only what this screen starts from here on.
        while (shadowOf(profile).nextStartedActivityForResult != null) continue
        // Opens the dialog that offers a gallery choice.
        profile.findViewById<View>(R.id.tv_changeProfile).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnGallery)!!.performClick()
        val gallery = shadowOf(profile).nextStartedActivityForResult
        // The gallery is offered through a chooser, so the test checks the action rather than a
        // target app.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.action)
        val picked = File(app.cacheDir, "picked.png")
        // A real 40 by 40 PNG on disk, so cropping and upload have actual image data to read.
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Feeding the file back as the gallery result makes the profile screen start the cropper
        // next.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(profile).nextStartedActivityForResult
        // Running the real cropper on its intent produces the result code and data the profile
        // screen expects back.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // The cropper's reply goes back to the profile screen, which uploads the image and then
        // shows a toast.
        val uploaded = toastAfter { shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent) }
        assertEquals("File uploaded successfully.", uploaded)
        val url = prefs.getString("profileImageUrl", "")!!
        assertTrue(url, url.contains("/fileimages/MyProfile/"))
        // The stored URL is rebuilt against the stub server's base URL, keeping only the part
        // after the MyProfile path, so the file is fetched from this server.
        val served = java.net.URL(TestServer.server.baseUrl() + "fileimages/MyProfile/" + url.substringAfter("/fileimages/MyProfile/"))
        // 200 shows the server now holds the uploaded file.
        assertEquals(200, (served.openConnection() as java.net.HttpURLConnection).responseCode)

        profile.findViewById<View>(R.id.img_removeProfilePic).performClick()
        // Removing asks for confirmation; the yes button sends the delete.
        val removed = toastAfter { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnYes)!!.performClick() }
        assertEquals(profile.getString(R.string.profilePic_deleted_successfully), removed)
        // The stored URL becomes an empty string rather than being removed, since the default here
        // is null.
        assertEquals("", prefs.getString("profileImageUrl", null))
        // The same URL now gives 404, so the file was removed on the server too.
        assertEquals(404, (served.openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    fun passwordIsChangedAndTheNextLoginNeedsIt() {
        val main = openMain("mt.password", "Password@123")
        val screen = main.open(R.id.menuChangePassword, ChangePasswordActivity::class.java)
        screen.type(R.id.etOldPassword, "Password@123")
        screen.type(R.id.etnewpassword, "Changed@456")
        screen.type(R.id.etconfirmpassword, "Changed@456")
        // The old password, a new one and a matching confirmation are all given, so only the
        // server decides the outcome.
        assertEquals("Password changed successfully.", toastAfter { screen.findViewById<Button>(R.id.btn_save).performClick() })

        prefs.edit().putBoolean("loggedIn", false).apply() // the session ends
        // A fresh login screen tries the old password, which must now be refused.
        val old = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        old.type(R.id.etUsername, "mt.password")
        old.type(R.id.etPassword, "Password@123")
        toastAfter { old.findViewById<Button>(R.id.btnLogin).performClick() }
        // The refused login starts no screen.
        assertEquals(null, shadowOf(old).peekNextStartedActivity())
        // The new password now signs in.
        signIn("mt.password", "Changed@456")
    }

    @Test
    fun passwordRulesAreCheckedBeforeSending() {
        val screen = openMain("mt.rules", "Rules@1234").open(R.id.menuChangePassword, ChangePasswordActivity::class.java)
        val save = screen.findViewById<Button>(R.id.btn_save)
        screen.type(R.id.etOldPassword, "Rules@1234")
        screen.type(R.id.etnewpassword, "Rules@1234")
        // A new password equal to the old one is refused on the screen before anything is sent.
        save.performClick()
        assertEquals(screen.getString(R.string.new_password_not_same_old_password), screen.findViewById<TextInputLayout>(R.id.llnewpassword).error)

        screen.type(R.id.etnewpassword, "Other@7890")
        // Confirmation that differs by one digit.
        screen.type(R.id.etconfirmpassword, "Other@7891")
        // The mismatch shows without pressing save, so the confirm field is checked as it is
        // typed.
        assertEquals(screen.getString(R.string.passwords_are_not_matched), screen.findViewById<TextInputLayout>(R.id.llconfirmpassword).error)

        screen.type(R.id.etnewpassword, "weakpassword")
        screen.type(R.id.etconfirmpassword, "weakpassword")
        // A password that fails the rules opens a dialog instead of a field error.
        save.performClick()
        val rules = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog title comes from the appcompat alert layout, hence that library's id.
        assertEquals(screen.getString(R.string.newpassword), rules.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val message = rules.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message must name the uppercase, digit and special-character rules, matched by three
        // words as the dialog writes them.
        assertTrue(message, message.contains("uppercase") && message.contains("digit") && message.contains("specail"))
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        val screen = openMain("mt.rules", "Rules@1234").open(R.id.menuChangePassword, ChangePasswordActivity::class.java)
        // Valid as far as the screen can tell; only the server knows the current password.
        screen.type(R.id.etOldPassword, "NotMine@123")
        screen.type(R.id.etnewpassword, "Changed@789")
        screen.type(R.id.etconfirmpassword, "Changed@789")
        // The refusal arrives as a toast carrying the server's text.
        assertEquals("The current password is incorrect.", toastAfter { screen.findViewById<Button>(R.id.btn_save).performClick() })
        prefs.edit().putBoolean("loggedIn", false).apply() // the session ends; the password has not changed
        // Signing in again with the original password shows it was not changed.
        signIn("mt.rules", "Rules@1234")
    }

    // ---- Care homes and contacts ----

    @Test
    fun careHomeSwitchStartsOverOnTheNewHomeWithTheLocalDataCleared() {
        val main = openMain("mt.switch", "Switch@123")
        // Opening the profile first makes a local copy for the current home, which the switch must
        // then clear.
        val cached = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        waitUntil { cached.text(R.id.text_firstname) == "Sam" }

        val homes = main.open(R.id.menuChangeCareHome, ManageCareHomesActivity::class.java)
        val list = homes.findViewById<RecyclerView>(R.id.rvCareHomes)
        // Waits both for the adapter to hold the user's two homes and for both rows to be laid
        // out, since rows are searched by their text.
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 && list.childCount == 2 }
        // Rows are picked by the home name they show, not by position.
        val willow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Willow Court" in texts(it) }
        willow.findViewById<View>(R.id.cvCareHome).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation names the chosen home.
        assertTrue(texts(confirm.window!!.decorView).any { "Willow Court" in it })
        confirm.findViewById<View>(R.id.btnYes)!!.performClick()

        waitUntil { shadowOf(homes).peekNextStartedActivity() != null }
        // The switch starts the main screen again, now for the new home.
        assertEquals(MainActivity::class.java.name, shadowOf(homes).nextStartedActivity.component?.className)
        // The care home id is stored as the string "2".
        assertEquals("2", Preferences(prefs).getCareHomeId())
        // The default is true, so this passes only if dataSynced was stored as false.
        assertFalse(prefs.getBoolean("dataSynced", true))

        // The local copy went with the old home: offline, the profile has nothing to show.
        goOffline()
        val offline = main.open(R.id.menuMyProfile, MyProfileActivty::class.java)
        settle()
        // Offline, the profile reads only the local copy, which is now empty.
        assertEquals("", offline.text(R.id.text_firstname))
    }

    @Test
    fun professionalContactsAreListedPerCareHomeAndCalled() {
        val main = openMain()
        val contacts = main.open(R.id.menuProfessionalContacts, ProfessionalContactsActivity::class.java)
        val list = contacts.findViewById<RecyclerView>(R.id.contacts_recycler_view)
        // Waits until the list is laid out and a known contact is shown.
        waitUntil { list.childCount > 0 && texts(list).contains("Helen Carter") }
        val helen = (0 until list.childCount).map { list.getChildAt(it) }.first { "Helen Carter" in texts(it) }
        // The row shows the phone with a "Phone: " label.
        assertTrue(texts(helen).contains("Phone: 0113 496 0101"))

        helen.findViewById<View>(R.id.contact_button).performClick()
        val dial = shadowOf(contacts).nextStartedActivity
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel: URI as stored, spaces included.
        assertEquals("tel:0113 496 0101", dial.data.toString())
    }

    @Test
    fun contactsNeedTheNetwork() {
        val main = openMain()
        goOffline()
        val contacts = main.open(R.id.menuProfessionalContacts, ProfessionalContactsActivity::class.java)
        // With no network the screen shows its banner and loads no rows.
        assertEquals(View.VISIBLE, contacts.findViewById<View>(R.id.llNoInternet).visibility)
        assertEquals(0, contacts.findViewById<RecyclerView>(R.id.contacts_recycler_view).childCount)
    }

    // ---- Web pages ----

    @Test
    fun getStartedAndLearnMorePagesOpenFromTheLogin() {
        // The bare reference evaluates the server property before the login screen is built, since
        // this test signs no one in.
        TestServer.server
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each triple holds the link on the login screen, the title the web screen must show and
        // the end of the URL it must load.
        for ((link, title, page) in listOf(Triple(R.id.tvGetStarted, R.string.get_started, "/contact/"),
                Triple(R.id.tvLearnMore, R.string.learn_more, "/about-us/"))) {
            login.findViewById<View>(link).performClick()
            // The web screen is built from the intent the link started.
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            assertEquals(login.getString(title), web.text(R.id.tvProfileNm))
            // Robolectric's WebView does not load pages, so the test checks the last URL it was
            // asked for.
            val url = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(url, url.endsWith(page))
            web.findViewById<View>(R.id.ivBack).performClick()
            // The back arrow finishes the web screen.
            assertTrue(web.isFinishing)
        }
    }

    // ---- Push ----

    @Test
    fun pushRefreshesTheOpenMessages() {
        val main = openMain()
        val messages = main.open(R.id.menuMessages, MessagesActivity::class.java)
        settle()
        // The pushed message must not be there before the push.
        assertFalse(texts(messages.window.decorView).contains("Pushed message"))

        // The row is added to the server first, so the refresh the push triggers has something new
        // to show.
        TestServer.server.addRow("messages", """{"messageID": 9121, "FK_SenderID": "3", "FK_ReceiverID": "2", "IsGroupMessage": false,
            "FK_LU_MessageType": 1, "MessageText": "Pushed message", "IsManintainceJob": false, "careHomeID": "1",
            "CreatedDateTime": "2099-01-01T09:00:00", "IsActive": true, "ReadBy": ["3"], "photos": []}""")
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // Data with type "message" makes the service refresh the messages screen that is already
        // open.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "message") }))
        // The text shows up once the refresh reaches the open screen.
        waitUntil { texts(messages.window.decorView).contains("Pushed message") }
    }

    @Test
    fun newDeviceTokenIsKeptForTheLogin() {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        service.onNewToken("device-token-1")
        // Each new token is stored at once as the device id.
        assertEquals("device-token-1", Preferences(prefs).getDeviceId())
        service.onNewToken("device-token-2")
        // A later token replaces the earlier one.
        assertEquals("device-token-2", Preferences(prefs).getDeviceId())
        signIn("manager", "Manager@123")
        // Signing in still works after the token changes, and a user id is stored.
        assertNotEquals("", Preferences(prefs).getUserId())
    }
}
