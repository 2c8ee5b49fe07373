package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so the class can be built with no arguments and filled in
 * later. Callers must handle null for each field, including isMandatory and both download URLs.
 */
data class AppUpdateDetails(
    @field:c_2("appVersionID")
    var appVersionID: Int? = null,
    @field:c_2("appName")
    var appName: String? = null,
    @field:c_2("platform")
    var platform: String? = null,
    @field:c_2("versionNumber")
    var versionNumber: String? = null,
    @field:c_2("releaseDate")
    var releaseDate: String? = null,
    @field:c_2("isMandatory")
    var isMandatory: Boolean? = null,
    @field:c_2("releaseNote")
    var releaseNote: String? = null,
    @field:c_2("playStoreDownloadURL")
    var playStoreDownloadURL: String? = null,
    @field:c_2("predicAireStoreDownloadUrl")
    var predicAireStoreDownloadUrl: String? = null,
    @field:c_2("createdBy")
    var createdBy: Int? = null,
    @field:c_2("createdDate")
    var createdDate: String? = null,
    @field:c_2("modifiedBy")
    var modifiedBy: Int? = null,
    @field:c_2("modifiedDate")
    var modifiedDate: String? = null,
    @field:c_2("isActive")
    var isActive: Boolean? = null,
)
