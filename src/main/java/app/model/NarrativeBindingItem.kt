package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Only id and residentId lack a ColumnName and are vars. IsReadButtonVisible is also a var, and
 * since all three feed equals and hashCode, changing them alters equality.
 */
data class NarrativeBindingItem(
    var id: String,
    var residentId: String,
    @ColumnName("SegmentName") val SegmentName: String?,
    @ColumnName("SegmentID") val SegmentID: String?,
    @ColumnName("NarrativeText") val NarrativeText: String?,
    @ColumnName("NextReviewedAt") val NextReviewedAt: String?,
    @ColumnName("documentcount") val documentcount: Int?,
    @ColumnName("assessmentcount") val assessmentcount: String?,
    @ColumnName("IsReadButtonVisible") var IsReadButtonVisible: Boolean?,
    @ColumnName("EventID") val EventID: Int?,
    @ColumnName("ReadID") val ReadID: Int?,
    @ColumnName("SimpleNarrativeText") val SimpleNarrativeText: String?,
    @ColumnName("AdditionalComments") val AdditionalComments: String?
){
    override fun toString(): String {
        // A null field prints as the literal text null, e.g. documentcount=null, so no value and
        // the string "null" look the same here.
        return "NarrativeBindingItems(id=$id, residentId=$residentId, SegmentName=$SegmentName, SegmentID=$SegmentID, NarrativeText=$NarrativeText, NextReviewedAt=$NextReviewedAt, documentcount=$documentcount, assessmentcount=$assessmentcount, IsReadButtonVisible=$IsReadButtonVisible, EventID=$EventID, ReadID=$ReadID, SimpleNarrativeText=$SimpleNarrativeText, AdditionalComments=$AdditionalComments)"
    }
}
