/*
 * Live preview settings, optionally limited to Wi-Fi, with a maximum playing time.
 */
package io.wondrous.sns.data.config

data class GenericLivePreviewConfig(
    val enabled: Boolean,
    val onlyShowOnWifi: Boolean,
    val maxTimePlayingStreams: Long
)
