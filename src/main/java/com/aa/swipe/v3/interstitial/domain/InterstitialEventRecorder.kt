/*
 * Records an interstitial event of the given type without waiting for the write to finish.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.analytics.repo.EventRepo
import coroutine.dispatch.DispatcherProvider
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import kotlinx.coroutines.launch

class InterstitialEventRecorder(
    private val eventRepo: EventRepo,
    private val scope: DispatcherProvider,
) : InterstitialTypeRecorder {

    override suspend fun recordInterstitialType(interstitialName: String, type: InterstitialEventType) {
        // launch returns at once, so the caller resumes before the write and doesn't see its
        // failures.
        scope.computeScope.launch {
            eventRepo.recordEvent(type, interstitialName)
        }
    }
}
