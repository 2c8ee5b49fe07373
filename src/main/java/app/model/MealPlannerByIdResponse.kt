/*
 * Maps one meal planner record from JSON through Gson. The record includes dates, flags and its
 * dishes as a list of DishId objects.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MealPlannerByIdResponse(
    @SerializedName("StartDate")
    val startDate: String,
    @SerializedName("EndTime")
    val endTime: String,
    @SerializedName("FK_MealTypeID")
    val mealTypeID: String,
    @SerializedName("MealPlannerID")
    val mealPlannerID: String,
    @SerializedName("IsDraft")
    val isDraft: Boolean,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("DishIDs")
    val dishIDs: List<DishId>
){
    override fun toString(): String {
        return "MealPlannerByIdResponse(startDate=$startDate, endTime=$endTime, mealTypeID=$mealTypeID, mealPlannerID=$mealPlannerID, isDraft=$isDraft, isActive=$isActive, dishIDs=$dishIDs)"
    }
}
