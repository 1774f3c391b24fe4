/*
 * One feed entry that groups a discover card's type, title, source and video items.
 */
package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.discover.DiscoverCardType

data class DiscoverFeedItem(
    val cardType: DiscoverCardType,
    val title: String,
    val source: String,
    val videoItems: List<UserVideoFeedItem>,
) : LiveFeedItem()
