package app.model

import serialization.ColumnName

/**
 * The property is named dishID, but its annotation names the key FK_DishID.
 */
data class DishId (
    @ColumnName("FK_DishID") val dishID: String
)
