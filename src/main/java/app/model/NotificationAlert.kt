package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AlertID is the only non-nullable field. IsCleared and IsResolved are mutable and count in equals
 * and hashCode, so changing them moves an alert held in a hash-based set or map.
 */
data class NotificationAlert(

    @c_2("AlertID")
    val AlertID: Int,
    @c_2("AlertType")
    val AlertType: Int?,
    @c_2("FK_MasterAlertID")
    val FK_MasterAlertID: Int?,
    @c_2("AlertModule")
    val AlertModule: String?,
    @c_2("AlertTrigger")
    val AlertTrigger: String?,
    @c_2("AlertTitle")
    val AlertTitle: String?,
    @c_2("AlertText")
    val AlertText: String?,
    @c_2("ActionTimeLimit")
    val ActionTimeLimit: String?,
    @c_2("ActionTakenDatTime")
    val ActionTakenDatTime: String?,
    @c_2("ActionTakenBy_UserID")
    val ActionTakenBy_UserID: String?,
    @c_2("IsEscalated")
    val IsEscalated: Boolean?,
    @c_2("IsActionTaken")
    val IsActionTaken: Boolean?,
    @c_2("IsActive")
    val IsActive: Boolean?,
    @c_2("IsCleared")
    var IsCleared: Boolean?,
    @c_2("IsResolved")
    var IsResolved: Boolean?,
    @c_2("CreatedDate")
    val CreatedDate: String?,
    @c_2("UploadPath")
    val UploadPath: String?,
    @c_2("ActualFilename")
    val ActualFilename: String?,
    @c_2("SentBy")
    val SentBy: String?,


    )
