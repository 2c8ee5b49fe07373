package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The date is required, but the response list may be null as well as empty.
 */
data class ObservationsDataModel(
    @c_2("date")
    val date: String,
    @c_2("objObservationResonseValues")
    val observationResponseList: List<ObservationResponseModel>?
): BaseDataModel()
