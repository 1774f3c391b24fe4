/*
 * RxJava predicate that lets a HeartbeatConfig through only when its isEnabled flag is true.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate
import io.wondrous.sns.configurations.HeartbeatConfig

internal object HeartbeatEnabledFilter : Predicate<HeartbeatConfig> {
    override fun test(config: HeartbeatConfig): Boolean {
        return config.isEnabled
    }
}
