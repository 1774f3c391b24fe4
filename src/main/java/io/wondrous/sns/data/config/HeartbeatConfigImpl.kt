package io.wondrous.sns.data.config

import io.wondrous.sns.configurations.HeartbeatConfig
import java.util.concurrent.TimeUnit

/** The heartbeat from the live config: the rate travels with its unit, the increment in seconds. */
class HeartbeatConfigImpl(
    override val isEnabled: Boolean,
    private val rate: Pair<Long, TimeUnit>,
    override val incrementInSeconds: Int
) : HeartbeatConfig {
    override val rateInSeconds: Int
        get() = rate.second.toSeconds(rate.first).toInt()
}
