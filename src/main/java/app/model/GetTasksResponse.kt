/*
 * Models a task-list reply. Gson fills tasksList from the JSON key "data", not from a key matching
 * the property name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetTasksResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val tasksList: List<Task>,
    @SerializedName("message")
    val message: String
){
    override fun toString(): String {
        return "GetTasksResponse(status=$status, tasksList=$tasksList, message=$message)"
    }
}
