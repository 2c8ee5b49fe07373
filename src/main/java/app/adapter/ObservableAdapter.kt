/*
 * Shows observation tiles, each with a title and an optional icon. Every tile's height is forced
 * to itemHeight. Tapping a tile passes its ObservationModel to the ObservableClickListener. Item
 * ids come from each observation's id.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ObservationModel
import com.valreto.kitchen.R
import app.support.nullToEmpty

class ObservableAdapter(
    private var context: Context,
    private var observerItems: List<ObservationModel>,
    private var itemWidth: Int,
    private var itemHeight: Int,
    private var listner: ObservableClickListener
): RecyclerView.Adapter<ObservableAdapter.ObservableViewHolder>() {

    inner class ObservableViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var titleView: TextView = itemView.findViewById(R.id.tv_observationItem)
        var iconView: ImageView = itemView.findViewById(R.id.img_observationItem)
    }

    /**
     * The position is the one captured when the row was last bound.
     */
    private fun notifyObservableClick(position: Int, @Suppress("UNUSED_PARAMETER") view: View){
        listner.onObservableSelected(observerItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservableViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.observable_item_viewpager, parent, false)
        // The params are not null here because inflating against the parent gives the view that
        // parent's layout params.
        val param = view.layoutParams
        param.height = itemHeight
        view.layoutParams = param
        return ObservableViewHolder(view)
    }

    override fun getItemCount(): Int {
        return observerItems.size
    }

    override fun getItemId(position: Int): Long {
        // A null observationID maps to 0.
        return observerItems[position].observationID?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: ObservableViewHolder, position: Int) {
        holder.titleView.text = nullToEmpty(observerItems[position].title)
        // A null drawable id passes null to the image view, which clears any icon left from a
        // recycled tile.
        holder.iconView.setImageDrawable(observerItems[position].drawable?.run {
            context.resources.getDrawable(this)
        })
        holder.itemView.setOnClickListener { v -> notifyObservableClick(position, v) }
    }

    interface ObservableClickListener{
        fun onObservableSelected(item: ObservationModel)
    }
}
