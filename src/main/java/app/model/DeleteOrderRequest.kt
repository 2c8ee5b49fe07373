package app.model

import com.google.gson.annotations.SerializedName as c_2

data class DeleteOrderRequest(
    @c_2("ResidentOrderDetailsID")
    val residentOrderDetailsID: String,
    @c_2("DeleteReason")
    val deleteReason: String,
    @c_2("LoggedinUserId")
    val loggedinUserId: String
){
    /**
     * Overrides the generated toString, so a new property shows only if added here by hand.
     */
    override fun toString(): String {
        return "DeleteOrderRequest(residentOrderDetailsID=$residentOrderDetailsID, deleteReason=$deleteReason, loggedinUserId=$loggedinUserId)"
    }
}
