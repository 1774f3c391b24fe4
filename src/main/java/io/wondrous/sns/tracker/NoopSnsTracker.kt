package io.wondrous.sns.tracker

import android.os.Bundle
import io.wondrous.sns.logger.SnsLoggedEvent
import logger.LoggedEvent
import redshift.SnsIds
import tracking.Tracker

/**
 * A NOOP class of [Tracker] that ignores every tracking call
 */
class NoopSnsTracker : Tracker() {
    override fun trackException(t: Throwable) { /* no op */
    }

    /**
     * Batched events are dropped too; nothing is queued or kept for a later send.
     */
    override fun sendEvents(redshift: SnsIds, loggedEvents: List<LoggedEvent>) { /* no op */
    }

    override fun track(event: SnsLoggedEvent, params: Bundle) { /* no op */
    }

    override fun track(event: SnsLoggedEvent) { /* no op */
    }

}
