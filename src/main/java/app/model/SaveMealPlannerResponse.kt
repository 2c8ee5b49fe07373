package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * dishId is a String, the same type DishId uses for FK_DishID.
 */
data class SaveMealPlannerResponse (
    @ColumnName("status") val status: Boolean,
    @ColumnName("message") val message: String,
    @ColumnName("dishId") val dishId: String
)
