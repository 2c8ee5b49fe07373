/*
 * Gson-mapped metadata for one uploaded file: its IDs, upload type, resident, stored and original
 * names, audit fields, and an active flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson fills fields without this constructor. Missing keys then
 * leave even non-null types as null, 0 or false.
 */
data class UploadDetails(

    @SerializedName("MasterUploadID")
    val masterUploadID: Int,
    @SerializedName("FK_UploadTypeID")
    val FK_UploadTypeID: Int,
    @SerializedName("FK_ResidentId")
    val FK_ResidentId: Int,
    @SerializedName("actualFileName")
    val actualFileName: String,
    @SerializedName("CreatedBy")
    val CreatedBy: Int,
    @SerializedName("CreatedDate")
    val CreatedDate: String,
    @SerializedName("ModifiedBy")
    val ModifiedBy: Int,
    @SerializedName("ModifiedDate")
    val ModifiedDate: String,
    @SerializedName("IsActive")
    val IsActive: Boolean,
    @SerializedName("originalFileName")
    val originalFileName: String
)
