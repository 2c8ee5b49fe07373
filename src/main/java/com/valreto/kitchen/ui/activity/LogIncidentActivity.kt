/*
 * Runs a two-part incident logging flow by swapping a part-one fragment and a part-two fragment in
 * the frameLogIncident container. onCreate gets the IncidentViewModel from the injected factory,
 * resolves an incident if the intent asks for one, binds the views and then shows part one. The
 * view model's isLoading LiveData is the shared state. It toggles the noInternet banner and
 * decides whether back opens a confirmation dialog or finishes with RESULT_OK.
 */
package com.valreto.kitchen.ui.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.valreto.kitchen.R
import app.di.ViewModelFactory
import app.observation.LogIncidentFragment
import app.observation.LogIncidentPartTwoFragment
import javax.inject.Inject
import app.preferences.Preferences
import app.viewmodel2.IncidentViewModel as IncidentsViewModel

class LogIncidentActivity : BaseActivity() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var incidentsViewModel: IncidentsViewModel

    lateinit var tvProfileNm: TextView
    lateinit var llBack: LinearLayout
    lateinit var tvPartOne: TextView
    lateinit var tvPartTwo: TextView
    lateinit var noInternet: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_incident)

        incidentsViewModel =  ViewModelProvider(this, viewModelFactory)[IncidentsViewModel::class.java]

        // Only when the launching intent carries INCIDENT_LOG_ID is its value stored in the view
        // model's selectedResidentId and passed to resolveIncident; otherwise neither is touched.
        if (intent.getStringExtra("INCIDENT_LOG_ID") != null){
            incidentsViewModel.selectedResidentId=intent.getStringExtra("INCIDENT_LOG_ID")?:"0"
            incidentsViewModel.resolveIncident(incidentsViewModel.selectedResidentId)
        }


        // Must run after setContentView, because findViewById searches the inflated layout, and
        // before any of the lateinit view fields below are used.
        bindViews()

        tvProfileNm.text=getString(R.string.log_incident)
        llBack.setOnClickListener {
            onBackPressed()
        }

        // A true value hides the noInternet banner and false shows it; onBackPressed reads the
        // same value to choose its behaviour.
        incidentsViewModel.isLoading.observe(this) { isInternetAvailable ->
            if (isInternetAvailable) {
                noInternet.visibility=View.GONE
            } else {
                noInternet.visibility=View.VISIBLE
            }
        }
        // Each tab click creates a new fragment instance and pushes another back-stack entry.
        tvPartOne.setOnClickListener {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.frameLogIncident, LogIncidentFragment.newInstance(), "")
                addToBackStack("")
                commit()
            }
        }
        tvPartTwo.setOnClickListener {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.frameLogIncident, LogIncidentPartTwoFragment.newInstance(), "")
                addToBackStack("")
                commit()
            }
        }



        // Shows part one first, so the container is never empty after creation.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLogIncident, LogIncidentFragment.newInstance(), "")
            addToBackStack("")
            commit()
        }
    }

    private fun bindViews() {
        tvProfileNm = findViewById<TextView>(R.id.tvProfileNm)
        llBack = findViewById<LinearLayout>(R.id.llBack)
        tvPartOne = findViewById<TextView>(R.id.tvPartOne)
        tvPartTwo = findViewById<TextView>(R.id.tvPartTwo)
        noInternet = findViewById<LinearLayout>(R.id.noInternet)
    }

    /**
     * Does not call super, so the back button never pops the fragment back stack built above.
     * While isLoading is true the confirmation dialog opens; otherwise the activity finishes with
     * RESULT_OK.
     */
    override fun onBackPressed() {

        if (incidentsViewModel.isLoading.value == true){
            showCancelChangesDialog()

        }else{
            setResult(Activity.RESULT_OK)
            finish()

        }


    }
    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * its close icon, No or Yes end it. The window background is made transparent so the inflated
     * layout's own background shapes the dialog; window is non-null once create() has returned.
     */
    private fun showCancelChangesDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_cancel_changes, null, false)
        dialogBuilder.setView(dialogView)
        val exitDialog = dialogBuilder.create()
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog.show()
        val iVCancelDialogClose = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val appCompatButtonCancel = dialogView.findViewById<AppCompatButton>(R.id.btnYes)
        val appCompatButtonWait = dialogView.findViewById<AppCompatButton>(R.id.btnNo)
        appCompatButtonWait.setOnClickListener { v -> onCancelDialogNo(exitDialog, v) }
        iVCancelDialogClose.setOnClickListener { v -> onCancelDialogClose(exitDialog, v) }
        appCompatButtonCancel.setOnClickListener { v -> onCancelDialogYes(this@LogIncidentActivity, exitDialog, v) }
    }
    private  fun onCancelDialogNo (exitDialog: AlertDialog, v: View)  {
        exitDialog.dismiss()
    }
    private fun onCancelDialogClose (exitDialog: AlertDialog, v: View) {
        exitDialog.dismiss()
    }
    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED unless a
     * result was set earlier. The dialog is dismissed as well so its window does not outlive the
     * activity.
     */
    private fun onCancelDialogYes (activity1: LogIncidentActivity, exitDialog: AlertDialog, v: View){
        activity1.finish()
        exitDialog.dismiss()
    }
}
