package app.model

import com.google.gson.annotations.SerializedName as c_2

data class UpcomingEventsResponse(
    var id: String,
@c_2("ResidentName")
val ResidentName: String,
    @c_2("EventName")
    val EventName: String,
    @c_2("EventDate")
    val EventDate: String,
    @c_2("Timeleft")
    val Timeleft: String
){
    override fun toString(): String {
        return "UpcomingEventsReponse(id=$id, ResidentName=$ResidentName, EventName=$EventName, EventDate=$EventDate, Timeleft=$Timeleft)"
    }
}
