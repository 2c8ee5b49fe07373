/*
 * Gson model for one upcoming event entry with resident, event name, date and time left.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson matches it by its field name id.
 */
data class UpcomingEventsResponse(
    var id: String,
@SerializedName("ResidentName")
val ResidentName: String,
    @SerializedName("EventName")
    val EventName: String,
    @SerializedName("EventDate")
    val EventDate: String,
    @SerializedName("Timeleft")
    val Timeleft: String
){
    override fun toString(): String {
        return "UpcomingEventsReponse(id=$id, ResidentName=$ResidentName, EventName=$EventName, EventDate=$EventDate, Timeleft=$Timeleft)"
    }
}
