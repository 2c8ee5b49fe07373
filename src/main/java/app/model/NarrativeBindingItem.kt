package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and residentId lack a SerializedName and are vars. IsReadButtonVisible is also a var, and
 * since all three feed equals and hashCode, changing them alters equality.
 */
data class NarrativeBindingItem(
    var id: String,
    var residentId: String,
    @SerializedName("SegmentName") val SegmentName: String?,
    @SerializedName("SegmentID") val SegmentID: String?,
    @SerializedName("NarrativeText") val NarrativeText: String?,
    @SerializedName("NextReviewedAt") val NextReviewedAt: String?,
    @SerializedName("documentcount") val documentcount: Int?,
    @SerializedName("assessmentcount") val assessmentcount: String?,
    @SerializedName("IsReadButtonVisible") var IsReadButtonVisible: Boolean?,
    @SerializedName("EventID") val EventID: Int?,
    @SerializedName("ReadID") val ReadID: Int?,
    @SerializedName("SimpleNarrativeText") val SimpleNarrativeText: String?,
    @SerializedName("AdditionalComments") val AdditionalComments: String?
){
    override fun toString(): String {
        // A null field prints as the literal text null, e.g. documentcount=null, so no value and
        // the string "null" look the same here.
        return "NarrativeBindingItems(id=$id, residentId=$residentId, SegmentName=$SegmentName, SegmentID=$SegmentID, NarrativeText=$NarrativeText, NextReviewedAt=$NextReviewedAt, documentcount=$documentcount, assessmentcount=$assessmentcount, IsReadButtonVisible=$IsReadButtonVisible, EventID=$EventID, ReadID=$ReadID, SimpleNarrativeText=$SimpleNarrativeText, AdditionalComments=$AdditionalComments)"
    }
}
