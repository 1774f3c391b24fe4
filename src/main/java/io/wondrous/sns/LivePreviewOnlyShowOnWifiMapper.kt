/*
 * Reads the onlyShowOnWifi flag from a LiveConfig's live preview settings, for use as an Rx
 * mapping step.
 */
package io.wondrous.sns

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object LivePreviewOnlyShowOnWifiMapper : Function<LiveConfig, Boolean> {
    override fun apply(it: LiveConfig): Boolean {
        return it.livePreviewConfig.onlyShowOnWifi
    }
}
