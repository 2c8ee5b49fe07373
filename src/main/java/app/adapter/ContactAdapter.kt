/*
 * Shows a list of contacts as cards, each with a name, profession, email, phone, a one-line
 * address and a call button. The adapter holds the caller's list and click callback. Each bind
 * fills a recycled holder from the contact at that position and hands that contact to the callback
 * when its button is pressed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ContactDetails
import com.valreto.kitchen.R

class ContactAdapter(
    contacts: MutableList<ContactDetails>,
    onCallClicked: (ContactDetails) -> Unit) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {
    /**
     * The same list object the caller passed in, not a copy, so changes the caller makes to it
     * show up here once the adapter is notified.
     */
    private val contacts : MutableList<ContactDetails>
    private val onCallClicked: (ContactDetails) -> Unit

    init {
        this.contacts = contacts
        this.onCallClicked = onCallClicked
    }

    /**
     * Looks up each child view once per holder, so binding only sets values and does no view
     * searches.
     */
    inner class ContactViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.contact_name) as TextView
        val profession: TextView = itemView.findViewById(R.id.contact_profession) as TextView
        val email: TextView = itemView.findViewById(R.id.contact_email) as TextView
        val phone: TextView = itemView.findViewById(R.id.contact_phone) as TextView
        val address: TextView = itemView.findViewById(R.id.contact_address) as TextView
        val imgView: ImageButton = itemView.findViewById(R.id.contact_button) as ImageButton
    }

    override  fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_details_item_layout, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        val address : String = arrayOf(contact.HouseNumber, contact.AddressLine1, contact.PostCode, contact.Town, contact.City, contact.Country).filterNotNull().joinToString(" ")
        holder.name.text = contact.UsrName
        holder.profession.text = contact.Profession
        // Trimming removes only leading and trailing whitespace. Empty parts in the middle still
        // leave double spaces.
        holder.address.text = address.trim()
        holder.email.text = "Email: " + contact.Email
        holder.phone.text = "Phone: " + contact.MobileNumber
        // A new listener is set on every bind, so a recycled holder always reports the contact it
        // is now showing.
        holder.imgView.setOnClickListener{v -> onCallClicked(contact)}
    }

}
