package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * data is nullable, so a missing list differs from an empty one.
 */
data class OfflineResidentObservationRecord(
    @c_2("status")
    val status: Boolean,
    @c_2("data")
    val data: List<OfflineResidentObservation>?,
    @c_2("message")
    val message: String
)
