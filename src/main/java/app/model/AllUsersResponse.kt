/*
 * Gson-mapped response holding a status flag, a message and two SelectedUser lists read from
 * separate JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AllUsersResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") var usersList: MutableList<SelectedUser>,
    @SerializedName("users") var staffList: List<SelectedUser>,
    @SerializedName("message") val message: String
)
