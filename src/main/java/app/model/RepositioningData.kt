/*
 * Gson model whose date property is filled from the JSON "status" key and whose list comes from
 * "data".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RepositioningData(
    @field:SerializedName("status")
    val date: String,
    @field:SerializedName("data")
    val observationMasterList: List<ObservationMasterList>?
) {
    /**
     * The printed prefix is RepositioningDataModel, not the class name.
     */
    override fun toString(): String =
        "RepositioningDataModel(date=$date, observationMasterList=$observationMasterList)"
}
