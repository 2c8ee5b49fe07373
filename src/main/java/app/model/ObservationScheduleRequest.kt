/*
 * Request body that names a care home and a resident by String IDs under FK_ keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationScheduleRequest(
    @SerializedName("FK_CareHomeID") val fK_CareHomeID: String,
    @SerializedName("FK_ResidentID") val fK_ResidentID: String
)
