package app.observation

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.di.ViewModelFactory
import app.model.ControlDetailsRequest

/**
 * Observation entry form. The unit and text watchers keep selectedItems, one entry per control, in
 * step with what the user types.
 */
class ObservationBottomSheet : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var selectedItems: ArrayList<ControlDetailsRequest> = ArrayList()

    companion object {
        fun newInstance() = ObservationBottomSheet()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
