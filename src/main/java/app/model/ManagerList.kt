/*
 * Maps one manager's name and numeric id; the two JSON keys differ in capitalization.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ManagerList (
	@SerializedName("ManagerName") val managerName: String,
	@SerializedName("managerid") val managerid: Int
)
