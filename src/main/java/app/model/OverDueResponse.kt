/*
 * Holds one overdue observation as Gson reads it from JSON: its category, resident, last
 * recording, time overdue and who made it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OverDueResponse(
    var isNotRequired: Boolean? = false,
    @SerializedName("ObservationCategoryID")
    val ObservationCategoryID: Int?,
    @SerializedName("ObservationCategoryName")
    val ObservationCategoryName: String?,
    @SerializedName("LastObservationRecorded")
    val LastObservationRecorded: String?,
    @SerializedName("TimeOverDue")
    val TimeOverDue: String?,
    @SerializedName("ObservationID")
    val ObservationID: Int,
    @SerializedName("ResidentName")
    val ResidentName: String?,
    @SerializedName("Logo")
    val Logo:String?,
    @SerializedName("FK_ResidentID")
    val FK_ResidentID:String?,
    @SerializedName("madeby")
    val madeby:String?,
    @SerializedName("RoleName")
    val RoleName:String?
)
