/*
 * Carries one notification alert as received in JSON, with Gson filling each property from the key
 * named in its @SerializedName annotation. Nearly every property is nullable, so a field absent
 * from the payload stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * AlertID is the only non-nullable property. IsCleared and IsResolved are var, so code can mark an
 * alert cleared or resolved in place, and the data-class equals, hashCode and copy then use those
 * current values.
 */
data class NotificationAlert(

    @SerializedName("AlertID")
    val AlertID: Int,
    @SerializedName("AlertType")
    val AlertType: Int?,
    @SerializedName("FK_MasterAlertID")
    val FK_MasterAlertID: Int?,
    @SerializedName("AlertModule")
    val AlertModule: String?,
    @SerializedName("AlertTrigger")
    val AlertTrigger: String?,
    @SerializedName("AlertTitle")
    val AlertTitle: String?,
    @SerializedName("AlertText")
    val AlertText: String?,
    @SerializedName("ActionTimeLimit")
    val ActionTimeLimit: String?,
    @SerializedName("ActionTakenDatTime")
    val ActionTakenDatTime: String?,
    @SerializedName("ActionTakenBy_UserID")
    val ActionTakenBy_UserID: String?,
    @SerializedName("IsEscalated")
    val IsEscalated: Boolean?,
    @SerializedName("IsActionTaken")
    val IsActionTaken: Boolean?,
    @SerializedName("IsActive")
    val IsActive: Boolean?,
    @SerializedName("IsCleared")
    var IsCleared: Boolean?,
    @SerializedName("IsResolved")
    var IsResolved: Boolean?,
    @SerializedName("CreatedDate")
    val CreatedDate: String?,
    @SerializedName("UploadPath")
    val UploadPath: String?,
    @SerializedName("ActualFilename")
    val ActualFilename: String?,
    @SerializedName("SentBy")
    val SentBy: String?,


    )
