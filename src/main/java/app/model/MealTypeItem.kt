package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so callers must handle a missing ID or name.
 */
class MealTypeItem {
    @c_2("MealTypeID")
    var mealTypeID: Int? = null

    @c_2("MealType")
    var mealType: String? = null
}
