package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the image and resident lists are nullable; property names drop the keys' FK_ prefixes.
 */
data class OrdersListResponse (
	@c_2("FK_DishID") val dishID: Int,
	@c_2("FK_DishType") val dishTypeId: Int,
	@c_2( "DishType") val dishType: String,
	@c_2("FK_MealPlannerID") val mealPlannerID: Int,
	@c_2("DishName") val dishName: String,
	@c_2("ColorCode") val colorCode: String,
	@c_2("FK_MealTypeID") val mealTypeID: Int,
	@c_2("Dishallergens") val dishallergens: String,
	@c_2( "DishImages") val dishImages: List<OrderDishImage>?,
	@c_2("ResidentList") val residents: List<OrderResidentsModel>?
)
