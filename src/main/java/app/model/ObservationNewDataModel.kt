/*
 * Gson model wrapping an ObservationResponse result with status fields such as status, exception
 * and completion, cancel and fault flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so result starts as an empty ObservationResponse rather than
 * null.
 */
data class ObservationNewDataModel(
    @SerializedName("result") var result: ObservationResponse? = ObservationResponse(),
    @SerializedName("id") var id: Int? = null,
    @SerializedName("exception") var exception: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("isCanceled") var isCanceled: Boolean? = null,
    @SerializedName("isCompleted") var isCompleted: Boolean? = null,
    @SerializedName("isCompletedSuccessfully") var isCompletedSuccessfully: Boolean? = null,
    @SerializedName("creationOptions") var creationOptions: Int? = null,
    @SerializedName("asyncState") var asyncState: String? = null,
    @SerializedName("isFaulted") var isFaulted: Boolean? = null
)
