package app.carer.model

import com.google.gson.annotations.SerializedName

/**
 * The first five fields carry no SerializedName key and hold local sync and deletion state. Equality and
 * hashCode cover every constructor field, including these and the mutable vars. Changing feedback,
 * deletion or sync fields therefore changes the hash, so don't mutate an instance while it is held
 * as a key in a hashed set or map.
 */
data class DishesList(
    var isNeedToSync: Boolean,

    var syncStatus: MutableList<String>? = null,
    var id: String,
    var deletedUserId: String?,
    var feedBackDeletedUserId: String?,
    @SerializedName("ResidentOrderDetailsID")
    val ResidentOrderDetailsID: Int,
    @SerializedName("FK_DishID")
    val FK_DishID: Int,

    @SerializedName("DishName")
    val DishName: String?,

    @SerializedName("MediaPath")
    val MediaPath: String?,

    @SerializedName("MediaName")
    val MediaName: String?,

    @SerializedName("MediaOriginalName")
    val MediaOriginalName: String?,

    @SerializedName("FK_DishType")
    val FK_DishType: Int,

    @SerializedName("ColorCode")
    val ColorCode: String?,

    @SerializedName("DishType")
    val DishType: String?,

    @SerializedName("IsResidentFeedback")
    var IsResidentFeedback: Int? = null,

    @SerializedName("FeedbackDetails")
    var FeedbackDetails: String? = null,

    @SerializedName("FeedbackDate")
    var feedbackDate: String? = null,

    @SerializedName("OrderRating")
    var OrderRating: Int? = null,

    @SerializedName("OrderInstructions")
    val orderInstructions: String?,

    @SerializedName("IsActive")
    var isActive: Boolean?,
    @SerializedName("DeleteReason")
    var deleteReason: String?,
    @SerializedName("ModifiedDate")
    var modifiedDate: String?,
    @SerializedName("DeletedDate")
    var deletedDate: String?,
    @SerializedName("DeletedBy")
    var deletedBy: String?,

    @SerializedName("FeedbackDeletedBy")
    var feedbackDeletedBy: String?,
    @SerializedName("FeedbackIsActive")
    var feedbackIsActive: Boolean?,
    @SerializedName("FeedbackDeleteReason")
    var feedbackDeleteReason: String?,
    @SerializedName("FeedbackDeletedDate")
    var feedbackDeletedDate: String?,

    @SerializedName("OrderFeedbackID")
    val orderFeedbackID: String?
)
