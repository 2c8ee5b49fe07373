/*
 * Holds one dish entry of an order as read by Gson, joining keys for dish, dish type, meal planner
 * and meal type with display fields and optional images.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and date are var and have no SerializedName, so they map to JSON keys named exactly id
 * and date.
 */
data class OffOrders(
	var id : String,
	var date : String,

	@SerializedName("FK_DishID")
	val dishID : Int,

	@SerializedName("FK_DishType")
	val dishTypeId : Int,

	@SerializedName("DishType")
	val dishType : String,

	@SerializedName("FK_MealPlannerID")
	val mealPlannerID : Int,

	@SerializedName("FK_MealTypeID")
	val mealTypeID : Int,

	@SerializedName("DishName")
	val dishName : String,

	@SerializedName("ColorCode")
	val colorCode : String,

	@SerializedName( "Dishallergens")
    val dishallergens : String = "",

	@SerializedName( "DishImages")
	val dishImages : List<OrderDishImage>?,
)
