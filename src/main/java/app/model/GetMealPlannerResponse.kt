package app.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * No serialVersionUID is declared, so adding or changing fields changes the computed one. id,
 * isSelected and date lack SerializedName; isSelected starts false.
 */
data class GetMealPlannerResponse(
    @SerializedName("MealPlannerID") val mealPlannerID: String,
    @SerializedName("FK_MealTypeID") val mealTypeID: String,
    @SerializedName("MealType") val mealType: String,
    @SerializedName("MealPlannerDishID") val mealPlannerDishID: String,
    @SerializedName("FK_DishID") val dishID: String,
    @SerializedName("DishImages") val dishImages: List<OrderDishImages>?,
    @SerializedName("DishName") val dishName: String,
    @SerializedName("Description") val description :String?,
    @SerializedName("FK_DishType") val dishTypeId: String,
    @SerializedName("DishType") val dishType: String,
    @SerializedName("Calories") val calories : String?,
    @SerializedName("ColourCode") val colourCode: String,
    var id : String,
    var isSelected : Boolean = false,
    var date: String?
) : Serializable {
    // Outside the primary constructor, so not part of equals/hashCode/toString/copy
    @SerializedName("Allergies") val allergies : String  = ""
}
