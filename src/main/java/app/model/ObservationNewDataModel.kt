package app.model

import com.google.gson.annotations.SerializedName as c_2

data class ObservationNewDataModel(
    @c_2("result") var result: ObservationResponse? = ObservationResponse(),
    @c_2("id") var id: Int? = null,
    @c_2("exception") var exception: String? = null,
    @c_2("status") var status: Int? = null,
    @c_2("isCanceled") var isCanceled: Boolean? = null,
    @c_2("isCompleted") var isCompleted: Boolean? = null,
    @c_2("isCompletedSuccessfully") var isCompletedSuccessfully: Boolean? = null,
    @c_2("creationOptions") var creationOptions: Int? = null,
    @c_2("asyncState") var asyncState: String? = null,
    @c_2("isFaulted") var isFaulted: Boolean? = null
)
