/*
 * One incident location, which Gson maps from the LocationName and LocationID keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LocationOfIncidentList(
    @SerializedName("LocationName")
    val locationName: String,
    @SerializedName("LocationID")
    val locationID: Int
)
