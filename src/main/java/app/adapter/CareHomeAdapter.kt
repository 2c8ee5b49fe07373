/*
 * Shows care homes as cards and marks the one whose CareHomeID equals selectedId with a visible
 * image. A tap on any other card passes that CareHome to the ResultListener. The list and
 * selectedId are fixed at construction, so the marked row can only change when a new adapter is
 * built.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import app.model.CareHome
import com.valreto.kitchen.R

class CareHomeAdapter(private val careHomes: List<CareHome>, private val selectedId: Int, private val careHomeAdapterInterface: ResultListener) :
    RecyclerView.Adapter<CareHomeAdapter.CareHomeViewHolder>() {

    class CareHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cvCareHome)
        val nameView: TextView = itemView.findViewById(R.id.tvCareHomeName)
        val selectedView: ImageView = itemView.findViewById(R.id.ivSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareHomeViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.row_item_care_home, parent, false)
        return CareHomeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return careHomes.size
    }

    override fun onBindViewHolder(holder: CareHomeViewHolder, i: Int) {
        // INVISIBLE rather than GONE keeps the image's space in the layout, whichever row is
        // selected.
        if (selectedId == careHomes[i].CareHomeID) {
            holder.selectedView.visibility = View.VISIBLE
        } else {
            holder.selectedView.visibility = View.INVISIBLE
        }
        holder.nameView.text = careHomes[i].LocationName
        // The lambda reads careHomes[i] using the position i from this bind. Tapping the already
        // selected home returns early, so the listener only fires for a different home.
        holder.cardView.setOnClickListener {
            if (selectedId == careHomes[i].CareHomeID) {
                return@setOnClickListener
            }
            careHomeAdapterInterface.onResult(careHomes[i])
        }
    }
}
