package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is non-null with no default, so all ten must be supplied; the date fields are
 * kept as unparsed strings.
 */
data class UploadDetails(

    @c_2("MasterUploadID")
    val masterUploadID: Int,
    @c_2("FK_UploadTypeID")
    val FK_UploadTypeID: Int,
    @c_2("FK_ResidentId")
    val FK_ResidentId: Int,
    @c_2("actualFileName")
    val actualFileName: String,
    @c_2("CreatedBy")
    val CreatedBy: Int,
    @c_2("CreatedDate")
    val CreatedDate: String,
    @c_2("ModifiedBy")
    val ModifiedBy: Int,
    @c_2("ModifiedDate")
    val ModifiedDate: String,
    @c_2("IsActive")
    val IsActive: Boolean,
    @c_2("originalFileName")
    val originalFileName: String
)
