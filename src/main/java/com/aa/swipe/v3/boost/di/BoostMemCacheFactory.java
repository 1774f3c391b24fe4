package com.aa.swipe.v3.boost.di;

import com.aa.swipe.v3.common.cache.ExpiringCache;

import app.boost.model.Boost;

import vt.c_2;
import vt.f_2;

public final class BoostMemCacheFactory implements c_2<ExpiringCache<Boost>> {
    @Override
    public ExpiringCache<Boost> get() {
        return newInstance();
    }

    /**
     * Takes no dependencies; get delegates here so both paths go through createMemCache.
     */
    public static ExpiringCache<Boost> newInstance() {
        return f_2.d(CacheProviders.INSTANCE.createMemCache());
    }
}
