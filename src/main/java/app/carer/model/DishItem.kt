package app.carer.model

/**
 * One ordered dish of a resident, as the order screens hand it to the feedback screen. The first
 * five fields hold local sync and deletion state.
 */
data class DishItem(
    var isNeedToSync: Boolean,
    var syncStatus: List<String>?,
    var id: String,
    var mealType: String?,
    var dateList: String?,
    val residentOrderDetailsId: Int,
    val dishId: Int,
    val dishName: String?,
    val mediaPath: String?,
    val mediaName: String?,
    val mediaOriginalName: String?,
    val dishTypeId: Int,
    val colorCode: String?,
    val dishType: String?,
    var isResidentFeedback: Int?,
    var feedbackDetails: String?,
    var feedbackDate: String?,
    var orderRating: Int?,
    val orderInstructions: String?,
    var isActive: Boolean?,
    var deleteReason: String?,
    var modifiedDate: String?,
    var deletedDate: String?,
    var deletedBy: String?,
    var feedbackDeletedBy: String?,
    var feedbackIsActive: Boolean?,
    var feedbackDeleteReason: String?,
    var feedbackDeletedDate: String?,
    val orderFeedbackID: String?
)
