/*
 * Holds a lookup ID and its text value parsed by Gson; either is null when the JSON omits it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LookupDataSource constructor(
    @SerializedName("LookupId")
    val LookupId: Int?,

    @SerializedName("Lookupvalue")
    val Lookupvalue: String?

) {
    override fun toString(): String {
        return "LookupDataSource(LookupId=$LookupId, Lookupvalue=$Lookupvalue)"
    }
}
