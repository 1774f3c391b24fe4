/*
 * Supplies the expiring feed-item cache from CacheModule, with no inputs and a null check on the
 * result.
 */
package com.aa.swipe.v3.attention.di;

import app.feed.item.FeedItem;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class MemCacheFactory implements Factory<ExpiringCache<FeedItem>> {
    @Override
    public ExpiringCache<FeedItem> get() {
        // Nothing is cached here; each get calls the module again.
        return provideMemCache();
    }

    public static ExpiringCache<FeedItem> provideMemCache() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideMemCache());
    }
}
