package app.carer.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so a bare instance reports status false and empty strings.
 */
data class SaveIncidentFormObservationResponse(
    @c_2("residentObj")
    var residentObj: String = "",

    @c_2("status")
    var status: Boolean = false,

    @c_2("message")
    var message: String = ""
)
