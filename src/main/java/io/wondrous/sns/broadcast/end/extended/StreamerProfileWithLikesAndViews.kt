/*
 * Pairs a streamer profile with like and view counts, both defaulting to zero.
 */
package io.wondrous.sns.broadcast.end.extended

import io.wondrous.sns.data.model.metadata.StreamerProfile

data class StreamerProfileWithLikesAndViews(
        val streamerProfile: StreamerProfile,
        val likes: Int = 0,
        val views: Int = 0
)
