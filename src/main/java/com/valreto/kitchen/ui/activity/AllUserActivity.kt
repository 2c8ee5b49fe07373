/*
 * Shows the contacts loaded by the messages view model in a searchable list, and opens a
 * conversation for the tapped entry. The full list is held in users, while filteredUsers is what
 * the adapter shows and what click positions index into. Each search or reset builds a new adapter
 * over the new list. viewModelFactory is lateinit, so it must be set before onCreate reaches the
 * ViewModelProvider call.
 */
package com.valreto.kitchen.ui.activity

import app.adapter.UserListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.valreto.kitchen.R
import app.di.ViewModelFactory
import app.model.SelectedUser
import app.viewmodel2.MessagesViewModel
import java.util.Locale

class AllUserActivity : BaseActivity(), UserListAdapter.ItemClickListener, MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {
    lateinit var toolbar: Toolbar
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    private lateinit var searchView: MaterialSearchView
    private lateinit var recyclerView: RecyclerView
    lateinit var allUserAdapter: UserListAdapter
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var messagesViewModel: MessagesViewModel

    /**
     * Full set of loaded contacts, cleared and refilled in place on each emission of the observed
     * list.
     */
    private var users: MutableList<SelectedUser> = ArrayList()
    private val requestCode = 123
    private var filteredUsers :MutableList<SelectedUser> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_users)
        initViews()
        setSupportActionBar(toolbar)
        recyclerView = findViewById(R.id.recycler_view_AllUsers)
        messagesViewModel = ViewModelProvider(this, viewModelFactory).get(MessagesViewModel::class.java)
        messagesViewModel.loadUsers()
        // Each emission rebuilds the adapter over the full list, which also drops any search
        // filter that was active.
        messagesViewModel.getMessageList().observe(this) { list: List<SelectedUser>? ->
            users.clear()
            for (selectedUser in list!!) {
                users.add(selectedUser)
            }
            setupRecyclerView(users)

        }
    }
    private fun initViews() {
        toolbar=findViewById(R.id.toolbar)
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        searchView=findViewById(R.id.materialSearchView)
        llBack.setOnClickListener { finish() }
        tvProfileNm.text = "All Contacts"

    }
    private fun setupRecyclerView(users: MutableList<SelectedUser>) {
        // This assigns the reference without copying, so after a call with users the shown list
        // and the full list are one object.
        filteredUsers = users
        allUserAdapter = UserListAdapter(this@AllUserActivity, filteredUsers, this)
        recyclerView.adapter = allUserAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this@AllUserActivity)
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_material_search, menu)
        val item = menu!!.findItem(R.id.actionSearch)
        item.isVisible = true
        searchView.setMenuItem(item)
        searchView.setOnSearchViewListener(this)
        searchView.setOnQueryTextListener(this)
        searchView.setHint("Search by name...")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onSearchViewShown() {}
    override fun onSearchViewClosed() {
        //When SearchView is closed the list is reset to the full data set
        filteredUsers = users
        setupRecyclerView(filteredUsers)
    }
    override fun onItemClick(position: Int) {
        val conversationIntent = Intent(this, ConversationsActivity::class.java)
        // position comes from the adapter built on filteredUsers, so it must index that list and
        // not users. For example, with a query active, position 0 is the first match.
        val user = filteredUsers!![position]
        conversationIntent.putExtra("SelectedUser", user)
        // The group flag is true only when IsGroupContact is exactly 1; any other value opens a
        // direct conversation.
        var isGroupMessage = false
        if (user != null) {
            if (user.IsGroupContact == 1) {
                isGroupMessage = true
            }
        }
        conversationIntent.putExtra("IsGroupMessage", isGroupMessage)
        conversationIntent.putExtra("UserID", -1)
        // The request code is 123, and onActivityResult decides from the returned result what to
        // pass back to this screen's caller.
        startActivityForResult(conversationIntent, requestCode)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Case-insensitive substring match on UserName in the default locale. Users with a null
        // name never match, and an empty query keeps every named user; for example, "an" matches
        // "Cantina" and "ANNEX".
        val filteredList = users.filter { obj: SelectedUser -> obj.UserName?.lowercase(Locale.getDefault())?.contains(query!!.lowercase(Locale.getDefault())) ?: false }
        filteredUsers = filteredList as MutableList<SelectedUser>
        setupRecyclerView(filteredUsers)
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Same filter as on submit, run on every keystroke so the list narrows as the user types.
        val filteredList = users.filter { obj: SelectedUser -> obj.UserName?.lowercase(Locale.getDefault())?.contains(query!!.lowercase(Locale.getDefault())) ?: false }
        filteredUsers = filteredList as MutableList<SelectedUser>
        setupRecyclerView(filteredUsers)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This screen closes in either case once the conversation returns; only an OK result is
        // passed up to the caller as RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
        }
    }
}
