/*
 * Lets the user pick a different care home from a list and, once the choice is saved, restarts at
 * MainActivity. All data arrives through ManageCareHomesViewModel's LiveData: a network flag
 * toggles the offline banner, messages become toasts, the home list fills the RecyclerView and a
 * Visibility state shows or hides a progress dialog. The adapter reports a tapped home through
 * ResultListener.onResult, which opens a confirmation dialog. Confirming saves the home id, and
 * the next homeCount emission resets the stored selections and moves to MainActivity.
 */
package com.valreto.kitchen.ui.activity

import app.adapter.CareHomeAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseActivity
import app.callback.ResultListener
import com.valreto.kitchen.R
import app.di.ViewModelFactory
import javax.inject.Inject
import app.model.CareHome
import app.model.CareHomeResponse
import app.preferences.Preferences
import app.support.ProgressDialogManager
import app.support.Visibility
import app.viewmodel2.ManageCareHomesViewModel

class ManageCareHomesActivity : BaseActivity(), ResultListener {

    private lateinit var manageCareHomesViewModel : ManageCareHomesViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var preferences: Preferences

    /**
     * Each lazy view calls findViewById on first access, so none may be read before setContentView
     * in onCreate.
     */
    private val swCareHomes: SwipeRefreshLayout by lazy {
        findViewById(R.id.swCareHomes)
    }
    private val llBack: LinearLayout by lazy {
        findViewById(R.id.llBack)
    }

    private val rvCareHomes: RecyclerView by lazy {
        findViewById(R.id.rvCareHomes)
    }

    private val tvProfileNm : TextView by lazy {
        findViewById(R.id.tvProfileNm)
    }


    /**
     * Created on first use and kept for the activity's lifetime, so dismiss acts on the same
     * manager that showed the progress dialog.
     */
    private val loadingDialog: ProgressDialogManager by lazy {
        ProgressDialogManager()
    }
    private val noInternet: LinearLayout by lazy {
        findViewById(R.id.noInternet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_care_homes)

        manageCareHomesViewModel =  ViewModelProvider(this, viewModelFactory)[ManageCareHomesViewModel::class.java]

        tvProfileNm.text = getString(R.string.change_care_home)


        manageCareHomesViewModel.networkAvailable.observe(this) { isInternetAvailable ->
            onInternetStatusChanged(isInternetAvailable)
        }

        manageCareHomesViewModel.message.observe(this) { message ->
            showToast(message)
        }
        manageCareHomesViewModel.homeDetails.observe(this) { careHomes ->
            onCareHomesLoaded(careHomes)
        }
        manageCareHomesViewModel.careHomes.observe(this) { prState ->
            onLoadingStateChanged(prState)
        }
        llBack.setOnClickListener {
            onBackButtonClicked()
        }

        // Refresh
        swCareHomes.setOnRefreshListener {
            onRefresh()
        }

        // Every emission leads straight to onCareHomeSaved and MainActivity. This includes a value
        // already held when observation starts, since LiveData hands its latest value to a new
        // active observer.
        manageCareHomesViewModel.homeCount.observe(this) {
            onCareHomeSaved()
        }


    }


    private fun onBackButtonClicked() {
        setResult(RESULT_OK)
        finish()

    }

    /**
     * The swipe spinner is cleared at once rather than after the load finishes; the progress
     * dialog driven by careHomes shows the ongoing load instead.
     */
    private fun onRefresh() {
        manageCareHomesViewModel.loadCareHomes()
        swCareHomes.isRefreshing = false

    }

    /**
     * Overwrites the stored unit and room selections with these fixed values and clears the synced
     * flag before MainActivity starts. The finish call keeps this screen off the back stack.
     */
    private fun onCareHomeSaved() {
        preferences.setSelectedUnitId(-99)
        preferences.setSelectedRoomId(-9)
        preferences.setDataSynced(false)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()


    }

    /**
     * Reuses the cancel-changes layout, replacing its text with a question that names the chosen
     * home. The dialog is not cancelable, so only the close icon, No or Yes end it, and close and
     * No only dismiss it.
     */
    private fun showChangeCareHomeDialog(careHomes: CareHome) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_cancel_changes, null, false)
        dialogBuilder.setView(dialogView)
        val exitDialog = dialogBuilder.create()
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog.show()


        val tvDialogName = dialogView.findViewById<TextView>(R.id.text_dialog_name)
        val iVCancelDialogClose = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val appCompatButtonCancel = dialogView.findViewById<AppCompatButton>(R.id.btnYes)
        val appCompatButtonWait = dialogView.findViewById<AppCompatButton>(R.id.btnNo)

        // fill in the care home's location name
        tvDialogName.text = getString(R.string.doYouWishToChangeCareHome, careHomes.LocationName)


        iVCancelDialogClose.setOnClickListener { v ->
            onChangeDialogNo(exitDialog, v)
        }


        appCompatButtonWait.setOnClickListener { v ->
            onChangeDialogClose(exitDialog, v)
        }

        appCompatButtonCancel.setOnClickListener { v ->
            onChangeDialogConfirmed(careHomes, exitDialog, v)
        }

    }
    private fun onChangeDialogNo(exitDialog: AlertDialog, v: View) {
        exitDialog.dismiss()


    }
    private fun onChangeDialogClose(exitDialog: AlertDialog, v: View) {
        exitDialog.dismiss()

    }
    /**
     * Saves the chosen id and then asks for a refresh; the move to MainActivity happens later,
     * through the homeCount observer.
     */
    private fun onChangeDialogConfirmed(homeDetails: CareHome, exitDialog: AlertDialog, v: View) {
        manageCareHomesViewModel.saveCareHomeId(homeDetails.CareHomeID)
        exitDialog.dismiss()
        manageCareHomesViewModel.refreshCareHomes()
    }



    /**
     * Called by CareHomeAdapter, which receives this activity as its listener; a null home throws
     * NullPointerException here.
     */
    override fun onResult(careHomes: CareHome?) {
        showChangeCareHomeDialog(careHomes!!)

    }


    private fun onInternetStatusChanged(networkAvailable: Boolean) {
        if (networkAvailable) {
            noInternet.visibility = View.GONE
        } else {
            noInternet.visibility = View.VISIBLE
        }


    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null response or an empty list returns early, leaving any earlier adapter and its items in
     * place. Otherwise a new vertical layout manager and adapter are set, and the adapter is given
     * the currently saved care home id.
     */
    private fun onCareHomesLoaded(careHomes: CareHomeResponse?) {
        val homecaresList = careHomes?.homecaresList
        if (homecaresList.isNullOrEmpty())
            return
        rvCareHomes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rvCareHomes.adapter = CareHomeAdapter(homecaresList, manageCareHomesViewModel.getCareHomeId(), this)


    }


    /**
     * VISIBLE shows the dialog and GONE dismisses it; any other value, including null, leaves it
     * as it is.
     */
    private fun onLoadingStateChanged(prState: Visibility?) {
        if (prState == Visibility.VISIBLE) {
            loadingDialog.show(this)
        } else if (prState == Visibility.GONE) {
            loadingDialog.dismiss()
        }


    }


}
