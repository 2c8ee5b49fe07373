/*
 * Wraps one string that Gson maps to the JSON key "HeaderText".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HeaderText(
    @SerializedName("HeaderText")       val HeaderText: String

)
