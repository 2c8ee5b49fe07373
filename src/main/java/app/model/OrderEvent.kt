package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills objects without Kotlin's null checks, so an absent
 * JSON key arrives as null. The serialized names fix the wire keys, e.g. "FK_residentID" with
 * lowercase r. IsDeleted is an Int, not a Boolean.
 */
data class OrderEvent(
    @SerializedName("FK_residentID")
    var FKResidentID: Int?,
    @SerializedName("ResidentOrderDetailsID")
    var ResidentOrderDetailsID:Int?,
    @SerializedName("ResidentName")
    var ResidentName:String?,
    @SerializedName("OrderDate")
    var OrderDate:String?,
    @SerializedName("MealType")
    var MealType:String?,
    @SerializedName("DishType")
    var DishType:String?,
    @SerializedName("EventName")
    var EventName:String?,
    @SerializedName("DishesAllergens")
    var DishesAllergens:String?=null,
    @SerializedName("MediaPath")
    var MediaPath:String?,
    @SerializedName("MediaName")
    var MediaName:String?,
    @SerializedName("MediaOriginalName")
    var MediaOriginalName:String?,
    @SerializedName("IsDeleted")
    var IsDeleted:Int?,
    @SerializedName("DeletedBy")
    var DeletedBy:String?,
    @SerializedName("DeleteReason")
    var DeleteReason:String?,
    @SerializedName("DeletedUserName")
    var DeletedUserName:String?,
    @SerializedName("DeletedDate")
    var DeletedDate:String?,
    @SerializedName("FeedbackDetails")
    var FeedbackDetails:String?,
    @SerializedName("OrderInstructions")
    var OrderInstructions:String?,
    @SerializedName("FK_DishID")
    var FK_DishID:Int?,
    @SerializedName("OrderRating")
    var OrderRating:Int?,
)
