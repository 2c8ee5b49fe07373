/*
 * Holds a Gson-parsed appointment reply: a status flag, an internal appointment ID and a message,
 * all read-only.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AppointmentResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("internalAppointmentID")
    val internalAppointmentId: Int,
    @SerializedName("message")
    val message: String
)
