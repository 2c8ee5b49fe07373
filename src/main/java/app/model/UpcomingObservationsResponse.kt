package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-null with no default, so an empty list must be passed when there are none.
 */
data class UpcomingObservationsResponse (
    @c_2("UpcomingObservations")
    val UpcomingObservation : MutableList<UpcomingObservationsResponseData>
)
