/*
 * Holds one resident's feedback on a dish, including rating, text, meal and dish type, media,
 * allergy details and deletion data, as Gson reads it from JSON. Annotated properties take the
 * JSON key given in SerializedName, while unannotated ones such as isNeedToSync or relationId are
 * matched by their own property names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because not every parameter has a default, Gson builds this class without calling its
 * constructor, so a missing JSON key leaves a field null or false rather than its declared
 * default. The var properties, covering sync state, deletion details, isActive and
 * orderFeedbackID, can be changed after parsing.
 */
data class FeedbackDetailModel(

    var isNeedToSync: Boolean = false,
    var relationId: String,
    var syncStatus: List<String>?,
    var date: String,
    var createdDate: String?,
    var modifiedDate: String?,
    var feedBackDeletedUserId: String?,
    @SerializedName("fK_ResidentOrderDetailsID") val residentOrderDetailsId: Int?,
    @SerializedName("orderFeedbackID") var orderFeedbackID: Int,
    @SerializedName("fK_DishID") val dishID: Int,
    @SerializedName("fK_ResidentID") val fK_ResidentID: Int,
    @SerializedName("orderRating") val orderRating: String,
    @SerializedName("feedbackDetails") val feedbackDetails: String,
    @SerializedName("fK_MealTypeID") val mealTypeID: Int,
    @SerializedName("fK_DishType") val dishTypeId: Int,
    @SerializedName("dishType") val dishType: String,
    @SerializedName("colorCode") val colorCode: String,
    @SerializedName("feedbackDate") val feedbackDate: String,
    @SerializedName("feedbackTime") val feedbackTime: String,
    @SerializedName("residentName") val residentName: String,
    @SerializedName("roomNumber") val roomNumber: String?,
    @SerializedName("dishName") val dishName: String,
    @SerializedName("mediaPath") val mediaPath: String?,
    @SerializedName("mediaName") val mediaName: String?,
    @SerializedName("mediaOriginalName") val mediaOriginalName: String?,
    @SerializedName("profilePic") val profilePic : String?,
    @SerializedName("deleteReason") var deleteReason: String?,
    @SerializedName("deletedBy") var deletedBy: String?,
    @SerializedName("deletedDate") var deletedDate: String?,
    @SerializedName("isActive") var isActive: Boolean,
    @SerializedName("feedbackBy") var feedBackBy: String?,
    @SerializedName("residentAllergies") var residentAllergies: String? = null,
    @SerializedName("dishallergens") var dishallergens: String? = null

)
