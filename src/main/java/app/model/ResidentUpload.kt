package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not a data class, so instances compare by reference, not by field values.
 */
class ResidentUpload(@c_2("FK_ResidentId") val FK_ResidentId: String,
                        @c_2("MasterUploadID") val MasterUploadID: Int)
