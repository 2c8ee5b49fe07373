/*
 * Gson-mapped reply carrying a DishItem3 list, a message text and a status flag.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse {
    @Expose
    @SerializedName("data")
    var data: MutableList<DishItem3>? = null
    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Stays null when the status key is absent.
     */
    @Expose
    @SerializedName("status")
    var status: Boolean? = null
}
