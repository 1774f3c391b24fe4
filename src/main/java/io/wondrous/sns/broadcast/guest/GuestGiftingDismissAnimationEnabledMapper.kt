/*
 * RxJava function that reduces a GuestStreamingConfig to its isGiftingDismissAnimationEnabled
 * flag, so a stream of configs becomes a stream of that one flag.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.GuestStreamingConfig

internal object GuestGiftingDismissAnimationEnabledMapper : Function<GuestStreamingConfig, Boolean> {

    override fun apply(config: GuestStreamingConfig): Boolean {
        return config.isGiftingDismissAnimationEnabled
    }

}
