package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * StartDate and EndTime stay raw strings; nothing here parses or checks them.
 */
data class MealPlannerByIdResponse(
    @c_2("StartDate")
    val startDate: String,
    @c_2("EndTime")
    val endTime: String,
    @c_2("FK_MealTypeID")
    val mealTypeID: String,
    @c_2("MealPlannerID")
    val mealPlannerID: String,
    @c_2("IsDraft")
    val isDraft: Boolean,
    @c_2("IsActive")
    val isActive: Boolean,
    @c_2("DishIDs")
    val dishIDs: List<DishId>
){
    /**
     * Overrides the generated toString; a new property prints only if added here.
     */
    override fun toString(): String {
        return "MealPlannerByIdResponse(startDate=$startDate, endTime=$endTime, mealTypeID=$mealTypeID, mealPlannerID=$mealPlannerID, isDraft=$isDraft, isActive=$isActive, dishIDs=$dishIDs)"
    }
}
