/*
 * Shows the user's chat summaries in a list, filters them by name and opens a conversation when a
 * row is tapped. onCreate binds the views, then observes MessagesViewModel and asks it for chats.
 * Each history emission replaces allMessages, resets the filter and rebuilds the adapter through
 * updateMessageList. Search callbacks narrow filteredMessages from allMessages, and clicks read
 * rows from that same list. Swipe-to-refresh, returning results and a local broadcast receiver,
 * registered only between onResume and onPause, all call loadChats again.
 */
package com.valreto.kitchen.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.MessageAdapter
import app.di.ViewModelFactory
import app.model.MessagesSummaryData
import app.model.UsersResponse
import app.support.Visibility
import app.viewmodel2.MessagesViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.valreto.kitchen.R
import base.BaseActivity
import java.util.Locale
import javax.inject.Inject

class MessagesActivity : BaseActivity(), MessageAdapter.MessageClickListener,
    MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {

    /**
     * The list currently shown and indexed by onItemClick; after a history load or a closed search
     * it is the same object as allMessages, after a query a new filtered list.
     */
    private var filteredMessages = mutableListOf<MessagesSummaryData>()
    private var searchView: MaterialSearchView? = null
    /**
     * Request code for ConversationsActivity; onActivityResult does not check it.
     */
    private val conversationRequestCode = 123
    private lateinit var adapter: MessageAdapter
    /**
     * Latest non-null summaries from the view model, the source every search filters.
     */
    private var allMessages = mutableListOf<MessagesSummaryData>()

    /**
     * Set in onCreate; onResume and onPause use it to register and unregister newMessageReceiver.
     */
    lateinit var manager: LocalBroadcastManager
    private lateinit var messagesViewModel: MessagesViewModel

    /**
     * Must be populated before onCreate reaches the ViewModelProvider call, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messages)
        initViews()
        manager = LocalBroadcastManager.getInstance(this)
        messagesViewModel = ViewModelProvider(this, viewModelFactory)[MessagesViewModel::class.java]
        setSupportActionBar(toolbar)
        // Whatever getSenderId emits is shown directly as a long toast.
        messagesViewModel.getSenderId().observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        // Only a false value from getSending produces the no-connection toast; true shows nothing.
        messagesViewModel.getSending().observe(this) {
            if (it.not())
                Toast.makeText(this, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
        }

        // Only Visibility.VISIBLE shows the spinner; any other value hides it with GONE.
        messagesViewModel.getCurrentUser().observe(this) {
            if (it == Visibility.VISIBLE)
                progress_allMessages.visibility = View.VISIBLE
            else
                progress_allMessages.visibility = View.GONE
        }
        // If the load finishes first, LiveData still delivers its latest value to the observer
        // added next.
        messagesViewModel.loadChats(false)
        messagesViewModel.getMessageHistory().observe(this) {
            // A null history keeps the previous lists but still refreshes the view and sets the
            // result.
            it?.apply {
                // Null entries are dropped, so [A, null, B] becomes [A, B].
                allMessages = filterNotNull().toMutableList()
                filteredMessages = allMessages
            }
            updateMessageList(filteredMessages)
            // Sets RESULT_OK on every history emission, so a caller waiting on this activity gets
            // OK when it finishes.
            setResult(Activity.RESULT_OK)
        }

        swipeToRefresh_displayMessages.setOnRefreshListener {
            // The swipe spinner stops at once; loading progress is shown through
            // progress_allMessages instead.
            swipeToRefresh_displayMessages.isRefreshing = false
            messagesViewModel.loadChats(false)
        }
    }

    // Always shows the current filtered list, whatever list is passed in.
    private fun updateMessageList(messages: List<MessagesSummaryData>) {
        // A new MessageAdapter and LinearLayoutManager are created on each call, replacing the
        // previous ones.
        if (filteredMessages != null) {
            adapter = MessageAdapter(this, filteredMessages, this)
            rv_allMessages.setHasFixedSize(true)
            rv_allMessages.layoutManager = LinearLayoutManager(this)
            rv_allMessages.adapter = adapter
        }

        // The empty-state text shows only when there are zero rows.
        if (filteredMessages.size > 0) {
            tvNodataMessages.visibility = View.GONE
        } else {
            tvNodataMessages.visibility = View.VISIBLE
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_material_search, menu)
        // searchView was assigned in initViews during onCreate, before the options menu is built.
        val item = menu!!.findItem(R.id.actionSearch)
        item.isVisible = true
        searchView!!.setMenuItem(item)
        searchView!!.setOnSearchViewListener(this)
        searchView!!.setOnQueryTextListener(this)
        searchView!!.setHint("Search by name...")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * position indexes filteredMessages, the list the adapter was built with.
     */
    override fun onItemClick(position: Int) {
        // IsGroupMessage true maps to 1, false or null to 0; a null UploadPath becomes an empty
        // string.
        val model = UsersResponse(
            filteredMessages[position].UserId.toString(),
            filteredMessages[position].Username.toString(),
            filteredMessages[position].FK_MessageLinkID.toString(),
            "", "",
            filteredMessages[position].FK_RoleID, 1,
            filteredMessages[position].UploadPath?.toString() ?: "", "",
            if (filteredMessages[position].IsGroupMessage == true) 1 else 0
        )
        val intent = Intent(this, ConversationsActivity::class.java)
        intent.putExtra("SelectedUser", model)
        intent.putExtra("MessageLinKId", filteredMessages[position].FK_MessageLinkID)
        intent.putExtra("IsGroupMessage", filteredMessages[position].IsGroupMessage ?: false)
        intent.putExtra("IsSystemMessage", filteredMessages[position].isSysemMessage ?: false)
        // A RESULT_OK from the conversation triggers a chat reload in onActivityResult.
        startActivityForResult(intent, conversationRequestCode)
    }

    override fun onSearchViewClosed() {
        // Restores the unfiltered list when search closes.
        filteredMessages = allMessages
        updateMessageList(filteredMessages)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Case-insensitive substring match on Username in the default locale; null names never
        // match. Query "an" keeps "Anna" and "Dan", drops "Bob".
        filteredMessages = allMessages.filter {
            (it.Username?.lowercase(Locale.getDefault())
                ?.contains(query!!.lowercase(Locale.getDefault())) == true)
        } as MutableList<MessagesSummaryData>
        updateMessageList(filteredMessages)
        return true
    }

    /**
     * Same filter applied on every keystroke; empty text keeps every non-null Username, since any
     * string contains "".
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        filteredMessages = allMessages.filter {
            (it.Username?.lowercase(Locale.getDefault())
                ?.contains(newText!!.lowercase(Locale.getDefault())) == true)
        } as MutableList<MessagesSummaryData>
        updateMessageList(filteredMessages)
        return true
    }

    /**
     * Bound in initViews; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var swipeToRefresh_displayMessages: SwipeRefreshLayout
    lateinit var btn_CreateNew: FloatingActionButton
    lateinit var rv_allMessages: RecyclerView
    lateinit var progress_allMessages: ProgressBar
    lateinit var toolbar: Toolbar
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    lateinit var tvNodataMessages: TextView

    override fun onSearchViewShown() {}

    /**
     * Any request code with RESULT_OK reloads, so results from both ConversationsActivity (123)
     * and AllUserActivity (124) refresh the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            messagesViewModel.loadChats(false)
    }

    /**
     * Pairs with onResume so every registration is undone; broadcasts sent while paused are not
     * received.
     */
    override fun onPause() {
        super.onPause()
        manager.unregisterReceiver(newMessageReceiver)
    }

    override fun onResume() {
        super.onResume()
        manager.registerReceiver(newMessageReceiver, IntentFilter("New Message"))
    }

    /**
     * One instance, so the same object is registered and unregistered.
     */
    private val newMessageReceiver = NewMessageReceiver()

    // Reloads the chat list when a new message is broadcast locally.
    inner class NewMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "New Message") {
                // Passes true to loadChats, unlike every other caller here, which passes false.
                messagesViewModel.loadChats(true)
            } else {
                // The filter registers only "New Message", so this branch needs another action
                // delivered to this receiver.
                Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun initViews() {
        swipeToRefresh_displayMessages = findViewById(R.id.swipeToRefresh_displayMessages)
        btn_CreateNew = findViewById(R.id.fab_createNew)
        rv_allMessages = findViewById(R.id.rv_allMessages)
        progress_allMessages = findViewById(R.id.progress_allMessages)
        toolbar = findViewById(R.id.toolbar)
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        searchView = findViewById(R.id.materialSearchView)
        tvNodataMessages = findViewById(R.id.tvNodataMessages)

        // AllUserActivity is started with request code 124; its RESULT_OK also reloads chats.
        btn_CreateNew.setOnClickListener {
            startActivityForResult(
                Intent(this, AllUserActivity::class.java),
                124
            )
        }
        tvProfileNm.text = resources.getString(R.string.messages)
        // Finishing returns whatever result was last set, RESULT_OK once history has arrived.
        llBack.setOnClickListener { finish() }
    }
}
