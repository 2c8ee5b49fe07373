package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.FeedbackDetailModel
import app.model.FeedbackDishWithResidents
import app.model.FeedbackModel
import app.model.Result
import app.support.ModelMapper
import app.support.Visibility

/**
 * Feedback is fetched from the API, written to the local database, then read back from there.
 * dishFeedbacks is only ever filled from database rows, never straight from the API reply.
 */
class DishFeedbackViewModel(
    private val apiService: ApiService,
    private val dbHelper: RxDataRepository
) {
    val loadingState = q_2<Visibility>()
    val errorMessage = q_2<String>()
    val dishFeedbacks = q_2<List<FeedbackModel>>()
    val needsSync = q_2<Boolean>()
    val syncComplete = q_2<Boolean>()

    fun loadFeedbackFromDb(
        disposables: y6.a_2,
        date: String
    ) {
        val disposable = dbHelper.observeTimetable(date)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingFromDb(it)
            }
            .k(
                { onDbFeedbackLoaded(it) },
                { onDbFeedbackError(it) }
            )

        disposables.a(disposable)
    }

    /**
     * storeDate becomes the date stored on each row and the date later used for the reload. dbDate
     * is only used to build the dish item ids.
     */
    fun fetchFeedback(
        disposables: y6.a_2,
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
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingFromApi(it)
            }
            .k(
                { onApiFeedbackLoaded(disposables, storeDate, dbDate, it) },
                { onApiFeedbackError(it) }
            )

        disposables.a(disposable)
    }

    /**
     * Builds one FeedbackModel per dish and carries that dish's residents along with it.
     */
    private fun mapFeedbackList(it: List<FeedbackDishWithResidents>) {
        loadingState.m(Visibility.GONE)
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
        dishFeedbacks.m(feedbackList)
    }


    // Stores the fetched dishes and their feedback locally, then reloads them from the database
    private fun syncFeedback(
        disposables: y6.a_2,
        date: String,
        dbDate: String,
        result: List<FeedbackModel>?
    ) {
        // Each dish id is its dishID plus "_" and dbDate. For example, dishID "7" with dbDate "x"
        // gives "7_x". Its feedback rows point back to the dish through relationId.
        val dishOnline = mutableListOf<FeedbackDetailModel>()
        val feedbackOnline = mutableListOf<FeedbackDetailModel>()
        // With a null result both lists stay empty, but the empty batch is still saved, and that
        // save still triggers the reload.
        result?.forEach { feedback ->
            val itemId = feedback.dishID + "_$dbDate"
            val dish = ModelMapper.toDishItem(feedback, itemId, date)
            dishOnline.add(dish)
            // These rows come from the server, so needToSync is cleared. The response objects are
            // changed in place before they are saved.
            feedback.feedbackResponse?.forEach { feedbackResponse ->
                feedbackResponse.date = date
                feedbackResponse.relationId = itemId
                feedbackResponse.needToSync = false
                feedbackOnline.add(feedbackResponse)
            }
        }
        val disposable = dbHelper.saveFeedbackBatch(dishOnline, feedbackOnline)
            .m(n7.a_2.b())
            .i(x6.a_2.a())
            .c {
                showLoadingForSync(it)
            }
            .k({
                onSyncInserted(disposables, date, it)
            }, {
                onSyncError(it)
            })
        disposables.a(disposable)
    }

    private fun showLoadingFromDb(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onDbFeedbackLoaded(it: List<FeedbackDishWithResidents>) {
        mapFeedbackList(it)
    }

    private fun onDbFeedbackError(it: Throwable) {
        onFeedbackError(it)
    }

    private fun showLoadingFromApi(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onApiFeedbackLoaded(
        disposables: y6.a_2,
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
        disposables: y6.a_2,
        date: String,
        integer: Int?
    ) {
        onSyncComplete(disposables, date)
    }

    private fun showLoadingForSync(disposable: y6.b_2) {
        loadingState.m(Visibility.VISIBLE)
    }

    private fun onSyncError(it: Throwable) {
        onFeedbackError(it)
    }

    private fun onFeedbackError(it: Throwable) {
        loadingState.m(Visibility.GONE)
        errorMessage.m(it.localizedMessage)
    }

    private fun onStoredFeedbackLoaded(
        disposables: y6.a_2,
        storeDate: String,
        dbDate: String,
        it: Result<List<FeedbackModel>>?
    ) {
        // Loading is hidden here and shown again when the save starts.
        loadingState.m(Visibility.GONE)
        syncFeedback(disposables, storeDate, dbDate, it?.data)
    }

    /**
     * Reloads with the same date the rows were saved under, so the batch just saved is what gets
     * read back.
     */
    private fun onSyncComplete(disposables: y6.a_2, date: String) {
        loadingState.m(Visibility.GONE)
        loadFeedbackFromDb(disposables, date)
    }
}
