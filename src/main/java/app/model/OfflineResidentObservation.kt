package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * TotalRecordsCount is held as text, so parse it before arithmetic. ObservationRecord is the only
 * field that may be null.
 */
data class OfflineResidentObservation(
    @field:c_2("EnquiryID")
    val EnquiryID: Int,
    @field:c_2("FullName")
    val FullName: String,
    @field:c_2("ObservationRecord")
    val ObservationRecord: List<ObservationsDataModel>?,
    @field:c_2("TotalRecordsCount")
    val TotalRecordsCount: String
) {
    override fun toString(): String =
        "OfflineResidentObservationData(EnquiryID=$EnquiryID, FullName=$FullName, ObservationRecord=$ObservationRecord, TotalRecordsCount=$TotalRecordsCount)"
}
