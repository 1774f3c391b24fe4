package com.aa.swipe.evvetra.home.view

import kotlinx.coroutines.CoroutineScope
import verification.VerificationFeature

/**
 * Requests Communities selfie verification on every invocation; the CoroutineScope argument is ignored.
 */
class RequestCommunitiesVerification(
    private val fragment: EvveTraHomeContainerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.fragment.selfieVerificationViewModel().requestVerification(true, VerificationFeature.Communities)
    }
}
