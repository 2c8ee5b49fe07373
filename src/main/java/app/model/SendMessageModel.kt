/*
 * Message payload mapped by Gson; isMaintenanceJob is written under the key "IsManintainceJob",
 * and every other property under a key matching its name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SendMessageModel(
	@SerializedName("CreatedBy") var CreatedBy: String,
	@SerializedName("FK_LU_MessageType") val FK_LU_MessageType: Int,
	@SerializedName("FK_ReceiverID") val FK_ReceiverID: Int,
	@SerializedName("FK_SenderID") var FK_SenderID: String,
	@SerializedName("careHomeID") var careHomeID: String,
	@SerializedName("IsActive") val IsActive: Int,
	@SerializedName("IsClear") val IsClear: Boolean,
	@SerializedName("IsGroupMessage") val IsGroupMessage: Boolean,
	@SerializedName("MessageText") val MessageText: String,
	@SerializedName("ModifiedBy") var ModifiedBy: String,
	@SerializedName("IsManintainceJob") var isMaintenanceJob: Boolean
)
