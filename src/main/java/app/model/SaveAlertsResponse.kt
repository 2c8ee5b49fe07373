/*
 * Carries the boolean that Gson reads from the JSON field status.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveAlertsResponse(
    @SerializedName ("status")  val   status:Boolean
)
