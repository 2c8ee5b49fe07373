/*
 * Fills a dropdown with the incident type text of each entry, using the position as the item id.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.TypeOfIncidentList as TypeOfIncident
import app.support.nullToEmpty
import com.valreto.kitchen.R

/**
 * TypeOfIncident is an import alias for TypeOfIncidentList.
 */
class IncidentTypeSpinnerAdapter(
    private var context: Context,
    private var items: List<TypeOfIncident>
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(p0: Int): Any {
        return items[p0]
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }

    override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
        // A new view is inflated on every call, and the recycled view in p1 is unused.
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, p2, false)
        val spinnerOptions = view.findViewById<TextView>(R.id.tv_SpinnerItem)

        spinnerOptions.text = nullToEmpty(items[p0].incidentType)
        return view
    }
}
