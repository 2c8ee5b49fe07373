package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property OpenTasksCount is bound to key "data" and holds a list, not a number.
 */
data class GetTasksCountResponse (
	@c_2("status") 	val status: Boolean,
	@c_2("data") val OpenTasksCount: List<UpdatedTasksAndCount>,
	@c_2("message") 	val message: String
)
