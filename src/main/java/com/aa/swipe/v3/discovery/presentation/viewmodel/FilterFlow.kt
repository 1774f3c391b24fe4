/*
 * Turns each discovery screen state from upstream into one Boolean, decided by PredicateCollector.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFlow(
    private val upstream: Flow<DiscoveryScreenState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection re-collects upstream; nothing is cached between collectors.
        upstream.collect(PredicateCollector(collector))
    }
}
