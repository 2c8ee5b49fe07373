/*
 * Robolectric tests drive the login screen against a stub server by filling the username and
 * password fields, clicking the login button, and then checking toasts, dialogs, the
 * "kitchen_preferences" store and whether another activity was started. Each test builds a fresh
 * activity through open or signIn. Because server replies arrive asynchronously, waitUntil polls
 * until a dialog, a toast or a started activity shows up. All tests share the stub server and the
 * same preferences store.
 */
package com.valreto.kitchen

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valreto.kitchen.ui.activity.LoginActivity
import com.valreto.kitchen.ui.activity.OfflineConfigurationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.addRow

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun server() {
        // Reading the property only triggers its initialisation, so whatever that does has
        // happened before each test's activity sends requests.
        TestServer.server
    }

    /**
     * This is a getter, so every access fetches the store again from the application and sees what
     * the activity has written since.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume, so its views exist before
     * findViewById is called.
     */
    private fun open(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.type(user: String, password: String) {
        findViewById<TextInputEditText>(R.id.etUsername).setText(user)
        findViewById<TextInputEditText>(R.id.etPassword).setText(password)
    }

    private fun signIn(user: String, password: String): LoginActivity =
        open().apply { type(user, password); findViewById<Button>(R.id.btnLogin).performClick() }

    /**
     * peekNextStartedActivity leaves the intent queued, so a later nextStartedActivity can still
     * read it. A non-null result is the sign that login went through.
     */
    private fun LoginActivity.wentOn(): Boolean = shadowOf(this).peekNextStartedActivity() != null

    private fun toastAfter(action: () -> Unit): String {
        // Resetting first means that only a toast shown after this point ends the wait.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun staffMemberSignsInAndGoesOnToTheDownload() {
        val activity = signIn("manager", "Manager@123")
        waitUntil { activity.wentOn() }
        // nextStartedActivity removes the intent from the queue as it reads it.
        assertEquals(OfflineConfigurationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("2", prefs.getString("userId", ""))
        assertTrue(prefs.getString("accessToken", "")!!.startsWith("Bearer "))
    }

    @Test
    fun firstLoginSetsANewPasswordAndTheNextLoginNeedsIt() {
        signIn("newstaff", "Welcome@1")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.etNewPassword)!!.setText("Fresh@2024")
        dialog.findViewById<TextInputEditText>(R.id.etConfirmNewPassword)!!.setText("Fresh@2024")
        val reply = toastAfter { dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        assertEquals("Your password has been reset.", reply)

        val old = signIn("newstaff", "Welcome@1")
        // An empty action makes toastAfter just wait for the next toast, which here is the refusal
        // of the old password.
        val refused = toastAfter { }
        assertFalse(old.wentOn())
        assertTrue(refused.isNotEmpty())
        val again = signIn("newstaff", "Fresh@2024")
        waitUntil { again.wentOn() }
    }

    @Test
    fun forgottenPasswordSendsATemporaryOne() {
        val activity = open()
        activity.type("carer", "")
        val reply = toastAfter { activity.findViewById<TextView>(R.id.tvForgotPassword).performClick() }
        assertTrue(reply, reply.startsWith("A temporary password has been sent"))
    }

    @Test
    fun newerVersionIsOffered() {
        // Adds an active, optional version 1.3.0 to the stub's appVersions, so opening the screen
        // alone should show the update dialog with this release note.
        TestServer.server.addRow("appVersions", """{"appName":"Nutrition App","platform":"Android","versionNumber":"1.3.0",
            "isMandatory":false,"isActive":true,"releaseNote":"Faster orders","playStoreDownloadURL":""}""")
        open()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Faster orders", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anotherUserStartsWithTheLocalDataWiped() {
        val first = signIn("manager", "Manager@123")
        waitUntil { first.wentOn() }
        // Consuming the first login's intent keeps it from satisfying second.wentOn(), because
        // started intents are queued outside the activity.
        shadowOf(first).nextStartedActivity
        // Marks the user as logged out while a sync time remains, so the chef's login must clear
        // the stored local data.
        prefs.edit().putString("lastSyncTime", "01/01/2024 10:00").putBoolean("loggedIn", false).apply()

        val second = signIn("chef", "Chef@123")
        waitUntil { second.wentOn() }
        assertEquals("4", prefs.getString("userId", ""))
        // A null default is used here, so a wiped key reads as null rather than as an empty
        // string.
        assertNull(prefs.getString("lastSyncTime", null))
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = signIn("manager", "not-the-password")
        toastAfter { }
        assertFalse(activity.wentOn())
        assertFalse(prefs.getBoolean("loggedIn", false))
    }

    @Test
    fun roleOutsideTheAllowedOnesIsRefused() {
        val activity = signIn("family", "Family@123")
        // The toast must match the role_not_allowed resource exactly, not merely be non-empty.
        assertEquals(activity.getString(R.string.role_not_allowed), toastAfter { })
        assertFalse(activity.wentOn())
        assertFalse(prefs.getBoolean("loggedIn", false))
    }

    @Test
    fun emptyUsernameIsAskedFor() {
        // An empty username stops the login at field validation, so the error appears on
        // llUsername and no activity is started.
        val activity = signIn("", "Manager@123")
        val layout = activity.findViewById<TextInputLayout>(R.id.llUsername)
        assertEquals(activity.getString(R.string.enter_username), layout.error)
        assertFalse(activity.wentOn())
    }
}
