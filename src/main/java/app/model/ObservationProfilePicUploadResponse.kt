package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Every field is non-null, and masterUploadID is a String rather than a number.
 */
data class ObservationProfilePicUploadResponse( @ColumnName("success")        val success: Boolean,
                                      @ColumnName("masterUploadID")  val masterUploadID: String,
                                      @ColumnName("message")         val message     : String )
