package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so an empty instance is valid; IsDeleted is an
 * Int, not a Boolean.
 */
data class EventName(
    @c_2("DishType")
    var DishType: String? = null,
    @c_2("Dishes")
    var Dishes: String? = null,
    @c_2("Allergens")
    var Allergens: String? = null,
    @c_2("IsDeleted")
    var IsDeleted: Int? = null,
    @c_2("DeletedBy")
    var DeletedBy: String? = null,
    @c_2("DeleteReason")
    var DeleteReason: String? = null,
    @c_2("DeletedUserName")
    var DeletedUserName: String? = null,
    @c_2("DeletedDate")
    var DeletedDate: String? = null
)
