/*
 * Delete-order request body of four strings; loginUserId is sent as "LoggedinUserId" and
 * deletedReason as "DeleteReason".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffDeleteOrderRequest(
    @SerializedName("ResidentOrderDetailsID") val residentOrderDetailsID: String,
    @SerializedName("LoggedinUserId") val loginUserId: String,
    @SerializedName("Date") val date: String,
    @SerializedName("DeleteReason") val deletedReason: String
)
