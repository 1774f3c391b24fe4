/*
 * Suspend-based contract to store and read back one SubscriptionSummary, and reading may return
 * null.
 */
package subscription

import app.subscription.SubscriptionSummary

interface SubscriptionSummaryStore {
    suspend fun submitSummary(subscriptionSummary: SubscriptionSummary)
    suspend fun getSummary(): SubscriptionSummary?
}
