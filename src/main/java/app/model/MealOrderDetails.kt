/*
 * Holds one resident's meal order as Gson reads it from JSON keys such as FK_ResidentID, with the
 * ordered dishes kept as a list.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable var, and all but EventName are nullable, so readers must check for
 * null; EventName holds a list of DishModel items rather than text.
 */
data class MealOrderDetails(
	@SerializedName("FK_ResidentID")
	var FKResidentID: Int?,

	@SerializedName("ResidentName")
	var ResidentName: String?,

	@SerializedName("FloorDetails")
	var FloorDetails: String?,

	@SerializedName("EventDate")
	var EventDate: String?,

	@SerializedName("DishType")
	var DishType: String?,

	@SerializedName("EventName")
	var EventName: ArrayList<DishModel>,

	@SerializedName("MealType")
	var MealType: String?,

	@SerializedName("MajorEventName")
	var MajorEventName: String?,

	@SerializedName("IsResidentChoice")
	var IsResidentChoice: Boolean?,

	@SerializedName("OrderInstructions")
	var OrderInstructions: String?,

	@SerializedName("Allergies")
	var Allergies: String?,

	@SerializedName("ThickenedFluids")
	var ThickenedFluids: Int?,

	@SerializedName("ThickenedFluidsType")
	var ThickenedFluidsType: String?,

	@SerializedName("FoodRequirementsType")
	var FoodRequirementsType: String?,

	@SerializedName("Timeleft")
	var Timeleft: Int?,
	@SerializedName("OrderBy")
	var OrderBy: String?,
	@SerializedName("OrderTime")
	var OrderTime: String?
)
