/*
 * Gson-mapped ID and lookup value pair; both fields are nullable and default to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DishTypeList(
    @SerializedName("ID") var iD: Int? = null,
    @SerializedName("LookupValue") var lookupValue: String? = null,
)
