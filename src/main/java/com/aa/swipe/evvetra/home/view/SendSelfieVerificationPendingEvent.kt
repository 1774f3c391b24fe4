package com.aa.swipe.evvetra.home.view

import analytics.events.AnalyticsEvent
import iu.O_2
import t0.C0_2

class SendSelfieVerificationPendingEvent(
    private val fragment: EvveTraHomeContainerFragment,
    private val deepLinkedEventContext: C0_2<EvveTraHomeContainerFragment.DeepLinkedEventContext>,
) : suspend (O_2) -> Unit {
    override suspend fun invoke(p1: O_2) {
        // Logs the pending modal as displayed, with the deep-linked event context read at the
        // moment this runs.
        fragment.trackDeepLinkEvent(
            event = AnalyticsEvent.IRL_EVENTS_SELFIE_VERIFICATION_PENDING_MODAL_DISPLAYED,
            context = HomeContainerContent.readDeepLinkedEventContext(this.deepLinkedEventContext),
        )
    }
}
