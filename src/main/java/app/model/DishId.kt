package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * The property is named dishID, but its annotation names the key FK_DishID.
 */
data class DishId (
    @ColumnName("FK_DishID") val dishID: String
)
