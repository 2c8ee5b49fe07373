package app.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the single AlertCount value returned by the server.
 */
data class AlertCountResponse(
    @SerializedName("AlertCount")
    val AlertCount: Int
) {
    // The string form keeps the legacy type name.
    override fun toString(): String {
        return "messages(AlertCount=$AlertCount)"
    }
}
