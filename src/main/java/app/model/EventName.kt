/*
 * Gson-mapped dish record holding the dish type, the dishes and allergens as text, and soft-delete
 * fields saying who deleted it, why and when.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null. IsDeleted
 * is an Int, not a Boolean.
 */
data class EventName(
    @SerializedName("DishType")
    var DishType: String? = null,
    @SerializedName("Dishes")
    var Dishes: String? = null,
    @SerializedName("Allergens")
    var Allergens: String? = null,
    @SerializedName("IsDeleted")
    var IsDeleted: Int? = null,
    @SerializedName("DeletedBy")
    var DeletedBy: String? = null,
    @SerializedName("DeleteReason")
    var DeleteReason: String? = null,
    @SerializedName("DeletedUserName")
    var DeletedUserName: String? = null,
    @SerializedName("DeletedDate")
    var DeletedDate: String? = null
)
