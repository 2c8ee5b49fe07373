package app.model

import com.google.gson.annotations.SerializedName as c_2

data class GetTasksResponse(
    @c_2("status")
    val status: Boolean,
    @c_2("data")
    val tasksList: List<Task>,
    @c_2("message")
    val message: String
){
    /**
     * Overrides the generated toString; new properties must be listed here to be printed.
     */
    override fun toString(): String {
        return "GetTasksResponse(status=$status, tasksList=$tasksList, message=$message)"
    }
}
