/*
 * Creates a new expiring cache of feed items on each call.
 */
package com.aa.swipe.v3.attention.di

import com.aa.swipe.v3.common.cache.ExpiringCache
import app.feed.item.FeedItem

object CacheModule {
    fun provideMemCache() = ExpiringCache<FeedItem>()
}
