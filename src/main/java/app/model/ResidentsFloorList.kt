/*
 * Gson maps one floor entry, its type plus a nullable ID, from PascalCase keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResidentsFloorList(
    @SerializedName("FloorType")
    val FloorType: String,
    @SerializedName("FloorID")
    val FloorID: Int?
)
