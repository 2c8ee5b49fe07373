package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each key is fixed in its SerializedName string, so renaming a property leaves its key unchanged. Every
 * field is non-null. Unlike the other ID fields, which are Int, BaselineAssessmentStatusId is a
 * String. IsAssessment is an Int rather than a Boolean, so code must compare it as a number.
 */
data class ResidentGPTelephoneModel (
    @field:SerializedName("ResidentID")
    val ResidentID : Int,

    @field:SerializedName("ResidentName")
    val ResidentName : String,

    @field:SerializedName("PreferredName")
    val PreferredName : String,

    @field:SerializedName("DateOfBirth")
    val DateOfBirth : String,

    @field:SerializedName("FK_LU_GenderID")
    val FK_LU_GenderID : Int,

    @field:SerializedName("Age")
    val Age : Int,

    @field:SerializedName("MobileNumber")
    val MobileNumber : String,

    @field:SerializedName("Email")
    val Email : String,

    @field:SerializedName("CurrentGP")
    val CurrentGP : String,

    @field:SerializedName("NextOfKin")
    val NextOfKin : String,

    @field:SerializedName("LegalPowerOfAttorney")
    val LegalPowerOfAttorney : String,

    @field:SerializedName("NextOfKinTelephoneNumber")
    val NextOfKinTelephoneNumber : String,

    @field:SerializedName("TelephoneNumber")
    val TelephoneNumber : String,

    @field:SerializedName("OverDue")
    val OverDue : Int,

    @field:SerializedName("FK_CareHomeID")
    val FK_CareHomeID : Int,

    @field:SerializedName("POALabelName")
    val POALabelName : String,

    @field:SerializedName("Gender")
    val Gender : String,

    @field:SerializedName("PrimaryContactName")
    val PrimaryContactName : String,

    @field:SerializedName("SecondaryContactName")
    val SecondaryContactName : String,

    @field:SerializedName("ThirdContactName")
    val ThirdContactName : String,

    @field:SerializedName("PrimaryContactContactID")
    val PrimaryContactContactID : Int,

    @field:SerializedName("SecondaryContactContactID")
    val SecondaryContactContactID : Int,

    @field:SerializedName("Status")
    val Status : Int,

    @field:SerializedName("StatusId")
    val StatusId : Int,

    @field:SerializedName("IsAssessment")
    val IsAssessment : Int,

    @field:SerializedName("BaselineAssessmentStatus")
    val BaselineAssessmentStatus : String,

    @field:SerializedName("BaselineAssessmentStatusId")
    val BaselineAssessmentStatusId : String
)
