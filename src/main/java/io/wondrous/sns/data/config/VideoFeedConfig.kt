/*
 * Holds video feed settings; only the feedback config is required, while the other flags default
 * off and the age tab list to empty.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.feed.LiveFeedTab

data class VideoFeedConfig(
    val isAdvancedFiltersEnabled: Boolean = false,
    val feedbackConfig: VideoFeedbackConfig,
    val isStreamerSearchEnabled: Boolean = false,
    val streamerAgeEnabledForTabs: List<LiveFeedTab> = emptyList(),
    val isDistanceDisplayEnabled: Boolean = false,
)
