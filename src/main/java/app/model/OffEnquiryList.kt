/*
 * Holds one enquiry or resident record built by Gson from a JSON response, with each property
 * bound to the JSON key named in its @SerializedName annotation rather than to its Kotlin name.
 * Gson creates the object and callers only read it. Every property is a val, so an altered record
 * has to come from copy().
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Almost every property is nullable, so a JSON key that is absent or null gives null. isAlocated
 * and totalRecordsCount are declared non-null, but Gson does not run the null checks in this
 * constructor. A missing key therefore leaves isAlocated false and totalRecordsCount null. Several
 * yes/no values, such as dNAR, isDiet and IsRestrictedFluid, arrive as Int?, and totalRecordsCount
 * arrives as a String, so callers compare or parse these values themselves. The generated equals,
 * hashCode and copy cover every property, including the nested residentDetails list.
 */
data class OffEnquiryList(
    @SerializedName("EnquiryID")
    val enquiryID: Int?,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("Gender")
    val gender: String?,
    @SerializedName("RoleName")
    val roleName: String?,
    @SerializedName("PreferredName")
    val preferredName: String?,
    @SerializedName("FK_LU_GenderID")
    val fK_LU_GenderID: Int?,
    @SerializedName("FK_LU_CareNeedID")
    val fK_LU_CareNeedID: Int?,
    @SerializedName("CareNeed")
    val careNeed: String?,
    @SerializedName("FK_LU_FundingID")
    val fK_LU_FundingID: Int?,
    @SerializedName("Funding")
    val funding: String?,
    @SerializedName("MobileNumber")
    val mobileNumber: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("ThickenedFluidsType")
    val thickenedFluidsType: String?,
    @SerializedName("DietaryRequirements")
    val dietaryRequirements: String?,
    @SerializedName("FoodRequirementType")
    val foodRequirementType: String?,
    @SerializedName("IsAlocated")
    val isAlocated: Boolean,
    @SerializedName("AllocatedUserId")
    val allocatedUserId: Int?,
    @SerializedName("TelephoneNumber")
    val telephoneNumber: String?,
    @SerializedName("LastUpdated")
    val lastUpdated: String?,
    @SerializedName("LastObservationUser")
    val lastObservationUser: String?,
    @SerializedName("OverDue")
    val overDue: Int?,
    @SerializedName("RoomNumber")
    val roomNumber: String?,
    @SerializedName("ProfilePic")
    val profilePic: String?,
    @SerializedName("Assistance")
    val assistance: Int?,
    @SerializedName("DNAR")
    val dNAR: Int?,
    @SerializedName("IsDiet")
    val isDiet: Int?,
    @SerializedName("Age")
    val age: String?,
    @SerializedName("IsAssessment")
    val isAssessment: Int?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("StatusId")
    val statusId: String?,
    @SerializedName("BaselineAssessmentStatus")
    val baselineAssessmentStatus: String?,
    @SerializedName("BaselineAssessmentStatusId")
    val baselineAssessmentStatusId: String?,
    @SerializedName("IsDisplayButton")
    val isDisplayButton: Int?,
    @SerializedName("ResidentStatus")
    val ResidentStatus: String?,
    @SerializedName("RestrictedFluidLimit")
    val RestrictedFluidLimit: String?,
    @SerializedName("TargetFluidLimit")
    val TargetFluidLimit: String?,
    @SerializedName("IsRestrictedFluid")
    val IsRestrictedFluid: Int?,
    @SerializedName("FluidIntake")
    val FluidIntake: String?,
    @SerializedName("ResidentStatusID")
    val ResidentStatusID: Int?,
    @SerializedName("KitchenLastObservationUser")
    val kitchenLastObservationUser: String?,
    @SerializedName("KitchenRoleName")
    val kitchenRoleName: String?,
    @SerializedName("KitchenLastObservationDate")
    val kitchenLastObservationDate: String?,
    @SerializedName("ResidentDetails")
    val residentDetails: List<ResidentDetail>?,
    @SerializedName("TotalRecordsCount")
    val totalRecordsCount: String
)
