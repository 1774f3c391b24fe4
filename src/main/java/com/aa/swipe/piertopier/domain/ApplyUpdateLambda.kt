/*
 * Adapts the coordinator's modal-event handler into a suspend function that takes a
 * MercuryBrandEvent, so callers can pass it wherever such a function is expected.
 */
package com.aa.swipe.piertopier.domain

import app.model.MercuryBrandEvent

internal class ApplyUpdateLambda(
    private val coordinator: MercuryCoordinator,
) : suspend (MercuryBrandEvent) -> Unit {
    override suspend fun invoke(event: MercuryBrandEvent) {
        coordinator.callHandleModalEvent(event)
    }
}
