package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * status is a non-nullable Boolean and the class's only field.
 */
data class SaveAlertsResponse(
    @c_2 ("status")  val   status:Boolean
)
