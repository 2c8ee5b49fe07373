/*
 * Pairs a status flag and message with a list that may be null.
 */
package app.model

data class OffResIconsResult(
    val status : Boolean,
    val message : String,
    val data : List<OffResIconsResponse>?
)
