/*
 * Gson model for an order status reply; as a plain class it has no generated equals or toString.
 */
package app.model

import com.google.gson.annotations.SerializedName

class OrderStatusResponse(
    @field:SerializedName("status")
    val status: Boolean,
    @field:SerializedName("orderDetailsId")
    val orderDetailsId: Int,
    @field:SerializedName("message")
    val message: String
)
