/*
 * Collects values as Booleans. For each true value it signals a user change and then refreshes the
 * profile repository; false values are ignored.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFlowCollector<T>(
    private val coordinator: MercuryCoordinator,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Boolean fails this cast with ClassCastException.
        val enabled = value as Boolean
        if (!enabled) return
        coordinator.signalUserChange()
        coordinator.profileRepo.refresh()
    }
}
