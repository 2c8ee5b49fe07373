/*
 * Wraps a status flag, a message and the MealOrder list read from the JSON "data" key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpComingOrderResponseV2(
	@SerializedName("status")var status: Boolean,
	@SerializedName("data")var data: ArrayList<MealOrder>,
	@SerializedName("message")var message: String
)
