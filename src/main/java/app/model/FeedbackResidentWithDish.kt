/*
 * Pairs one resident's feedback details with one dish feedback record.
 */
package app.model

data class FeedbackResidentWithDish(
    val resident: FeedbackDetailModel,
    val feedback: OffFeedbackModel
)
