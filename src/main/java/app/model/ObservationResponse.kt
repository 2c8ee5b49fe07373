/*
 * Wraps a reply with a status code, success flag, message, error text and ObservationItem entries.
 * All fields are mutable and have defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationResponse(
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: ArrayList<ObservationItem> = arrayListOf(),
    @SerializedName("error")
    var error: String? =null
){
    override fun toString(): String {
        return "ObservationNewData(statusCode=$statusCode, success=$success, message=$message, data=$data, error=$error)"
    }
}
