/*
 * Gson body for a deletion; the property deletedReason is written under the key "DeleteReason".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffDeleteFeedbackRequest(
    @SerializedName("OrderFeedbackID")
    val orderFeedbackID : Int,
    @SerializedName("DeletedBy")
    val deletedBy : String,
    @SerializedName("Date")
    val date : String,
    @SerializedName("DeleteReason")
    val deletedReason : String,

)
