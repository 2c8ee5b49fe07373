/*
 * Pairs one feedback record with its list of resident detail records.
 */
package app.model

data class FeedbackDishWithResidents(
	val feedback: OffFeedbackModel,
	val residents: List<FeedbackDetailModel>
)
