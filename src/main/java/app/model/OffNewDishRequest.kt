package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only dishID and isFeedback are non-null, so every instance must supply both; the delete and
 * feedback fields may be null.
 */
data class OffNewDishRequest(
    @c_2("DishID") val dishID: String,
    @c_2("IsActive") val isActive: Boolean?,
    @c_2("DeleteReason") val deletedReason: String?,
    @c_2("Date") val date: String?,
    @c_2("DeletedUserId") val deletedUserId: String?,

    @c_2("IsFeedback") val isFeedback: Boolean,
    @c_2("FeedbackDetails") val feedbackDetails: String?,
    @c_2("OrderRating") val orderRating: String?,
    @c_2("FeedbackDeleteReason") val feedbackDeleteReason: String?,
    @c_2("FeedbackUserId") val feedbackUserId: String?,
    @c_2("FeedbackDeletedDate") val feedbackDeletedDate: String?,
    @c_2("FeedbackCreatedDate") val feedbackCreatedDate: String?,
    @c_2("FeedbackIsActive") val feedbackIsActive: Boolean?,
)
