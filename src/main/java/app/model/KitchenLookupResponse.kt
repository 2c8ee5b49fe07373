/*
 * Gson model of a lookup reply, with a nullable status, message and kitchen lookup data.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KitchenLookupResponse {
    @Expose
    @SerializedName("status")
    var status: Boolean? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Stays null when the JSON omits this key.
     */
    @Expose
    @SerializedName("kitchenLookupdata")
    var kitchenLookupdata: KitchenLookupdata? = null
}
