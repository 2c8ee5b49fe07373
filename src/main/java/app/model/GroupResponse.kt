package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality and hashing cover both GroupID and GroupName.
 */
data class GroupResponse(@c_2("GroupID") val GroupID: String,
                         @c_2("GroupName") val GroupName: String){
}
