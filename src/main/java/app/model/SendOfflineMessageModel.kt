/*
 * Gson request body for sending an offline message with its sender, receiver, message type and
 * care-home details.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The property isMaintenanceJob is written under the key IsManintainceJob, and the var properties,
 * such as sender, audit fields and creation time, can be set after construction.
 */
data class SendOfflineMessageModel(
    @SerializedName("CreatedBy")
    var CreatedBy: String,
    @SerializedName("FK_LU_MessageType")
    val FK_LU_MessageType: Int,
    @SerializedName("FK_ReceiverID")
    val FK_ReceiverID: Int,
    @SerializedName("FK_SenderID")
    var FK_SenderID: String,
    @SerializedName("IsActive")
    val IsActive: Boolean,
    @SerializedName("IsClear")
    val IsClear: Boolean,
    @SerializedName("IsGroupMessage")
    val IsGroupMessage: Boolean,
    @SerializedName("MessageText")
    val MessageText: String,
    @SerializedName("ModifiedBy")
    var ModifiedBy: String,
    @SerializedName("IsManintainceJob")
    var isMaintenanceJob: Boolean,
    @SerializedName("FK_CareHomeID")
    var careHomeID: String,
    @SerializedName("CreatedDateTime")
    var createdDateTime: String,
)
