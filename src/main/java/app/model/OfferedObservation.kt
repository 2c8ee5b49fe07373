/*
 * Holds one observation result as Gson maps it from JSON under the key in each SerializedName
 * annotation; every field is mutable and defaults to null, so a missing key stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfferedObservation(
    @SerializedName("ResultID")
    var ResultID: Int? = null,
    @SerializedName("RecordingID")
    var RecordingID: Int? = null,
    @SerializedName("CategoryID")
    var CategoryID: Int? = null,
    @SerializedName("SubcategoryID")
    var SubcategoryID: Int? = null,
    @SerializedName("ControlID")
    var ControlID: Int? = null,
    @SerializedName("ControlValue")
    var ControlValue: String? = null,
    @SerializedName("observationImageName")
    var observationImageName: String? = null,
    @SerializedName("resultValue")
    var resultValue: String? = null)
