/*
 * RxJava function that selects the MultiGuestConfig from a LiveConfig, so later steps see only the
 * multi-guest settings.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.MultiGuestConfig

internal object MultiGuestConfigMapper : Function<LiveConfig, MultiGuestConfig> {
    override fun apply(t: LiveConfig): MultiGuestConfig = t.multiGuestConfig
}
