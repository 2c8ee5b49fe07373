/*
 * Robolectric tests that drive the incident form and the manual-alert sheet through their real
 * screens against the shared TestServer, then read back what the server stored over plain HTTP.
 * Navigation goes the way a user goes: sign in, build the main screen, click a menu item, then
 * rebuild each screen from the intent its parent fired. Form helpers set views directly and idle
 * the main looper wherever a spinner or radio choice brings up further fields. Each test ends by
 * querying the server's JSON endpoints, so the stored incident or alert is checked, not only the
 * screen. Waits go through waitUntil and settle, so background loading has finished before a value
 * is read.
 */
package com.valreto.kitchen

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.observation.CreateAlertFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valreto.kitchen.ui.activity.IncidentsActivity
import com.valreto.kitchen.ui.activity.LogIncidentActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The server keeps its rows across tests, so each test finds its own incident by a factual text no
 * other test uses, never by a fixed id.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentsTest {

    /** Builds the screen [from] started last, with the intent it passed. */
    private fun <T : Activity> startedFrom(from: Activity, cls: Class<T>): T {
        // Takes the intent off the parent's record of started activities, so a second call does
        // not see the same start again. Checking the component name first makes a wrong navigation
        // fail here, with both class names in the message, instead of later on a missing view.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // setup() runs the screen through create, start and resume, so its own start-up loading
        // has already begun when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** From the main screen's menu to the incident form, as a user goes. */
    private fun openIncidentForm(): LogIncidentActivity {
        // Sign-in comes before the main screen is built, so the screen is created with a signed-in
        // user.
        signIn("manager", "Manager@123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // clickMenuItem sends the menu item to the activity as if it were tapped, which starts the
        // incidents list screen.
        shadowOf(main).clickMenuItem(R.id.menuIncidents)
        val incidents = startedFrom(main, IncidentsActivity::class.java)
        // The log button is looked up only once the list screen has inflated it; clicking a null
        // view would throw.
        waitUntil { incidents.findViewById<View>(R.id.llLogResident) != null }
        incidents.findViewById<View>(R.id.llLogResident).performClick()
        // Lookups are awaited before the form is returned, so every caller can pick spinner
        // positions at once.
        return startedFrom(incidents, LogIncidentActivity::class.java).also { it.waitForLookups() }
    }

    /**
     * More than one entry in the location spinner is taken as the sign that the form's lookup
     * lists have arrived. With one entry or none, positions such as the 3 that fillPartOne picks
     * would not exist yet.
     */
    private fun LogIncidentActivity.waitForLookups() =
        waitUntil { (findViewById<Spinner>(R.id.spinnerLocation)?.adapter?.count ?: 0) > 1 }

    /**
     * setText on a TextView also works for the EditText fields of the form.
     */
    private fun Activity.text(id: Int, value: String) = findViewById<TextView>(id).setText(value)
    /**
     * setSelection fires the spinner's selection listener, as a user's choice would.
     */
    private fun Activity.pick(id: Int, position: Int) = findViewById<Spinner>(id).setSelection(position)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Picks the radio button whose label equals answer exactly. first throws
     * NoSuchElementException when no child has that text, and the cast expects each child of the
     * group to be a RadioButton.
     */
    private fun Activity.choose(group: Int, answer: String) {
        val g = findViewById<RadioGroup>(group)
        (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.first { it.text == answer }.performClick()
    }

    /** Everything part one requires, answered the plain way (no witness, no treatment, no manager). */
    private fun LogIncidentActivity.fillPartOne(facts: String) {
        // The date field opens a DatePickerDialog, which is then taken as the latest dialog shown.
        click(R.id.tvSelectDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so the 11 passed here is the twelfth month; the
        // first test expects it back as month 12 in the stored date.
        picker.updateDate(2026, 11, 3)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // The first test expects position 11 of the hour spinner to be stored as hour "10".
        pick(R.id.spinner_hours, 11)
        // Runs what the hour choice posted to the main looper before the minute spinner is set.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pick(R.id.spinner_minutes, 31)
        choose(R.id.rbPoliceNotified, "No")
        // The first test expects location position 3 to be stored as FK_LU_IncidentLocationID 3.
        pick(R.id.spinnerLocation, 3)
        pick(R.id.spinnerNature, 4)
        pick(R.id.spinnerType, 1)
        choose(R.id.rgWitness, "No")
        text(R.id.et_describefacturalterms, facts)
        pick(R.id.spinnerMedicalTreatment, 2)
        text(R.id.et_immediateActionToken, "Helped up and checked")
        // With escalation answered No, no manager has to be chosen.
        choose(R.id.rgEscalateManager, "No")
        // Idles once more so the radio answers have taken effect before the caller publishes or
        // saves.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * ShadowToast is cleared first so a message left over from an earlier step cannot end the
     * wait; the text returned is the newest toast once any toast has appeared after action.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * Reads a server endpoint directly, not through the app, and parses the body; a body that is
     * not a JSON object makes asJsonObject throw.
     */
    private fun get(path: String): JsonObject =
        JsonParser.parseString(URL(TestServer.server.baseUrl() + path).readText()).asJsonObject

    private fun post(path: String, body: String): JsonObject {
        // A plain POST with a JSON body, used where the test needs the server to hold data that
        // another screen would create.
        val c = URL(TestServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        // The body is written and the stream closed before inputStream is read; reading it sends
        // the request, and an error status makes it throw IOException.
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Returns the first IncidentLog entry of incident id, or null when incidentObj is missing or
     * not an object. savedIncident walks ids 1, 2, 3 and so on and stops at the first null, so the
     * ids it searches have to be contiguous from 1. An empty IncidentLog array makes get(0) throw.
     */
    private fun incident(id: Int): JsonObject? = get("incidents/getIncidentLogByID/$id/2")
        .takeIf { it["incidentObj"]?.isJsonObject == true }?.getAsJsonObject("incidentObj")?.getAsJsonArray("IncidentLog")?.get(0)?.asJsonObject

    /** The stored incident whose factual account is [facts]. */
    private fun savedIncident(facts: String): JsonObject? =
        generateSequence(1) { it + 1 }.map { incident(it) }.takeWhile { it != null }
            .firstOrNull { it!!["IncidentFactualTerms"]?.asString == facts }

    /**
     * Part two is answered first and the form switched back to part one, so the publish has to
     * carry the answers of both parts.
     */
    @Test
    fun logsANewIncidentWithBothPartsAndPublishesIt() {
        val form = openIncidentForm()
        form.click(R.id.tvPartTwo)
        // Part two's views exist only once the tab switch has inflated them.
        waitUntil { form.findViewById<View>(R.id.rgRiddor) != null }
        form.choose(R.id.rgRiddor, "Yes")
        form.text(R.id.etRiddor, "Reported to HSE")
        form.choose(R.id.rgCqc, "Yes")
        form.text(R.id.etCqcRefNo, "CQC-778")
        form.choose(R.id.rgSafeGuarding, "Yes")
        form.click(R.id.tvPartOne)
        waitUntil { form.findViewById<View>(R.id.btnPublish) != null }
        // Lookups are awaited again after coming back to part one, since fillPartOne picks spinner
        // positions.
        form.waitForLookups()

        form.click(R.id.btnAddResident)
        val dialog = ShadowDialog.getLatestDialog()
        // Position 1 of the resident spinner is expected to be resident 101 in the stored
        // incident.
        dialog.findViewById<Spinner>(R.id.spnResidentName).setSelection(1)
        // Escalate position 1 is stored as IsEscalateToFamily 1; the idle lets that choice show
        // the family field before it is filled.
        dialog.findViewById<Spinner>(R.id.spnEscalate).setSelection(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialog.findViewById<EditText>(R.id.etEscalateFamily).setText("Daughter")
        dialog.findViewById<Button>(R.id.btnResidentSave).performClick()
        // Saving the dialog adds exactly one row to the resident list.
        assertEquals(1, form.findViewById<RecyclerView>(R.id.rvResidentList).adapter!!.itemCount)

        form.fillPartOne("Found on the lounge floor at 10:30")
        // fillPartOne answers No to the witness question; turning it to Yes here means a witness
        // contact has to be added before publishing.
        form.choose(R.id.rgWitness, "Yes")
        form.click(R.id.btnAddWitnessContact)
        val contact = ShadowDialog.getLatestDialog()
        contact.findViewById<EditText>(R.id.etContactFullName).setText("Jo Visitor")
        contact.findViewById<EditText>(R.id.etContactNumber).setText("07700 900123")
        contact.findViewById<Button>(R.id.btnContactSave).performClick()
        // Idled so the contact list has its new row before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, form.findViewById<RecyclerView>(R.id.rvWitnessContactsList).adapter!!.itemCount)
        // Publishing reports success with a toast and closes the form.
        assertEquals("Incident published successfully.", toastAfter { form.click(R.id.btnPublish) })
        assertTrue(form.isFinishing)

        // Found by its factual text, as the test does not know which id the server gave the new
        // incident.
        val saved = savedIncident("Found on the lounge floor at 10:30")!!
        assertTrue(saved["IsPublished"].asBoolean)
        assertEquals("2026-12-03", saved["DateofIncident"].asString)
        assertEquals("10", saved["TimeofIncidentHour"].asString)
        assertEquals(3, saved["FK_LU_IncidentLocationID"].asInt)
        assertTrue(saved["IsRIDDOR"].asBoolean)
        assertEquals("Reported to HSE", saved["RIDDOR_OutcomeDetails"].asString)
        assertTrue(saved["Is_CQC_Completed"].asBoolean)
        assertEquals("CQC-778", saved["CQC_Ref_Number"].asString)
        assertTrue(saved["IsSafeguardingAlert"].asBoolean)
        // IsAgenciesReported is expected false; none of the steps above answers it.
        assertFalse(saved["IsAgenciesReported"].asBoolean)
        val resident = saved.getAsJsonArray("Residents")[0].asJsonObject
        assertEquals(101, resident["Fk_ResidentID"].asInt)
        assertEquals("Edith Walker", resident["ResidentName"].asString)
        assertEquals(1, resident["IsEscalateToFamily"].asInt)
        assertEquals("Daughter", resident["FamilyMemberName"].asString)
        // Witness contacts come back under the key RtherContacts.
        assertEquals("Jo Visitor", saved.getAsJsonArray("RtherContacts")[0].asJsonObject["FullName"].asString)
    }

    /**
     * Every check on the way is read from its toast, and the server must hold nothing until all of
     * them pass.
     */
    @Test
    fun aDraftIsKeptUnpublishedWithItsFallReasonAndEmptyRequiredFieldsStopTheForm() {
        val form = openIncidentForm()
        // On a blank form the first message is the date one, so the date is checked before any
        // other field.
        assertEquals(form.getString(R.string.tvDateOfPerson), toastAfter { form.click(R.id.btnSaveAsDraft) })

        form.fillPartOne("Draft: skin tear on the left arm")
        // Facts made only of spaces count as empty.
        form.text(R.id.et_describefacturalterms, "   ")
        assertEquals(form.getString(R.string.facturalterms), toastAfter { form.click(R.id.btnSaveAsDraft) })
        form.choose(R.id.rgWitness, "Yes")
        form.text(R.id.et_describefacturalterms, "Draft: skin tear on the left arm")
        // A witness answered Yes with no contact stops even a draft.
        assertEquals(form.getString(R.string.addwitnescontact), toastAfter { form.click(R.id.btnSaveAsDraft) })
        // None of the refused attempts stored anything.
        assertNull(savedIncident("Draft: skin tear on the left arm"))

        form.choose(R.id.rgWitness, "No")
        // Nature position 2 shows the fall-reason row; reason position 3 is then stored as
        // FK_ReasonFallId 3.
        form.pick(R.id.spinnerNature, 2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.reasonIdll).visibility)
        form.pick(R.id.spinnerReason, 3)
        assertEquals("Incident saved as draft.", toastAfter { form.click(R.id.btnSaveAsDraft) })
        val saved = savedIncident("Draft: skin tear on the left arm")!!
        assertFalse(saved["IsPublished"].asBoolean)
        // Part two was never opened, so IsRIDDOR is stored false.
        assertFalse(saved["IsRIDDOR"].asBoolean)
        assertEquals(3, saved["FK_ReasonFallId"].asInt)
    }

    @Test
    fun turnsAnObservationIntoAnIncidentAndCompletesItsLog() {
        signIn("manager", "Manager@123")
        // What the observation screens' "log this observation as an Incident?" Yes sends.
        val made = post("incidents/saveIncidentFromObservation", """{"CarehomeID":"1","LoginUserID":"2","ResidentID":"102","RecordingID":"4"}""")
        val id = made["residentObj"].asString
        // The id passed as INCIDENT_LOG_ID makes the form load that incident instead of opening
        // blank; it is passed as a string.
        val intent = Intent(RuntimeEnvironment.getApplication(), LogIncidentActivity::class.java).putExtra("INCIDENT_LOG_ID", id)
        val form = Robolectric.buildActivity(LogIncidentActivity::class.java, intent).setup().get()
        form.waitForLookups()
        // The resident of the observation arrives as the one row of the resident list, and the
        // date field is already filled.
        waitUntil { (form.findViewById<RecyclerView>(R.id.rvResidentList).adapter?.itemCount ?: 0) == 1 }
        assertTrue(form.findViewById<TextView>(R.id.tvSelectDate).text.isNotEmpty())

        form.fillPartOne("Repositioning missed, redness found")
        assertEquals("Incident published successfully.", toastAfter { form.click(R.id.btnPublish) })
        // The id from the server is parsed back to an Int; a non-numeric id would throw here.
        val saved = incident(id.toInt())!!
        assertTrue(saved["IsPublished"].asBoolean)
        assertEquals("Repositioning missed, redness found", saved["IncidentFactualTerms"].asString)
        // RecordingID 4 from the request and resident 102 are still on the incident after it is
        // published.
        assertEquals(4, saved["RecordingID"].asInt)
        assertEquals(102, saved.getAsJsonArray("Residents")[0].asJsonObject["Fk_ResidentID"].asInt)
    }

    @Test
    fun aReopenedDraftKeepsEachResidentInvolved() {
        val form = openIncidentForm()
        // Residents at positions 1 and 2, each with escalate position 2 and no family member
        // entered.
        for (resident in 1..2) {
            form.click(R.id.btnAddResident)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<Spinner>(R.id.spnResidentName).setSelection(resident)
            dialog.findViewById<Spinner>(R.id.spnEscalate).setSelection(2)
            dialog.findViewById<Button>(R.id.btnResidentSave).performClick()
        }
        form.fillPartOne("Draft: two residents collided in the corridor")
        assertEquals("Incident saved as draft.", toastAfter { form.click(R.id.btnSaveAsDraft) })
        // The draft's server id is read from the stored row and passed back to the form as a
        // string.
        val id = savedIncident("Draft: two residents collided in the corridor")!!["IncidentLogID"].asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), LogIncidentActivity::class.java).putExtra("INCIDENT_LOG_ID", id.toString())
        val draft = Robolectric.buildActivity(LogIncidentActivity::class.java, intent).setup().get()
        draft.waitForLookups()
        waitUntil { (draft.findViewById<RecyclerView>(R.id.rvResidentList).adapter?.itemCount ?: 0) == 2 }
        // Switching to part two and back again, as in the first test, is done on the reopened
        // draft too; the residents must survive it, and lookups are awaited again before
        // refilling.
        draft.click(R.id.tvPartTwo)
        waitUntil { draft.findViewById<View>(R.id.rgRiddor) != null }
        draft.click(R.id.tvPartOne)
        waitUntil { draft.findViewById<View>(R.id.btnPublish) != null }
        draft.waitForLookups()
        draft.fillPartOne("Draft: two residents collided in the corridor")
        assertEquals("Incident saved as draft.", toastAfter { draft.click(R.id.btnSaveAsDraft) })
        // The second save leaves exactly two residents on the incident, none lost and none added
        // twice.
        assertEquals(2, incident(id)!!.getAsJsonArray("Residents").size())
    }

    @Test
    fun offlineTheFormSendsNothing() {
        val form = openIncidentForm()
        form.fillPartOne("Offline: fall in the garden")
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A disconnected Wi-Fi network info becomes the active network, so the app's connectivity
        // check finds no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, android.net.NetworkInfo.State.DISCONNECTED))
        form.click(R.id.btnPublish)
        // settle lets any pending work run, so the checks below see the state after the publish
        // attempt and not before it.
        settle()
        assertFalse(form.isFinishing)
        // The form stays open and shows its no-internet view, and the server holds no incident
        // with these facts.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.noInternet).visibility)
        assertNull(savedIncident("Offline: fall in the garden"))
    }

    /** Admin (role 1) opens the alerts screen from the menu and the add button's sheet. */
    private fun openAlertSheet(signedIn: Boolean = false): Pair<NotificationsActivity, CreateAlertFragment> {
        // signedIn skips signing in again when a test opens a second sheet in the same session.
        if (!signedIn) signIn("admin", "Admin@123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.menuNotifications)
        val alerts = startedFrom(main, NotificationsActivity::class.java)
        // The add button is visible for the admin user signed in here.
        assertEquals(View.VISIBLE, alerts.findViewById<View>(R.id.fabAdd).visibility)
        alerts.click(R.id.fabAdd)
        // The sheet counts as open only once its view has been created.
        waitUntil { alerts.supportFragmentManager.fragments.any { it is CreateAlertFragment && it.view != null } }
        val sheet = alerts.supportFragmentManager.fragments.first { it is CreateAlertFragment } as CreateAlertFragment
        // Both autocomplete fields need their adapters before text typed into them can be matched
        // to a staff member or group.
        waitUntil { sheet.staffNameInput.adapter != null && sheet.groupInput.adapter != null }
        return alerts to sheet
    }

    /**
     * The titles of the alerts stored for userId. A response without a data object gives null, and
     * calling getAsJsonArray on it throws.
     */
    private fun alertsFor(userId: String) = get("notification/getNotificationAlert/$userId/1").getAsJsonObject("data")
        .getAsJsonArray("NotificationAlert").map { it.asJsonObject["AlertTitle"].asString }

    @Test
    fun sendsAManualAlertToAStaffMember() {
        val (_, sheet) = openAlertSheet()
        // Individual mode sends to the staff names typed in the field.
        sheet.individualRadio.performClick()
        // The text ends with a comma and a space after the name; the second half of the test sends
        // the same name without them.
        sheet.staffNameInput.setText("Tom Brown, ")
        sheet.titleInput.setText("Fire drill at 3")
        sheet.notesInput.setText("Meet at the front door")
        assertEquals("Alert created successfully", toastAfter { sheet.sendButton.performClick() })
        // The chosen staff member is expected to be user 3, and user 4 must not receive the alert.
        assertTrue("Fire drill at 3" in alertsFor("3"))
        assertFalse("Fire drill at 3" in alertsFor("4"))

        // A name typed in full, without picking the suggestion, has no trailing comma.
        val (_, typed) = openAlertSheet(signedIn = true)
        typed.individualRadio.performClick()
        typed.staffNameInput.setText("Tom Brown")
        typed.titleInput.setText("Lift out of order")
        typed.notesInput.setText("Use the back stairs")
        assertEquals("Alert created successfully", toastAfter { typed.sendButton.performClick() })
        assertTrue("Lift out of order" in alertsFor("3"))
    }

    @Test
    fun sendsAManualAlertToAGroupAndRefusesOneWithoutRecipients() {
        val (_, sheet) = openAlertSheet()
        // With neither individual nor group chosen, sending is refused with the error_radio
        // message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_radio), toastAfter { sheet.sendButton.performClick() })
        sheet.groupRadio.performClick()
        sheet.titleInput.setText("Kitchen deep clean")
        sheet.notesInput.setText("Tonight after supper")
        // Group mode with the group field empty is refused with the error_group message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_group), toastAfter { sheet.sendButton.performClick() })
        sheet.groupInput.setText("Kitchen team")
        assertEquals("Alert created successfully", toastAfter { sheet.sendButton.performClick() })
        // The group's alert reaches user 4 and not user 3.
        assertTrue("Kitchen deep clean" in alertsFor("4"))
        assertFalse("Kitchen deep clean" in alertsFor("3"))

        val (_, again) = openAlertSheet(signedIn = true)
        again.individualRadio.performClick()
        // A name that matches no staff member.
        again.staffNameInput.setText("Nobody Known, ")
        again.titleInput.setText("Lost alert")
        again.notesInput.setText("No one to receive it")
        ShadowToast.reset()
        again.sendButton.performClick()
        settle()
        // An unknown recipient gives no toast, leaves the sheet open and stores nothing for user
        // 3.
        assertNull(ShadowToast.getLatestToast())
        assertTrue(again.isAdded)
        assertFalse("Lost alert" in alertsFor("3"))
    }
}
