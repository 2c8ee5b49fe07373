/*
 * Holds one resident's meal order as Gson reads it from JSON, matching the capitalised keys, with
 * the order's dishes nested as DishesList entries.
 */
package app.carer.model

import com.google.gson.annotations.SerializedName

/**
 * Only fk_MealTypeID is declared non-nullable; the others may be null.
 */
data class CarerOrderDetailsModel(
    @SerializedName("FK_ResidentID") val fk_ResidentID: Int?,
    @SerializedName("FK_CareHomeID") val fk_CareHomeID: Int?,
    @SerializedName("Residentname") val residentname: String?,
    @SerializedName("ProfilePic") val profilePic: String?,
    @SerializedName("RoomNumber") val RoomNumber: String?,
    @SerializedName("FK_MealTypeID") val fk_MealTypeID: Int,
    @SerializedName("DishList") val dishList: List<DishesList>?
)
