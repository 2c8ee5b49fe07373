/*
 * Groups the dish type and meal type lists, both nullable and null by default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class KitchenLookupdata(
    @SerializedName("DishTypeList")
    var dishTypeList: List<DishTypeList>? = null,

    @SerializedName("MealTypeList")
    var mealTypeList: List<MealTypeItem>? = null
)
