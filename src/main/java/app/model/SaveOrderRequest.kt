/*
 * Builds the body of a resident meal-order save request, serialized by Gson with each property
 * renamed to its SerializedName key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each of the thirteen fields is non-null with no default, so callers must supply every one; IDs,
 * the order date and DishIDs are all sent as strings, not numbers.
 */
data class SaveOrderRequest(
    @SerializedName("ResidentOrderID")
    val residentOrderID: String,
    @SerializedName("FK_ResidentID") val residentID: String,
    @SerializedName("FK_CareHomeID") val careHomeID: String,
    @SerializedName("FK_MealTypeID") val mealTypeID: String,
    @SerializedName("IsPreviousOrder") val isPreviousOrder: Boolean,
    @SerializedName("IsResidentChoice") val isResidentChoice: Boolean,
    @SerializedName("OrderDate") val orderDate: String,
    @SerializedName("OrderInstructions") val orderInstructions: String,
    @SerializedName("CreatedBy") val createdBy: String,
    @SerializedName("ModifiedBy") val modifiedBy: String,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("DishIDs") val dishIDs: String,
    @SerializedName("ResidentOrderDetailsID") val residentOrderDetailsID: String
)
