/*
 * Gson model pairing a group's identifier with its display name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupResponse(@SerializedName("GroupID") val GroupID: String,
                         @SerializedName("GroupName") val GroupName: String){
}
