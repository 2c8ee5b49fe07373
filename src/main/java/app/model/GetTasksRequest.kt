/*
 * Carries the filters for a task query, which Gson maps to capitalised JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null, so callers must supply every filter, with dates and IDs as strings.
 */
data class GetTasksRequest(
    @SerializedName("Status")
    val statusId: Int,

    @SerializedName("TaskID")
    val taskId: String,

    @SerializedName("StartDate")
    val startDate: String,

    @SerializedName("EndDate")
    val endDate: String,

    @SerializedName("UserID")
    val userId: String,

    @SerializedName("CareHomeID")
    val careHomeID: String
)
