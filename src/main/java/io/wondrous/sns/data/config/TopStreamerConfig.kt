package io.wondrous.sns.data.config

/**
 * learnMoreUrl may be null, so callers must handle a missing link.
 */
data class TopStreamerConfig(
    val isEnabled: Boolean,
    val learnMoreUrl: String?,
)
