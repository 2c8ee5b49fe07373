/*
 * Gson model with an untyped task list and a list of Count entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpdatedTasksAndCount(
    @field:SerializedName("TaskDetails")
    val updatedTasksList: List<Any>?,
    @field:SerializedName("count")
    val count: List<Count>
) {
    override fun toString(): String =
        "UpdatedTasksAndCountResponse(updatedTasksList=$updatedTasksList, count=$count)"
}
