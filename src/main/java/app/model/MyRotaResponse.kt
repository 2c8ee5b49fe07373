/*
 * Gson rota model in which Days is List<Any>, so Gson fills it with generic values such as maps
 * for JSON objects.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MyRotaResponse(
    @SerializedName("Days")
    val Days:List<Any>?,
    @SerializedName("Staff")
    val Staff: List<StaffSchedule>?,
    @SerializedName("HeaderText")
    val HeaderText: List<HeaderText>?
)
