/*
 * Wraps the "ResidentList" JSON array, whose elements Gson leaves untyped as generic maps, lists
 * or primitives.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResidentsList(
    @SerializedName("ResidentList")
    val residentList: List<Any>
){
    override fun toString(): String {
        return "ResidentsListModel(residentList=$residentList)"
    }
}
