package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults allow a no-argument constructor: status starts null, data an empty list.
 */
data class OfferedFoodObsModel(
    @c_2("status") var status: Boolean? = null,
    @c_2("data") var data: ArrayList<Observation> = arrayListOf()
){
}
