package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is required and non-null. The IDs are Strings, and dishIDs carries all dish IDs in
 * one String, not a list.
 */
data class SaveOrderRequest(
    @c_2("ResidentOrderID")
    val residentOrderID: String,
    @c_2("FK_ResidentID") val residentID: String,
    @c_2("FK_CareHomeID") val careHomeID: String,
    @c_2("FK_MealTypeID") val mealTypeID: String,
    @c_2("IsPreviousOrder") val isPreviousOrder: Boolean,
    @c_2("IsResidentChoice") val isResidentChoice: Boolean,
    @c_2("OrderDate") val orderDate: String,
    @c_2("OrderInstructions") val orderInstructions: String,
    @c_2("CreatedBy") val createdBy: String,
    @c_2("ModifiedBy") val modifiedBy: String,
    @c_2("IsActive") val isActive: Boolean,
    @c_2("DishIDs") val dishIDs: String,
    @c_2("ResidentOrderDetailsID") val residentOrderDetailsID: String
)
