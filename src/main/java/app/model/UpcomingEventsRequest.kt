package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * FK_CareHomeID is a String here, not an Int.
 */
data class UpcomingEventsRequest (
    @ColumnName("FK_CareHomeID")    val FK_CareHomeID: String
)
