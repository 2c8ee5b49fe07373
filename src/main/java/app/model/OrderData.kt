/*
 * Wraps the order details list found under the OrdDtl key.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OrderData(
	@SerializedName("OrdDtl")
	var OrdDtl: ArrayList<OrderDetail> = arrayListOf()
)
