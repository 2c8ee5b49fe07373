/*
 * Gson maps the ObservationIconsData key to this nullable list, which stays null when the key is
 * missing.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObservationIconsDataResponse(
    @SerializedName("ObservationIconsData")
    @Expose var observationIconsData: List<ResidentCareItems>? = null
)
