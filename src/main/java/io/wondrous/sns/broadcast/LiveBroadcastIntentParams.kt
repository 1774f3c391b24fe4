/*
 * Immutable bundle of a video list, a start position that defaults to 0, a source string limited
 * to @BroadcastSource values, and an optional score and search filters.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.feed.SnsSearchFilters

data class LiveBroadcastIntentParams(
    val broadcasts: List<SnsVideo>,
    val position: Int = 0,
    @BroadcastSource val source: String,
    val score: String? = null,
    val filters: SnsSearchFilters? = null
)
