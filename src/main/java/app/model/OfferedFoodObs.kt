/*
 * Holds one food-offer recording for a resident and care home, with meal type, dish names, offered
 * observation and meal status as strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin adds a no-argument constructor, and any key missing
 * from the JSON leaves its property null.
 */
data class OfferedFoodObs(
    @SerializedName("RecordingID")
    var RecordingID: Int? = null,
    @SerializedName("FK_ResidentID")
    var FKResidentID: Int? = null,
    @SerializedName("FK_CareHomeID")
    var FKCareHomeID: Int? = null,
    @SerializedName("RecordingValue")
    var RecordingValue: String? = null,
    @SerializedName("CreatedDate")
    var CreatedDate: String? = null,
    @SerializedName("CreatedDateGMT")
    var CreatedDateGMT: String? = null,
    @SerializedName("MealType")
    var MealType: String? = null,
    @SerializedName("DishNames")
    var DishNames: String? = null,
    @SerializedName("OfferedObservation")
    var OfferedObservation: String? = null,
    @SerializedName("MealStatus")
    var MealStatus: String? = null,
)
