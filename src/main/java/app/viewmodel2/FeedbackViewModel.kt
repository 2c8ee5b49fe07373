/*
 * Loads dish feedback for the day held in selectedCalendar, choosing a network fetch or a local
 * database read through the injected repository depending on connectivity. The public properties
 * hold the repository's own objects, taken once at construction, so screens observe whatever the
 * repository produces. Every load first schedules session work, and requests are tracked in one
 * CompositeDisposable that is cleared when the ViewModel is destroyed.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.preferences.Preferences
import app.support.NetworkUtils
import app.support.SessionWorkScheduler
import app.viewmodel.DishFeedbackViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedbackViewModel(
    application: Application,
    private val feedbackRepo: DishFeedbackViewModel,
    private val preferences: Preferences
) : AndroidViewModel(application) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Starts at the current time; callers move it before loadFeedback, because both date strings
     * come from it and not from the date argument.
     */
    var selectedCalendar: Calendar = Calendar.getInstance()
    val loading = MutableLiveData<Boolean>()

    var feedbackItems = feedbackRepo.loadingState
        private set
    var summary = feedbackRepo.errorMessage
        private set

    var feedbackList = feedbackRepo.dishFeedbacks
        private set
    var submitted = feedbackRepo.needsSync
        private set

    var saved = feedbackRepo.syncComplete
        private set

    fun getUserName(): String {
        return preferences.userName
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun loadFeedback(date: String) {
        SessionWorkScheduler.scheduleSessionWork(getApplication<Application>().applicationContext)
        if(NetworkUtils.isOnline(getApplication<Application>().applicationContext)){
            // Locale.ENGLISH keeps ASCII digits whatever the device locale; for day 7 of month 9
            // these patterns give 09/07/ plus the four-digit year, and 07_09.
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val resultFormat = SimpleDateFormat("dd_MM", Locale.ENGLISH)
            val eventDate = format.format(selectedCalendar.time)
            val eventDate2 = resultFormat.format(selectedCalendar.time)
            feedbackRepo.fetchFeedback(disposables, date,eventDate,eventDate2,preferences.careHomeId)
        }
        else {
            // Offline, the date argument is ignored and only the MM/dd/yyyy form is used for the
            // database lookup.
            val eventDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val eventDate = eventDateFormat.format(selectedCalendar.time)
            feedbackRepo.loadFeedbackFromDb(disposables,eventDate)

        }
    }

}
