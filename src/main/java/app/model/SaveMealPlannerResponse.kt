package app.model

import serialization.ColumnName

/**
 * dishId is a String, the same type DishId uses for FK_DishID.
 */
data class SaveMealPlannerResponse (
    @ColumnName("status") val status: Boolean,
    @ColumnName("message") val message: String,
    @ColumnName("dishId") val dishId: String
)
