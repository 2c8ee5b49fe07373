/*
 * Gson model for a response carrying a status flag, a list of care homes and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CareHomeResponse(

    @SerializedName("status")
    var status: Boolean,
    @SerializedName("homecares")
    var homecaresList: List<CareHome>,
    @SerializedName("message")
    var message: String

)
