/*
 * Describes one dish in a meal planner order, with its dish type, meal type, allergens, images and
 * the residents listed for it.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only the image and resident lists are nullable, so callers must handle either being absent.
 */
data class OrdersListResponse (
	@SerializedName("FK_DishID") val dishID: Int,
	@SerializedName("FK_DishType") val dishTypeId: Int,
	@SerializedName( "DishType") val dishType: String,
	@SerializedName("FK_MealPlannerID") val mealPlannerID: Int,
	@SerializedName("DishName") val dishName: String,
	@SerializedName("ColorCode") val colorCode: String,
	@SerializedName("FK_MealTypeID") val mealTypeID: Int,
	@SerializedName("Dishallergens") val dishallergens: String,
	@SerializedName( "DishImages") val dishImages: List<OrderDishImage>?,
	@SerializedName("ResidentList") val residents: List<OrderResidentsModel>?
)
