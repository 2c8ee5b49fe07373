/*
 * Hosts an observation-entry screen. onCreate reads the resident and category extras, creates
 * ObservationsFragment2 from them and adds it to the frame container, then marks the shared view
 * model as having unsaved changes. Clicks from the observation pager and calls through
 * VoidCallback are forwarded to that fragment, so both depend on onCreate having assigned it. The
 * header back button and the system back press both open a confirmation dialog instead of leaving
 * directly, and only its yes button sets RESULT_OK and finishes the activity.
 */
package com.valreto.kitchen.ui.activity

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
import app.callback.VoidCallback
import com.valreto.kitchen.R
import app.di.ViewModelFactory
import app.model.ObservationModel
import app.observation.ObservationPagerFragment
import app.observation.ObservationsFragment2
import app.viewmodel2.ObservationViewModel as ObservationsViewModel
import base.BaseActivity

class NewObservationActivity : BaseActivity(), ObservationPagerFragment.ObservationClickListener,
    VoidCallback {

    private lateinit var observationsFragment: ObservationsFragment2
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var observationsViewModel: ObservationsViewModel
    private val backLayout by lazy { findViewById<LinearLayout>(R.id.llBack) }
    private val profileName by lazy { findViewById<TextView>(R.id.tvProfileNm) }

    /**
     * Forwards the VoidCallback call to the hosted fragment; observationsFragment is lateinit, so
     * this must not run before onCreate.
     */
    override fun invoke() {
        observationsFragment.invoke()
    }

    private fun onBackClick(view: View) {
        showExitDialog()
    }

    private fun showExitDialog() {
        val dialog =
            LayoutInflater.from(this).inflate(R.layout.observation_exit_dialog, null, false)
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through its three buttons.
        val d = AlertDialog.Builder(this)
            .setView(dialog)
            .setCancelable(false)
            .show()
        // The transparent window background removes the default dialog background behind the
        // inflated layout.
        d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val title = dialog.findViewById<TextView>(R.id.tv_exitDialog_title)
        val yesBtn = dialog.findViewById<AppCompatButton>(R.id.btn_exitDialog_yes)
        val noBtn = dialog.findViewById<AppCompatButton>(R.id.btn_exitDialog_no)
        val closeBtn = dialog.findViewById<ImageView>(R.id.img_cancelDialogClose)

        yesBtn.setOnClickListener {
            onExitConfirmed(d, it)
        }

        noBtn.setOnClickListener {
            onExitCancelled(d, it)
        }

        closeBtn.setOnClickListener {
            onCloseClicked(d, it)
        }
    }

    private fun onExitConfirmed(dialog: AlertDialog, view: View) {
        setResult(RESULT_OK)
        // finish only schedules the activity's destruction, so the dismiss after it still runs and
        // closes the dialog.
        finish()
        dialog.dismiss()
    }

    private fun onExitCancelled(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onCloseClicked(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Routes the system back press to the same dialog as the header back button. Because super is
     * not called, the back press neither finishes the activity nor pops the fragment back stack.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_observation)

        profileName.text = getString(R.string.new_observation)

        observationsViewModel =
            ViewModelProvider(this, viewModelFactory)[ObservationsViewModel::class.java]

        // Set at creation, before the user has entered anything.
        observationsViewModel.hasUnsavedChanges = true

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        /* fetch intent vars */
        val residentId = intent.getStringExtra("residentId") ?: ""
        // Missing extras fall back to empty strings, so newInstance always receives non-null
        // values.
        val categoryId = intent.getStringExtra("categoryId") ?: ""
        val residentName = intent.getStringExtra("residentName") ?: ""
        val residentAge = intent.getStringExtra("residentAge") ?: ""
        val imageUrl = intent.getStringExtra("profilePic") ?: ""
        /* end fetch intent vars */

        observationsFragment = ObservationsFragment2.newInstance(
            residentId,
            categoryId,
            residentName,
            residentAge,
            imageUrl
        )
        fragmentTransaction.add(
            R.id.frameLaayout,
            observationsFragment,
            ""
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

        backLayout.setOnClickListener { onBackClick(it) }
    }

    override fun onObservationClicked(observationModel: ObservationModel?) {
        try {
            // Passes the clicked model on to the hosted fragment, with false as the second
            // argument.
            observationsFragment.openAddObservation(observationModel!!, false)
        } catch (e: java.lang.Exception) {
        }
    }
}
