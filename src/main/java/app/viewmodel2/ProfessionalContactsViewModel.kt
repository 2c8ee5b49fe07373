/*
 * Loads professional contacts for a care home through the injected repository, but only while the
 * device is online; hasAccess tells the screen whether the load could run. The exposed properties
 * hold the repository's objects, and requests are tracked in a CompositeDisposable cleared on
 * destruction.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.viewmodel.ResidentListViewModel

class ProfessionalContactsViewModel(
    application: Application,
    private val professionalContactsRepo: ResidentListViewModel
) : AndroidViewModel(application) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    val hasAccess = MutableLiveData<Boolean>()


    var user = professionalContactsRepo.loadingState
        private set
    private var careHomeId = professionalContactsRepo.errorMessage
    var contacts = professionalContactsRepo.residents
        private set

    /**
     * Sets hasAccess at creation so the screen can react before the first load; setValue must run
     * on the main thread.
     */
    init {
        val isOnline = NetworkUtils.isOnline(getApplication<Application>().applicationContext)
        hasAccess.value = isOnline

    }

    fun loadContacts(careHomeId: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            hasAccess.value = true
            professionalContactsRepo.loadResidents(disposables, careHomeId)
        }
        else {
            // Offline, no request is made and the contact data keeps whatever it held before.
            hasAccess.value = false
        }

    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


}
