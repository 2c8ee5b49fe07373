package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each key is fixed in its c_2 string, so renaming a property leaves its key unchanged. Every
 * field is non-null. Unlike the other ID fields, which are Int, BaselineAssessmentStatusId is a
 * String. IsAssessment is an Int rather than a Boolean, so code must compare it as a number.
 */
data class ResidentGPTelephoneModel (
    @field:c_2("ResidentID")
    val ResidentID : Int,

    @field:c_2("ResidentName")
    val ResidentName : String,

    @field:c_2("PreferredName")
    val PreferredName : String,

    @field:c_2("DateOfBirth")
    val DateOfBirth : String,

    @field:c_2("FK_LU_GenderID")
    val FK_LU_GenderID : Int,

    @field:c_2("Age")
    val Age : Int,

    @field:c_2("MobileNumber")
    val MobileNumber : String,

    @field:c_2("Email")
    val Email : String,

    @field:c_2("CurrentGP")
    val CurrentGP : String,

    @field:c_2("NextOfKin")
    val NextOfKin : String,

    @field:c_2("LegalPowerOfAttorney")
    val LegalPowerOfAttorney : String,

    @field:c_2("NextOfKinTelephoneNumber")
    val NextOfKinTelephoneNumber : String,

    @field:c_2("TelephoneNumber")
    val TelephoneNumber : String,

    @field:c_2("OverDue")
    val OverDue : Int,

    @field:c_2("FK_CareHomeID")
    val FK_CareHomeID : Int,

    @field:c_2("POALabelName")
    val POALabelName : String,

    @field:c_2("Gender")
    val Gender : String,

    @field:c_2("PrimaryContactName")
    val PrimaryContactName : String,

    @field:c_2("SecondaryContactName")
    val SecondaryContactName : String,

    @field:c_2("ThirdContactName")
    val ThirdContactName : String,

    @field:c_2("PrimaryContactContactID")
    val PrimaryContactContactID : Int,

    @field:c_2("SecondaryContactContactID")
    val SecondaryContactContactID : Int,

    @field:c_2("Status")
    val Status : Int,

    @field:c_2("StatusId")
    val StatusId : Int,

    @field:c_2("IsAssessment")
    val IsAssessment : Int,

    @field:c_2("BaselineAssessmentStatus")
    val BaselineAssessmentStatus : String,

    @field:c_2("BaselineAssessmentStatusId")
    val BaselineAssessmentStatusId : String
)
