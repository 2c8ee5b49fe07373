package app.model

import n5.c_2

/**
 * Both properties are non-null, unlike every property in IncidentResidentInvolved.
 */
data class NatureOfIncidentTypeList(
    @c_2("NatureType")
    val natureType: String,
    @c_2("NatureTypeID")
    val natureTypeID: Int
)
