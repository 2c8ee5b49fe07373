package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The resident, care home, meal type and logged-in user IDs must be non-null; every other field
 * except OfflineDish may be null. DishIDs is a single String, kept alongside the OfflineDish list.
 */
data class OffNewOrderRequest (
    @c_2("ResidentOrderID")
    val residentOrderID: String,
    @c_2("FK_ResidentID")
    val fK_ResidentID: String,
    @c_2("FK_CareHomeID")
    val fK_CareHomeID: String,
    @c_2("FK_MealTypeID")
    val fK_MealTypeID: String,
    @c_2("IsPreviousOrder")
    val isPreviousOrder: Boolean?,
    @c_2("IsResidentChoice")
    val isResidentChoice: Boolean?,
    @c_2("OrderDate")
    val orderDate: String?,
    @c_2("OrderInstructions")
    val orderInstructions: String?,
    @c_2("CreatedBy")
    val createdBy: String?,
    @c_2("CreatedDate")
    val createdDate: String?,
    @c_2("ModifiedBy")
    val modifiedBy: String?,
    @c_2("ModifiedDate")
    val modifiedDate: String?,
    @c_2("IsActive")
    val isActive: Boolean?,
    @c_2("DishIDs")
    val dishIDs: String?,
    @c_2("ResidentOrderDetailsID")
    val residentOrderDetailsID: String?,
    @c_2("LoggedinUserId")
    val loggedinUserId: String,
    @c_2("OfflineDish")
    val OfflineDish: List<OffNewDishRequest>
)
