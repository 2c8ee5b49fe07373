/*
 * Holds a reply with a status, a message and a nullable list of OffOverDueResponse.
 */
package app.model

data class OffOverDueResult(
    val status: Boolean,
    val message: String,
    val data: List<OffOverDueResponse>?
)
