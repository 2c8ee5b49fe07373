/*
 * Handles a floor chosen in a spinner. The chosen entry's FloorType picks one of three paths,
 * which update the fragment's flags and saved floor id and then either fetch observations or
 * redraw the resident grid from data the fragment already holds. The position indexes floors
 * directly, so floors must follow the adapter's order.
 */
package app.observation

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.model.ResidentsFloorList

class FloorSelectedListener(private val floors: List<ResidentsFloorList>,private val fragment:ObservationsFragment2) :
    AdapterView.OnItemSelectedListener {

    /**
     * showAllResidents becomes true on every path, and only "Allocated" sets isLoadingResidents to
     * true.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val floorName = floors[position].FloorType
        if (floorName == "All Residents") {
            fragment.isLoadingResidents = false
            fragment.showAllResidents=true
            // The saved id is 0 while the fetch uses -1, so the stored value and the fetch
            // argument differ for this entry.
            fragment.preferences.selectedFloorId=0
            fragment.viewModel.fetchCategoryObservations(-1) // All residents
        } else if (floors[position].FloorType == "Allocated") {
            // "Allocated" redraws from myResidents and fetches nothing. allResidentsGrid!! throws if
            // the grid is unset.
            fragment.showAllResidents=true
            fragment.isLoadingResidents = true
            fragment.showResidentGrid(
                fragment.myResidents,
                fragment.allResidentsGrid!!
            )
        } else {
            fragment.isLoadingResidents = false
            fragment.showAllResidents=true
            Log.e("TAG", floors[position].FloorID.toString())
            // FloorID!! throws on null, before anything is stored in preferences.
            fragment.preferences.selectedFloorId=floors[position].FloorID!!
            fragment.viewModel.fetchCategoryObservations(floors[position].FloorID!!)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
