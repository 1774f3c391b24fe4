/*
 * Builds the BoostCacheStore for injection from an ExpiringCache of Boost and a
 * DispatcherProvider, handed to CacheProviders.createCache. get reads both providers on every call
 * and delegates to newInstance. Callers that already hold both values can use the static form
 * directly.
 */
package com.aa.swipe.v3.boost.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import coroutine.dispatch.DispatcherProvider;

import app.boost.model.Boost;

import app.boost.store.BoostCacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides {@link BoostCacheStore} from the memory cache and the scope provider.
 */
public final class BoostDefaultFactory implements Factory<BoostCacheStore> {
    private final Provider<ExpiringCache<Boost>> memCacheProvider;
    private final Provider<DispatcherProvider> scopeProvider;

    private BoostDefaultFactory(Provider<ExpiringCache<Boost>> memCacheProvider, Provider<DispatcherProvider> scopeProvider) {
        this.memCacheProvider = memCacheProvider;
        this.scopeProvider = scopeProvider;
    }

    public static BoostCacheStore newInstance(ExpiringCache<Boost> memCache, DispatcherProvider scopeProvider) {
        // checkNotNullFromProvides throws if createCache returns null, so a null store never
        // reaches injection sites.
        return Preconditions.checkNotNullFromProvides(CacheProviders.INSTANCE.createCache(memCache, scopeProvider));
    }

    @Override
    public BoostCacheStore get() {
        return newInstance(memCacheProvider.get(), scopeProvider.get());
    }
}
