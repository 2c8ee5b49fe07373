/*
 * Gson model pairing a nullable status flag with a FluidDetail list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FluidDetailResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("data")
    var data: ArrayList<FluidDetail> = ArrayList()
)
