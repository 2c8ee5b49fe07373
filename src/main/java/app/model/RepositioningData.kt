package app.model

import com.google.gson.annotations.SerializedName as c_2

data class RepositioningData(
    @field:c_2("status")
    val date: String,
    @field:c_2("data")
    val observationMasterList: List<ObservationMasterList>?
) {
    /**
     * Output is labelled RepositioningDataModel, and a null list prints as null.
     */
    override fun toString(): String =
        "RepositioningDataModel(date=$date, observationMasterList=$observationMasterList)"
}
