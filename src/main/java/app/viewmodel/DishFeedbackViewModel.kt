/*
 * Keeps dish feedback for a date in a local database and shows it only from there. fetchFeedback
 * pulls consolidated feedback from the API, and syncFeedback turns it into dish and feedback rows
 * and saves them as one batch. On success, loadFeedbackFromDb reads the stored dishes for
 * storeDate and maps them into dishFeedbacks, so the screen receives only data that has passed
 * through the database. Each stage runs on the io scheduler, reports on the main thread, toggles
 * the shared loadingState and sends failures to errorMessage. The caller's CompositeDisposable is
 * passed along the chain, and every subscription is added to it.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.FeedbackDetailModel
import app.model.FeedbackDishWithResidents
import app.model.FeedbackModel
import app.model.OffFeedbackModel
import app.model.Result
import app.support.toDishItem
import app.support.Visibility
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DishFeedbackViewModel(
    private val apiService: ApiService,
    private val dbHelper: RxDataRepository
) {
    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val dishFeedbacks = MutableLiveData<List<FeedbackModel>>()
    val needsSync = MutableLiveData<Boolean>()
    val syncComplete = MutableLiveData<Boolean>()

    /**
     * Reads the stored dishes with their residents for one date; loadingState goes VISIBLE here
     * and GONE again in mapFeedbackList or onFeedbackError.
     */
    fun loadFeedbackFromDb(
        disposables: CompositeDisposable,
        date: String
    ) {
        val disposable = dbHelper.observeTimetable(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingFromDb(it)
            }
            .subscribe(
                { onDbFeedbackLoaded(it) },
                { onDbFeedbackError(it) }
            )

        disposables.add(disposable)
    }

    /**
     * date and careHomeId go to the API. storeDate is the date stamped on saved rows and the one
     * reloaded afterwards, while dbDate only feeds the row ids.
     */
    fun fetchFeedback(
        disposables: CompositeDisposable,
        date: String,
        storeDate: String,
        dbDate: String,
        careHomeId: String
    ) {
        val disposable = apiService
            .getConsolidatedFeedback(
                careHomeId,
                date
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingFromApi(it)
            }
            .subscribe(
                { onApiFeedbackLoaded(disposables, storeDate, dbDate, it) },
                { onApiFeedbackError(it) }
            )

        disposables.add(disposable)
    }

    /**
     * Turns each joined row into a FeedbackModel, copying the dish fields from feedback and
     * attaching its residents list; an empty input publishes an empty list.
     */
    private fun mapFeedbackList(it: List<FeedbackDishWithResidents>) {
        loadingState.value = Visibility.GONE
        val feedbackList = it.map { item ->
            FeedbackModel(
                item.feedback.dishID,
                item.feedback.colorCode,
                item.feedback.dishName,
                item.feedback.orderAvgRating,
                item.feedback.dishType,
                item.feedback.mediaPath,
                item.feedback.mediaName,
                item.feedback.mediaOriginalName,
                item.residents
            )
        }
        dishFeedbacks.value = feedbackList
    }


    // Stores the fetched dishes and their feedback locally, then reloads them from the database
    private fun syncFeedback(
        disposables: CompositeDisposable,
        date: String,
        dbDate: String,
        result: List<FeedbackModel>?
    ) {
        val dishOnline = mutableListOf<OffFeedbackModel>()
        val feedbackOnline = mutableListOf<FeedbackDetailModel>()
        // A null result leaves both lists empty, but the batch save and the reload from the
        // database still run.
        result?.forEach { feedback ->
            val itemId = feedback.dishID + "_$dbDate"
            val dish = feedback.toDishItem(itemId, date)
            dishOnline.add(dish)
            feedback.feedbackResponse?.forEach { feedbackResponse ->
                feedbackResponse.date = date
                feedbackResponse.relationId = itemId
                // Rows that came from the server are marked as not needing a sync.
                feedbackResponse.isNeedToSync = false
                feedbackOnline.add(feedbackResponse)
            }
        }
        // The dish and feedback rows are saved in one call; the reload only starts once this save
        // reports success.
        val disposable = dbHelper.saveFeedbackBatch(dishOnline, feedbackOnline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingForSync(it)
            }
            .subscribe({
                onSyncInserted(disposables, date, it)
            }, {
                onSyncError(it)
            })
        disposables.add(disposable)
    }

    private fun showLoadingFromDb(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onDbFeedbackLoaded(it: List<FeedbackDishWithResidents>) {
        mapFeedbackList(it)
    }

    private fun onDbFeedbackError(it: Throwable) {
        onFeedbackError(it)
    }

    private fun showLoadingFromApi(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onApiFeedbackLoaded(
        disposables: CompositeDisposable,
        storeDate: String,
        dbDate: String,
        it: Result<List<FeedbackModel>>?
    ) {
        onStoredFeedbackLoaded(disposables, storeDate, dbDate, it)
    }

    private fun onApiFeedbackError(it: Throwable) {
        onFeedbackError(it)
    }

    private fun onSyncInserted(
        disposables: CompositeDisposable,
        date: String,
        integer: Int?
    ) {
        onSyncComplete(disposables, date)
    }

    private fun showLoadingForSync(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onSyncError(it: Throwable) {
        onFeedbackError(it)
    }

    private fun onFeedbackError(it: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = it.localizedMessage
    }

    private fun onStoredFeedbackLoaded(
        disposables: CompositeDisposable,
        storeDate: String,
        dbDate: String,
        it: Result<List<FeedbackModel>>?
    ) {
        // The loader is hidden here, and syncFeedback shows it again as soon as the save
        // subscribes.
        loadingState.value = Visibility.GONE
        syncFeedback(disposables, storeDate, dbDate, it?.data)
    }

    /**
     * Reloads from the database with storeDate, so dishFeedbacks reflects the rows just saved.
     */
    private fun onSyncComplete(disposables: CompositeDisposable, date: String) {
        loadingState.value = Visibility.GONE
        loadFeedbackFromDb(disposables, date)
    }
}
