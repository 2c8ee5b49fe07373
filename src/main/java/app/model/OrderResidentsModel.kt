package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Only isNeedToSync has a default, so every other constructor field, including each nullable one,
 * must be passed explicitly. All of them count in equals, hashCode and copy.
 */
data class OrderResidentsModel(

//offline sync
    //offline check if there is an need to sync
    var isNeedToSync: Boolean = false,
    //id to relate offline converted dish and resident order
    var relationId: String,
    //date
    var date: String,

    var syncStatus: List<String>?,
    var deletedUserId: String?,
    var FeedbackDetails: String?,
    var feedbackDate: String?,
    var OrderRating: String?,
    var feedbackDeletedUserId: String?,
    var feedbackIsActive: Boolean?,
    var feedbackDeleteReason: String?,
    var feedbackDeletedDate: String?,
    var feedBackId: Int?,

    val isResidentChoice: Boolean?,

    val orderCreatedDate: String?,

    @field:ColumnName("Residentname")
    val residentname: String,

    @field:ColumnName("ResidentOrderDetailsID")
    val residentOrderDetailsID: Int,

    @field:ColumnName("FK_DishID")
    val dishID: Int,

    @field:ColumnName("ResidentOrderID")
    val residentOrderID: Int,

    @field:ColumnName("FK_ResidentID")
    val residentID: Int,

    @field:ColumnName("IsResidentFeedback")
    var isResidentFeedback: Int,

    @field:ColumnName("ProfilePic")
    var profilePic: String?,

    @field:ColumnName("RoomNumber")
    val roomNumber: String?,

    @field:ColumnName("OrderInstructions")
    val orderInstructions: String?,

    @field:ColumnName("IsActive")
    var isActive: Boolean,

    @field:ColumnName("DeleteReason")
    var deleteReason: String?,

    @field:ColumnName("DeletedDate")
    var deletedDate: String?,

    @field:ColumnName("ModifiedDate")
    var modifiedDate: String,

    @field:ColumnName("DeletedBy")
    var deletedBy: String?

) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and each new
     * instance starts as an empty string, not null.
     */
    @field:ColumnName("ResidentAllergies")
    var residentAllergies: String = ""
}
