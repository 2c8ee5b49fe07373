/*
 * Rota request body; userId is sent as "LoginID" and selectedDate as "RotaDateTime".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MyRotaRequest(
	@SerializedName("LoginID") val userId: String,
	@SerializedName("CareHomeID") val careHomeId: String,
	@SerializedName("RotaDateTime") val selectedDate: String,
)
