/*
 * Extra details kept with a media item; only the title may be null.
 */
package io.wondrous.sns.data.model.media

data class MediaItemMetadata(
    val id: String,
    val thumbnailUrl: String,
    val title: String?
)
