/*
 * Holds an order-deletion request. Gson writes and reads its three string fields under the
 * capitalized JSON keys named in the annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeleteOrderRequest(
    @SerializedName("ResidentOrderDetailsID")
    val residentOrderDetailsID: String,
    @SerializedName("DeleteReason")
    val deleteReason: String,
    @SerializedName("LoggedinUserId")
    val loggedinUserId: String
){
    override fun toString(): String {
        return "DeleteOrderRequest(residentOrderDetailsID=$residentOrderDetailsID, deleteReason=$deleteReason, loggedinUserId=$loggedinUserId)"
    }
}
