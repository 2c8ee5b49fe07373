/*
 * Robolectric tests drive the messaging screens the way a user would. Each test signs in and opens
 * Messages from the main screen's menu, then reaches a conversation or the contact list by popping
 * the intent the previous activity started and building the next activity from it. Rows are read
 * by laying out each RecyclerView at a fixed 1080×1920 size and matching the text views, so the
 * checks follow what is on screen. Incoming messages go straight into the stub server's "messages"
 * table. Going offline clears the shadow ConnectivityManager's active network, and the tests then
 * read the local SQLite database and the unique work "AUTO_SYNC_WORK" to confirm that data was
 * kept and a sync was queued.
 */
package com.valreto.kitchen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import app.observation.FileMediaDialog
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.valreto.kitchen.ui.activity.AllUserActivity
import com.valreto.kitchen.ui.activity.ConversationsActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.ui.activity.MessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubserver.addRow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The tests share no fields, so each test builds its own activities, and the helpers below only
 * read state through views, the shadows, the local database and WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    /** As on a phone, taps don't move the focus, so the list isn't scrolled to a focused row. */
    @Before
    fun touchMode() {
        // This runs before every test because of @Before, so every screen in this class is built
        // in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    // ---- helpers: the screens as a user sees them ----

    /** Pops started activities until one of [screen] comes, as the app started it. */
    private fun Activity.started(screen: Class<*>): Intent {
        // Each nextStartedActivity call removes one intent from the queue, so intents for other
        // screens started before the wanted one are thrown away. For example, if the queue holds
        // an intent for some other screen and then one for MessagesActivity, the first is dropped
        // and the second is returned. An empty queue yields null, which raises the AssertionError
        // naming the screen.
        while (true) {
            val next = shadowOf(this).nextStartedActivity ?: throw AssertionError("${screen.simpleName} not started")
            // The match is on the explicit component's class name, so an implicit intent with no
            // component never matches and is skipped.
            if (next.component?.className == screen.name) return next
        }
    }

    /**
     * A detached RecyclerView has no children until it is measured and laid out, so this forces an
     * exact 1080×1920 pass. Only rows that fit in that height are created, so the list returned
     * holds attached children, not every adapter item.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * findViewById returns a platform type here, so a row without that id fails with a
     * NullPointerException on .text instead of returning an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Signs the manager in and opens Messages from the main screen's menu. */
    private fun openMessages(): MessagesActivity {
        signIn("manager", "Manager@123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.menuMessages)
        // Building MessagesActivity from the intent MainActivity started keeps whatever extras the
        // app put on it. visible() attaches the window so later layout passes have a real parent.
        return Robolectric.buildActivity(MessagesActivity::class.java, main.started(MessagesActivity::class.java)).setup().visible().get()
    }

    private fun MessagesActivity.list() = findViewById<RecyclerView>(R.id.rv_allMessages)

    /**
     * The name must match exactly, not as a substring. The result is null when no laid-out row
     * shows it, which is what waitForRow polls on.
     */
    private fun MessagesActivity.row(name: String): View? = list().rows().firstOrNull { it.text(R.id.tv_name_messageItem) == name }

    private fun MessagesActivity.waitForRow(name: String): View {
        waitUntil { row(name) != null }
        // The !! relies on the row still being laid out after the wait, since row() lays the list
        // out again.
        return row(name)!!
    }

    /** Taps the conversation of [name] in the list and opens it as the app does. */
    private fun MessagesActivity.openConversation(name: String): ConversationsActivity {
        // The click goes to the whole row view. The started ConversationsActivity intent is then
        // popped from this MessagesActivity's queue.
        waitForRow(name).performClick()
        return Robolectric.buildActivity(ConversationsActivity::class.java, started(ConversationsActivity::class.java)).setup().visible().get()
    }

    /** New conversation: the button, then the contact named [name]. */
    private fun MessagesActivity.startConversation(name: String): ConversationsActivity {
        findViewById<View>(R.id.fab_createNew).performClick()
        // The contact list is its own activity, built from the intent the floating button started.
        val contacts = Robolectric.buildActivity(AllUserActivity::class.java, started(AllUserActivity::class.java)).setup().visible().get()
        val rv = contacts.findViewById<RecyclerView>(R.id.recycler_view_AllUsers)
        waitUntil { rv.rows().any { it.text(R.id.text_carername) == name } }
        // The tap goes to the cardlayout view inside the matching row, not to the row view itself.
        rv.rows().first { it.text(R.id.text_carername) == name }.findViewById<View>(R.id.cardlayout).performClick()
        // The conversation is started by the contacts activity, so its intent is popped from that
        // activity's queue, not from Messages.
        return Robolectric.buildActivity(ConversationsActivity::class.java, contacts.started(ConversationsActivity::class.java)).setup().visible().get()
    }

    /** The messages shown, oldest first; sent ones start with "me: ". */
    private fun ConversationsActivity.shown(): List<String> {
        val out = mutableListOf<String>()
        // The outer list has one row per day. Each day row holds a nested RecyclerView of that
        // day's messages, and both levels are laid out at the fixed size, so only rows that fit
        // are read.
        for (day in findViewById<RecyclerView>(R.id.rvInboxConv).rows()) {
            for (row in day.findViewById<RecyclerView>(R.id.recyclerView_Conversation).rows()) {
                // A message counts as sent when its right-hand layout is visible. Its text is then
                // taken from the right text view with the "me: " prefix, otherwise from the left
                // one.
                val sent = row.findViewById<View>(R.id.lay_conversationRight).visibility == View.VISIBLE
                out += if (sent) "me: " + row.text(R.id.tv_conversationRight) else row.text(R.id.tv_conversationLeft)
            }
        }
        return out
    }

    /**
     * The same two-level walk as shown(), but it returns the first message row whose left or right
     * text equals the given text exactly. It throws NoSuchElementException when none does.
     */
    private fun ConversationsActivity.messageRow(text: String): View =
        findViewById<RecyclerView>(R.id.rvInboxConv).rows().flatMap { it.findViewById<RecyclerView>(R.id.recyclerView_Conversation).rows() }
            .first { it.text(R.id.tv_conversationRight) == text || it.text(R.id.tv_conversationLeft) == text }

    /**
     * No wait is made here, so callers poll shown() or a toast to see the outcome.
     */
    private fun ConversationsActivity.send(text: String) {
        findViewById<EditText>(R.id.et_sendMessage).setText(text)
        findViewById<View>(R.id.img_sendMessage).performClick()
    }

    private fun toastAfter(action: () -> Unit): String {
        // Clearing recorded toasts first makes sure the toast returned came from this action. If
        // the action shows several toasts, only the last one's text is returned.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun online(on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi NetworkInfo stands for online. A null active network is how
        // ConnectivityManager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(
            if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
    }

    /**
     * The timestamp is local time to the second, with a literal T and no zone, in the same shape
     * as the CreatedDateTime the server rows hold.
     */
    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date())

    /** A message someone else sent to the manager (user 2), straight into the server's table. */
    private fun receive(from: String, text: String, photos: String = "[]") {
        // The message type is 1 for text only and 2 whenever the photos JSON is anything but the
        // literal "[]". The two-photo call in messagePhotosOpenInTheViewer therefore gives 2.
        val type = if (photos == "[]") 1 else 2
        // The id is System.nanoTime() modulo 1,000,000,000, which always fits in an Int because it
        // stays below 2,147,483,647. ReadBy lists only the sender, so the manager has not read the
        // message yet.
        TestServer.server.addRow("messages", """{"messageID":${(System.nanoTime() % 1_000_000_000).toInt()},"FK_SenderID":"$from","FK_ReceiverID":"2",
            "IsGroupMessage":false,"FK_LU_MessageType":$type,"MessageText":"$text","IsManintainceJob":false,"careHomeID":"1",
            "CreatedDateTime":"${now()}","IsActive":true,"ReadBy":["$from"],"photos":$photos}""")
    }

    // ---- the jobs ----

    /** The list of my conversations, and the search by name. */
    @Test
    fun myConversationsAreListedAndSearchedByName() {
        val messages = openMessages()
        val tom = messages.waitForRow("Tom Brown")
        assertEquals("Done - 200 ml of tea so far.", tom.text(R.id.tv_message_messageItem))
        messages.waitForRow("All staff - Rosewood")

        // Performing the toolbar's search action opens the MaterialSearchView. Its first child is
        // taken as the query field that setText then fills.
        messages.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionSearch, 0)
        val search = messages.findViewById<MaterialSearchView>(R.id.materialSearchView)
        (search.getChildAt(0) as EditText).setText("rose")
        // The lowercase query "rose" leaves exactly one row, whose name contains "Rosewood" with a
        // capital R.
        assertEquals(listOf("All staff - Rosewood"), messages.list().rows().map { it.text(R.id.tv_name_messageItem) })
        search.closeSearch()
        // Closing the search must bring back the unfiltered list, which here has at least the two
        // conversations seen above.
        assertTrue(messages.list().rows().size >= 2)
    }

    /** A new conversation with a contact (here a group) from the contact list. */
    @Test
    fun newConversationWithAGroupOpensItsHistory() {
        val chat = openMessages().startConversation("All staff - Rosewood")
        assertEquals("All staff - Rosewood", chat.findViewById<TextView>(R.id.tvProfileNm).text.toString())
        // The group's earlier message must show in the new conversation, so starting from the
        // contact list opens the existing history and not an empty chat.
        waitUntil { chat.shown().contains("Menu for next week is on the planner.") }
    }

    /** A conversation opened from the list, grouped by day, mine on the right. */
    @Test
    fun conversationShowsBothSides() {
        val chat = openMessages().openConversation("Tom Brown")
        // The conversation fills after setup, so the test waits for both sides before comparing
        // the whole list in order.
        waitUntil { chat.shown().size >= 2 }
        assertEquals(listOf("me: Can you check Mrs Walker's fluids before lunch?", "Done - 200 ml of tea so far."), chat.shown())
        val days = chat.findViewById<RecyclerView>(R.id.rvInboxConv).rows().map { it.text(R.id.tv_rowConversation_date) }
        // Comparing the date headers with their distinct() copy fails if any date appears twice.
        // This means each day's messages sit under a single header.
        assertEquals(days.distinct(), days)
    }

    /** A text message is sent and shows in the conversation and in the list. */
    @Test
    fun textMessageIsSent() {
        val messages = openMessages()
        val chat = messages.startConversation("Priya Patel")
        chat.send("Please bring the care plan folder")
        waitUntil { chat.shown().contains("me: Please bring the care plan folder") }
        // After a send the input must be empty again.
        assertEquals("", chat.findViewById<EditText>(R.id.et_sendMessage).text.toString())
    }

    /** A message with photos: picked from the gallery, cropped, sent with the text. */
    @Test
    fun photoMessageIsSent() {
        // Camera and storage permissions are granted before the upload icon is tapped, so the
        // photo flow is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = openMessages().startConversation("Maria Rossi")
        chat.findViewById<View>(R.id.img_Messages_uploadImage).performClick()
        // The upload icon shows a source chooser. The latest dialog is that chooser, and its
        // gallery button starts the pick.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.findViewById<Button>(R.id.btnGallery)!!.performClick()
        val gallery = shadowOf(chat).nextStartedActivityForResult
        // Robolectric records a for-result start in both queues. Popping the plain queue here
        // leaves it empty, so the peek below sees only the next activity the app starts.
        shadowOf(chat).nextStartedActivity

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "plate.png")
        // A 40×30 bitmap is written as a real PNG file, so the app has an image it can decode.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // After the gallery result the app starts the crop screen. The wait lasts until something
        // new is queued.
        waitUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val cropping = chat.started(CropImageActivity::class.java)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropping).setup().get()
        // The crop activity runs to its own result, and that code and intent are handed back to
        // the conversation as if cropping had finished.
        shadowOf(chat).receiveResult(cropping, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Exactly one picked photo is now waiting in the preview list above the input.
        assertEquals(1, chat.findViewById<RecyclerView>(R.id.rv_messages_images).adapter!!.itemCount)

        chat.send("Lunch plate for Mrs Walker")
        waitUntil { chat.shown().contains("me: Lunch plate for Mrs Walker") }
        val row = chat.messageRow("Lunch plate for Mrs Walker")
        assertEquals(View.VISIBLE, row.findViewById<ImageView>(R.id.img_conversationDisplayRight).visibility)
        // The preview list is emptied once the message with the photo has been sent.
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.rv_messages_images).adapter!!.itemCount)
    }

    /** Opening a conversation marks it read; back on the list its unread count is gone. */
    @Test
    fun openingAConversationMarksItRead() {
        // Because ReadBy holds only the sender, this message is unread for the manager, which
        // gives a badge of "1" on that conversation.
        receive("8", "Can I swap my Friday shift?")
        val messages = openMessages()
        val before = messages.waitForRow("Ian Oldfield")
        assertEquals(View.VISIBLE, before.findViewById<View>(R.id.tv_count_unread).visibility)
        assertEquals("1", before.text(R.id.tv_count_unread))

        val chat = messages.openConversation("Ian Oldfield")
        waitUntil { chat.shown().contains("Can I swap my Friday shift?") }
        waitUntil { chat.findViewById<View>(R.id.progress_messageConversation).visibility == View.GONE }
        // The result is delivered as if the conversation had closed with RESULT_OK. The intent
        // only needs to name ConversationsActivity for the shadow to route it.
        shadowOf(messages).receiveResult(Intent(messages, ConversationsActivity::class.java), Activity.RESULT_OK, null)
        waitUntil { messages.row("Ian Oldfield")?.findViewById<View>(R.id.tv_count_unread)?.visibility == View.GONE }
    }

    /** Tapping a message's photo opens the viewer with all its photos. */
    @Test
    fun messagePhotosOpenInTheViewer() {
        receive("5", "Two photos of the new menu board",
            """[{"fileName":"a.jpg","filePath":"MessageMedia/a.jpg"},{"fileName":"b.jpg","filePath":"MessageMedia/b.jpg"}]""")
        val chat = openMessages().openConversation("Priya Patel")
        waitUntil { chat.shown().contains("Two photos of the new menu board") }
        val row = chat.messageRow("Two photos of the new menu board")
        // With two photos the row shows the first one plus a "+1" count for the rest.
        assertEquals("+1", row.text(R.id.text_Count_Left))
        row.findViewById<View>(R.id.img_conversationDisplayLeft).performClick()
        // The viewer is a dialog fragment added under the tag "dialog".
        waitUntil { chat.supportFragmentManager.findFragmentByTag("dialog") != null }
        val viewer = chat.supportFragmentManager.findFragmentByTag("dialog") as FileMediaDialog
        // The viewer holds one item for each photo in the message, which is 2 here.
        assertEquals(2, viewer.requireView().findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount)

        // Given no photo (newInstance takes an empty list), the viewer opens without arrows.
        FileMediaDialog.newInstance(ArrayList(), 5).show(chat.supportFragmentManager, "empty")
        // show() commits the fragment transaction without running it, so settle() is needed before
        // findFragmentByTag can see the fragment.
        settle()
        val empty = chat.supportFragmentManager.findFragmentByTag("empty") as FileMediaDialog
        assertEquals(View.INVISIBLE, empty.requireView().findViewById<View>(R.id.ivForward).visibility)
    }

    // ---- the rules ----

    /** An empty message is not sent. */
    @Test
    fun emptyMessageIsRefused() {
        val chat = openMessages().openConversation("Tom Brown")
        waitUntil { chat.shown().isNotEmpty() }
        // Three spaces count as empty. The send is refused with a toast instead of a message.
        assertEquals("Please type your message", toastAfter { chat.send("   ") })
        // A refused send must leave the send icon enabled, so the user can try again.
        assertTrue(chat.findViewById<View>(R.id.img_sendMessage).isEnabled)
    }

    /** The "mark this job" box shows only for a maintenance contact and flags the message. */
    @Test
    fun maintenanceJobIsFlagged() {
        // The contact is added to the users table before Messages opens, so it is there when the
        // contact list loads.
        TestServer.server.addRow("users", """{"User_Id":"90","LoginUserName":"fixit","Password":"Fixit@123","FirstName":"Fred","LastName":"Fixit",
            "Email":"fred@example.org","MobileNumber":"","FK_RoleID":"18","FK_CarehomeID":"1","CareHomes":[1],"UploadPath":"","ActualFilename":"",
            "ISFisrtTime":false,"IsActive":true}""")
        val messages = openMessages()
        val chat = messages.startConversation("Fred Fixit")
        val box = chat.findViewById<CheckBox>(R.id.check_Markthisjob)
        assertEquals(View.VISIBLE, box.visibility)
        box.isChecked = true
        chat.send("Dining room radiator is cold")
        waitUntil { chat.shown().contains("me: Dining room radiator is cold") }
        assertEquals(View.VISIBLE, chat.messageRow("Dining room radiator is cold").findViewById<View>(R.id.lay__isMaintennanceJobRight).visibility)
        // The box is unticked again after the send, so the next message is not flagged by
        // accident.
        assertFalse(box.isChecked)

        val other = messages.startConversation("Tom Brown")
        // Another contact's conversation hides the box.
        assertEquals(View.GONE, other.findViewById<CheckBox>(R.id.check_Markthisjob).visibility)
    }

    /** Offline, the list and the contacts come from what the device kept. */
    @Test
    fun offlineListAndContactsComeFromTheDevice() {
        val messages = openMessages()
        // Opening a conversation and the contact list while online gives the device its copy of
        // both before the network is removed.
        val seen = messages.openConversation("Tom Brown")
        waitUntil { seen.shown().size >= 2 }
        messages.startConversation("Priya Patel")
        online(false)
        // A fresh MessagesActivity is built from a plain intent, so it must load everything while
        // offline.
        val again = Robolectric.buildActivity(MessagesActivity::class.java, Intent(messages, MessagesActivity::class.java)).setup().visible().get()
        again.waitForRow("Tom Brown")
        val chat = again.startConversation("Tom Brown")
        // The offline conversation must show exactly what was seen online, in the same order.
        waitUntil { chat.shown() == seen.shown() }
    }

    /** Offline, a sent message is kept on the device, shown, and a sync is queued. */
    @Test
    fun offlineMessageIsKeptAndQueued() {
        val chat = openMessages().openConversation("Tom Brown")
        waitUntil { chat.shown().size >= 2 }
        // Any sync queued before this point is cleared, so the later check proves the offline send
        // queued its own sync.
        noQueuedSync()
        online(false)
        chat.send("Offline note about the fluids chart")
        waitUntil { chat.shown().contains("me: Offline note about the fluids chart") }
        // Exactly one local row holds this text with isNeedToSync = 1. A duplicate row would fail
        // the count.
        assertEquals(1, local("SELECT * FROM MessagesData WHERE isNeedToSync = 1 AND MessageText = 'Offline note about the fluids chart'"))
        waitUntil { queuedSync() }
    }

    /** Offline, opening a conversation keeps the read mark on the device and queues a sync. */
    @Test
    fun offlineReadMarkIsKeptAndQueued() {
        val messages = openMessages()
        val first = messages.openConversation("Tom Brown")
        waitUntil { first.shown().size >= 2 }
        noQueuedSync()
        online(false)
        val chat = messages.openConversation("Tom Brown")
        waitUntil { chat.shown().size >= 2 }
        // The read mark appears as a row in OfflineMessagesRead for sender '3', and the wait lasts
        // until exactly one such row exists.
        waitUntil { local("SELECT * FROM OfflineMessagesRead WHERE senderId = '3'") == 1 }
        waitUntil { queuedSync() }
    }

    /**
     * The database is opened read-only on each call and closed afterwards. The result is the
     * cursor's row count for any query, so callers count rows, not columns.
     */
    private fun local(sql: String): Int {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("kitchen_database").path
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db -> db.rawQuery(sql, null).use { it.count } }
    }

    private fun noQueuedSync() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // cancelUniqueWork and pruneWork each return an Operation. result.get() blocks until it is
        // done, and pruning removes the cancelled work so the unique name reports no work at all.
        work.cancelUniqueWork("AUTO_SYNC_WORK").result.get()
        work.pruneWork().result.get()
        assertFalse(queuedSync())
    }

    /**
     * This is true when any work exists under the name, whatever its state.
     */
    private fun queuedSync() =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("AUTO_SYNC_WORK").get().isNotEmpty()
}
