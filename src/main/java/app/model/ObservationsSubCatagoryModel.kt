/*
 * Gson-mapped lookup entry pairing a numeric ID with its Lookupvalue text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationsSubCatagoryModel(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("Lookupvalue")
    var lookUpValue: String
)
