/*
 * Trigger implementation whose fire does nothing, so no write-blocked event is recorded.
 */
package com.aa.swipe.evvetra.feature.domain

public class NoOpWriteBlockTracker : Trigger {
    override fun fire() {
        // no-op
    }
}
