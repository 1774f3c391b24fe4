/*
 * Maps TMG media API responses to the app's media model field by field, converting nested metadata
 * and lists with these same functions.
 */
package io.wondrous.sns.data.tmg.media

import io.wondrous.sns.api.tmg.media.response.TmgMediaItem
import io.wondrous.sns.api.tmg.media.response.TmgMediaItemMetadata
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.media.MediaItem
import io.wondrous.sns.data.model.media.MediaItemMetadata

/**
 * The !! throws NullPointerException when TmgUserId.from yields null for the owner id, and this
 * fails the whole conversion, including a whole list in convertItems.
 */
internal fun TmgMediaItem.convertItem(): MediaItem =
    MediaItem(
        ownerUserId = TmgUserId.from(ownerUserId)!!,
        entityId = entityId,
        provider = provider,
        type = type,
        uri = uri,
        metadata = metadata.convertMetadata()
    )

internal fun List<TmgMediaItem>.convertItems() = map { it.convertItem() }

internal fun TmgMediaItemMetadata.convertMetadata() = MediaItemMetadata(
    id = id,
    thumbnailUrl = thumbnailUrl,
    title = title
)
