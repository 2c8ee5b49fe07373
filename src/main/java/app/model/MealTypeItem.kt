/*
 * Gson model for a meal type: nullable numeric ID and name.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MealTypeItem {
    @SerializedName("MealTypeID")
    var mealTypeID: Int? = null

    @SerializedName("MealType")
    var mealType: String? = null
}
