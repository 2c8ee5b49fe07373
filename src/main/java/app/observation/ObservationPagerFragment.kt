/*
 * Shows one category of observations as a three-column grid and passes taps on grid items to the
 * host activity. The page index comes from the fragment arguments and selects a list from the
 * activity-scoped ObservationViewModel. The grid is built only after the first layout pass,
 * because the item size is taken from the measured root layout. Clicks go from ObservableAdapter
 * to the anonymous layout listener, and from there to clickReceived, which onAttach takes from the
 * host.
 */
package app.observation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ObservableAdapter
import app.base.BaseFragment
import app.di.ViewModelFactory
import app.model.ObservationModel
import app.viewmodel2.ObservationViewModel
import com.valreto.kitchen.R

class ObservationPagerFragment : BaseFragment() {

    lateinit var clickReceived: ObservationClickListener

    interface ObservationClickListener {
        fun onObservationClicked(observableModel: ObservationModel?)
    }



    /**
     * Attaching fails with a RuntimeException unless the host context implements
     * ObservationClickListener. Because of that, clickReceived is always set before any grid click
     * can reach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ObservationClickListener) {
            clickReceived = context
        } else {
            throw RuntimeException("$context must implement FragmentAListener")
        }
    }

    /**
     * Nothing in this class assigns this field. It must be set before onCreateView runs, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var rv_recyclerView: RecyclerView
    lateinit var lay_main: LinearLayout
    private lateinit var observationsViewModel: ObservationViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_view_pager_supporting, container, false)
        // The ViewModel is fetched with the activity as owner, so every pager page shares one
        // ObservationViewModel and its observationsByCategory.
        observationsViewModel = activity!!.let {
            ViewModelProvider(it, viewModelFactory).get(ObservationViewModel::class.java)
        }
        rv_recyclerView = rootView.findViewById(R.id.rv_PagerFragmentRecyclerView)
        lay_main = rootView.findViewById(R.id.pagerFragmentLayout)
        // The arguments must be present, as set by newInstance. The position is the key into
        // observationsByCategory, and a null map or missing key gives a null list, which the
        // adapter receives as an empty list.
        val position =  arguments!!.getInt(ItemsKey)
        val observationList = observationsViewModel.observationsByCategory?.get(position)
        val vto: ViewTreeObserver = lay_main.getViewTreeObserver()

        // Measured sizes are zero until layout has run, so the adapter is created in
        // onGlobalLayout. The same anonymous object also serves as the adapter's click listener.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener,
            ObservableAdapter.ObservableClickListener {
            override fun onObservableSelected(observableModel: ObservationModel) {
                clickReceived.onObservationClicked(observableModel)
            }

            override fun onGlobalLayout() {
                // The listener removes itself on its first call. Without this, every later layout
                // pass would build a new layout manager and adapter.
                lay_main.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val width: Int = lay_main.getMeasuredWidth()
                val height: Int = lay_main.getMeasuredHeight()
                rv_recyclerView.setHasFixedSize(true)
                val gridLayoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                rv_recyclerView.setLayoutManager(gridLayoutManager)
                // The adapter gets the full measured width and a quarter of the measured height as
                // item height. For example, an 800 px tall layout gives 200 px rows.
                val gridAdapter = ObservableAdapter(
                    requireActivity().getApplicationContext(),
                    observationList ?: ArrayList(),
                    width,
                    height / 4,  // item height
                    this
                )
                rv_recyclerView.setAdapter(gridAdapter)
                gridAdapter.notifyDataSetChanged()
            }
        })
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is called on an existing instance. It returns a new fragment whose arguments hold
     * itemId under ItemsKey, which onCreateView reads back as the page position.
     */
    fun newInstance(itemId: Int): ObservationPagerFragment? {
        val observationPagerFragment = ObservationPagerFragment()
        val args = Bundle()
        args.putInt(ItemsKey, itemId)
        observationPagerFragment.setArguments(args)
        return observationPagerFragment
    }

    companion object {
        private const val ItemsKey = "ItemsKey"
    }
}
