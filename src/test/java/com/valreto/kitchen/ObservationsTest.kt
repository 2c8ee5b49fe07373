package com.valreto.kitchen

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.observation.ObservationBottomSheet
import com.valreto.kitchen.ui.activity.NewObservationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObservationsTest {

    /** Opens NewObservationActivity with the extras ResidentDetailsFragment passes. */
    private fun openNewObservation(residentId: String, categoryId: String = ""): NewObservationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewObservationActivity::class.java)
            .putExtra("residentId", residentId).putExtra("categoryId", categoryId)
            .putExtra("residentName", "Resident $residentId").putExtra("residentAge", "Age 80").putExtra("profilePic", "")
        return Robolectric.buildActivity(NewObservationActivity::class.java, intent).setup().get()
    }

    private fun NewObservationActivity.tiles(): RecyclerView? =
        findViewById<View>(android.R.id.content).let { root -> findAll(root).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rv_PagerFragmentRecyclerView && (it.adapter?.itemCount ?: 0) > 0 } }

    private fun findAll(v: View): List<View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    @Test
    fun recordsAnObservationForAResident() {
        signIn("manager", "Manager@123")
        val activity = openNewObservation("101")
        waitUntil { activity.tiles()?.findViewHolderForAdapterPosition(0) != null }
        val tiles = activity.tiles()!!
        println("tiles: " + tiles.adapter!!.itemCount)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ADD_OBS") is ObservationBottomSheet }
    }
}
