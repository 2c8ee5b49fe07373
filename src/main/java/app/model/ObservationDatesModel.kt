/*
 * Mirrors a JSON object with a result payload plus status and completion flags, each field bound
 * by @SerializedName to its key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; result starts as an
 * empty ObservationDatesResults instead of null.
 */
data class ObservationDatesModel(
    @SerializedName("result")
    var result: ObservationDatesResults? = ObservationDatesResults(),

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("exception")
    var exception: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("isCanceled")
    var isCanceled: Boolean? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,

    @SerializedName("isCompletedSuccessfully")
    var isCompletedSuccessfully: Boolean? = null,

    @SerializedName("creationOptions")
    var creationOptions: Int? = null,

    @SerializedName("asyncState")
    var asyncState: String? = null,

    @SerializedName("isFaulted")
    var isFaulted: Boolean? = null
)
