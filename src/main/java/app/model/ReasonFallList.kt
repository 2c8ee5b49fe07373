/*
 * Pairs a fall reason ID with its description; both default to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReasonFallList(
    @SerializedName("ReasonFallDesc")
    var reasonFallDesc: String? = null,
    @SerializedName("ReasonFallId")
    var reasonFallId: Int? = null,
)
