/*
 * Gson-mapped request holding FK_RecipientID and carehomeID, both non-null strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UnclearNotificationCountRequest(
    @SerializedName("FK_RecipientID")
    val FK_RecipientID:String,
    @SerializedName("carehomeID")
    val carehomeID:String
)
