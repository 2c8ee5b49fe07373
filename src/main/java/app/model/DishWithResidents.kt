/*
 * Pairs one DishOrder with the list of residents attached to that order.
 */
package app.model

data class DishWithResidents(
    val order: DishOrder,
    val residents: List<OrderResidentsModel>
)
