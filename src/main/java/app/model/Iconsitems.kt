/*
 * Holds one resident's care indicators as a Gson-mapped record. Each @SerializedName sets the JSON
 * key for its property, and nearly every value is a nullable Boolean or String, so a key missing
 * from the JSON reads as null rather than false or empty. Only residentID must be passed to the
 * constructor. The single property declared in the class body sits outside the primary
 * constructor, so it is handled apart from the rest.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Iconsitems(
    @Expose
    var residentID: Int,
    @Expose
    @SerializedName(value = "DNAR")
    var dNAR: Boolean? = null,
    @Expose
    @SerializedName(value = "Diabetic")
    var diabetic: Boolean? = null,
    @Expose
    @SerializedName(value = "FoodRequirements")
    var foodRequirements: Boolean? = null,
    @Expose
    @SerializedName(value = "CallBellAppropriatelyYes")
    var CallBellAppropriatelyYes: Boolean? = null,
    @Expose
    @SerializedName(value = "CallBellAppropriatelyNo")
    var CallBellAppropriatelyNo: Boolean? = null,
    @Expose
    @SerializedName(value = "ProblemWithVision")
    var problemWithVision: Boolean? = null,
    @Expose
    @SerializedName(value = "ProblemWithHearing")
    var problemWithHearing: Boolean? = null,
    @Expose
    @SerializedName(value = "Assistance")
    var assistance: Boolean? = null,
    @Expose
    @SerializedName(value = "IncontinenceType")
    var incontinenceType: Boolean? = null,
    @Expose
    @SerializedName(value = "FulidIntake")
    var fulidIntake: Boolean? = null,
    @Expose
    @SerializedName(value = "FulidIntakeValue")
    var fulidIntakeValue: String? = null,

    @Expose
    @SerializedName(value = "Birthday")
    var Birthday: Boolean? = null,

    @Expose
    @SerializedName(value = "LikesActiivities")
    var LikesActiivities: Boolean? = null,

    @Expose
    @SerializedName(value = "IsRepositioning")
    var IsRepositioning: Boolean? = null,

    @Expose
    @SerializedName(value = "RepositioningIntervalId")
    var RepositioningIntervalId: String? = null,

    @Expose
    @SerializedName(value = "ThickenedFluids")
    var ThickenedFluids: Boolean? = null,

    @Expose
    @SerializedName(value = "FK_ThickenedFluidsTypeId")
    var FK_ThickenedFluidsTypeId: String? = null,

    @Expose
    @SerializedName(value = "AnxietyAndDepressionTypeId")
    var AnxietyAndDepressionTypeId: Boolean? = null,

    @Expose
    @SerializedName(value = "WalkingAndFalling")
    var WalkingAndFalling: Boolean? = null,
    @Expose
    @SerializedName(value = "Isskintact")
    var Isskintact: Boolean? = null,
    @Expose
    @SerializedName(value = "IncontinenceTypeData")
    var IncontinenceTypeData: String? = null,
    @Expose
    @SerializedName(value = "FoodRequirementType")
    var FoodRequirementType: String? = null,


    @Expose
    @SerializedName(value = "WalkingAidDesc")
    var WalkingAidDesc: String? = null,

    @Expose
    @SerializedName(value = "RiskFallingdesc")
    var RiskFallingdesc: String? = null,
    @Expose
    @SerializedName(value = "CareNeed")
    var CareNeed: String? = null,

    @Expose
    @SerializedName(value = "tagetFluidml")
    var tagetFluidml: String? = null,
    @Expose
    @SerializedName(value = "consumedInTake")
    var consumedInTake: String? = null,
) {
    // Only filled by deserialization; not part of equals/hashCode/copy.
    @SerializedName(value = "FK_DietaryRequirementsId")
    val FK_DietaryRequirementsId: String? = null
}
