/*
 * Wraps a nullable status flag and a list of Observation entries read from the JSON "data" key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfferedFoodObsModel(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("data") var data: ArrayList<Observation> = arrayListOf()
){
}
