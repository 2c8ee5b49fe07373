/*
 * Holds one enquiry record as read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName rather than through its Kotlin name. The primary-constructor properties
 * drive the data-class equals, hashCode, toString and copy. DateOfBirth, FoodAllergies and
 * Allergies are declared in the body, so they are left out of all four.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only EnquiryID is a non-null constructor property; every other one is nullable and may be null
 * when its key is absent. Properties such as thickenedFluidsType and isDiet differ in case from
 * their keys, so a property can be renamed without affecting parsing. Changing an annotation
 * string, however, changes which JSON key is read.
 */
data class HomeEnquiryList (
        @SerializedName("EnquiryID")                    val EnquiryID: Int,
        @SerializedName("FullName")                     val FullName: String?,
        @SerializedName("Gender")                       val Gender: String?,
        @SerializedName("PreferredName")                val PreferredName: String?,
        @SerializedName("FK_LU_GenderID")               val FK_LU_GenderID: Int?,
        @SerializedName("FK_LU_CareNeedID")             val FK_LU_CareNeedID: Int?,
        @SerializedName("CareNeed")                     val CareNeed: String?,
        @SerializedName("FK_LU_FundingID")              val FK_LU_FundingID: Int?,
        @SerializedName("Funding")                      val Funding: String?,
        @SerializedName("MobileNumber")                 val MobileNumber: String?,
        @SerializedName("Email")                        val Email: String?,
        @SerializedName("LastUpdated")                  val LastUpdated: String?,
        @SerializedName("LastObservationUser")          val LastObservationUser: String?,
        @SerializedName("RoleName")                     val RoleName: String?,
        @SerializedName("OverDue")                      val OverDue: Int?,
        @SerializedName("ThickenedFluidsType")          val thickenedFluidsType: String?,
        @SerializedName("DietaryRequirements")          val dietaryRequirements: String?,
        @SerializedName("FoodRequirementType")          val foodRequirementType: String?,
        @SerializedName("RoomNumber")                   val RoomNumber: String?,
        @SerializedName("ProfilePic")                   val ProfilePic: String?,
        @SerializedName("Age")                          val Age: String?,
        @SerializedName("IsAssessment")                 val IsAssessment: Int?,
        @SerializedName("Status")                       val Status: String?,
        @SerializedName("StatusId")                     val StatusId: String?,
        @SerializedName("BaselineAssessmentStatus")     val BaselineAssessmentStatus: String?,
        @SerializedName("BaselineAssessmentStatusId")   val BaselineAssessmentStatusId: String?,
        @SerializedName("IsDisplayButton")              val IsDisplayButton: Int?,
        @SerializedName("IsAlocated")                   val IsAlocated: Boolean?,
        @SerializedName("DNAR")                         val DNAR: Int?,
        @SerializedName("Assistance")                   val Assistance: Int?,
        @SerializedName("IsDiet")                       val isDiet: Int?,
        @SerializedName("AllocatedUserId")              val AllocatedUserId: Int?,

        @SerializedName("ResidentStatus")               val ResidentStatus: String?,
        @SerializedName("RestrictedFluidLimit")         val RestrictedFluidLimit: String?,
        @SerializedName("TargetFluidLimit")             val TargetFluidLimit: String?,
        @SerializedName("IsRestrictedFluid")            val IsRestrictedFluid: Int?,
        @SerializedName("FluidIntake")                  val FluidIntake: String?,
        @SerializedName("ResidentStatusID")             val ResidentStatusID: Int?,
)
{
    // Filled only by deserialization; no public setter.
    @SerializedName("DateOfBirth")          var DateOfBirth: String? = null
        // Gson sets the field reflectively, so the private setter still lets deserialization fill
        // it while stopping other code from assigning it.
        private set
    // copy() builds a new instance through the constructor, so a copy has this property and
    // DateOfBirth back at null rather than the parsed values.
    @SerializedName("FoodAllergies")        var FoodAllergies: String? = null
        private set
    // Allergies is a val in the body, so Kotlin code cannot assign it, and copy() resets it to its
    // initializer. Gson writes the field directly.
    @SerializedName("Allergies")            val Allergies:String =""
}
