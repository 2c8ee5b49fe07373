package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * floorList may be null and can be reassigned; status and message cannot.
 */
data class ResidentsListResponse(
    @c_2("status")
    val status: Boolean,
    @c_2("floorList")
    var floorList: List<ResidentsFloorList>?,
    @c_2("message")
    val message: String
)
