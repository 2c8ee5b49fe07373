package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only enquiryID is non-nullable, so constructing this requires an enquiry ID while every other
 * field may be null. ResidentStatusID is the one Int; the other IDs, dates and flags such as
 * IsActive and OverDue are held as String, so comparing or sorting them works on text, not on
 * numbers or dates. Each annotation string is separate from its property name, so renaming a
 * property leaves the string unchanged. LegalPowerOfAttorney and LegalPowerOfAttorney1, and Age
 * and Age1, are distinct pairs of properties. As a data class, equals, hashCode, copy and
 * componentN follow this parameter order, so reordering parameters changes destructuring positions
 * and positional constructor calls.
 */
data class EnquiryDetailsModel(
    @field:c_2("EnquiryID") val enquiryID: String,
    @field:c_2("FK_CareHomeID") val fK_CareHomeID: String?,
    @field:c_2("carehomename") val carehomename: String?,
    @field:c_2("Title") val title: String?,
    @field:c_2("TitleDescription") val titledescription: String?,
    @field:c_2("FirstName") val firstName: String?,
    @field:c_2("LastName") val lastName: String?,
    @field:c_2("PreferredName") val preferredName: String?,
    @field:c_2("FK_LU_GenderID") val fk_lu_GenderID: String?,
    @field:c_2("GenderName") val gendername: String?,
    @field:c_2("LikesToBeKnownAs") val liketobeknownas: String?,
    @field:c_2("FK_LU_EnquirySourceID") val fk_lu_enquirysourceid: String?,
    @field:c_2("EnquirySource") val enquirysource: String?,

    @field:c_2("FK_LU_CareNeedID") val fk_lu_careneedid: String?,
    @field:c_2("CareNeed") val careneed: String?,
    @field:c_2("FK_LU_RelationshipStatusID") val fk_lu_relationshipstatusid: String?,
    @field:c_2("DateOfBirth") val dateofbirth: String?,
    @field:c_2("Religion") val religion: String?,
    @field:c_2("TelephoneNumber") val telephponenumber: String?,
    @field:c_2("MobileNumber") val mobilenumber: String?,
    @field:c_2("Email") val email: String?,
    @field:c_2("SourceOfAssessmentInfo_Number") val sourceofassessinfonumber: String?,
    @field:c_2("NextOfKin") val nextofkin: String?,
    @field:c_2("LegalPowerOfAttorney1") val LegalPowerOfAttorney1: String?,
    @field:c_2("LegalPowerOfAttorney") val legalpowerofattorney: String?,
    @field:c_2("NextOfKinTelephoneNumber") val nextofkintelephonenumber: String?,
    @field:c_2("Additionalnotes") val additionalnotes: String?,
    @field:c_2("NHSNumber") val nhsnumber: String?,
    @field:c_2("HospitalNumber") val hospitalnumber: String?,
    @field:c_2("DateOfAssessment") val dateofassessment: String?,
    @field:c_2("PlaceOfAssessment") val placeofassessment: String?,
    @field:c_2("MadicalHistory") val medicalhistory: String?,
    @field:c_2("Allergies") val allergies: String?,
    @field:c_2("Phobias") val phobias: String?,
    @field:c_2("DNAPRInPlace") val dnaprinplace: String?,
    @field:c_2("CurrentGP") val currentgp: String?,
    @field:c_2("ChangeOfGPDiscussedAndAgreed") val changeofgpdiscussedandagreed: String?,
    @field:c_2("OtherProfessionalsInvolvedInSupportingResident") val otherprofesionalsinvolvedsupportresident: String?,
    @field:c_2("SourceOfAssessmentInfo") val sourceofassessmentinfo: String?,
    @field:c_2("FK_NextofKinID") val fk_nextofkinid: String?,
    @field:c_2("FK_LU_EnquiryStatusID") val fk_lu_enquirystatusid: String?,
    @field:c_2("EnquiryStatus") val enquirystatus: String?,
    @field:c_2("RejectedNotes") val rejectednotes: String?,
    @field:c_2("CreatedBy") val createdby: String?,
    @field:c_2("CreatedDate") val createddate: String?,
    @field:c_2("ModifiedBy") val modifiedby: String?,
    @field:c_2("ModifiedDate") val modifieddate: String?,
    @field:c_2("IsActive") val isactive: String?,
    @field:c_2("FK_LU_FundingID") val fk_lu_findingid: String?,
    @field:c_2("FK_LU_PrefferredContactID") val fk_lu_preferredcontactid: String?,
    @field:c_2("Notes") val notes: String?,

    @field:c_2("Age") val age: String?,
    @field:c_2("Age1") val age1: String?,
    @field:c_2("OverDue") val overdue: String?,
    @field:c_2("FirstLanguage") val FirstLanguage: String?,
    @field:c_2("POALabelName") val POALabelName: String?,

    @field:c_2("RoomNumber") val RoomNumber: String?,
    @field:c_2("ResidentStatus") val ResidentStatus: String?,
    @field:c_2("HospitalAdmissionDate") val HospitalAdmissionDate: String?,
    @field:c_2("HospitialReasons") val HospitialReasons: String?,
    @field:c_2("ResidentStatusID") val ResidentStatusID: Int?,
)
