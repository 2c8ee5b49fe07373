package app.carer.model

/**
 * The resident and meal an order screen hands on to the feedback screen. order_type is the meal
 * type position and dateItemList the dishes picked for it.
 */
data class CarerOrderDetails(
    val residentID: Int?,
    val careHomeID: Int?,
    val residentName: String?,
    val mealType: String?,
    val dietType: String?,
    val order_type: Int,
    val dateItemList: List<DishItem>?,
    val profilePic: String? = null,
    val roomNumber: String? = null
)
