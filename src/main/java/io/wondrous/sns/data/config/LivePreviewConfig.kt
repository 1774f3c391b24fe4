/*
 * Holds live preview settings: the on/off switch, millisecond timings, Wi-Fi limits and a generic
 * preview config.
 */
package io.wondrous.sns.data.config

data class LivePreviewConfig(
    val enabled: Boolean,
    val timeSinceSeenInMillis: Long,
    val isNueEnabled: Boolean,
    val nueIntervalInMillis: Long,
    val onlyShowOnWifi: Boolean,
    val genericLivePreview: GenericLivePreviewConfig
)
