package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are non-null, unlike every property in IncidentResidentInvolved.
 */
data class NatureOfIncidentTypeList(
    @c_2("NatureType")
    val natureType: String,
    @c_2("NatureTypeID")
    val natureTypeID: Int
)
