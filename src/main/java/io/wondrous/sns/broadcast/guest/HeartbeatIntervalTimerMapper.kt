/*
 * Turns a HeartbeatConfig into an Observable.interval that ticks every rateInMilliseconds. For
 * example, a rate of 5000 emits 0, 1 and 2 at 5, 10 and 15 seconds.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.configurations.HeartbeatConfig
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal object HeartbeatIntervalTimerMapper : Function<HeartbeatConfig, ObservableSource<out Long>> {
    override fun apply(config: HeartbeatConfig): ObservableSource<out Long> {
        return Observable.interval(config.rateInMilliseconds.toLong(), TimeUnit.MILLISECONDS)
    }
}
