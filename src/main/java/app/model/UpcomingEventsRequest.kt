package app.model

import com.google.gson.annotations.SerializedName

/**
 * Carries one string that Gson writes under the FK_CareHomeID key.
 */
data class UpcomingEventsRequest (
    @SerializedName("FK_CareHomeID")    val FK_CareHomeID: String
)
