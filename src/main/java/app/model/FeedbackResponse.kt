/*
 * Gson maps the feedback reply into a status, an ID and a message; orderFeedbackID is filled from
 * the JSON key dishId.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FeedbackResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("dishId")
    val orderFeedbackID: String,
    @SerializedName("message")
    val message: String
)
