/*
 * Gson model grouping a meal type's ID and name with optional MealOrderDetails entries.
 */
package app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("MealTypeID")
    var MealTypeID: Int,
    @SerializedName("MealType")
    var MealType: String,
    @SerializedName("OrderDetails")
    var OrderDetails: ArrayList<MealOrderDetails>?
)
