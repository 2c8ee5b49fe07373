/*
 * Carries one resident meal order as a JSON object mapped by Gson, with each property bound by
 * SerializedName to a capitalised key. Dish data appears both as the DishIDs string and as the
 * nested OfflineDish list of OffNewDishRequest.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The four IDs, loggedinUserId and OfflineDish are non-null in Kotlin, but Gson can still leave
 * them null when a JSON key is missing, because it bypasses the constructor.
 */
data class OffNewOrderRequest (
    @SerializedName("ResidentOrderID")
    val residentOrderID: String,
    @SerializedName("FK_ResidentID")
    val fK_ResidentID: String,
    @SerializedName("FK_CareHomeID")
    val fK_CareHomeID: String,
    @SerializedName("FK_MealTypeID")
    val fK_MealTypeID: String,
    @SerializedName("IsPreviousOrder")
    val isPreviousOrder: Boolean?,
    @SerializedName("IsResidentChoice")
    val isResidentChoice: Boolean?,
    @SerializedName("OrderDate")
    val orderDate: String?,
    @SerializedName("OrderInstructions")
    val orderInstructions: String?,
    @SerializedName("CreatedBy")
    val createdBy: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("ModifiedBy")
    val modifiedBy: String?,
    @SerializedName("ModifiedDate")
    val modifiedDate: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("DishIDs")
    val dishIDs: String?,
    @SerializedName("ResidentOrderDetailsID")
    val residentOrderDetailsID: String?,
    @SerializedName("LoggedinUserId")
    val loggedinUserId: String,
    @SerializedName("OfflineDish")
    val OfflineDish: List<OffNewDishRequest>
)
