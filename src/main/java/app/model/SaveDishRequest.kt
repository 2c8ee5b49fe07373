/*
 * Ten non-null fields, none with a default, so every caller must supply all of them. Gson writes
 * each field under its annotated key, for example calories under Calories.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveDishRequest (
    @SerializedName("DishID")
    val DishID:Int,
    @SerializedName("DishName")
    val DishName:String,
    @SerializedName("FK_DishType")
    val FK_DishType:Int,
    @SerializedName("FK_CareHomeID")
    val FK_CareHomeID:Int,
    @SerializedName("Allergies")
    val Allergies:String,
    @SerializedName("Description")
    val Description:String,
    @SerializedName("CreatedBy")
    val CreatedBy:Int,
    @SerializedName("ModifiedBy")
    val ModifiedBy:Int,
    @SerializedName("Calories")
    val calories:String,
    @SerializedName("IsActive")
    val IsActive:Boolean,
)
