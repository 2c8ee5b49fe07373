/*
 * Gson-mapped holder for a nullable result string and optional subcategory ID.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ControlValue (
    @SerializedName("resultValue")
    val resultValue: String?,
    @SerializedName("SubcategoryID")
    val subcategoryID: Int? = null
)
