/*
 * Wraps a single integer that Gson reads from the JSON key NoOfcount.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Count constructor(
    @SerializedName("NoOfcount")
    val count: Int
) {
    override fun toString(): String {
        return "Count(count=$count)"
    }
}
