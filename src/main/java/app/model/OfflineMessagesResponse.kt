package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Each list is nullable, so callers must handle null as well as an empty list.
 */
data class OfflineMessagesResponse (

    @ColumnName("UserMessagesData") val userMessagesData: List<UserMessages>?,
    @ColumnName("FamilyMessagesData") val familyMessagesData : List<UserMessages>?,
    @ColumnName("TotalMessageCount") val totalMessageCount : List<TotalMessageCount>?

)
