/*
 * Holds one observation category record as Gson reads it from JSON, with each SerializedName
 * mapping a PascalCase key to a property. Nested subcategory details, resident fields and
 * observation schedule fields all arrive in one flat object, and dates stay as raw strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property but isSelected is a val. isSelected is a var with no SerializedName, so Gson
 * matches it only against a JSON key named isSelected, and callers can change it later. Because
 * this is a data class, changing isSelected also changes what equals and hashCode return.
 * IsPCCPSegment is kept as a String, not a Boolean.
 */
data class ObservationsCatagory(
    var isSelected: Boolean?,
    @SerializedName("SubCategoryDetails")
    val subCategoryDetailsList: List<SubCategoryDetailsList>?,
    @SerializedName("ObservationCategoryID")
    val observationCategoryID: Int,
    @SerializedName("ObservationCategoryName")
    val ObservationCategoryName: String?,
    @SerializedName("IsPCCPSegment")
    val isPCCPSegment: String?,
    @SerializedName("FK_PCCP_SegmentID")
    val FK_PCCP_SegmentID: Int?,
    @SerializedName("Logo")
    val Logo: String?,
    @SerializedName("FamilyAppCategoryName")
    val FamilyAppCategoryName: String?,
    @SerializedName("UnitOfMeasure")
    val unitOfMeasure: String?,
    @SerializedName("ObservationID")
    val ObservationID: Int?,
    @SerializedName("FK_ObservationFrequencyID")
    val FK_ObservationFrequencyID: Int?,
    @SerializedName("IntervalName")
    val IntervalName: String?,
    @SerializedName("FK_ObservationReviewPeriodID")
    val FK_ObservationReviewPeriodID: Int?,
    @SerializedName("ReviewPeriodName")
    val reviewPeriodName: String?,
    @SerializedName("ObservationStartDate")
    val observationStartDate: String?,
    @SerializedName("ObservationEndDate")
    val observationEndDate: String?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("ReasonForInactivation")
    val reasonForInactivation: String?,
    @SerializedName("LastObservationRecorded")
    val lastObservationRecorded: String?,
    @SerializedName("NextObservationAt")
    val nextObservationAt: String?,
    @SerializedName("ResidentName")
    val residentName: String?,
    @SerializedName("Age")
    val age: Int?,
    @SerializedName("ResidentID")
    val residentID: Int?,
    @SerializedName("ResidentStatus")
    val ResidentStatus: String?,
    @SerializedName("ResidentStatusID")
    val ResidentStatusID: Int?,
)
