package app.model

import com.google.gson.annotations.SerializedName as c_2

data class SaveMealPlannerRequest(@c_2("MealPlannerID") val mealPlannerID:String,
                                  @c_2("StartDate") val startDate:String,
                                  @c_2("EndTime") val endDate:String,
                                  @c_2("FK_CareHomeID") val careHomeID:String,
                                  @c_2("FK_MealTypeID") val mealTypeID:Int,
                                  @c_2("MealIDs") val mealIDs:String,
                                  @c_2("IsDraft") val isDraft:Boolean,
                                  @c_2("CreatedBy") val createdBy:String,
                                  @c_2("ModifiedBy") val modifiedBy:String,
                                  @c_2("IsActive") val IsActive:Boolean)
