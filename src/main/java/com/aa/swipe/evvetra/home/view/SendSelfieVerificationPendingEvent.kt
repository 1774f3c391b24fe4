/*
 * Suspend block that logs the pending selfie-verification modal display as a deep-link analytics
 * event, tagged with the deep-linked event context current when it runs.
 */
package com.aa.swipe.evvetra.home.view

import analytics.events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class SendSelfieVerificationPendingEvent(
    private val fragment: EvveTraHomeContainerFragment,
    private val deepLinkedEventContext: MutableState<EvveTraHomeContainerFragment.DeepLinkedEventContext>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The context is read per call, so each invocation logs the present value of
        // deepLinkedEventContext rather than a value captured at construction.
        fragment.trackDeepLinkEvent(
            event = AnalyticsEvent.IRL_EVENTS_SELFIE_VERIFICATION_PENDING_MODAL_DISPLAYED,
            context = HomeContainerContent.readDeepLinkedEventContext(this.deepLinkedEventContext),
        )
    }
}
