package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * This is a plain class, not a data class, so it has no generated equals, toString or copy.
 */
class OrderStatusResponse(
    @field:c_2("status")
    val status: Boolean,
    @field:c_2("orderDetailsId")
    val orderDetailsId: Int,
    @field:c_2("message")
    val message: String
)
