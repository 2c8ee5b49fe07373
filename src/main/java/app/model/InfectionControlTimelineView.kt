/*
 * Holds one timeline entry read from JSON by Gson, where each @SerializedName gives the exact,
 * case-sensitive key that fills the property, so Kotlin names can differ from the wire names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The last four properties are non-null, but Gson may create the object without running this
 * constructor, so a key missing from the JSON can still leave them null or false.
 */
data class InfectionControlTimelineView(

    @SerializedName("TimelineHeader") val if_timelineHeader: String?,
    @SerializedName("TimelineText") val if_timelineText: String?,
    @SerializedName("TaskID") val if_taskId: String?,
    @SerializedName("Environment") val if_environment: String?,
    @SerializedName("ActionRequiredNotes") val if_actionRequiredNotes: String?,
    @SerializedName("AssignedBy") val if_assignedBy: String?,
    @SerializedName("AssignedOn") val if_assignedOn: String?,
    @SerializedName("CreatedBy") val if_createdBy: String?,
    @SerializedName("CreatedOn") val if_createdOn: String?,
    @SerializedName("IsActive") val if_isActive: Boolean,
    @SerializedName("IsAdditonalCommentsChanged") val if_isAdditionaCommentsChange: Boolean,
    @SerializedName("UploadPath") val if_uploadPath: String,
    @SerializedName("ActualFilename") val if_actualFilename: String,


)
