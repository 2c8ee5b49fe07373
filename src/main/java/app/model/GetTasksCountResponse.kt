/*
 * Wraps a response whose JSON "data" array is read into OpenTasksCount, alongside a status flag
 * and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetTasksCountResponse (
	@SerializedName("status") 	val status: Boolean,
	@SerializedName("data") val OpenTasksCount: List<UpdatedTasksAndCount>,
	@SerializedName("message") 	val message: String
)
