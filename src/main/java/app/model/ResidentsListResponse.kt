/*
 * Gson model pairing a status flag and message with a nullable, reassignable floor list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResidentsListResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("floorList")
    var floorList: List<ResidentsFloorList>?,
    @SerializedName("message")
    val message: String
)
