/*
 * Maps a reply's status, message and residentObj; absent JSON keys keep the empty or false
 * defaults.
 */
package app.carer.model

import com.google.gson.annotations.SerializedName

data class SaveIncidentFormObservationResponse(
    @SerializedName("residentObj")
    var residentObj: String = "",

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("message")
    var message: String = ""
)
