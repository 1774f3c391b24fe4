/*
 * Builds the attention repository from the feed-item expiring cache and a DispatcherProvider,
 * delegating construction to AttentionModule. get reads both providers and forwards them to the
 * static method, which callers can also use directly.
 */
package com.aa.swipe.v3.attention.di;

import app.feed.item.FeedItem;

import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl;
import com.aa.swipe.v3.common.cache.ExpiringCache;

import coroutine.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class AttentionDataFactory implements Factory<AttentionRepositoryImpl> {
    private final Provider<ExpiringCache<FeedItem>> memCacheProvider;

    private final Provider<DispatcherProvider> scopeProvider;

    private AttentionDataFactory(Provider<ExpiringCache<FeedItem>> memCacheProvider,
            Provider<DispatcherProvider> scopeProvider) {
        this.memCacheProvider = memCacheProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public AttentionRepositoryImpl get() {
        // Argument order must match provideAttentionData: cache first, then dispatcher provider.
        return provideAttentionData(memCacheProvider.get(), scopeProvider.get());
    }

    public static AttentionRepositoryImpl provideAttentionData(ExpiringCache<FeedItem> memCache,
            DispatcherProvider scopeProvider) {
        // A null from the module surfaces here as a NullPointerException instead of an injected
        // null.
        return Preconditions.checkNotNullFromProvides(AttentionModule.INSTANCE.provideAttentionRepository(memCache, scopeProvider));
    }
}
