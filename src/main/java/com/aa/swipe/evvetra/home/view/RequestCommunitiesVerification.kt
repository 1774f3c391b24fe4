package com.aa.swipe.evvetra.home.view

import iu.O_2
import verification.VerificationFeature

/**
 * Requests Communities selfie verification on every invocation; the O_2 argument is ignored.
 */
class RequestCommunitiesVerification(
    private val fragment: EvveTraHomeContainerFragment,
) : suspend (O_2) -> Unit {
    override suspend fun invoke(p1: O_2) {
        this.fragment.selfieVerificationViewModel().requestVerification(true, VerificationFeature.Communities)
    }
}
