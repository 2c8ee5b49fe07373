package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property except isAlocated and totalRecordsCount is nullable, so readers must handle null
 * for the rest; those two must always be supplied. totalRecordsCount is a String and needs parsing
 * before any arithmetic. Flags such as overDue, dNAR, isDiet and IsRestrictedFluid are Int? rather
 * than Boolean. statusId is a String while ResidentStatusID is an Int?. As a data class, equals
 * and copy cover every property, including the residentDetails list contents.
 */
data class OffEnquiryList(
    @c_2("EnquiryID")
    val enquiryID: Int?,
    @c_2("FullName")
    val fullName: String?,
    @c_2("Gender")
    val gender: String?,
    @c_2("RoleName")
    val roleName: String?,
    @c_2("PreferredName")
    val preferredName: String?,
    @c_2("FK_LU_GenderID")
    val fK_LU_GenderID: Int?,
    @c_2("FK_LU_CareNeedID")
    val fK_LU_CareNeedID: Int?,
    @c_2("CareNeed")
    val careNeed: String?,
    @c_2("FK_LU_FundingID")
    val fK_LU_FundingID: Int?,
    @c_2("Funding")
    val funding: String?,
    @c_2("MobileNumber")
    val mobileNumber: String?,
    @c_2("Email")
    val email: String?,
    @c_2("ThickenedFluidsType")
    val thickenedFluidsType: String?,
    @c_2("DietaryRequirements")
    val dietaryRequirements: String?,
    @c_2("FoodRequirementType")
    val foodRequirementType: String?,
    @c_2("IsAlocated")
    val isAlocated: Boolean,
    @c_2("AllocatedUserId")
    val allocatedUserId: Int?,
    @c_2("TelephoneNumber")
    val telephoneNumber: String?,
    @c_2("LastUpdated")
    val lastUpdated: String?,
    @c_2("LastObservationUser")
    val lastObservationUser: String?,
    @c_2("OverDue")
    val overDue: Int?,
    @c_2("RoomNumber")
    val roomNumber: String?,
    @c_2("ProfilePic")
    val profilePic: String?,
    @c_2("Assistance")
    val assistance: Int?,
    @c_2("DNAR")
    val dNAR: Int?,
    @c_2("IsDiet")
    val isDiet: Int?,
    @c_2("Age")
    val age: String?,
    @c_2("IsAssessment")
    val isAssessment: Int?,
    @c_2("Status")
    val status: String?,
    @c_2("StatusId")
    val statusId: String?,
    @c_2("BaselineAssessmentStatus")
    val baselineAssessmentStatus: String?,
    @c_2("BaselineAssessmentStatusId")
    val baselineAssessmentStatusId: String?,
    @c_2("IsDisplayButton")
    val isDisplayButton: Int?,
    @c_2("ResidentStatus")
    val ResidentStatus: String?,
    @c_2("RestrictedFluidLimit")
    val RestrictedFluidLimit: String?,
    @c_2("TargetFluidLimit")
    val TargetFluidLimit: String?,
    @c_2("IsRestrictedFluid")
    val IsRestrictedFluid: Int?,
    @c_2("FluidIntake")
    val FluidIntake: String?,
    @c_2("ResidentStatusID")
    val ResidentStatusID: Int?,
    @c_2("KitchenLastObservationUser")
    val kitchenLastObservationUser: String?,
    @c_2("KitchenRoleName")
    val kitchenRoleName: String?,
    @c_2("KitchenLastObservationDate")
    val kitchenLastObservationDate: String?,
    @c_2("ResidentDetails")
    val residentDetails: List<ResidentDetail>?,
    @c_2("TotalRecordsCount")
    val totalRecordsCount: String
)
