/*
 * Bundles one discover section: card type, layout type, title, source string and a page of video
 * items.
 */
package io.wondrous.sns.data.model.discover

import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem

data class DiscoverItem(
    val cardType: DiscoverCardType,
    val title: String,
    val source: String,
    val layoutType: DiscoverLayoutType,
    val collection: Page<VideoItem>
)
