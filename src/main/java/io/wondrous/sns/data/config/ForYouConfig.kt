/*
 * Flags for For You previews; the size mode may be null.
 */
package io.wondrous.sns.data.config

data class ForYouConfig(
    val debugRecommendedPillEnabled: Boolean,
    val previewEnabled: Boolean,
    val previewEnabledForSmallScreen: Boolean,
    val previewSizeMode: String?
)
