/*
 * Request body for loading a meal plan, serialized by Gson under the capitalized keys, with the
 * care home ID sent as text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetMealPlannerRequest(
    @SerializedName("Date") val date: String,
    @SerializedName("FK_CareHomeID") val careHomeID: String,
    @SerializedName("FK_MealTypeID") val mealTypeID: Int,
    @SerializedName("IsDraft") val isDraft: Boolean,
    @SerializedName("IsActive") val isActive: Boolean
)
