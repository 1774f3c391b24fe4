/*
 * Maps each list emitted upstream to the coordinator's current engine availability. Every upstream
 * emission becomes one Boolean downstream, whatever the list contains.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedBoolFlow(
    private val upstream: Flow<List<String>>,
    private val coordinator: MercuryCoordinator,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val upstream = upstream
        // A new collector wraps the downstream one on each collect call, so separate collections
        // share no state.
        upstream.collect(MappedBoolFlowCollector<List<String>>(collector, coordinator))
    }
}
