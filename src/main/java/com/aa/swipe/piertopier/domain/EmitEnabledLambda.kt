/*
 * A suspend function object that emits the coordinator's current engine availability exactly once
 * into whatever FlowCollector it is given.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.FlowCollector

// Lambdas
internal class EmitEnabledLambda(
    private val coordinator: MercuryCoordinator,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(coordinator.isEngineAvailable())
    }
}
