package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null with no default, so all three keys must be supplied.
 */
data class UpComingOrderResponseV2(
	@c_2("status")var status: Boolean,
	@c_2("data")var data: ArrayList<MealOrder>,
	@c_2("message")var message: String
)
