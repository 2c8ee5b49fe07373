package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one manager; key casing differs: "ManagerName" versus lowercase "managerid".
 */
data class ManagerList (
	@c_2("ManagerName") val managerName: String,
	@c_2("managerid") val managerid: Int
)
