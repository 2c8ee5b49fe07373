/*
 * Holds ResidentOrderDetailsID, DeleteReason and LoggedinUserId; each defaults to null and is a
 * var, so the object can be built empty and filled in later.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OrderDeleteRequest (
    @SerializedName("ResidentOrderDetailsID")
    var ResidentOrderDetailsID : Int? = null,
    @SerializedName("DeleteReason")
    var DeleteReason : String? = null,
    @SerializedName("LoggedinUserId")
    var LoggedinUserId : String? = null
)
