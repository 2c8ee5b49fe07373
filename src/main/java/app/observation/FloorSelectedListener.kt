package app.observation

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.model.ResidentsFloorList

class FloorSelectedListener(private val floors: List<ResidentsFloorList>,private val fragment:ObservationsFragment2) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The floor is chosen by its floorType text, so these labels must match exactly.
        val floorName = floors[position].floorType
        if (floorName == "All Residents") {
            fragment.loadingResidents = false
            fragment.showAllResidents=true
            // "All Residents" stores floor id 0 but fetches with -1.
            fragment.preferences.selectedFloorId=0
            fragment.observationsViewModel.fetchCategoryObservations(-1) // All residents
        } else if (floors[position].floorType == "Allocated") {
            // "Allocated" redraws from myResidents and fetches nothing. residentsGrid!! throws if
            // the grid is unset.
            fragment.showAllResidents=true
            fragment.loadingResidents = true
            fragment.updateResidentsGrid(
                fragment.myResidents,
                fragment.residentsGrid!!
            )
        } else {
            fragment.loadingResidents = false
            fragment.showAllResidents=true
            Log.e("TAG", floors[position].floorID.toString())
            fragment.preferences.selectedFloorId=floors[position].floorID
            // floorID!! throws on null. The null would already have been stored in preferences by
            // then.
            fragment.observationsViewModel.fetchCategoryObservations(floors[position].floorID!!)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
