/*
 * Holds one dish record as Gson reads it from JSON, where each SerializedName ties a PascalCase
 * key to a property and the DishImages key fills a list of OrderDishImage.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Keys missing from the JSON then stay null, and isSelected stays false; it has no
 * SerializedName, so Gson uses its own field name.
 */
data class DishItem3(
        @SerializedName("DishID")
        var dishID: Int? = null,
        @SerializedName("DishName")
        var dishName: String? = null,
        @SerializedName("FK_DishType")
        var fKDishType: Int? = null,
        @SerializedName("DishType")
        var dishType: String? = null,
        @SerializedName("ColourCode")
        var colourCode: String? = null,
        @SerializedName("Allergies")
        var allergies: String? = null,
        @SerializedName("Description")
        var description: String? = null,
        @SerializedName("Calories")
        var calories: String? = null,
        @SerializedName("CreatedBy")
        var createdBy: Int? = null,
        @SerializedName("CreatedDate")
        var createdDate: String? = null,
        @SerializedName("ModifiedBy")
        var modifiedBy: Int? = null,
        @SerializedName("ModifiedDate")
        var modifiedDate: String? = null,
        @SerializedName("IsActive")
        var isActive: Boolean? = null,
        @SerializedName("MediaPath")
        var MediaPath: String? = null,
        @SerializedName("MediaName")
        var MediaName: String? = null,
        @SerializedName("DishImages")
        var DishImagesList: List<OrderDishImage>? = null,
        var isSelected: Boolean = false
)
