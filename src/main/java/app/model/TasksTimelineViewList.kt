/*
 * Maps one task timeline entry from JSON via Gson, covering its header and text, task details, who
 * assigned and created it and when, status flags, and an attached file's path and name.
 */
package app.model

import com.google.gson.annotations.SerializedName

    /**
     * JSON keys come only from the annotations, not the property names; the first eight fields are
     * nullable, while createdOn, both flags, uploadPath and actualFilename are not.
     */
    data class TasksTimelineViewList (
        @SerializedName("TimelineHeader")
        val timelineHeader: String?,

        @SerializedName("TimelineText")
        val timelineText: String?,

        @SerializedName("TaskID")
        val taskId: String?,

        @SerializedName("AreaDevelopement")
        val areaDevelopment: String?,

        @SerializedName("ActionRequiredNotes")
        val actionRequirednotes:String?,

        @SerializedName("AssignedBy")
        val assinedBy: String?,

        @SerializedName("AssignedOn")
        val assignedOn: String?,

        @SerializedName( "CreatedBy")
        val createdBy: String?,

        @SerializedName("CreatedOn")
        val createdOn: String,

        @SerializedName("IsActive")
        val isActive: Boolean,

        @SerializedName("IsAdditonalCommentsChanged")
        val isAdditionaCommentsChange: Boolean,

        @SerializedName("UploadPath")
        val uploadPath: String,

        @SerializedName("ActualFilename")
        val actualFilename: String

    )
