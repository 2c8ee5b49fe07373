/*
 * Mutable holder that Gson fills from a dish reply; each field stays null when its key is missing.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DishResponse {
    @Expose
    @SerializedName("dishId")
    var dishId: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null
}
