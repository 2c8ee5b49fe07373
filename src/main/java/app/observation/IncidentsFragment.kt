/*
 * Shows the incidents screen. Its one wired action opens LogIncidentActivity when the
 * llLogResident row is tapped. onCreateView inflates the layout, binds the row in onBindViews and
 * then attaches the click listener.
 */
package app.observation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.BaseFragment
import com.valreto.kitchen.R
import com.valreto.kitchen.ui.activity.LogIncidentActivity

class IncidentsFragment : BaseFragment() {
    lateinit var llLogResident: LinearLayoutCompat

    companion object {

        fun create(): IncidentsFragment {
            return IncidentsFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_incidents, container, false)

        onBindViews(view)

        // This is set after onBindViews because llLogResident is lateinit, and reading it earlier
        // throws.
        llLogResident.setOnClickListener { _lllogResidentClick(it) }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun _lllogResidentClick(view: View?) {
        // The activity is started from this fragment's own context, so it goes onto the host
        // activity's task.
        startActivity(Intent(requireContext(), LogIncidentActivity::class.java))
    }

    private fun onBindViews(view: View) {
        llLogResident =
            view.findViewById(R.id.llLogResident)
    }

}
