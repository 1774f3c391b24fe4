/*
 * Reads the enabled flag from a LiveConfig's live preview settings, as an Rx mapping function.
 */
package io.wondrous.sns

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object NextDatePreviewEnabledMapper : Function<LiveConfig, Boolean> {
    override fun apply(it: LiveConfig): Boolean {
        return it.livePreviewConfig.enabled
    }
}
