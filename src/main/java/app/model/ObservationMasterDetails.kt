/*
 * Carries an observation's ID and its category, master category and subcategory links, with Gson
 * mapping the JSON keys to the properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationMasterDetails(
    var residentId: String,
    @SerializedName("ObservationID")
    var ObservationID: String,
    @SerializedName("FK_ObservationCategoryID")
    var FKObservationCategoryID: Int? = null,
    @SerializedName("MasterCategoryID")
    var MasterCategoryID: Int? = null,
    @SerializedName("FK_SubcategoryID")
    var FKSubcategoryID: Int? = null
)
