package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * observationDate defaults to null, so an instance can be built without a date.
 */
data class ObservationDatesResultsData (@c_2("observationDate") var observationDate: String? = null)
