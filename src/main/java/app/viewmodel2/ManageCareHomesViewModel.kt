/*
 * Exposes a care-home group's loading state, error message, details and count to the UI by reusing
 * the repository object's own LiveData, so every value the repository posts reaches observers of
 * this class directly. Construction wires those LiveData and then starts the first group load.
 * Both load methods first schedule session work and check connectivity; when offline they only
 * report false in networkAvailable and make no repository call. The selected care home ID is kept
 * in Preferences as a string.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.CareHomeResponse
import app.viewmodel.CareHomeGroupViewModel
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable

class ManageCareHomesViewModel(
    application: Application,
    private val manageCareHomesRepo: CareHomeGroupViewModel,
    private val preferences: Preferences
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()

    val networkAvailable = MutableLiveData<Boolean>()
    var careHomes = MutableLiveData<Visibility>()
        private set
    var message = MutableLiveData<String?>()
        private set
    var homeDetails = MutableLiveData<CareHomeResponse?>()
        private set
    var homeCount = MutableLiveData<Int>()
        private set

    /**
     * Property initializers and this block run in source order, so disposables and
     * networkAvailable already exist when loadCareHomes runs; the placeholder LiveData created
     * above are replaced here, so observers always get the repository's instances.
     */
    init {
        // Initialize LiveData with manageCareHomesRepo
        careHomes = manageCareHomesRepo.loadingState
        message = manageCareHomesRepo.errorMessage
        homeDetails = manageCareHomesRepo.careHomeGroup
        homeCount = manageCareHomesRepo.groupCount
        loadCareHomes()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription the repository added to disposables, so none keeps running
        // for a cleared ViewModel.
        disposables.clear()
    }

    // Get care home ID from preferences
    fun getCareHomeId(): Int {
        // Assumes the stored value parses as an Int, as saveCareHomeId writes it from one.
        return preferences.getCareHomeId().toInt()
    }

    // Refresh care homes data
    fun refreshCareHomes() {
        // Scheduled before the connectivity check, so it runs offline as well.
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            networkAvailable.value = true
            // A refresh reloads only the count, while loadCareHomes loads the group for the stored
            // group and user IDs.
            manageCareHomesRepo.loadGroupCount(disposables)
        } else {
            networkAvailable.value = false
        }
    }

    // Load care homes data
    fun loadCareHomes() {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)

        if (NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)) {
            networkAvailable.value = true
            manageCareHomesRepo.loadCareHomeGroup(disposables,
                preferences.getGroupId(), preferences.getUserId())
        } else {
            networkAvailable.value = false
        }
    }

    // Save care home ID to preferences
    fun saveCareHomeId(id: Int) {
        preferences.setCareHomeId(id.toString())
    }
}
