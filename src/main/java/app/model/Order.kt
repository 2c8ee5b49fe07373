package app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as c_2

/**
 * OrderDetails may be null, which differs from an empty list; every field is reassignable.
 */
data class Order(
    @c_2("MealTypeID")
    var MealTypeID: Int,
    @c_2("MealType")
    var MealType: String,
    @c_2("OrderDetails")
    var OrderDetails: ArrayList<MealOrderDetails>?
)
