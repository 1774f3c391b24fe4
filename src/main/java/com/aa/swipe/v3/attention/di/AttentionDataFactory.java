package com.aa.swipe.v3.attention.di;

import app.feed.item.FeedItem;

import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl;
import com.aa.swipe.v3.common.cache.ExpiringCache;

import coroutine.dispatch.DispatcherProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionDataFactory implements c_2<AttentionRepositoryImpl> {
    private final g_2<ExpiringCache<FeedItem>> memCacheProvider;

    private final g_2<DispatcherProvider> scopeProvider;

    private AttentionDataFactory(g_2<ExpiringCache<FeedItem>> memCacheProvider,
            g_2<DispatcherProvider> scopeProvider) {
        this.memCacheProvider = memCacheProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public AttentionRepositoryImpl get() {
        // Each call reads both providers and asks AttentionModule again; this factory caches
        // nothing itself.
        return provideAttentionData(memCacheProvider.get(), scopeProvider.get());
    }

    /**
     * Static so callers holding a cache and dispatcher provider can build the repository without a
     * factory instance.
     */
    public static AttentionRepositoryImpl provideAttentionData(ExpiringCache<FeedItem> memCache,
            DispatcherProvider scopeProvider) {
        return f_2.d(AttentionModule.INSTANCE.provideAttentionRepository(memCache, scopeProvider));
    }
}
