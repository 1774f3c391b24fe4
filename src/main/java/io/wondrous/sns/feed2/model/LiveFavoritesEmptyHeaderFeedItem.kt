/*
 * A stateless singleton feed entry that marks the empty favorites header.
 */
package io.wondrous.sns.feed2.model

object LiveFavoritesEmptyHeaderFeedItem : LiveFeedItem()
