/*
 * Holds mutable counts, one per category from observations to messages, of items awaiting sync.
 */
package app.model

data class NeedToSyncCountModel(
    var singleObservationsCount: Int,
    var multiObservationsCount: Int,
    var alertsCount: Int,
    var ordersCount: Int,
    var feedBackCount: Int,
    var messagesCount: Int,
)
