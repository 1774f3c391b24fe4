package io.wondrous.sns.data.model

/**
 * A broadcast as listed in a feed or marquee, with the metadata the server sent for it (if any).
 */
data class VideoItem @JvmOverloads constructor(
    @JvmField val video: SnsVideo,
    @JvmField val metadata: VideoMetadata? = null,
)
