package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Day-off, leave and half-day flags are Int, while IsActive is Boolean; Date stays a String.
 */
data class DayDetail(
	@c_2(value = "Dayname") val Dayname: String,
	@c_2(value = "Date") val  Date: String,
	@c_2(value = "IsDayOff") val IsDayOff: Int,
	@c_2(value = "AllocatedStaff") val AllocatedStaff: List<AllocatedStaff>,
	@c_2(value = "IsLeave") val  IsLeave: Int,
	@c_2(value = "Leavetype") val Leavetype: String,
	@c_2(value = "IsHalfDayLeave") val IsHalfDayLeave: Int,
	@c_2(value = "IsActive") val IsActive: Boolean
)
