/*
 * Links an enquiry ID and a first and last name to their observation icons; obsIcons is nullable,
 * so callers must handle it being absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffResIconsResponse (@SerializedName("EnquiryID") val enquiryID: Int,
                                @SerializedName("FirstName") val firstName: String,
                                @SerializedName("LastName") val lastName: String,
                                @SerializedName("ObservationIconsDetails") val obsIcons: List<ObservationIcon>?)
