/*
 * Shows the incidents screen: it sets the header title and places an IncidentsFragment into
 * frameIncident. It closes the activity from both the header back button and system Back.
 */
package com.valreto.kitchen.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import base.BaseActivity
import com.valreto.kitchen.R
import app.observation.IncidentsFragment
import javax.inject.Inject
import app.preferences.Preferences

class IncidentsActivity : BaseActivity() {
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView

    @Inject
    lateinit var preferences: Preferences

    private fun initViews() {
        tvProfileNm = findViewById(R.id.tvProfileNm)
        llBack = findViewById(R.id.llBack)
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incidents)
        initViews()
        tvProfileNm.text = getString(R.string.incidents)
        // The header back button routes through onBackPressed, which is overridden below to
        // finish.
        llBack.setOnClickListener { view: View? -> onBackClicked(view) }
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(
            R.id.frameIncident,
            IncidentsFragment.Companion.create(),
            ""
        )
        // Because onBackPressed finishes the activity, Back never pops this entry; the whole
        // screen closes instead.
        ft.addToBackStack("")
        ft.commit()
    }

    /**
     * Replaces the default handling, so Back skips fragment pops and closes the activity at once.
     */
    override fun onBackPressed() {
        finish()
    }
}
