/*
 * User profile mapped by Gson; every property is nullable with a null default, so a key missing
 * from the JSON stays null, and all carry @Expose so they are still mapped when Gson excludes
 * unexposed fields.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfileModel {
	
	@Expose
	@SerializedName("UserID")
	var userID: Int? = null
	
	@Expose
	@SerializedName("FK_RoleID")
	var fKRoleID: Int? = null
	
	@Expose
	@SerializedName("UserName")
	var userName: String? = null
	
	@Expose
	@SerializedName("Password")
	var password: String? = null
	
	@Expose
	@SerializedName("FirstName")
	var firstName: String? = null
	
	@Expose
	@SerializedName("LastName")
	var lastName: String? = null
	
	@Expose
	@SerializedName("Email")
	var email: String? = null
	
	@Expose
	@SerializedName("MobileNumber")
	var mobileNumber: String? = null
	
	@Expose
	@SerializedName("JobTitle")
	var jobTitle: String? = null
	
	/**
	 * CreatedBy and ModifiedBy are Ints here, unlike the String CreatedBy and ModifiedBy sent in
	 * SendMessageModel.
	 */
	@Expose
	@SerializedName("CreatedBy")
	var createdBy: Int? = null
	
	@Expose
	@SerializedName("CreatedDate")
	var createdDate: String? = null
	
	@Expose
	@SerializedName("ModifiedBy")
	var modifiedBy: Int? = null
	
	@Expose
	@SerializedName("ModifiedDate")
	var modifiedDate: String? = null
	
	@Expose
	@SerializedName("IsActive")
	var isActive: Boolean? = null
	
	@Expose
	@SerializedName("ISFisrtTime")
	var iSFisrtTime: Boolean? = null
}
