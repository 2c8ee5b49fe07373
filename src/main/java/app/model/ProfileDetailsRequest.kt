package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Both ids are Int here, while UpcomingEventsRequest carries its care home id as a String.
 */
data class ProfileDetailsRequest(

    @ColumnName("FK_UploadTypeID") val FK_UploadTypeID : Int,
    @ColumnName("FK_ResidentId") val FK_ResidentId : Int
)
