/*
 * Carries a user's profile fields as a Gson request body whose PascalCase keys mirror the property
 * names one for one.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * CareHomes holds integer IDs, so a user linked to several care homes is sent as one JSON array of
 * numbers.
 */
data class MyProfileUpdateRequest(
    @SerializedName(value = "UserID")
    val UserID: Int,
    @SerializedName(value = "FirstName")
    val FirstName: String,
    @SerializedName(value = "LastName")
    val LastName: String,
    @SerializedName(value = "Email")
    val Email: String,
    @SerializedName(value = "MobileNumber")
    val MobileNumber: String,
    @SerializedName(value = "UserRole")
    val UserRole: Int,
    @SerializedName(value = "JobTitle")
    val JobTitle: String,
    @SerializedName(value = "CareHomes")
    val CareHomes: List<Int>,
    @SerializedName(value = "CreatedBy")
    val CreatedBy: String,
    @SerializedName(value = "ModifiedBy")
    val ModifiedBy: String,
    @SerializedName(value = "IsActive")
    val IsActive: Boolean
)
