/*
 * Pairs two integer ids that Gson writes under the FK_UploadTypeID and FK_ResidentId keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ProfileDetailsRequest(

    @SerializedName("FK_UploadTypeID") val FK_UploadTypeID : Int,
    @SerializedName("FK_ResidentId") val FK_ResidentId : Int
)
