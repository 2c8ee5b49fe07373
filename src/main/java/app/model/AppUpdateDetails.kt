/*
 * Holds one app release record parsed by Gson: version, platform, release note, store download
 * links, mandatory flag and audit fields. Each JSON key in the annotations matches its property
 * name exactly.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so Kotlin generates a no-argument
 * constructor, keys absent from the JSON stay null, and callers must null-check before use.
 */
data class AppUpdateDetails(
    @field:SerializedName("appVersionID")
    var appVersionID: Int? = null,
    @field:SerializedName("appName")
    var appName: String? = null,
    @field:SerializedName("platform")
    var platform: String? = null,
    @field:SerializedName("versionNumber")
    var versionNumber: String? = null,
    @field:SerializedName("releaseDate")
    var releaseDate: String? = null,
    @field:SerializedName("isMandatory")
    var isMandatory: Boolean? = null,
    @field:SerializedName("releaseNote")
    var releaseNote: String? = null,
    @field:SerializedName("playStoreDownloadURL")
    var playStoreDownloadURL: String? = null,
    @field:SerializedName("predicAireStoreDownloadUrl")
    var predicAireStoreDownloadUrl: String? = null,
    @field:SerializedName("createdBy")
    var createdBy: Int? = null,
    @field:SerializedName("createdDate")
    var createdDate: String? = null,
    @field:SerializedName("modifiedBy")
    var modifiedBy: Int? = null,
    @field:SerializedName("modifiedDate")
    var modifiedDate: String? = null,
    @field:SerializedName("isActive")
    var isActive: Boolean? = null,
)
