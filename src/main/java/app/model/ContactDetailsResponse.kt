/*
 * Carries a contact-details reply: a success flag, a mutable list of ContactDetails and a message
 * text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ContactDetailsResponse(
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("details")
    var details: ArrayList<ContactDetails>,
    @SerializedName("message")
    var message: String
)
