/*
 * Gson-mapped reply to an update check: a nullable availability flag and a list of update details.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppUpdateModel(
    @SerializedName("updateAvailable")
    var updateAvailable: Boolean? = null,
    @SerializedName("updateDetails")
    var updateDetails: ArrayList<UpdateDetail> = arrayListOf()
)
