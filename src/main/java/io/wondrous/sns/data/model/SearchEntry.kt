package io.wondrous.sns.data.model

/**
 * A streamer found by a search: their details, their broadcast while they are live (else null) and
 * the broadcast's metadata.
 */
data class SearchEntry(
    val broadcaster: SnsUserDetails,
    val video: SnsVideo?,
    val metadata: VideoMetadata?,
)
