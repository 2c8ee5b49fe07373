package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only constructor properties take part in equals, hashCode, toString and copy. DateOfBirth,
 * FoodAllergies and Allergies live in the body, so two instances differing only there compare
 * equal, and copy() resets them to null, null and "".
 */
data class HomeEnquiryList (
        @c_2("EnquiryID")                    val EnquiryID: Int,
        @c_2("FullName")                     val FullName: String?,
        @c_2("Gender")                       val Gender: String?,
        @c_2("PreferredName")                val PreferredName: String?,
        @c_2("FK_LU_GenderID")               val FK_LU_GenderID: Int?,
        @c_2("FK_LU_CareNeedID")             val FK_LU_CareNeedID: Int?,
        @c_2("CareNeed")                     val CareNeed: String?,
        @c_2("FK_LU_FundingID")              val FK_LU_FundingID: Int?,
        @c_2("Funding")                      val Funding: String?,
        @c_2("MobileNumber")                 val MobileNumber: String?,
        @c_2("Email")                        val Email: String?,
        @c_2("LastUpdated")                  val LastUpdated: String?,
        @c_2("LastObservationUser")          val LastObservationUser: String?,
        @c_2("RoleName")                     val RoleName: String?,
        @c_2("OverDue")                      val OverDue: Int?,
        @c_2("ThickenedFluidsType")          val thickenedFluidsType: String?,
        @c_2("DietaryRequirements")          val dietaryRequirements: String?,
        @c_2("FoodRequirementType")          val foodRequirementType: String?,
        @c_2("RoomNumber")                   val RoomNumber: String?,
        @c_2("ProfilePic")                   val ProfilePic: String?,
        @c_2("Age")                          val Age: String?,
        @c_2("IsAssessment")                 val IsAssessment: Int?,
        @c_2("Status")                       val Status: String?,
        @c_2("StatusId")                     val StatusId: String?,
        @c_2("BaselineAssessmentStatus")     val BaselineAssessmentStatus: String?,
        @c_2("BaselineAssessmentStatusId")   val BaselineAssessmentStatusId: String?,
        @c_2("IsDisplayButton")              val IsDisplayButton: Int?,
        @c_2("IsAlocated")                   val IsAlocated: Boolean?,
        @c_2("DNAR")                         val DNAR: Int?,
        @c_2("Assistance")                   val Assistance: Int?,
        @c_2("IsDiet")                       val isDiet: Int?,
        @c_2("AllocatedUserId")              val AllocatedUserId: Int?,

        @c_2("ResidentStatus")               val ResidentStatus: String?,
        @c_2("RestrictedFluidLimit")         val RestrictedFluidLimit: String?,
        @c_2("TargetFluidLimit")             val TargetFluidLimit: String?,
        @c_2("IsRestrictedFluid")            val IsRestrictedFluid: Int?,
        @c_2("FluidIntake")                  val FluidIntake: String?,
        @c_2("ResidentStatusID")             val ResidentStatusID: Int?,
)
{
    // Filled only by deserialization; no public setter.
    @c_2("DateOfBirth")          var DateOfBirth: String? = null
        private set
    @c_2("FoodAllergies")        var FoodAllergies: String? = null
        private set
    // Unlike the two nullable body fields, this one defaults to an empty string, so readers need
    // no null check. Being a val with no setter, nothing in this class changes it after
    // construction.
    @c_2("Allergies")            val Allergies:String =""
}
