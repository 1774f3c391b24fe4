/*
 * Supplies the in-memory ExpiringCache of Boost from CacheProviders.createMemCache, with no
 * dependencies and a null result rejected by checkNotNullFromProvides.
 */
package com.aa.swipe.v3.boost.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import app.boost.model.Boost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoostMemCacheFactory implements Factory<ExpiringCache<Boost>> {
    @Override
    public ExpiringCache<Boost> get() {
        return newInstance();
    }

    public static ExpiringCache<Boost> newInstance() {
        return Preconditions.checkNotNullFromProvides(CacheProviders.INSTANCE.createMemCache());
    }
}
