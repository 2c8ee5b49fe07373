/*
 * Pairs a status flag and message with a nullable list of OffNarrativeStoryResponse items.
 */
package app.model

data class OffNarativeResult(
    val status: Boolean,
    val message: String,
    val data: List<OffNarrativeStoryResponse>?
)
