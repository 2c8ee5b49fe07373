/*
 * Shows each QuickIconsModel entry as an icon taken from its drawable, with its value as the
 * label, in a quick_icons_item row. Binding only copies these two fields, so the adapter keeps no
 * state beyond the list it was given.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.QuickIconsModel
import com.valreto.kitchen.R

class QuickIconsAdapter(
    private val context: Context,
    private val icons: List<QuickIconsModel>
) : RecyclerView.Adapter<QuickIconsAdapter.IconViewHolder>() {

    override fun getItemCount(): Int = icons.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.icon.setImageDrawable(icons[position].drawable)
        holder.label.text = icons[position].value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.quick_icons_item, parent, false)
        return IconViewHolder(view)
    }

    /**
     * Looks up the icon and label views once per holder.
     */
    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val icon: ImageView = itemView.findViewById(R.id.img_quickIconItem)

        val label: TextView = itemView.findViewById(R.id.tv_quickIconItem)

    }
}
