package app.carer.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The first five fields carry no c_2 key and hold local sync and deletion state. Equality and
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
    @c_2("ResidentOrderDetailsID")
    val ResidentOrderDetailsID: Int,
    @c_2("FK_DishID")
    val FK_DishID: Int,

    @c_2("DishName")
    val DishName: String?,

    @c_2("MediaPath")
    val MediaPath: String?,

    @c_2("MediaName")
    val MediaName: String?,

    @c_2("MediaOriginalName")
    val MediaOriginalName: String?,

    @c_2("FK_DishType")
    val FK_DishType: Int,

    @c_2("ColorCode")
    val ColorCode: String?,

    @c_2("DishType")
    val DishType: String?,

    @c_2("IsResidentFeedback")
    var IsResidentFeedback: Int? = null,

    @c_2("FeedbackDetails")
    var FeedbackDetails: String? = null,

    @c_2("FeedbackDate")
    var feedbackDate: String? = null,

    @c_2("OrderRating")
    var OrderRating: Int? = null,

    @c_2("OrderInstructions")
    val orderInstructions: String?,

    @c_2("IsActive")
    var isActive: Boolean?,
    @c_2("DeleteReason")
    var deleteReason: String?,
    @c_2("ModifiedDate")
    var modifiedDate: String?,
    @c_2("DeletedDate")
    var deletedDate: String?,
    @c_2("DeletedBy")
    var deletedBy: String?,

    @c_2("FeedbackDeletedBy")
    var feedbackDeletedBy: String?,
    @c_2("FeedbackIsActive")
    var feedbackIsActive: Boolean?,
    @c_2("FeedbackDeleteReason")
    var feedbackDeleteReason: String?,
    @c_2("FeedbackDeletedDate")
    var feedbackDeletedDate: String?,

    @c_2("OrderFeedbackID")
    val orderFeedbackID: String?
)
