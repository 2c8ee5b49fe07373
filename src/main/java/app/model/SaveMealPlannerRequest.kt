/*
 * Gson request body for saving a meal planner entry: date range, care home, meal type, meal IDs,
 * draft flag, author fields and active flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The endDate property is written under the JSON key EndTime, and mealIDs travels as one String
 * rather than a list.
 */
data class SaveMealPlannerRequest(@SerializedName("MealPlannerID") val mealPlannerID:String,
                                  @SerializedName("StartDate") val startDate:String,
                                  @SerializedName("EndTime") val endDate:String,
                                  @SerializedName("FK_CareHomeID") val careHomeID:String,
                                  @SerializedName("FK_MealTypeID") val mealTypeID:Int,
                                  @SerializedName("MealIDs") val mealIDs:String,
                                  @SerializedName("IsDraft") val isDraft:Boolean,
                                  @SerializedName("CreatedBy") val createdBy:String,
                                  @SerializedName("ModifiedBy") val modifiedBy:String,
                                  @SerializedName("IsActive") val IsActive:Boolean)
