/*
 * Holds one staff-to-shift allocation record read by Gson from JSON, with each property bound to
 * the key in its annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Shift start and end times stay plain strings and are never parsed here.
 */
data class AllocatedStaff(
    @SerializedName("FK_ShiftID")  val FK_ShiftID: Int,
    @SerializedName("shiftName") val shiftName: String,
    @SerializedName("Notes") val Notes: String,
    @SerializedName("ShiftEndTime") val ShiftEndTime : String,
    @SerializedName("ShiftStaffAllocationID") val ShiftStaffAllocationID: Int,
    @SerializedName("ShiftStartTime") val ShiftStartTime : String,
    @SerializedName("ShiftAbbrevation") val ShiftAbbrevation : String,
    @SerializedName("IsDayOffShift") val IsDayOffShift: Boolean,

)
