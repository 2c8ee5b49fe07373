package app.carer.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only fk_MealTypeID is a non-null Int; every other field, including dishList, may be null and
 * needs a check.
 */
data class CarerOrderDetailsModel(
    @c_2("FK_ResidentID") val fk_ResidentID: Int?,
    @c_2("FK_CareHomeID") val fk_CareHomeID: Int?,
    @c_2("Residentname") val residentname: String?,
    @c_2("ProfilePic") val profilePic: String?,
    @c_2("RoomNumber") val RoomNumber: String?,
    @c_2("FK_MealTypeID") val fk_MealTypeID: Int,
    @c_2("DishList") val dishList: List<DishesList>?
)
