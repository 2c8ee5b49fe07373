/*
 * Dish feedback record mapped by Gson. Annotated fields use their JSON keys, such as fK_DishID for
 * dishID, while id and date use their own property names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two allergy fields have defaults (null), so a constructor call may leave them out but
 * must pass every other field.
 */
data class OffFeedbackModel(
    var id: String,
    var date: String,
    @SerializedName("fK_DishID")
    val dishID: String,
    @SerializedName("colorCode")
    val colorCode: String,
    @SerializedName("dishName")
    val dishName: String,
    @SerializedName("orderAvgRating")
    var orderAvgRating: Float?,
    @SerializedName("dishType")
    val dishType: String,
    @SerializedName("mediaPath")
    val mediaPath: String?,
    @SerializedName("mediaName")
    val mediaName: String?,
    @SerializedName("residentAllergies")
    var residentAllergies: String? = null,
    @SerializedName("dishallergens")
    var dishallergens: String? = null,
    @SerializedName("mediaOriginalName")
    val mediaOriginalName: String?
)
