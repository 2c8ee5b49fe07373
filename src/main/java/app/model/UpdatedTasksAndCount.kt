package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Task entries are typed as Any, so callers must cast them; the list itself may be null.
 */
data class UpdatedTasksAndCount(
    @field:c_2("TaskDetails")
    val updatedTasksList: List<Any>?,
    @field:c_2("count")
    val count: List<Count>
) {
    override fun toString(): String =
        "UpdatedTasksAndCountResponse(updatedTasksList=$updatedTasksList, count=$count)"
}
