package app.model

// Pairs a resident with their dish order
data class ResidentWithDishes(
    val resident: OrderResidentsModel,
    val order: DishOrder
)
