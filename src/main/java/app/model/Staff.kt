/*
 * Gson maps one staff member's schedule summary: ID, name, hours, shift count, overtime and a list
 * of DayDetail. ContractedHours is a String, while allocated and available hours are Double, so
 * comparing them needs a conversion. IsOvertime is an Int, not a Boolean.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Staff(
    @SerializedName("StaffPersonalInfoID") val StaffPersonalInfoID: Int,
    @SerializedName("Staffname") val Staffname: String,
    @SerializedName("ContractedHours") val ContractedHours: String,
    @SerializedName("AllocatedHours") val AllocatedHours: Double,
    @SerializedName("TotalShifts") val TotalShifts: Int,
    @SerializedName("AvailableHours") val AvailableHours: Double,
    @SerializedName("IsOvertime") val IsOvertime: Int,
    @SerializedName("OverTime") val OverTime: Double,
    @SerializedName("DayDetails") val DayDetails: List<DayDetail>
)
