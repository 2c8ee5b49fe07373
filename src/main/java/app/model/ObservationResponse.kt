package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * data defaults to an empty list; every other property defaults to null.
 */
data class ObservationResponse(
    @c_2("statusCode")
    var statusCode: Int? = null,
    @c_2("success")
    var success: Boolean? = null,
    @c_2("message")
    var message: String? = null,
    @c_2("data")
    var data: ArrayList<ObservationItem> = arrayListOf(),
    @c_2("error")
    var error: String? =null
){
    override fun toString(): String {
        // Prints under the label ObservationNewData, not the class name.
        return "ObservationNewData(statusCode=$statusCode, success=$success, message=$message, data=$data, error=$error)"
    }
}
