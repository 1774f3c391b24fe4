/*
 * Per-value step for MappedBoolFlow. Each value is cast to a list and then ignored, and the
 * coordinator's engine availability is emitted in its place.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.FlowCollector

internal class MappedBoolFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val coordinator: MercuryCoordinator,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val downstream = downstream
        @Suppress("UNUSED_VARIABLE")
        val list = value as List<String>
        // Availability is read at each emission, so identical lists can still produce different
        // Booleans.
        downstream.emit(coordinator.isEngineAvailable())
    }
}
