/*
 * Supplies deck interstitials as a Deferred started on the compute scope that always completes
 * with null.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.async

class ScopedLaunchUseCase(
    private val scope: DispatcherProvider
) : DiscoveryDeckInterstitialsSource {
    override fun invoke() = scope.computeScope.async { null }
}
