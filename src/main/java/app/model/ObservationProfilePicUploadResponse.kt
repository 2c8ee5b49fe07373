/*
 * Gson binds a success flag, an upload id string and a message to these keys; being a data class,
 * instances compare by value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ObservationProfilePicUploadResponse( @SerializedName("success")        val success: Boolean,
                                      @SerializedName("masterUploadID")  val masterUploadID: String,
                                      @SerializedName("message")         val message     : String )
