/*
 * A response with a status flag and message; Gson reads the JSON array under the key data into
 * infectionControlTasksTimelineView.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetInfectionControlTimelineViewResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val infectionControlTasksTimelineView: List<InfectionControlTimelineView>,
    @SerializedName("message")
    val message: String
)
