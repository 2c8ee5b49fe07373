/*
 * Gson model for one resident's offline observations, with the enquiry id, name, an optional
 * record list and a total count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineResidentObservation(
    @field:SerializedName("EnquiryID")
    val EnquiryID: Int,
    @field:SerializedName("FullName")
    val FullName: String,
    @field:SerializedName("ObservationRecord")
    val ObservationRecord: List<ObservationsDataModel>?,
    @field:SerializedName("TotalRecordsCount")
    val TotalRecordsCount: String
) {
    /**
     * TotalRecordsCount is kept as a String, so the count must be parsed before any arithmetic.
     */
    override fun toString(): String =
        "OfflineResidentObservationData(EnquiryID=$EnquiryID, FullName=$FullName, ObservationRecord=$ObservationRecord, TotalRecordsCount=$TotalRecordsCount)"
}
