/*
 * Gson model for one dish's feedback summary, with its average rating, media details and nested
 * feedback entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Keys such as fK_DishID and objFeedbackResponse map to differently named properties, and the
 * nullable fields may be absent in the JSON.
 */
data class  FeedbackModel(
    @SerializedName("fK_DishID")
    val dishID: String,
    @SerializedName("colorCode")
    val colorCode: String,
    @SerializedName("dishName")
    val dishName: String,
    @SerializedName("orderAvgRating")
    val orderAvgRating: Float?,
    @SerializedName("dishType")
    val dishType: String,
    @SerializedName("mediaPath")
    val mediaPath: String?,
    @SerializedName("mediaName")
    val mediaName: String?,
    @SerializedName("mediaOriginalName")
    val mediaOriginalName: String?,
    @SerializedName("objFeedbackResponse")
    val feedbackResponse: List<FeedbackDetailModel>?
)
