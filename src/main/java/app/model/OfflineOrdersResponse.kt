/*
 * Groups the dish types, meal types, meal planner entries and order details that Gson reads from
 * one offline orders JSON response.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineOrdersResponse (
    @SerializedName("DishTypeList")
    val dishTypeList: List<DishTypeList>?,
    @SerializedName("MealTypeList")
    val mealTypeList: List<MealTypeItem>?,
    @SerializedName("MealPlaner")
    val mealPlanner: List<GetMealPlannerResponse>?,
    @SerializedName("OrderDetails")
    val orders: List<DishItem2>?,
)
