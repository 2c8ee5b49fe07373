/*
 * Adapts a list of observation entries for a list widget, showing each entry as a row with a title
 * and a round profile picture. getView reuses a recycled row when one is passed in and fills it.
 * Row taps go to ResidenceSelectionListener as a bare position, so the caller looks the entry up
 * itself.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.model.ObservationModel
import app.support.getProfileImageBaseUrl
import app.support.nullToEmpty
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class ResidenceAdapter(
    private var context: Context,
    private var residenceList: List<ObservationModel>?,
    private var allResidenceListner: ResidenceSelectionListener
) : BaseAdapter() {
    /**
     * Expects residenceList to be non-null; a null list throws here and in getItem.
     */
    override fun getCount(): Int {
        return residenceList!!.size
    }

    override fun getItem(position: Int): Any {
        return residenceList!![position]
    }

    /**
     * Uses the entry's observationID as the row id, falling back to 0, so entries without an id
     * all share id 0.
     */
    override fun getItemId(position: Int): Long {
        return (residenceList?.get(position)?.observationID ?: 0).toLong()
    }

    interface ResidenceSelectionListener {
        fun onResidenceSelected(position: Int)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        // Inflates a new row only when no recycled view is given; otherwise the old row's views
        // are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.observation_observervation_residents_item, parent, false)
        }
        val txtResidentName = convertView!!.findViewById<View>(R.id.tv_observationItem) as TextView
        val imgResident = convertView.findViewById<View>(R.id.img_observationItem) as ImageView
        txtResidentName.text = nullToEmpty(residenceList?.get(position)?.title)

        Glide.with(context).load(getProfileImageBaseUrl()+residenceList?.get(position)?.ProfilePic)
            .placeholder(R.drawable.ic_profile)
            .circleCrop()
            .error(R.drawable.ic_profile)
            .into(imgResident)
        // A fresh listener is set on every call, so a recycled row reports its current position,
        // not the one it was built for.
        convertView.setOnClickListener { view ->
            allResidenceListner.onResidenceSelected(
                position
            )
        }
        return convertView
    }
}
