/*
 * Gson-mapped reply that pairs a message and a status flag with a nested UserCareHomes value. Each
 * one stays null when its key is missing.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsResponse {
    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null

    @Expose
    @SerializedName("userDetails")
    var userDetails: UserCareHomes? = null
}
