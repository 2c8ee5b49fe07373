package app.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * No serialVersionUID is declared, so adding or changing fields changes the computed one. id,
 * isSelected and date lack c_2; isSelected starts false.
 */
data class GetMealPlannerResponse(
    @c_2("MealPlannerID") val mealPlannerID: String,
    @c_2("FK_MealTypeID") val mealTypeID: String,
    @c_2("MealType") val mealType: String,
    @c_2("MealPlannerDishID") val mealPlannerDishID: String,
    @c_2("FK_DishID") val dishID: String,
    @c_2("DishImages") val dishImages: List<OrderDishImages>?,
    @c_2("DishName") val dishName: String,
    @c_2("Description") val description :String?,
    @c_2("FK_DishType") val dishTypeId: String,
    @c_2("DishType") val dishType: String,
    @c_2("Calories") val calories : String?,
    @c_2("ColourCode") val colourCode: String,
    var id : String,
    var isSelected : Boolean = false,
    var date: String?
) : Serializable {
    // Outside the primary constructor, so not part of equals/hashCode/toString/copy
    @c_2("Allergies") val allergies : String  = ""
}
