/*
 * Copies the active flag of each emitted feature subscription into the feature flags of the shared
 * ConfigurationHolder instance, where later readers of that singleton see it.
 */
package com.app.swipe.main

import com.aa.swipe.core.configuration.ConfigurationHolder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class FeatureSubscriptionCollector<T> : FlowCollector<com.aa.swipe.model.FeatureSubscription> {
    override suspend fun emit(state: com.aa.swipe.model.FeatureSubscription) {
        // Stops here with CancellationException if collection was cancelled.
        coroutineContext.ensureActive()
        // The newest emission overwrites the flag.
        ConfigurationHolder.getInstance().config.featureFlags.isSubscriptionActive = state.active
    }
}
