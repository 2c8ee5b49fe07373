/*
 * Lists residents involved in an incident, each with a name and edit, delete and list buttons.
 * Every button reports the row's position to the IndexListener: list calls onSelect, delete calls
 * onRemove, edit calls onUpdate. The list button appears only when the entry's IsImageAvailabe
 * value is 1.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexListener
import app.model.IncidentResidentInvolved
import com.valreto.kitchen.R

class IncidentResidentAdapter(
        private val incidentResidentInterface: IndexListener ,
        private val incidentResidentList: MutableList<IncidentResidentInvolved>
) : RecyclerView.Adapter<IncidentResidentAdapter.IncidentResidentViewHolder>() {
    inner class IncidentResidentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView = itemView.findViewById<TextView>(R.id.tvFullNameItem)
       private val editButton = itemView.findViewById<ImageView>(R.id.imgEditItem)
       private val deleteButton = itemView.findViewById<ImageView>(R.id.imgDeleteItem)
       private val listButton = itemView.findViewById<ImageView>(R.id.imgList)

        private fun onListClick(position: Int, view: View) {
            incidentResidentInterface.onSelect(position)
        }

        private fun onDeleteClick(position: Int, view: View) {
            incidentResidentInterface.onRemove(position)
        }

        private fun onEditClick(position: Int, view: View) {
            incidentResidentInterface.onUpdate(position)
        }

        /**
         * Each lambda captures the position given at bind time. The index reported is the row's
         * index as of its last bind.
         */
        fun bind(model: IncidentResidentInvolved, position: Int) {
            nameView.text = model.residentName

            // Only the exact value 1 shows the list button. Any other value hides it. The hidden
            // button keeps any earlier listener but cannot be tapped while GONE.
            if (model.IsImageAvailabe == 1) {
                listButton.visibility = View.VISIBLE
                listButton.setOnClickListener { v -> onListClick(position, v) }
            } else {
                listButton.visibility = View.GONE
            }

            deleteButton.setOnClickListener { v -> onDeleteClick(position, v) }

            editButton.setOnClickListener { v -> onEditClick(position, v) }
        }
    }

    override fun onBindViewHolder(holder: IncidentResidentViewHolder, position: Int) {
        holder.bind(incidentResidentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentResidentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.incident_item, parent, false)
        return IncidentResidentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return incidentResidentList.size
    }
}
