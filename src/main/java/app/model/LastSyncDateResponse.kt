/*
 * Holds four nullable sync date strings, for observations, messages, alerts and orders, which Gson
 * fills from the capitalised JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LastSyncDateResponse(
    @SerializedName("LastObservationSyncDate")
    val lastObservationSyncDate: String?,
    @SerializedName("LastMessageSyncDate")
    val lastMessageSyncDate: String?,
    @SerializedName("LastAlertSyncDate")
    val lastAlertSyncDate: String?,
    @SerializedName("LastOrderSyncDate")
    val lastOrderSyncDate: String?,
) {
    // The string form keeps the legacy type name.
    override fun toString(): String {
        // String concatenation prints any null date as the text null, so missing dates still show
        // in the output.
        return "LasySyncDateResponse(lastObservationSyncDate=" + lastObservationSyncDate +
            ", lastMessageSyncDate=" + lastMessageSyncDate +
            ", lastAlertSyncDate=" + lastAlertSyncDate +
            ", lastOrderSyncDate=" + lastOrderSyncDate + ")"
    }
}
