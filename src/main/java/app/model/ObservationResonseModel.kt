/*
 * Maps one observation category from JSON, with its segment link and its observation master list.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every ID and flag, including ispccpsegment, is a nullable string.
 */
data class ObservationResonseModel(
    @SerializedName("observationCategoryID")
    val observationcategoryid: String?,

    @SerializedName("observationCategoryName")
    val observationcategoryname: String?,

    @SerializedName("fK_PCCP_SegmentID")
    val fk_pccp_segmentid: String?,

    @SerializedName("isPCCPSegment")
    val ispccpsegment: String?,

    @SerializedName("objObservationMaster")
    val observationMasterList: List<ObservationMasterList>?,


    )
