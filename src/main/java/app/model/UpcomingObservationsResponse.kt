/*
 * Gson reads the plural UpcomingObservations JSON key into the singular-named UpcomingObservation
 * list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpcomingObservationsResponse (
    @SerializedName("UpcomingObservations")
    val UpcomingObservation : MutableList<UpcomingObservationsResponseData>
)
