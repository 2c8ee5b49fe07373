/*
 * Lists the professional contacts for one care home and lets the user switch homes with a spinner.
 * It starts with the care home id stored in preferences and asks the contacts view model to load
 * that home. The summary view model then supplies the list of homes that fills the spinner, and
 * picking an entry reloads contacts for that home. LiveData from the contacts view model toggles
 * the no-internet banner and the progress bar and rebinds the list. Tapping a contact opens the
 * phone dialer.
 */
package com.valreto.kitchen.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContactAdapter
import app.adapter.StringSpinnerAdapter
import app.model.CareHome
import app.model.CareHomeResponse
import app.model.ContactDetails
import app.di.ViewModelFactory
import app.support.Visibility
import app.viewmodel2.DashboardViewModel as SummaryViewModel
import app.viewmodel2.ProfessionalContactsViewModel
import app.preferences.Preferences
import base.BaseActivity
import com.valreto.kitchen.R
import javax.inject.Inject

class ProfessionalContactsActivity :BaseActivity() {
    lateinit var toolbar: Toolbar
    /**
     * setupViews reads the starting care home id from preferences. This field must therefore be
     * set before onCreate calls setupViews, or the lateinit access throws.
     */
    lateinit var preferences: Preferences
    lateinit var progressBar : ProgressBar
    private lateinit var llBack: LinearLayout
    private lateinit var headerText: TextView
    private lateinit var llNoInternet: LinearLayout
    private lateinit var summaryViewModel: SummaryViewModel
    private lateinit var professionalContactsViewModel: ProfessionalContactsViewModel
    private var contactsAdapter: ContactAdapter? = null
    /**
     * Holds the id whose contacts are loaded. It is first taken from preferences, then set to the
     * first home in the summary, then to whatever the spinner selects.
     */
    lateinit var careHomeId:String
    lateinit var arrayList:ArrayList<String>
    /**
     * Holds the care homes behind the spinner. arrayList holds their names in the same order, so a
     * spinner position indexes both lists.
     */
    lateinit var arrayAdapter:List<CareHome>
    lateinit var careHomeFilter: AppCompatSpinner
    /**
     * Must be injected before onCreate reaches ViewModelProvider below, since reading an unset
     * lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_professional_contacts)

        // Must run first: it assigns toolbar and careHomeId, which setSupportActionBar and
        // fetchContacts read next.
        setupViews()
        setSupportActionBar(toolbar)
        summaryViewModel = ViewModelProvider(this, viewModelFactory).get(SummaryViewModel::class.java)
        summaryViewModel.refresh()
        summaryViewModel.getDashboard().observe(this, Observer {
            onSummaryLoaded(it)
        })

        professionalContactsViewModel = ViewModelProvider(this, viewModelFactory).get(ProfessionalContactsViewModel::class.java)
        // This first load uses the preferences id. Later loads come from spinner selections.
        fetchContacts(careHomeId)

        professionalContactsViewModel.hasAccess.observe(this, Observer { hasAccess ->
            updateNoInternetVisibility(hasAccess)
        })

        professionalContactsViewModel.user.observe(this, Observer { visibility ->
            updateProgressVisibility(visibility)
        })

        professionalContactsViewModel.contacts.observe(this, Observer { contacts ->
            bindContacts(contacts)
        })

        // This replaces the listener set in setupViews. Both set RESULT_OK and finish, so the back
        // control behaves the same either way.
        llBack.setOnClickListener {
            returnOk(it)
        }
    }

    private fun setupViews() {
        toolbar=findViewById(R.id.toolbar)
        llBack=findViewById(R.id.llBack)
        headerText=findViewById(R.id.tvProfileNm)
        llNoInternet=findViewById(R.id.llNoInternet)
        progressBar = findViewById(R.id.professional_contacts_progress)
        careHomeFilter=findViewById(R.id.spFeedbackFilter)
        headerText.setText(R.string.professional_contacts)
        val userModel = preferences.getCareHomeId()
        careHomeId=userModel
        arrayAdapter = emptyList()
        arrayList = ArrayList<String>()
        careHomeFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // arrayList was filled from arrayAdapter in the same order, so position picks the
                // matching home. For example, choosing the second name loads contacts for
                // arrayAdapter[1].CareHomeID.
                val careHome = arrayAdapter[position]
                careHomeFilter.setSelection(position)
                this@ProfessionalContactsActivity.careHomeId =
                    (careHome.CareHomeID).toString()
                fetchContacts(careHomeId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        llBack.setOnClickListener { closeWithResult(it) }
    }

    private fun returnOk(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun  fetchContacts(careHomeId: String) {
        professionalContactsViewModel.loadContacts(careHomeId)
    }

    private fun closeWithResult(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onSummaryLoaded(response: CareHomeResponse) {
        // An empty list leaves careHomeId, the names and the spinner unchanged. Otherwise the
        // first home becomes current, though this method itself does not reload contacts.
        if (!response.homecaresList.isEmpty()) {
            val careHome = response.homecaresList.first()
            careHomeId = (careHome.CareHomeID).toString()
            arrayAdapter = response.homecaresList
            arrayList.clear()
            for (locaName in arrayAdapter) {
                arrayList.add(locaName.LocationName)
            }
            val feedbackCareHomeAdapter = StringSpinnerAdapter(this, arrayList)
            careHomeFilter.adapter = feedbackCareHomeAdapter

        }

    }
    /**
     * Shows the banner only when hasAccess is false and hides it otherwise.
     */
    private fun updateNoInternetVisibility(hasAccess: Boolean) {
        if (!hasAccess) {
            llNoInternet.visibility = View.VISIBLE
        } else {
            llNoInternet.visibility = View.GONE
        }
    }
    private fun updateProgressVisibility(visibility: Visibility) {
        if (visibility === Visibility.VISIBLE) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Each emission builds a new layout manager and adapter, replacing the previous list. A tap
     * turns the contact's MobileNumber into a tel: URI, so 0123 becomes tel:0123. ACTION_DIAL only
     * fills in the dialer and needs no call permission.
     */
    private fun bindContacts(contacts:List<ContactDetails>) {
        val recyclerView = findViewById<RecyclerView>(R.id.contacts_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        contactsAdapter = ContactAdapter(contacts.toMutableList()) {
            val uri = Uri.parse("tel:${it.MobileNumber}")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }
        recyclerView.adapter=contactsAdapter
    }
}
