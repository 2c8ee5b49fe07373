package app.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field starts as null, so status can be unset as well as true or false.
 */
class ApiResponse {
    @a_2
    @c_2("data")
    var data: MutableList<DishItem3>? = null
    @a_2
    @c_2("message")
    var message: String? = null

    @a_2
    @c_2("status")
    var status: Boolean? = null
}
