/*
 * One treatment location type entry, pairing the type text with its numeric ID under capitalized
 * JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TreatmentLocationList(@SerializedName("TreatmentLocationType") val treatmentLocationType: String,
                                 @SerializedName("TreatmentLocationTypeID") val treatmentLocationTypeID: Int)
