package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only IsActive, the comments flag, UploadPath and ActualFilename are non-nullable, so an instance
 * needs all four; every other field may be null.
 */
data class InfectionControlTimelineView(

    @c_2("TimelineHeader") val if_timelineHeader: String?,
    @c_2("TimelineText") val if_timelineText: String?,
    @c_2("TaskID") val if_taskId: String?,
    @c_2("Environment") val if_environment: String?,
    @c_2("ActionRequiredNotes") val if_actionRequiredNotes: String?,
    @c_2("AssignedBy") val if_assignedBy: String?,
    @c_2("AssignedOn") val if_assignedOn: String?,
    @c_2("CreatedBy") val if_createdBy: String?,
    @c_2("CreatedOn") val if_createdOn: String?,
    @c_2("IsActive") val if_isActive: Boolean,
    @c_2("IsAdditonalCommentsChanged") val if_isAdditionaCommentsChange: Boolean,
    @c_2("UploadPath") val if_uploadPath: String,
    @c_2("ActualFilename") val if_actualFilename: String,


)
