/*
 * Holds the user record returned by a login call, which Gson fills from JSON by matching each key
 * named in a SerializedName annotation rather than the Kotlin property name.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Property names can be renamed freely, but each SerializedName string must keep the server's
 * exact spelling and case, or Gson leaves that property unset.
 */
data class LoginResponse(
        @SerializedName("User_Id")
        val id: String,
        @SerializedName("FirstName")
        val firstName: String,
        @SerializedName("LastName")
        val lastName: String,
        @SerializedName("LoginUserName")
        val loginUserName: String,
        @SerializedName("UserName")
        val userName: String,
        @SerializedName("MobileNumber")
        val mobileNumber: String,
        @SerializedName("FK_RoleID")
        val roleID: String,
        @SerializedName("Designation")
        val designation: String,
        @SerializedName("FK_CarehomeID")
        val fk_carehomeid: String,
        @SerializedName("CarehomeGroup")
        val CarehomeGroup: Int,
        @SerializedName("UploadPath")
        val UploadPath: String,
        @SerializedName("ActualFilename")
        val ActualFilename: String,
        @SerializedName("ISFisrtTime")
        val ISFisrtTime: Boolean,
        @SerializedName("IsManualAlert")
        val IsManualAlert: Int
)
