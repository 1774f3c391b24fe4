/*
 * Turns a flow of CoreValue into a flow of key lists by collecting upstream through a
 * MappedFlowCollector.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<CoreValue>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        val upstream = upstream
        upstream.collect(MappedFlowCollector<CoreValue>(collector))
    }
}
