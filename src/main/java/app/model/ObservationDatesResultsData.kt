/*
 * Wraps one observationDate value from JSON; it stays null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationDatesResultsData (@SerializedName("observationDate") var observationDate: String? = null)
