/*
 * Holds one enquiry record decoded from JSON by Gson, with no logic of its own. Each property
 * pairs a server key with a Kotlin name. Almost every value, including IDs, dates, ages and flags
 * such as IsActive, is kept as a raw string. Callers therefore parse or compare these values
 * themselves. The record covers the person, their contacts, the care home, the assessment, medical
 * details, the enquiry status and audit fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EnquiryDetailsModel(
    @field:SerializedName("EnquiryID") val enquiryID: String,
    @field:SerializedName("FK_CareHomeID") val fK_CareHomeID: String?,
    @field:SerializedName("carehomename") val carehomename: String?,
    @field:SerializedName("Title") val title: String?,
    @field:SerializedName("TitleDescription") val titledescription: String?,
    @field:SerializedName("FirstName") val firstName: String?,
    @field:SerializedName("LastName") val lastName: String?,
    @field:SerializedName("PreferredName") val preferredName: String?,
    @field:SerializedName("FK_LU_GenderID") val fk_lu_GenderID: String?,
    @field:SerializedName("GenderName") val gendername: String?,
    @field:SerializedName("LikesToBeKnownAs") val liketobeknownas: String?,
    @field:SerializedName("FK_LU_EnquirySourceID") val fk_lu_enquirysourceid: String?,
    @field:SerializedName("EnquirySource") val enquirysource: String?,

    @field:SerializedName("FK_LU_CareNeedID") val fk_lu_careneedid: String?,
    @field:SerializedName("CareNeed") val careneed: String?,
    @field:SerializedName("FK_LU_RelationshipStatusID") val fk_lu_relationshipstatusid: String?,
    @field:SerializedName("DateOfBirth") val dateofbirth: String?,
    @field:SerializedName("Religion") val religion: String?,
    @field:SerializedName("TelephoneNumber") val telephponenumber: String?,
    @field:SerializedName("MobileNumber") val mobilenumber: String?,
    @field:SerializedName("Email") val email: String?,
    @field:SerializedName("SourceOfAssessmentInfo_Number") val sourceofassessinfonumber: String?,
    @field:SerializedName("NextOfKin") val nextofkin: String?,
    @field:SerializedName("LegalPowerOfAttorney1") val LegalPowerOfAttorney1: String?,
    @field:SerializedName("LegalPowerOfAttorney") val legalpowerofattorney: String?,
    @field:SerializedName("NextOfKinTelephoneNumber") val nextofkintelephonenumber: String?,
    @field:SerializedName("Additionalnotes") val additionalnotes: String?,
    @field:SerializedName("NHSNumber") val nhsnumber: String?,
    @field:SerializedName("HospitalNumber") val hospitalnumber: String?,
    @field:SerializedName("DateOfAssessment") val dateofassessment: String?,
    @field:SerializedName("PlaceOfAssessment") val placeofassessment: String?,
    @field:SerializedName("MadicalHistory") val medicalhistory: String?,
    @field:SerializedName("Allergies") val allergies: String?,
    @field:SerializedName("Phobias") val phobias: String?,
    @field:SerializedName("DNAPRInPlace") val dnaprinplace: String?,
    @field:SerializedName("CurrentGP") val currentgp: String?,
    @field:SerializedName("ChangeOfGPDiscussedAndAgreed") val changeofgpdiscussedandagreed: String?,
    @field:SerializedName("OtherProfessionalsInvolvedInSupportingResident") val otherprofesionalsinvolvedsupportresident: String?,
    @field:SerializedName("SourceOfAssessmentInfo") val sourceofassessmentinfo: String?,
    @field:SerializedName("FK_NextofKinID") val fk_nextofkinid: String?,
    @field:SerializedName("FK_LU_EnquiryStatusID") val fk_lu_enquirystatusid: String?,
    @field:SerializedName("EnquiryStatus") val enquirystatus: String?,
    @field:SerializedName("RejectedNotes") val rejectednotes: String?,
    @field:SerializedName("CreatedBy") val createdby: String?,
    @field:SerializedName("CreatedDate") val createddate: String?,
    @field:SerializedName("ModifiedBy") val modifiedby: String?,
    @field:SerializedName("ModifiedDate") val modifieddate: String?,
    @field:SerializedName("IsActive") val isactive: String?,
    @field:SerializedName("FK_LU_FundingID") val fk_lu_findingid: String?,
    @field:SerializedName("FK_LU_PrefferredContactID") val fk_lu_preferredcontactid: String?,
    @field:SerializedName("Notes") val notes: String?,

    @field:SerializedName("Age") val age: String?,
    @field:SerializedName("Age1") val age1: String?,
    @field:SerializedName("OverDue") val overdue: String?,
    @field:SerializedName("FirstLanguage") val FirstLanguage: String?,
    @field:SerializedName("POALabelName") val POALabelName: String?,

    @field:SerializedName("RoomNumber") val RoomNumber: String?,
    @field:SerializedName("ResidentStatus") val ResidentStatus: String?,
    @field:SerializedName("HospitalAdmissionDate") val HospitalAdmissionDate: String?,
    @field:SerializedName("HospitialReasons") val HospitialReasons: String?,
    @field:SerializedName("ResidentStatusID") val ResidentStatusID: Int?,
)
