/*
 * Groups three lists under Gson keys; each is nullable, so a JSON null leaves it null and callers
 * must check before iterating.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OfflineMessagesResponse (

    @SerializedName("UserMessagesData") val userMessagesData: List<UserMessages>?,
    @SerializedName("FamilyMessagesData") val familyMessagesData : List<UserMessages>?,
    @SerializedName("TotalMessageCount") val totalMessageCount : List<TotalMessageCount>?

)
