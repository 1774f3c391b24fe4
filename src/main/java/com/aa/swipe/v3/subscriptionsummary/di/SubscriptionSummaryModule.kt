/*
 * Builds an empty SubscriptionSummary expiring cache and a SubscriptionSummaryRepository around a
 * supplied cache and dispatcher provider.
 */
package com.aa.swipe.v3.subscriptionsummary.di

import app.subscription.SubscriptionSummary
import com.aa.swipe.v3.common.cache.ExpiringCache
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository
import coroutine.dispatch.DispatcherProvider

object SubscriptionSummaryModule {

    fun createMemCache(): ExpiringCache<SubscriptionSummary> = ExpiringCache()
    /**
     * The repository reads and writes only the cache passed here. Give it the createMemCache
     * instance so that other holders of that cache see the same entry.
     */
    fun createRepository(
        memCache: ExpiringCache<SubscriptionSummary>,
        scope: DispatcherProvider
    ) = SubscriptionSummaryRepository(memCache, scope)
}
