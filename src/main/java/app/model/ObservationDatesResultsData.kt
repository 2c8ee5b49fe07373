package app.model

import n5.c_2

/**
 * observationDate defaults to null, so an instance can be built without a date.
 */
data class ObservationDatesResultsData (@c_2("observationDate") var observationDate: String? = null)
