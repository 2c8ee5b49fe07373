package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * updateAvailable defaults to null, separate from false; updateDetails starts as an empty list.
 */
data class AppUpdateModel(
    @c_2("updateAvailable")
    var updateAvailable: Boolean? = null,
    @c_2("updateDetails")
    var updateDetails: ArrayList<UpdateDetail> = arrayListOf()
)
