package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 * Dates are held as strings.
 */
data class OfferedFoodObs(
    @c_2("RecordingID")
    var RecordingID: Int? = null,
    @c_2("FK_ResidentID")
    var FKResidentID: Int? = null,
    @c_2("FK_CareHomeID")
    var FKCareHomeID: Int? = null,
    @c_2("RecordingValue")
    var RecordingValue: String? = null,
    @c_2("CreatedDate")
    var CreatedDate: String? = null,
    @c_2("CreatedDateGMT")
    var CreatedDateGMT: String? = null,
    @c_2("MealType")
    var MealType: String? = null,
    @c_2("DishNames")
    var DishNames: String? = null,
    @c_2("OfferedObservation")
    var OfferedObservation: String? = null,
    @c_2("MealStatus")
    var MealStatus: String? = null,
)
