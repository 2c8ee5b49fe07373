package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so this can be built with no arguments.
 */
data class ReasonFallList(
    @c_2("ReasonFallDesc")
    var reasonFallDesc: String? = null,
    @c_2("ReasonFallId")
    var reasonFallId: Int? = null,
)
