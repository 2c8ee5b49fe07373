/*
 * Shows incident contacts as rows holding a name and edit and delete icons, and hands each tap to
 * a ToggleListener instead of changing the list itself. A delete tap calls onToggleOff and an edit
 * tap calls onToggleOn. Both pass the row's bound position and the adapter-wide editable flag. The
 * list is held by reference and is never modified here, so the caller must change it and then
 * notify the adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.callback.ToggleListener
import app.model.IncidentContact

import com.valreto.kitchen.R

/**
 * The adapter never reads editable itself; it forwards the flag unchanged with every callback.
 */
class IncidentContactAdapter(
    private val incidentContactInterface: ToggleListener,
    private val incidentContactList: List<IncidentContact>,
    private val editable: Boolean
) : RecyclerView.Adapter<IncidentContactAdapter.IncidentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.incident_item, parent, false)
        return IncidentViewHolder(view)
    }

    override fun getItemCount(): Int = incidentContactList.size

    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        holder.bind(incidentContactList[position], position)
    }

    inner class IncidentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameText: TextView = itemView.findViewById(R.id.tvFullNameItem)
        private val editButton: ImageView = itemView.findViewById(R.id.imgEditItem)
        private val deleteButton: ImageView = itemView.findViewById(R.id.imgDeleteItem)

        /**
         * Both click listeners are set again on every bind, so a recycled row view carries the
         * handlers for its newest row, not its previous one.
         */
        fun bind(incidentContactItem: IncidentContact, position: Int) {
            nameText.text = incidentContactItem.fullName

            deleteButton.setOnClickListener { view ->
                onDeleteClicked(position, view)
            }

            editButton.setOnClickListener { view ->
                onEditClicked(position, view)
            }
        }

        /**
         * Delete maps to onToggleOff and edit maps to onToggleOn; the clicked view is received but
         * not passed on.
         */
        private fun onDeleteClicked(position: Int, view: View) {
            incidentContactInterface.onToggleOff(position, editable)
        }
        private fun onEditClicked(position: Int, view: View) {
            incidentContactInterface.onToggleOn(position, editable)
        }
    }
}
