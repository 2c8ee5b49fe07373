/*
 * Wraps one string that Gson maps to the JSON key "FK_DishID".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DishId (
    @SerializedName("FK_DishID") val dishID: String
)
