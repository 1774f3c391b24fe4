/*
 * Logger whose overridden track and trackException calls have empty bodies, so events passed to
 * them are dropped.
 */
package io.wondrous.sns.logger

import android.os.Bundle

object SnsNoopLogger : SnsLogger {
    override fun track(event: SnsLoggedEvent) {
    }

    override fun trackException(t: Throwable) {}

    override fun track(event: SnsLoggedEvent, params: Bundle) {}
}
