/*
 * Groups a date with its observation responses; a missing list key decodes to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationsDataModel(
    @SerializedName("date")
    val date: String,
    @SerializedName("objObservationResonseValues")
    val observationResponseList: List<ObservationResponseModel>?
): BaseDataModel()
