package com.aa.swipe.v3.attention.di;

import app.feed.item.FeedItem;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import vt.c_2;
import vt.f_2;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class MemCacheFactory implements c_2<ExpiringCache<FeedItem>> {
    @Override
    public ExpiringCache<FeedItem> get() {
        return provideMemCache();
    }

    // Holds no cache itself; every call asks CacheModule, which decides whether instances are
    // shared.
    public static ExpiringCache<FeedItem> provideMemCache() {
        return f_2.d(CacheModule.INSTANCE.provideMemCache());
    }
}
