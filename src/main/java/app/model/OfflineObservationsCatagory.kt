/*
 * Maps one offline observation category from JSON with Gson, with its segment link, display fields
 * and nested sub-category details.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys here are PascalCase; isPCCPSegment stays a string while FK_PCCP_SegmentID is an Int,
 * and the sub-category list may hold null entries.
 */
data class OfflineObservationsCatagory(

    @SerializedName("ObservationCategoryID")
    val observationCategoryID: Int?,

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


    @SerializedName("SubCategoryDetails")
    val subCategoryDetailsList: List<SubCategoryDetailsList?>?,
)
