/*
 * Maps a LiveConfig to whether its nueIntervalInMillis has elapsed since the time held by the
 * manager's startTimePreference.
 */
package io.wondrous.sns

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal class NextDatePreviewShouldShowMapper(private val manager: LivePreviewManager) : Function<LiveConfig, Boolean> {
    override fun apply(config: LiveConfig): Boolean {
        return manager.startTimePreference.hasElapsedSince(config.livePreviewConfig.nueIntervalInMillis)
    }
}
