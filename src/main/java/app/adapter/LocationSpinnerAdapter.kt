/*
 * Feeds spinner rows for incident locations, showing each locationName through nullToEmpty in the
 * spinner_item layout. Item ids are simply list positions, and getItem returns the model object so
 * the caller can cast it back.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import app.model.LocationOfIncidentList

import com.valreto.kitchen.R

import app.support.nullToEmpty

class LocationSpinnerAdapter(
    private val context: Context,
    private val items: List<LocationOfIncidentList>
) : BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A fresh row is inflated on every call, ignoring convertView. BaseAdapter routes drop-down
     * rows here too, so the closed spinner and its list look alike.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val text = view.findViewById<TextView>(R.id.tv_SpinnerItem)
        text.text = nullToEmpty(items[position].locationName)
        return view
    }
}
