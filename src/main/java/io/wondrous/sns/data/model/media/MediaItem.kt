/*
 * Pairs a media entry with its owner; provider and type are plain strings marked by source-only
 * annotations.
 */
package io.wondrous.sns.data.model.media

import io.wondrous.sns.data.model.TmgUserId

data class MediaItem(
    val ownerUserId: TmgUserId,
    val entityId: String,
    @MediaProvider val provider: String,
    @MediaType val type: String,
    val uri: String,
    val metadata: MediaItemMetadata
)
