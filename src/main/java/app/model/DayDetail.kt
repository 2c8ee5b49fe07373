/*
 * Holds one day of a schedule, mapped by Gson from JSON keys that match the property names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The day-off, leave and half-day flags arrive as Ints, while IsActive is a Boolean.
 */
data class DayDetail(
	@SerializedName(value = "Dayname") val Dayname: String,
	@SerializedName(value = "Date") val  Date: String,
	@SerializedName(value = "IsDayOff") val IsDayOff: Int,
	@SerializedName(value = "AllocatedStaff") val AllocatedStaff: List<AllocatedStaff>,
	@SerializedName(value = "IsLeave") val  IsLeave: Int,
	@SerializedName(value = "Leavetype") val Leavetype: String,
	@SerializedName(value = "IsHalfDayLeave") val IsHalfDayLeave: Int,
	@SerializedName(value = "IsActive") val IsActive: Boolean
)
