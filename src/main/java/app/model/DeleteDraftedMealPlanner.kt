/*
 * Holds the Gson-parsed reply to a delete request: status flag, affected row count and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeleteDraftedMealPlanner(

	@SerializedName("status")
	val status: Boolean,

	@SerializedName("rowAffected")
	val rowAffected: Int,

	@SerializedName("message")
	val message: String

)
