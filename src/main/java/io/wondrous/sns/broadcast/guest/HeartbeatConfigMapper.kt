/*
 * RxJava function that pulls the HeartbeatConfig out of a LiveConfig. Its output type matches the
 * inputs of the heartbeat filter and timer.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.configurations.HeartbeatConfig
import io.wondrous.sns.data.config.LiveConfig

internal object HeartbeatConfigMapper : Function<LiveConfig, HeartbeatConfig> {
    override fun apply(config: LiveConfig): HeartbeatConfig {
        return config.heartbeatConfig
    }
}
