/*
 * Maps one JSON record onto twenty nullable properties through Gson SerializedName keys, and
 * prints all of them in a hand-written string form. Every property defaults to null, so a key
 * missing from the JSON leaves its property null. Dates, allergens and deletion details are kept
 * as raw strings or integers, with no parsing here.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotation strings, not the Kotlin names. A property can be renamed freely, but
 * editing an annotation changes which JSON key it reads and writes.
 */
data class OrderEvent constructor(
    @SerializedName("FK_residentID")
    var FKResidentID: Int? = null,

    @SerializedName("ResidentOrderDetailsID")
    var ResidentOrderDetailsID: Int? = null,

    @SerializedName("ResidentName")
    var ResidentName: String? = null,

    @SerializedName("OrderDate")
    var OrderDate: String? = null,

    @SerializedName("MealType")
    var MealType: String? = null,

    @SerializedName("DishType")
    var DishType: String? = null,

    @SerializedName("EventName")
    var EventName: String? = null,

    @SerializedName("DishesAllergens")
    var DishesAllergens: String? = null,

    @SerializedName("FK_DishID")
    var FKDishID: Int? = null,

    @SerializedName("MediaPath")
    var MediaPath: String? = null,

    @SerializedName("MediaName")
    var MediaName: String? = null,

    @SerializedName("MediaOriginalName")
    var MediaOriginalName: String? = null,

    @SerializedName("IsDeleted")
    var IsDeleted: Int? = null,

    @SerializedName("DeletedBy")
    var DeletedBy: String? = null,

    @SerializedName("DeleteReason")
    var DeleteReason: String? = null,

    @SerializedName("DeletedUserName")
    var DeletedUserName: String? = null,

    @SerializedName("DeletedDate")
    var DeletedDate: String? = null,

    @SerializedName("FeedbackDetails")
    var FeedbackDetails: String? = null,

    @SerializedName("OrderInstructions")
    var OrderInstructions: String? = null,

    @SerializedName("OrderRating")
    var OrderRating: Int? = null,
) {
    /**
     * This override replaces the toString that a data class would generate, so a newly added
     * property must also be added here by hand or it will not appear.
     */
    override fun toString(): String {
        return "OrderEventName(FKResidentID=$FKResidentID, ResidentOrderDetailsID=$ResidentOrderDetailsID, ResidentName=$ResidentName, OrderDate=$OrderDate, MealType=$MealType, DishType=$DishType, EventName=$EventName, DishesAllergens=$DishesAllergens, FKDishID=$FKDishID, MediaPath=$MediaPath, MediaName=$MediaName, MediaOriginalName=$MediaOriginalName, IsDeleted=$IsDeleted, DeletedBy=$DeletedBy, DeleteReason=$DeleteReason, DeletedUserName=$DeletedUserName, DeletedDate=$DeletedDate, FeedbackDetails=$FeedbackDetails, OrderInstructions=$OrderInstructions, OrderRating=$OrderRating)"
    }
}
