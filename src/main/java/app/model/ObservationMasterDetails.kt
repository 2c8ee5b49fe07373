package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only residentId and ObservationID must be given; the three Int IDs default to null.
 */
data class ObservationMasterDetails(
    var residentId: String,
    @c_2("ObservationID")
    var ObservationID: String,
    @c_2("FK_ObservationCategoryID")
    var FKObservationCategoryID: Int? = null,
    @c_2("MasterCategoryID")
    var MasterCategoryID: Int? = null,
    @c_2("FK_SubcategoryID")
    var FKSubcategoryID: Int? = null
)
