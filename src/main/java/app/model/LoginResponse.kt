package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is non-null with no default, so each value must be supplied at construction;
 * CarehomeGroup and IsManualAlert are Int, ISFisrtTime is Boolean.
 */
data class LoginResponse(
        @c_2("User_Id")
        val id: String,
        @c_2("FirstName")
        val firstName: String,
        @c_2("LastName")
        val lastName: String,
        @c_2("LoginUserName")
        val loginUserName: String,
        @c_2("UserName")
        val userName: String,
        @c_2("MobileNumber")
        val mobileNumber: String,
        @c_2("FK_RoleID")
        val roleID: String,
        @c_2("Designation")
        val designation: String,
        @c_2("FK_CarehomeID")
        val fk_carehomeid: String,
        @c_2("CarehomeGroup")
        val CarehomeGroup: Int,
        @c_2("UploadPath")
        val UploadPath: String,
        @c_2("ActualFilename")
        val ActualFilename: String,
        @c_2("ISFisrtTime")
        val ISFisrtTime: Boolean,
        @c_2("IsManualAlert")
        val IsManualAlert: Int
)
