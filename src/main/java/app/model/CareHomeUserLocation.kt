/*
 * Holds one care-home user's location record as Gson fills it from JSON keys such as CareHomeID
 * and FK_UserID. Every field starts null and stays null when its key is missing.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CareHomeUserLocation {
    @Expose
    @SerializedName("CareHomeID")
    var careHomeID: Int? = null

    @Expose
    @SerializedName("CareHomeUserID")
    var careHomeUserID: Int? = null

    @Expose
    @SerializedName("CreatedBy")
    var createdBy: Int? = null

    /**
     * Dates are kept as raw strings, so nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("CreatedDate")
    var createdDate: String? = null

    @Expose
    @SerializedName("FK_UserID")
    var fKUserID: Int? = null

    @Expose
    @SerializedName("IsActive")
    var isActive: Boolean? = null

    @Expose
    @SerializedName("IsResponsible")
    var isResponsible: Boolean? = null

    @Expose
    @SerializedName("LocationName")
    var locationName: String? = null

    @Expose
    @SerializedName("ModifiedBy")
    var modifiedBy: Int? = null

    @Expose
    @SerializedName("ModifiedDate")
    var modifiedDate: String? = null
}
