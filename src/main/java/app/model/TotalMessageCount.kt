/*
 * Wraps one integer read from the JSON key "TotalMessageCount".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TotalMessageCount(
    @SerializedName("TotalMessageCount")
    val TotalMessageCount : Int
)
