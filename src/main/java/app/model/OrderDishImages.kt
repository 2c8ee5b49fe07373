/*
 * Holds one dish image, mapped by Gson through the annotated JSON field names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * DishMediaID alone is a nullable var, with a null default.
 */
data class OrderDishImages(
    @SerializedName("FK_DishID") val dishID  :  String,
    @SerializedName("MediaPath") val mediaPath  :  String,
    @SerializedName("MediaName") val mediaName  :  String,
    @SerializedName("DishMediaID") var DishMediaID : Int? =  null,
    @SerializedName("MediaOriginalName") val mediaOriginalName  :  String
)
