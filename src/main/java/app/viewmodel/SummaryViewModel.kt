/*
 * Streams sync summary counts from the local repository into summary. Visibility is shown on
 * subscribe and hidden on each emission or error, and failure text goes to message. Work runs on
 * the io scheduler and handlers run on the main thread, and the caller owns the
 * CompositeDisposable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.dao.RxDataRepository
import app.model.NeedToSyncCountModel
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SummaryViewModel(private val dbHelper: RxDataRepository) {

    val visibility = MutableLiveData<Visibility>()

    val message = MutableLiveData<String>()

    val summary = MutableLiveData<NeedToSyncCountModel>()

    fun loadSummary(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(dbHelper.observeSummaryCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    visibility.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleSummary(it)
                }, {
                    handleError(it)
                }))
    }

    private fun handleSummary(response: NeedToSyncCountModel) {
        visibility.value = Visibility.GONE
        summary.value = response
    }

    private fun handleError(error: Throwable) {
        visibility.value = Visibility.GONE
        // With no message, toString gives the class name; for example, a bare NullPointerException
        // yields java.lang.NullPointerException, so message is never null.
        message.value = error.message ?: error.toString()
    }

}
