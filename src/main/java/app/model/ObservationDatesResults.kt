/*
 * Response wrapper for observation dates; every field has a default, and data starts as an empty
 * list rather than null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationDatesResults(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: ArrayList<ObservationDate> = arrayListOf(),
    @SerializedName("error") var error: String? = null
)
