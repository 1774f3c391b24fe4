package io.wondrous.sns.broadcast.guest

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.configurations.HeartbeatConfig
import io.reactivex.Single

internal class HeartbeatConfigSingleMapper(private val config: HeartbeatConfig?) : Function<Boolean, SingleSource<out HeartbeatConfig?>> {
    override fun apply(u: Boolean): SingleSource<out HeartbeatConfig?> {
        // The Boolean is ignored; the config captured at construction, possibly null, is always
        // what goes to Single.just.
        return Single.just(config)
    }
}
