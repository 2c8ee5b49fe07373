/*
 * Request body that Gson writes under the keys Event_Id, ReadId and LoggedinUserId rather than the
 * property names.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CarePlanMarkReadRequest(
    @SerializedName("Event_Id")
    val EventId: Int,
    @SerializedName("ReadId")
    val ReadId: Int,
    @SerializedName("LoggedinUserId")
    val LoginUserId: Int,
)
