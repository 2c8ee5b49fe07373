/*
 * Gson model pairing an FK_ResidentId string with an integer MasterUploadID.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ResidentUpload(@SerializedName("FK_ResidentId") val FK_ResidentId: String,
                        @SerializedName("MasterUploadID") val MasterUploadID: Int)
