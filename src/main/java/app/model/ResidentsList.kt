package app.model

import com.google.gson.annotations.SerializedName as c_2

data class ResidentsList(
    @c_2("ResidentList")
    val residentList: List<Any>
){
    /**
     * The label "ResidentsListModel" differs from the class name.
     */
    override fun toString(): String {
        return "ResidentsListModel(residentList=$residentList)"
    }
}
