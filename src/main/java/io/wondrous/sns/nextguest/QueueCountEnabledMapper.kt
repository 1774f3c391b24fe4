/*
 * Reads the viewerQueueCountEnabled flag from the next-guest config and drops the rest of the
 * config.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.NextGuestConfig

object QueueCountEnabledMapper : Function<NextGuestConfig, Boolean> {
    override fun apply(nextGuestConfig: NextGuestConfig) = nextGuestConfig.viewerQueueCountEnabled
}
