package app.viewmodel

import androidx.lifecycle.MutableLiveData as q_2
import app.dao.RxDataRepository
import app.model.NeedToSyncCountModel
import app.support.Visibility
import io.reactivex.disposables.CompositeDisposable as a_2

class SummaryViewModel(private val dbHelper: RxDataRepository) {

    val visibility = q_2<Visibility>()

    val message = q_2<String>()

    val summary = q_2<NeedToSyncCountModel>()

    fun loadSummary(mCompositDisposible: a_2) {
        mCompositDisposible.a(dbHelper.observeSummaryCounts()
                .m(n7.a_2.b())
                .i(x6.a_2.a())
                .c {
                    visibility.m(Visibility.VISIBLE)
                }
                .k({
                    handleSummary(it)
                }, {
                    handleError(it)
                }))
    }

    /**
     * Success and error both set visibility to GONE, so the VISIBLE set at the start is cleared
     * either way. summary changes only on success.
     */
    private fun handleSummary(response: NeedToSyncCountModel) {
        visibility.m(Visibility.GONE)
        summary.m(response)
    }

    private fun handleError(error: Throwable) {
        visibility.m(Visibility.GONE)
    }

}
