/*
 * Keeps the subscription summary only in an in-memory expiring cache. submitSummary stores it, and
 * getSummary reads it back on the IO context.
 */
package com.aa.swipe.v3.subscriptionsummary.data.repo

import app.subscription.SubscriptionSummary
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import subscription.SubscriptionSummaryStore

class SubscriptionSummaryRepository(
    private val memCache: ExpiringCache<SubscriptionSummary>,
    private val scope: DispatcherProvider,
) : SubscriptionSummaryStore {

    override suspend fun submitSummary(subscriptionSummary: SubscriptionSummary) {
        // Stores the summary on the caller's dispatcher, unlike getSummary, which switches to the
        // IO context.
        memCache.putEntry(ExpiringCache.Entry(subscriptionSummary))
    }

    /**
     * Within this class, submitSummary is the only writer, so a summary can be read back only
     * after one has been submitted.
     */
    override suspend fun getSummary(): SubscriptionSummary? =
        withContext(scope.ioContext) {
            // Nothing is loaded when the cache holds no entry.
            memCache.getOrLoad { null }
        }
}
