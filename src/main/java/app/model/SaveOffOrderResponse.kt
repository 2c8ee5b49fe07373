/*
 * Reads the reply to an order save through Gson: a status flag, a message and the two saved
 * identifiers.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveOffOrderResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("residentOrderDetailsId") val residentOrderDetailsId: Int,
    @SerializedName("residentOrderID") val residentOrderID: String
)
