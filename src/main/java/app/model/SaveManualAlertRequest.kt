/*
 * Body that Gson serializes to save a manual alert, holding the care home, title, description,
 * logged-in user, user IDs and group settings under the annotated JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveManualAlertRequest(
    @SerializedName("FK_CarehomeID")
    val fk_CarehomeID: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("AlertDescription")
    val alertDescription: String,
    @SerializedName("LoginUserID") val loginUserID: String,
    @SerializedName("Users") val Users: List<Int>,
    @SerializedName("IsGroupMessage") val IsGroupMessage: Boolean,
    @SerializedName("GroupID") val groupID: String
)
