/*
 * Holds one resident's dish order for Gson parsing. Server fields are bound to explicit
 * SerializedName keys, while unannotated offline-sync and feedback fields are matched by their own
 * property names. Mutable fields such as isActive, deleteReason and isNeedToSync can be changed in
 * place after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only isNeedToSync has a default, so building this directly requires every other argument,
 * including each nullable one.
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

    @field:SerializedName("Residentname")
    val residentname: String,

    @field:SerializedName("ResidentOrderDetailsID")
    val residentOrderDetailsID: Int,

    @field:SerializedName("FK_DishID")
    val dishID: Int,

    @field:SerializedName("ResidentOrderID")
    val residentOrderID: Int,

    @field:SerializedName("FK_ResidentID")
    val residentID: Int,

    @field:SerializedName("IsResidentFeedback")
    var isResidentFeedback: Int,

    @field:SerializedName("ProfilePic")
    var profilePic: String?,

    @field:SerializedName("RoomNumber")
    val roomNumber: String?,

    @field:SerializedName("OrderInstructions")
    val orderInstructions: String?,

    @field:SerializedName("IsActive")
    var isActive: Boolean,

    @field:SerializedName("DeleteReason")
    var deleteReason: String?,

    @field:SerializedName("DeletedDate")
    var deletedDate: String?,

    @field:SerializedName("ModifiedDate")
    var modifiedDate: String,

    @field:SerializedName("DeletedBy")
    var deletedBy: String?

) {
    // Declared in the body rather than the constructor, so the generated equals, hashCode,
    // toString and copy all ignore it.
    @field:SerializedName("ResidentAllergies")
    var residentAllergies: String = ""
}
