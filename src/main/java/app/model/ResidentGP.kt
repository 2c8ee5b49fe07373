/*
 * Gson response wrapper holding a status flag, a message and resident details.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Despite its name, listData holds a single ResidentDetails object.
 */
data class ResidentGP(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("residentDetails")
    val listData: ResidentDetails,
    @SerializedName("message")
    val message: String,
)
