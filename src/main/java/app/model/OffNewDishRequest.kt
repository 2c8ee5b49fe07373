/*
 * Holds the JSON body for deactivating a dish and, when IsFeedback is set, the feedback fields;
 * Gson maps each property to the capitalised key in its annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only dishID and isFeedback are non-nullable; every other field may be sent as null. Note that
 * deletedReason is sent under the key "DeleteReason".
 */
data class OffNewDishRequest(
    @SerializedName("DishID") val dishID: String,
    @SerializedName("IsActive") val isActive: Boolean?,
    @SerializedName("DeleteReason") val deletedReason: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("DeletedUserId") val deletedUserId: String?,

    @SerializedName("IsFeedback") val isFeedback: Boolean,
    @SerializedName("FeedbackDetails") val feedbackDetails: String?,
    @SerializedName("OrderRating") val orderRating: String?,
    @SerializedName("FeedbackDeleteReason") val feedbackDeleteReason: String?,
    @SerializedName("FeedbackUserId") val feedbackUserId: String?,
    @SerializedName("FeedbackDeletedDate") val feedbackDeletedDate: String?,
    @SerializedName("FeedbackCreatedDate") val feedbackCreatedDate: String?,
    @SerializedName("FeedbackIsActive") val feedbackIsActive: Boolean?,
)
