/*
 * Holds one nature-of-incident option, read by Gson from the JSON keys NatureType and
 * NatureTypeID.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NatureOfIncidentTypeList(
    @SerializedName("NatureType")
    val natureType: String,
    @SerializedName("NatureTypeID")
    val natureTypeID: Int
)
