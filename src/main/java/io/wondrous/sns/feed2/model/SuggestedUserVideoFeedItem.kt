/*
 * A feed entry that pairs a suggested video with its video metadata.
 */
package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoMetadata

data class SuggestedUserVideoFeedItem(
    val video: SnsVideo,
    val metadata: VideoMetadata,
) : LiveFeedItem()
