/*
 * Describes one upcoming resident dish order, with optional dish images.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * date has no SerializedName, so Gson uses the key "date"; as a var, it can also be set after
 * parsing.
 */
data class UpComingOrdersResponse(

	var date: String?,
	
	@SerializedName("ResidentOrderDetailsID")
	val residentOrderDetailsID: String,

	@SerializedName("FK_DishID")
	val dishID: String,

	@SerializedName("DishName")
	val dishName: String?,

	@SerializedName("MealType")
	val mealType: String?,

	@SerializedName("ResidentName")
	val residentName: String?,

	@SerializedName("RoomNumber")
	val roomNumber: String?,

	@SerializedName("DishImages")
	val dishImages: List<OrderDishImage>?

)
