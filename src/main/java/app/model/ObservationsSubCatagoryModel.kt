package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are var and non-null, so they can change after construction.
 */
data class ObservationsSubCatagoryModel(
    @c_2("ID")
    var id: Int,
    @c_2("Lookupvalue")
    var lookUpValue: String
)
