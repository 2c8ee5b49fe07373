/*
 * Robolectric tests drive the resident list, profile, care plan and observation timeline of
 * MainActivity against a local test server, and check both the views and what the server holds
 * afterwards, read back through direct OkHttp calls. Each test signs in as a manager before it
 * runs, and the network is set back online after it. The helpers bind adapter rows by hand instead
 * of relying on laid-out views, then search the bound row views by id, text or size. Tests that
 * seed rows or upload media do so before opening the screen that reads them. The offline tests
 * load a screen online first, let it settle, then open a new activity with no active network.
 */
package com.valreto.kitchen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.observation.CarePlanFragment
import app.observation.RecordingMediaDialog
import app.observation.ResidentDetailsFragment
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ResidentsTest {

    /**
     * Read through a getter, so each use asks RuntimeEnvironment at that moment instead of keeping
     * one application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One client serves every direct server call in the class; the calls run synchronously on the
     * test thread.
     */
    private val http = OkHttpClient()

    @Before
    fun start() {
        signIn("manager", "Manager@123")
        // The download after the sign-in is the offline issue's job; the main screen opens as after it.
        app.getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE).edit().putBoolean("dataSynced", true).commit()
    }

    @After
    fun online() = setOnline(true)

    private fun setOnline(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null active network info makes the app see no connection; true installs a connected
        // Wi-Fi info instead.
        if (!on) shadowOf(cm).setActiveNetworkInfo(null)
        else shadowOf(cm).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
    }

    /**
     * Each call builds a new MainActivity and takes it to a visible state, which the offline tests
     * rely on to make the screen load again.
     */
    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    private fun MainActivity.residents(): RecyclerView = findViewById(R.id.rv_ResidanceRecyclerView)

    /** The names on the resident cards, as bound by the list's adapter. */
    private fun names(rv: RecyclerView): List<String> {
        // No adapter yet means the list has not loaded; an empty result lets a waitUntil caller
        // keep polling.
        val adapter = rv.adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder that is created and bound, so the names come from the
        // adapter's data whether or not RecyclerView has laid that row out.
        return (0 until a.itemCount).map { i ->
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.text_name).text.toString()
        }
    }

    /**
     * Binds rows the same way and returns the clickable card layout of the first row whose name
     * matches, so performClick reaches whatever listener the bind attached.
     */
    private fun card(rv: RecyclerView, name: String): View {
        @Suppress("UNCHECKED_CAST")
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (i in 0 until a.itemCount) {
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            if (holder.itemView.findViewById<TextView>(R.id.text_name).text.toString() == name) return holder.itemView.findViewById(R.id.cardlayout)
        }
        // The message lists every bound name, so a failed lookup shows what the list did hold.
        throw AssertionError("no card for $name in ${names(rv)}")
    }

    /**
     * Settling after setSelection lets the selection listener and the refiltered list finish
     * before the caller asserts.
     */
    private fun choose(main: MainActivity, position: Int) {
        val spinner = main.findViewById<AppCompatSpinner>(R.id.spinner_sorting)
        spinner.setSelection(position)
        settle()
    }

    /** Signs in, opens the main screen and taps [name]'s card; returns the profile once it shows. */
    private fun openResident(name: String): Pair<MainActivity, ResidentDetailsFragment> {
        val main = openMain()
        // The card can only be built once the name is in the adapter's data.
        waitUntil { names(main.residents()).contains(name) }
        card(main.residents(), name).performClick()
        // Waits for both the fragment and its name field, so the returned profile already shows
        // this resident.
        waitUntil { main.details() != null && main.findViewById<TextView>(R.id.fullname)?.text?.toString() == name }
        return main to main.details()!!
    }

    /**
     * Searches only the activity's top-level fragments and returns null when no profile is shown.
     */
    private fun MainActivity.details(): ResidentDetailsFragment? =
        supportFragmentManager.fragments.filterIsInstance<ResidentDetailsFragment>().firstOrNull()

    /**
     * Adds the profile's child fragments to the search, so a fragment hosted by either the
     * activity or the profile is found.
     */
    private fun <T : Fragment> MainActivity.fragment(type: Class<T>): T? =
        (supportFragmentManager.fragments + details()?.childFragmentManager?.fragments.orEmpty()).filterIsInstance(type).firstOrNull()

    /**
     * The !! fails if no CarePlanFragment is present, so callers wait for its view first.
     */
    private fun carePlanGrid(main: MainActivity): GridView = main.fragment(CarePlanFragment::class.java)!!.requireView().findViewById(R.id.recycler_view)

    /**
     * Calls getView with no view to reuse for every position and reads each category label;
     * without an adapter the result is empty.
     */
    private fun segments(grid: GridView): List<String> = (0 until (grid.adapter?.count ?: 0)).map { i ->
        grid.adapter.getView(i, null, grid).findViewById<TextView>(R.id.tvcategory).text.toString()
    }

    /** The first view under [root] showing [text] that reacts to a tap (the timeline builds its rows in code). */
    private fun tappable(root: View, text: String): View? {
        // Matches on contains, not equality, and requires a click listener, so a plain label with
        // the same words is skipped.
        if (root is TextView && root.text.toString().contains(text) && root.hasOnClickListeners()) return root
        // Depth-first in child order; the first match found in any subtree is returned at once.
        if (root is ViewGroup) for (i in 0 until root.childCount) tappable(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun timelineRow(main: MainActivity, text: String): View? {
        // The profile's timeline list; its adapter is absent until the timeline loads.
        val rv = main.details()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val a = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        for (i in 0 until a.itemCount) {
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            // Returns what entryIcon finds in the first bound row that gives a non-null result for
            // the text.
            entryIcon(holder.itemView, text)?.let { return it }
        }
        return null
    }

    /**
     * The path is appended straight to the server's base URL; reading body!!.string() consumes the
     * body.
     */
    private fun get(path: String): okhttp3.Response = http.newCall(Request.Builder().url(TestServer.server.baseUrl() + path).build()).execute()

    private fun uploadPhoto(recordingId: Int, name: String) {
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
        // Sends the same multipart form as an upload from the app, so the server stores the image
        // against the given recording.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("RecordingID", recordingId.toString())
            .addFormDataPart("FK_MediaType", "9")
            .addFormDataPart("file", name, png.toRequestBody("image/png".toMediaType()))
            .build()
        // The response is closed without checking its status.
        http.newCall(Request.Builder().url(TestServer.server.baseUrl() + "Upload/SaveObservationMedia").post(body).build()).execute().close()
    }

    @Test
    fun residentsAreListedAndFilteredByFluidTexture() {
        val main = openMain()
        // The list loads asynchronously, so the test waits for at least the five seeded residents.
        waitUntil { names(main.residents()).size >= 5 }
        assertTrue(names(main.residents()).containsAll(listOf("Edith Walker", "Arthur Hill", "Margaret Singh", "George Taylor", "Dorothy Price")))

        // Worked case: spinner position 7 labels the filter "Drink" and leaves exactly Arthur Hill
        // then George Taylor, in that order.
        choose(main, 7)
        assertEquals(listOf("Arthur Hill", "George Taylor"), names(main.residents()))
        assertEquals("Drink", main.findViewById<TextView>(R.id.tvSpinnerSelected).text.toString())

        // Position 11 narrows the list further to Arthur Hill alone, with the label "Drink -
        // Slightly thick".
        choose(main, 11)
        assertEquals(listOf("Arthur Hill"), names(main.residents()))
        assertEquals("Drink - Slightly thick", main.findViewById<TextView>(R.id.tvSpinnerSelected).text.toString())
    }

    // The diet filter: no resident of the seed has a food texture among the dietary requirements.
    @Test
    fun dietFilterWithNoMatchShowsTheEmptyText() {
        val main = openMain()
        waitUntil { names(main.residents()).size >= 5 }
        choose(main, 5)
        // With no match the empty text shows and the list becomes INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvnnoresidentsfound).visibility)
        assertEquals(View.INVISIBLE, main.residents().visibility)
        // Going back to position 0 must make the list visible again.
        choose(main, 0)
        assertEquals(View.VISIBLE, main.residents().visibility)
    }

    // The resident list offline: the list comes from the local tables the online load filled.
    @Test
    fun offlineTheListComesFromTheLocalTables() {
        val online = openMain()
        waitUntil { names(online.residents()).size >= 5 }
        settle() // the list is written to the local tables after it shows
        setOnline(false)
        // A second activity opened with no network must fill the list from the local tables alone.
        val offline = openMain()
        waitUntil { names(offline.residents()).size >= 5 }
        assertTrue(names(offline.residents()).contains("Edith Walker"))
    }

    @Test
    fun profileShowsAndCallsTheNextOfKin() {
        val (main, _) = openResident("Edith Walker")
        assertEquals("Edie", main.findViewById<TextView>(R.id.preferedname).text.toString())
        assertEquals("Dr Helen Carter", main.findViewById<TextView>(R.id.tvgpname).text.toString())
        assertEquals("John Walker (son)", main.findViewById<TextView>(R.id.tvkin).text.toString())
        assertEquals("12/06/2024", main.findViewById<TextView>(R.id.kindate).text.toString())
        assertEquals("07700 900101", main.findViewById<TextView>(R.id.tvkinphone).text.toString())
        // The profile's observation icons must have loaded before the phone number is tapped.
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_observationIcons).adapter?.itemCount ?: 0) > 0 }

        main.findViewById<View>(R.id.tvkinphone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Accepts the number with a raw or percent-encoded space, for example a data URI ending in
        // 07700%20900101.
        assertTrue(dial.data.toString(), dial.data.toString().endsWith("07700 900101") || dial.data.toString().endsWith("07700%20900101"))
    }

    // The profile's rule: no number, no call.
    @Test
    fun residentWithNoNumbersStartsNoCall() {
        val (main, _) = openResident("Arthur Hill")
        // Both the next-of-kin number and the contact number are tapped; a null next started
        // activity shows that neither tap started anything.
        main.findViewById<View>(R.id.tvkinphone).performClick()
        main.findViewById<View>(R.id.contactno).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun overdueObservationsShowInTheirDialog() {
        val (main, _) = openResident("Edith Walker")
        // The overdue list is fetched from the server first, so the dialog can be compared with
        // it.
        val overdue = get("observation/GetOverdueList/101").body!!.string()
        main.findViewById<View>(R.id.lay_badge).performClick()
        // The lambda searches the shown dialogs again on each call and takes the last one that is
        // showing and holds the overdue title.
        val overdueDialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_observationDueFor) != null } }
        waitUntil { overdueDialog() != null }
        val dialog = overdueDialog()!!
        assertEquals("Overdue Observations for Edith Walker", dialog.findViewById<TextView>(R.id.tv_observationDueFor).text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.rv_ObservationDueRecycler)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The expected row count is the number of times ObservationCategoryID appears in the raw
        // response; three occurrences would require three rows.
        assertEquals(Regex("ObservationCategoryID").findAll(overdue).count(), list.adapter!!.itemCount)
    }

    // The care plan: a section read, and the PDF downloaded.
    @Test
    fun carePlanIsReadAndItsPdfDownloaded() {
        val (main, _) = openResident("Edith Walker")
        main.findViewById<View>(R.id.tvcareplan).performClick()
        waitUntil { main.fragment(CarePlanFragment::class.java)?.view != null && segments(carePlanGrid(main)).isNotEmpty() }
        // The four sections must appear in exactly this order.
        assertEquals(listOf("Personal Care", "Eating & Drinking", "Mobility", "Communication"), segments(carePlanGrid(main)))

        val pdfButton = main.fragment(CarePlanFragment::class.java)!!.requireView().findViewById<ImageView>(R.id.btn_PDF)
        waitUntil { pdfButton.visibility == View.VISIBLE }
        pdfButton.performClick()
        // Peeks rather than takes, so waiting does not consume the intent that the next line
        // checks.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val url = view.data.toString()
        // The PDF link must point at the test server; fetching it with the base URL removed checks
        // that the body starts with the %PDF header.
        assertTrue(url, url.startsWith(TestServer.server.baseUrl()))
        assertTrue(get(url.removePrefix(TestServer.server.baseUrl())).body!!.string().startsWith("%PDF"))
    }

    // The care plan's rule for a section without further comments: its "Mark as Read" button in the grid marks it read at once.
    @Test
    fun sectionMarkedReadFromTheGrid() {
        val (main, _) = openResident("Edith Walker")
        main.findViewById<View>(R.id.tvcareplan).performClick()
        waitUntil { main.fragment(CarePlanFragment::class.java)?.view != null && segments(carePlanGrid(main)).contains("Mobility") }
        val grid = carePlanGrid(main)
        // The button is searched for in the Mobility row as getView builds it, and tappable
        // matches the text "Mark as Read".
        val button = tappable(grid.adapter.getView(segments(grid).indexOf("Mobility"), null, grid), "Mark as Read")!!
        button.performClick()
        assertEquals("Mobility CarePlan Marked as Read", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, button.visibility)
        // Takes the JSON between "EventID":3, and the next closing brace, then waits until that
        // entry reports IsReadButtonVisible false.
        waitUntil { get("pccp/GetResidentNarrativeStory/101/1/2").body!!.string().substringAfter("\"EventID\":3,").substringBefore("}").contains("\"IsReadButtonVisible\":false") }
    }

    // The care plan offline: the care plan comes from the local tables, and the PDF button is hidden.
    @Test
    fun offlineTheCarePlanComesFromTheLocalTablesWithoutPdf() {
        val (online, _) = openResident("Margaret Singh")
        online.findViewById<View>(R.id.tvcareplan).performClick()
        // The online pass waits for all four sections, and settle lets them be written locally
        // before the network goes off.
        waitUntil { online.fragment(CarePlanFragment::class.java)?.view != null && segments(carePlanGrid(online)).size == 4 }
        settle() // the sections are written to the local tables after they show
        setOnline(false)
        val (main, _) = openResident("Margaret Singh")
        main.findViewById<View>(R.id.tvcareplan).performClick()
        waitUntil { main.fragment(CarePlanFragment::class.java)?.view != null && segments(carePlanGrid(main)).size == 4 }
        // Offline the same four sections still show, but the PDF button is GONE.
        assertEquals(View.GONE, main.fragment(CarePlanFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_PDF).visibility)
    }

    @Test
    fun carePlanSectionReadInFullAndMarkedRead() {
        // This seeded section has AdditionalComments, and the test opens it through its row into
        // WbViewAcitivityHtml.
        TestServer.server.addRow("narrative", """{"ResidentID":105,"EventID":9105,"SegmentID":"9","SegmentName":"Night Care",
            "NarrativeText":"<p>Checks every two hours through the night.</p>","SimpleNarrativeText":"Checks every two hours.",
            "NextReviewedAt":"","documentcount":0,"assessmentcount":"0","AdditionalComments":"Family asked for a night light."}""")
        val (main, _) = openResident("Dorothy Price")
        main.findViewById<View>(R.id.tvcareplan).performClick()
        waitUntil { main.fragment(CarePlanFragment::class.java)?.view != null && segments(carePlanGrid(main)).contains("Night Care") }
        val grid = carePlanGrid(main)
        val row = grid.adapter.getView(segments(grid).indexOf("Night Care"), null, grid)
        row.findViewById<View>(R.id.layoutClick).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(WbViewAcitivityHtml::class.java.name, open.component?.className)

        // The captured intent is used to build the page activity, because Robolectric only records
        // started activities.
        val page = Robolectric.buildActivity(WbViewAcitivityHtml::class.java, open).setup().get()
        assertEquals("Night Care", page.findViewById<TextView>(R.id.tvProfileNm).text.toString())
        val mark = page.findViewById<View>(R.id.markBtn)
        assertEquals(View.VISIBLE, mark.visibility)
        mark.performClick()
        // Passes once entry 9105 exists and its object no longer contains IsReadButtonVisible
        // true; a field that is absent also passes.
        waitUntil { get("pccp/GetResidentNarrativeStory/105/1/2").body!!.string().let { it.contains("\"EventID\":9105") && !it.substringAfter("\"EventID\":9105").substringBefore("}").contains("\"IsReadButtonVisible\":true") } }
        assertEquals(View.GONE, mark.visibility)
    }

    // An observation's photos, then its PDF.
    @Test
    fun observationPhotosAndPdfOpen() {
        // The photo is uploaded before the profile opens, so the recording's media list already
        // includes it.
        uploadPhoto(2, "bp-cuff.png")
        val (main, _) = openResident("Edith Walker")
        main.findViewById<View>(R.id.tvobservation).performClick()
        waitUntil { timelineRow(main, "Blood Pressure") != null }
        timelineRow(main, "Blood Pressure")!!.performClick()
        waitUntil { main.fragment(RecordingMediaDialog::class.java)?.view != null }
        val media = main.fragment(RecordingMediaDialog::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvImages)
        // Exactly one image is expected, and the server must serve it back under the recording's
        // folder.
        assertEquals(1, media.adapter!!.itemCount)
        assertEquals(200, get("fileimages/ObservationRecording/2/bp-cuff.png").code)

        // The media dialog is dismissed before the Fluid row is tapped, which must open a PDF
        // instead.
        main.fragment(RecordingMediaDialog::class.java)!!.dismiss()
        timelineRow(main, "Fluid")!!.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val pdf = shadowOf(main).nextStartedActivity
        assertEquals("application/pdf", pdf.type)
        assertTrue(get(pdf.data.toString().removePrefix(TestServer.server.baseUrl())).body!!.string().startsWith("%PDF"))
    }

    /** The dish thumbnail (the timeline draws it 220 × 110 px, with a click) under [root]. */
    private fun thumbnail(root: View): ImageView? {
        // Matches an ImageView with a click listener whose layout params are exactly 220 by 110.
        if (root is ImageView && root.hasOnClickListeners() && root.layoutParams?.width == 220 && root.layoutParams?.height == 110) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) thumbnail(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun dishThumbnail(main: MainActivity): ImageView? {
        val rv = main.details()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val a = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // Binds each timeline row and returns the thumbnail from the first row that has one.
        return (0 until a.itemCount).firstNotNullOfOrNull { i ->
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            thumbnail(holder.itemView)
        }
    }

    // Today's order of Margaret Singh (no recording of today) holds Tomato soup (dish 3); its picture opens full-screen from the timeline.
    @Test
    fun documentImageShowsFullScreen() {
        val today = java.time.LocalDate.now()
        // The order uses today's date, so it counts as today's order for resident 103 with meal
        // type 2.
        TestServer.server.addRow("orders", """{"ResidentOrderID": 9401, "FK_ResidentID": 103, "FK_CareHomeID": "1", "FK_MealTypeID": 2,
            "OrderDate": "$today", "IsResidentChoice": true, "OrderInstructions": "", "CreatedBy": "3", "CreatedDate": "${today}T00:01:00"}""")
        TestServer.server.addRow("orderDetails", """{"ResidentOrderDetailsID": 9401, "ResidentOrderID": 9401, "FK_DishID": 3, "IsActive": true}""")
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("DishID", "3")
            .addFormDataPart("file", "soup.png", png.toRequestBody("image/png".toMediaType())).build()
        // Uploads dish 3's image, so the thumbnail has a picture to load.
        http.newCall(Request.Builder().url(TestServer.server.baseUrl() + "Kitchen/SaveKitchenDishMedia").post(body).build()).execute().close()
        val (main, _) = openResident("Margaret Singh")
        main.findViewById<View>(R.id.tvobservation).performClick()
        waitUntil { dishThumbnail(main) != null }
        val thumbnail = dishThumbnail(main)!!
        var row: View = thumbnail
        // Climbs to the topmost View ancestor of the thumbnail, then checks that exactly one text
        // under it starts with "Order Details".
        while (row.parent is View) row = row.parent as View
        assertEquals(1, texts(row).count { it.startsWith("Order Details") })
        thumbnail.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DocumentMediaViewActivity::class.java.name, intent.component!!.className)
        // The MEDIA_URI extra must name a file that the test server serves with status 200.
        assertEquals(200, get(intent.getStringExtra("MEDIA_URI")!!.removePrefix(TestServer.server.baseUrl())).code)
        val screen = Robolectric.buildActivity(DocumentMediaViewActivity::class.java, intent).setup().get()
        // The image loads asynchronously; a hidden progress bar marks the end, after which the
        // image view must be visible and hold a drawable.
        waitUntil { screen.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.mediaView.visibility)
        assertTrue(screen.mediaView.drawable != null)
        screen.findViewById<View>(R.id.close_document_media_fragment).performClick()
        // The close control must finish the screen.
        assertTrue(screen.isFinishing)
    }
}
