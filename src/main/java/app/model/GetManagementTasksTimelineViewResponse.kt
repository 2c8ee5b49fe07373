/*
 * Carries a tasks timeline reply; the JSON key "data" fills tasksTimelineViewList, whose name
 * differs from the key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetManagementTasksTimelineViewResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val tasksTimelineViewList : List<TaskTimelineEntry>,
    @SerializedName("message")
    val message: String
)
