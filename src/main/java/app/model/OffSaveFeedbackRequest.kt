/*
 * Gson serializes one saved meal feedback record with keys taken from the SerializedName values,
 * such as OrderFeedbackID and FK_DishID. Dates, the rating and the dish ID travel as strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffSaveFeedbackRequest(
    @SerializedName("OrderFeedbackID") val orderFeedbackID: String,
    @SerializedName("FK_ResidentID") val fK_ResidentID: String,
    @SerializedName("FK_ResidentOrderDetailsID") val fK_ResidentOrderDetailsID: Int?,
    @SerializedName("FK_DishID") val fK_DishID: String,
    @SerializedName("FeedbackDetails") val feedbackDetails: String,
    @SerializedName("OrderRating") val orderRating: String,
    @SerializedName("CreatedBy") val createdBy: String,
    @SerializedName("CreatedDate") val createdDate: String,
    @SerializedName("ModifiedBy") val modifiedBy: String,
    @SerializedName("ModifiedDate") val modifiedDate: String,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("DeleteReason") val deleteReason: String?,
    @SerializedName("DeletedBy") val deletedBy: String?,
    @SerializedName("Date") val date: String,
    @SerializedName("DeletedDate") val deletedDate:String?
)
