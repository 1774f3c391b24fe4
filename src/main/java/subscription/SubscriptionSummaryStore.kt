package subscription

import app.subscription.SubscriptionSummary2

interface SubscriptionSummaryStore {
    suspend fun submitSummary(subscriptionSummary: SubscriptionSummary2)
    /**
     * The result is nullable, so callers must handle a missing summary.
     */
    suspend fun getSummary(): SubscriptionSummary2?
}
