package com.aa.swipe.v3.boost.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import coroutine.dispatch.DispatcherProvider;

import app.boost.model.Boost;

import app.boost.store.BoostCacheStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides {@link BoostCacheStore} from the memory cache and the scope provider.
 */
public final class BoostDefaultFactory implements c_2<BoostCacheStore> {
    private final g_2<ExpiringCache<Boost>> memCacheProvider;
    private final g_2<DispatcherProvider> scopeProvider;

    private BoostDefaultFactory(g_2<ExpiringCache<Boost>> memCacheProvider, g_2<DispatcherProvider> scopeProvider) {
        this.memCacheProvider = memCacheProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The scopeProvider parameter is a DispatcherProvider and goes straight to createCache.
     */
    public static BoostCacheStore newInstance(ExpiringCache<Boost> memCache, DispatcherProvider scopeProvider) {
        return f_2.d(CacheProviders.INSTANCE.createCache(memCache, scopeProvider));
    }

    @Override
    public BoostCacheStore get() {
        // Nothing is kept between calls; each get fetches both dependencies again and calls
        // createCache anew.
        return newInstance(memCacheProvider.get(), scopeProvider.get());
    }
}
