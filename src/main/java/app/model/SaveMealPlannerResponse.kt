/*
 * Gson fills a status flag, a message and a dish id string from these JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SaveMealPlannerResponse (
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("dishId") val dishId: String
)
