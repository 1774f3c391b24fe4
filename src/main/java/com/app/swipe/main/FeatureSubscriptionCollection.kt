/*
 * Collects the feature subscription flow with a FeatureSubscriptionCollector, suspending until the
 * flow completes or is cancelled.
 */
package com.app.swipe.main

import kotlinx.coroutines.flow.Flow

class FeatureSubscriptionCollection(
    private val flow: Flow<com.aa.swipe.model.FeatureSubscription>
) {
    suspend fun collect() {
        flow.collect(FeatureSubscriptionCollector<com.aa.swipe.model.FeatureSubscription>())
    }
}
