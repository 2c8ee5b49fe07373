package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * DishMediaID is the only nullable, mutable field and may be left out when constructing.
 */
data class OrderDishImages(
    @c_2("FK_DishID") val dishID  :  String,
    @c_2("MediaPath") val mediaPath  :  String,
    @c_2("MediaName") val mediaName  :  String,
    @c_2("DishMediaID") var DishMediaID : Int? =  null,
    @c_2("MediaOriginalName") val mediaOriginalName  :  String
)
