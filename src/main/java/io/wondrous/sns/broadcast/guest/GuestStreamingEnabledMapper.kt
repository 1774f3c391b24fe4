/*
 * RxJava function that reduces each emitted GuestStreamingConfig to its isEnabled flag.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.GuestStreamingConfig

internal object GuestStreamingEnabledMapper : Function<GuestStreamingConfig, Boolean> {
    override fun apply(it: GuestStreamingConfig): Boolean {
        return it.isEnabled
    }
}
