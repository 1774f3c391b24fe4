/*
 * Pairs optional streamer counters with whether gifts are enabled.
 */
package io.wondrous.sns.streamerprofile.stats

import io.wondrous.sns.data.model.SnsCounters

data class StreamerProfileStats(
    val counts: SnsCounters?,
    val isGiftsEnabled: Boolean
)
