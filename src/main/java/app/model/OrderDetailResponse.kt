/*
 * Holds an order detail reply; status defaults to null and data to a fresh OrderData.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(
    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("data")
    var data: OrderData? = OrderData()
)
