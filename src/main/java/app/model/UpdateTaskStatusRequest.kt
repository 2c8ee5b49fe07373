/*
 * Forms the JSON body, via Gson, for changing a task's status under the annotated keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only ID and Status are non-null; every other field is optional text.
 */
data class UpdateTaskStatusRequest(
    @SerializedName("ID") val id: Int,
    @SerializedName("Area") val area: String?,
    @SerializedName("ActionRequiredNotes") val actionRequiredNotes: String?,
    @SerializedName("Status") val status: Int,
    @SerializedName("AdditonalComments") val additionalComments: String?,
    @SerializedName("ActionType") val actionType: String?,
    @SerializedName("CreatedBy") val createdBy: String?
)
