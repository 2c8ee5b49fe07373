package app.callback

/**
 * The feedback screen as the feedback lists hold it. The lists call none of its members, so it
 * declares none.
 */
interface FeedbackAdapterListener
