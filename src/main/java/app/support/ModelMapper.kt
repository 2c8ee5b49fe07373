/*
 * Extension functions that copy one model type into another, field by field. toResident and
 * toChatMessage replace nulls with fixed defaults so the target gets non-null values where it
 * needs them. toDishItem and toMealPlanDish take the record id and date from the caller rather
 * than from the source object. The two Simple variants map the same fields minus the allergen
 * data, leaving those parameters to the target's constructor defaults. None of the functions keep
 * state, so they can be called in any order.
 */
package app.support

import app.model.DishItem2
import app.model.DishOrder
import app.model.FeedbackModel
import app.model.HomeEnquiryList
import app.model.MessagesSummaryData
import app.model.OffEnquiryList
import app.model.OffFeedbackModel
import app.model.UserMessages

/**
 * Missing ids, counts and flags become 0, missing text becomes "", and Age becomes the string "0";
 * for example a null enquiryID gives EnquiryID 0. RoleName, the fluid and diet fields, IsAlocated,
 * isDiet and the resident status fields are passed through as they are, nulls included.
 */
fun OffEnquiryList.toResident(): HomeEnquiryList {
    return HomeEnquiryList(
        EnquiryID = this.enquiryID ?: 0,
        FullName = this.fullName ?: "",
        Gender = this.gender ?: "",
        PreferredName = this.preferredName ?: "",
        FK_LU_GenderID = this.fK_LU_GenderID ?: 0,
        FK_LU_CareNeedID = this.fK_LU_CareNeedID ?: 0,
        CareNeed = this.careNeed ?: "",
        FK_LU_FundingID = this.fK_LU_FundingID ?: 0,
        Funding = this.funding ?: "",
        MobileNumber = this.mobileNumber ?: "",
        Email = this.email ?: "",
        LastUpdated = this.lastUpdated ?: "",
        LastObservationUser = this.lastObservationUser ?: "",
        RoleName = this.roleName,
        OverDue = this.overDue ?: 0,
        thickenedFluidsType = this.thickenedFluidsType,
        dietaryRequirements = this.dietaryRequirements,
        foodRequirementType = this.foodRequirementType,
        RoomNumber = this.roomNumber ?: "",
        ProfilePic = this.profilePic ?: "",
        Age = this.age ?: "0",
        IsAssessment = this.isAssessment ?: 0,
        Status = this.status ?: "",
        StatusId = this.statusId ?: "",
        BaselineAssessmentStatus = this.baselineAssessmentStatus ?: "",
        BaselineAssessmentStatusId = this.baselineAssessmentStatusId ?: "",
        IsDisplayButton = this.isDisplayButton ?: 0,
        IsAlocated = this.isAlocated,
        DNAR = this.dNAR ?: 0,
        Assistance = this.assistance ?: 0,
        isDiet = this.isDiet,
        AllocatedUserId = this.allocatedUserId ?: 0,
        ResidentStatus = this.ResidentStatus,
        RestrictedFluidLimit = this.RestrictedFluidLimit,
        TargetFluidLimit = this.TargetFluidLimit,
        IsRestrictedFluid = this.IsRestrictedFluid,
        FluidIntake = this.FluidIntake,
        ResidentStatusID = this.ResidentStatusID
    )
}

/**
 * A missing userId becomes "-1" rather than an empty string, FK_MessageLinkID falls back to 0 and
 * MessageDateTime to ""; every other field is copied with no default, so nulls there reach
 * MessagesSummaryData unchanged.
 */
fun UserMessages.toChatMessage(): MessagesSummaryData {
    return MessagesSummaryData(
        TotalCount = this.totalCount,
        FK_MessageLinkID = this.fK_MessageLinkID ?: 0,
        UnreadMessageCount = this.unreadMessageCount,
        MessageText = this.messageText,
        MessageDateTime = this.messageDateTime ?: "",
        Username = this.username,
        UserId = this.userId ?: "-1",
        FK_RoleID = this.fK_RoleID,
        MessageClass = this.messageClass,
        UploadPath = this.uploadPath,
        ActualFilename = this.actualFilename,
        IsGroupMessage = this.isGroupMessage,
        isSysemMessage = this.isSysemMessage,
    )
}

/**
 * An empty feedbackResponse list gives null allergen fields just as a null list does, because
 * firstOrNull returns null; entries after the first are never read.
 */
fun FeedbackModel.toDishItem(id:String,date:String):OffFeedbackModel{
    // id and date are stored as the record's id and date. feedbackResponse gives its first entry once
    // for each allergen field, and if it is null both allergen fields stay null.
    return OffFeedbackModel(
        id = id,
        date = date,
        dishID = this.dishID,
        colorCode=this.colorCode,
        dishName=this.dishName,
        orderAvgRating=this.orderAvgRating,
        dishType=this.dishType,
        mediaPath=this.mediaPath,
        mediaName=this.mediaName,
        residentAllergies = this.feedbackResponse?.let { it.firstOrNull() }?.residentAllergies,
        dishallergens = this.feedbackResponse?.let { it.firstOrNull() }?.dishallergens,
        mediaOriginalName = this.mediaOriginalName
    )
}

fun DishItem2.toMealPlanDish(id:String,date:String):DishOrder{
    // id and date fill the record's id and date, while mealTypeID is copied from the item
    // itself.
    return DishOrder(
        id = id,
        date = date,
        dishID = this.dishID,
        dishTypeId = this.dishTypeId,
        dishType=this.dishType,
        mealPlannerID=this.mealPlannerID,
        mealTypeID=this.mealTypeID,
        dishName=this.dishName,
        colorCode=this.colorCode,
        dishallergens=this.dishallergens,
        dishImages=this.dishImages
    )
}

/**
 * Maps without the feedback allergen fields, which keep the model's defaults.
 */
fun FeedbackModel.toDishItemSimple(id: String, date: String): OffFeedbackModel {
    // The allergen parameters are simply left out of the named-argument call, which compiles only
    // while OffFeedbackModel gives them default values.
    return OffFeedbackModel(
        id = id,
        date = date,
        dishID = this.dishID,
        colorCode = this.colorCode,
        dishName = this.dishName,
        orderAvgRating = this.orderAvgRating,
        dishType = this.dishType,
        mediaPath = this.mediaPath,
        mediaName = this.mediaName,
        mediaOriginalName = this.mediaOriginalName
    )
}

/**
 * Maps without the dish allergens, which keep the model's default.
 */
fun DishItem2.toMealPlanDishSimple(id: String, date: String): DishOrder {
    // dishallergens is left out of the named-argument call, so this compiles only while DishOrder
    // gives it a default value.
    return DishOrder(
        id = id,
        date = date,
        dishID = this.dishID,
        dishTypeId = this.dishTypeId,
        dishType = this.dishType,
        mealPlannerID = this.mealPlannerID,
        mealTypeID = this.mealTypeID,
        dishName = this.dishName,
        colorCode = this.colorCode,
        dishImages = this.dishImages
    )
}
