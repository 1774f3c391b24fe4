package io.wondrous.sns.data.config

/**
 * learnMoreUrl may be null, so callers must handle a missing link.
 */
data class TopGifterConfig(
    val isFeedCardBadgeEnabled: Boolean,
    val learnMoreUrl: String?,
)
