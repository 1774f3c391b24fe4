package io.wondrous.sns.tracker

import android.os.Bundle
import io.wondrous.sns.logger.SnsLoggedEvent
import tracking.Tracker

/**
 * A NOOP class of [Tracker] that ignores every tracking call
 */
class NoopSnsTracker : Tracker() {
    override fun trackException(t: Throwable) { /* no op */
    }

    override fun track(event: SnsLoggedEvent, params: Bundle) { /* no op */
    }

    override fun track(event: SnsLoggedEvent) { /* no op */
    }

}
